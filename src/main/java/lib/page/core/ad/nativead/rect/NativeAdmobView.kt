package lib.page.core.ad.nativead.rect

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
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
import lib.page.core.FullAdFrame
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * A rectangle slot inside a screen (the mid-page ad of the emotion and quiz deliveries) that
 * hosts one AdMob native ad. [loadAd] takes the placement name and its keyset unit from the
 * remote ad config; the result goes to the listener, which shows or hides this view. Until an ad
 * has loaded the slot stays empty.
 */
class NativeAdmobView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnAdLoadListener {
        fun onLoaded()
        fun onFail()
    }

    private var nativeAd: NativeAd? = null
    private var placement: String = ""

    /**
     * Requests the native ad of [key] for [placement]. A unit that is switched off, is not an
     * "admob" unit or has no "ad_unit_id" fails at once.
     */
    fun loadAd(placement: String, key: FirebaseOpenAdConfig.KeysetModel, listener: OnAdLoadListener?) {
        this.placement = placement
        val unitId = FullAdFrame.key(key, "ad_unit_id")
        if (!key.isShow || key.type != "admob" || unitId == null) {
            CLog.d("AdCore", "rect native $placement: no usable unit ($key)")
            listener?.onFail()
            return
        }
        AdLoader.Builder(context, unitId)
            .forNativeAd { ad ->
                nativeAd?.destroy()
                nativeAd = ad
                showAd(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    listener?.onLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    CLog.w("AdCore", "rect native $placement failed: $error")
                    removeAllViews()
                    listener?.onFail()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun showAd(ad: NativeAd) {
        val root = NativeAdView(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val icon = ImageView(context)
        val headline = TextView(context).apply {
            text = ad.headline
            setTextColor(Color.BLACK)
        }
        val body = TextView(context).apply { text = ad.body }
        val cta = Button(context).apply { text = ad.callToAction }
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
        removeAllViews()
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        nativeAd?.destroy()
        nativeAd = null
    }
}
