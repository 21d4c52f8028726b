/*
 * Loads one AdMob native ad for an AdFullDialog and draws it inside FullAdFrame's wrapper as a
 * centred column: icon, headline, body and call-to-action button. The ad arrives through the
 * forNativeAd callback and is kept in nativeAd, which isLoaded tests. Load results and clicks
 * reach the dialog through the AdListener. show builds the view once and caches it in frame, so
 * repeated shows reattach the same frame. destroy detaches and drops both, after which show does
 * nothing until another load delivers an ad.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * The "admob" unit of an AdFullDialog: an AdMob native ad (unit id in the keyset's "ad_unit_id")
 * laid out as a full-screen card.
 */
class AdmobAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var nativeAd: NativeAd? = null
    private var frame: FrameLayout? = null

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        // A null from FullAdFrame.key ends the load here: the dialog hears of the failure at once
        // and no request is made.
        val unitId = FullAdFrame.key(adModel, "ad_unit_id")
        if (unitId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        AdLoader.Builder(context, unitId)
            .forNativeAd { ad ->
                nativeAd?.destroy()
                nativeAd = ad
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    dialog.onLoaded(adModel)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    CLog.w("AdCore", "admob full module failed: $error")
                    dialog.onLoadFail(adModel)
                }

                override fun onAdClicked() {
                    dialog.onClick(adModel)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Builds a fresh NativeAdView tree with white text for ad. Assigning the headline, body and
     * button views before setNativeAd lets the SDK track impressions and clicks on them.
     */
    private fun buildView(ad: NativeAd): View {
        val root = NativeAdView(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val icon = ImageView(context)
        val headline = TextView(context).apply {
            text = ad.headline
            setTextColor(Color.WHITE)
        }
        val body = TextView(context).apply {
            text = ad.body
            setTextColor(Color.WHITE)
        }
        val cta = Button(context).apply { text = ad.callToAction }
        // With no icon drawable the image view is hidden, so the column starts at the headline.
        ad.icon?.drawable?.let { icon.setImageDrawable(it) } ?: run { icon.visibility = View.GONE }
        column.addView(icon)
        column.addView(headline)
        column.addView(body)
        column.addView(cta)
        root.addView(column)
        root.headlineView = headline
        root.bodyView = body
        root.callToActionView = cta
        root.setNativeAd(ad)
        return root
    }

    /**
     * True as soon as forNativeAd has stored an ad, whatever the listener has reported.
     */
    override fun isLoaded(): Boolean = nativeAd != null

    override fun show(container: ViewGroup, activity: Activity?) {
        val ad = nativeAd ?: return
        // The wrapper is built on the first show at full width and wrapped height, then cached.
        // Later shows reuse it.
        val view = frame ?: FullAdFrame.wrap(context, dialog, buildView(ad),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { frame = it }
        FullAdFrame.attach(container, view)
    }

    override fun destroy() {
        // Detaches the frame from whatever container holds it before dropping it, so the next show
        // builds a new view.
        frame?.let { (it.parent as? ViewGroup)?.removeView(it) }
        frame = null
        // The native ad is destroyed after its view is gone. A null nativeAd makes isLoaded false
        // again.
        nativeAd?.destroy()
        nativeAd = null
    }
}
