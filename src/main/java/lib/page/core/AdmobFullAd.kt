/*
 * Loads one AdMob native ad for an AdDialog and, when shown, lays it out full-screen as an icon,
 * headline, body and button column. The timeout and action go to BaseAd; this class handles only
 * the ad itself. The ad comes in through onNativeAd and is held in nativeAd, which isLoaded
 * checks. show builds a new view on each call and remembers only the latest one in adRoot. destroy
 * removes that view and destroys the ad.
 */
package lib.page.core

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * The "admob" full-screen unit of an [AdDialog]: an AdMob native ad (unit id in the keyset's
 * "ad_unit_id") laid out as a full-screen card.
 */
class AdmobFullAd(context: BaseActivity2, dialog: AdDialog, timeout: Long, action: String?) :
    BaseAd(context, dialog, timeout, action) {

    private var nativeAd: NativeAd? = null
    private var adRoot: NativeAdView? = null

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        // A missing key, a value that is not a String and a blank id all fail the load at once,
        // with no request made.
        val unitId = adModel.keySet["ad_unit_id"] as? String
        if (unitId.isNullOrBlank()) {
            dialog.onLoadFail(adModel)
            return
        }
        AdLoader.Builder(context, unitId)
            .forNativeAd { ad -> onNativeAd(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    dialog.onLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    CLog.w("AdCore", "admob full failed: $error")
                    dialog.onLoadFail(adModel)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun onNativeAd(ad: NativeAd) {
        // An ad that arrives after the activity has finished or been destroyed is destroyed at
        // once and never stored, so isLoaded stays false.
        if (context.isDestroyed || context.isFinishing) {
            ad.destroy()
            return
        }
        // Replaces any earlier ad and destroys it, so only one is held.
        nativeAd?.destroy()
        nativeAd = ad
    }

    override fun isLoaded(): Boolean = nativeAd != null

    /**
     * Each call builds and adds a new view. adRoot keeps only the latest one, and that is the view
     * destroy removes.
     */
    override fun show(container: ViewGroup) {
        val ad = nativeAd ?: return
        val root = NativeAdView(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val icon = ImageView(context)
        val headline = TextView(context).apply { text = ad.headline }
        val body = TextView(context).apply { text = ad.body }
        val cta = Button(context).apply { text = ad.callToAction }
        // With no icon drawable the image view is hidden.
        ad.icon?.drawable?.let { icon.setImageDrawable(it) } ?: run { icon.visibility = View.GONE }
        column.addView(icon)
        column.addView(headline)
        column.addView(body)
        column.addView(cta)
        root.addView(column)
        root.headlineView = headline
        root.bodyView = body
        root.callToActionView = cta
        // The asset views are assigned before setNativeAd so the SDK ties its click and impression
        // tracking to them.
        root.setNativeAd(ad)
        adRoot = root
        // The ad view fills the container in both directions.
        container.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun destroy() {
        // Detaches the view before the ad is destroyed.
        adRoot?.let { (it.parent as? ViewGroup)?.removeView(it) }
        adRoot = null
        nativeAd?.destroy()
        nativeAd = null
    }

}
