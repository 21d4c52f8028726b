/*
 * Shows an InMobi native ad inside an inflated linear layout as one ad provider. attach
 * initializes the SDK when the unit is enabled and marks it ready. createView then checks
 * readiness, reads the placement id from config, inflates the layout and starts an asynchronous
 * load, returning the layout before the ad arrives. On a successful load, renderAd fills the
 * layout's icon, texts, media view and rating, and the layout is attached to the container.
 * Failures and clicks go through the base provider's notify methods, and pause and destroy are
 * forwarded to the native ad.
 */
package lib.page.core

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.squareup.picasso.Picasso

import lib.page.core.util.CLog

class InMobiNativeBanner(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {
    private var nativeAd: InMobiNative? = null
    private var layout: LinearLayout? = null
    /**
     * Replaced by the parsed config value in createView before the native ad is built.
     */
    private var placementId = 1L

    override fun getProviderName() = "inmobi_n"

    override fun createView(container: ViewGroup): View? {
        super.createView(container)
        // Both the flag set by initSdkIfNeeded and the SDK's own state must hold, and either
        // failing reports the same message.
        if (!isSdkReady) {
            notifyFailed("NOT init SDK")
            return null
        } else if (!InMobiSdk.isSDKInitialized()) {
            notifyFailed("NOT init SDK")
            return null
        }

        // A missing key or a non-numeric value returns null here without calling notifyFailed.
        val placementStr = getConfigValue("inmobi_native_banner_key") ?: return null
        placementId = try {
            placementStr.toLong()
        } catch (e: Exception) {
            return null
        }

        // Removes the view left in the container by an earlier createView call before a new layout
        // replaces it.
        container?.let {
            this.adView?.let { image ->
                container.removeView(image)
            }
        }

        // Inflated with no parent, so it stays detached until attachView runs after a successful
        // load.
        layout = LayoutInflater.from(activity).inflate(R.layout.view_native_inmobi, null) as LinearLayout
        nativeAd = InMobiNative(activity, placementId, object : NativeAdEventListener() {
            override fun onAdLoadFailed(inMobiNative: InMobiNative, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                notifyFailed(inMobiAdRequestStatus.message.toString())
            }

            override fun onAdLoadSucceeded(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {
                val parent = container!!
                // If rendering yields no view, the load is only logged, and neither notifyLoaded
                // nor attachView runs.
                val adLayout = inMobiNative.renderAd(parent) ?: run {
                    CLog.d("AdLog", "Could not render Strand!")
                    return
                }
                notifyLoaded()
                // Attaches the same layout that createView already returned as adView.
                attachView(parent, layout)
            }

            override fun onAdClicked(inMobiNative: InMobiNative) {
                CLog.d("AdLog", "onAdClicked")
                notifyClicked()
            }

            override fun onAdImpressed(inMobiNative: InMobiNative) {
                CLog.d("AdLog", "onAdImpressed")
            }
        })
        // That listener only logs video events.
        nativeAd?.setVideoEventListener(InMobiVideoListener())
        nativeAd?.load()
        this.adView = layout
        return this.adView
    }

    override fun onPause() {
        nativeAd?.pause()
        super.onPause()
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
    }

    private fun initSdkIfNeeded() {
        if (AdHelper.isEnabled(unitId)) {
            // Init is skipped when the SDK is already up, but the log level and ready flag are set
            // on every attach of an enabled unit, and a missing app id throws through !!.
            if (!InMobiSdk.isSDKInitialized()) {
                InMobiSdk.init(activity, getConfigValue("inmobi_app_id")!!, null, null)
            }
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.ERROR)
            isSdkReady = true
        }
    }

    override fun attach(activity: BaseActivity2): InMobiNativeBanner {
        super.attach(activity)
        initSdkIfNeeded()
        return this
    }

    /**
     * As an extension on InMobiNative, this.adTitle and similar names read the ad's fields, while
     * the plain local names are the layout's views.
     */
    private fun InMobiNative.renderAd(parent: ViewGroup): View? {
        val layout = layout!!
        val adIcon = layout.findViewById<View>(R.id.adIcon) as ImageView
        val adTitle = layout.findViewById<View>(R.id.adTitle) as TextView
        val adDescription = layout.findViewById<View>(R.id.adDescription) as TextView
        val adAction = layout.findViewById<View>(R.id.adAction) as Button
        val adContent = layout.findViewById<View>(R.id.adContent) as FrameLayout
        val adRating = layout.findViewById<View>(R.id.adRating) as RatingBar

        Picasso.get().load(adIconUrl).into(adIcon)
        adTitle.text = this.adTitle
        adDescription.text = this.adDescription
        adAction.text = this.adCtaText

        CLog.d("AdLog", "inMobiNative.adTitle   ${this.adTitle}      inMobiNative.adDescription    ${this.adDescription} inMobiNative.adRating     ${this.adRating}")
        // The media view is requested at the full display width, so a screen 1080 pixels wide asks
        // for a 1080-pixel-wide primary view.
        val displaymetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
        adContent.addView(this.getPrimaryViewOfWidth(activity, adContent, parent, displaymetrics.widthPixels))

        // A zero rating leaves the bar at its layout default.
        if (this.adRating != 0f) {
            adRating.rating = this.adRating
        }
        adAction.setOnClickListener {
            // Reports the click and opens the landing page through the same nativeAd created in
            // createView.
            nativeAd!!.reportAdClickAndOpenLandingPage()
        }
        return layout
    }
}
