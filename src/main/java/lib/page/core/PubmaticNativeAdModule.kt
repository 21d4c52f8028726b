/*
 * Loads a PubMatic native ad for a full-screen ad dialog in two stages. The loader fetches an ad,
 * then the ad is rendered into a template built here, and only after rendering is its view wrapped
 * in a frame and reported as loaded. Failures at either stage go to dialog.onLoadFail, and clicks
 * on the ad or any asset go to dialog.onClick. The ad and the loader are both kept so that
 * destroy() can free them.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.nativead.POBNativeAd
import com.pubmatic.sdk.nativead.POBNativeAdListener
import com.pubmatic.sdk.nativead.POBNativeAdLoader
import com.pubmatic.sdk.nativead.POBNativeAdLoaderListener
import com.pubmatic.sdk.nativead.POBNativeTemplateType
import com.pubmatic.sdk.nativead.views.POBNativeTemplateView
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * The "pubmatic_native_full" unit of an AdFullDialog: a PubMatic native ad (unit id in the
 * keyset's "ad_unit_id") rendered into a full-screen card; it counts as loaded once rendered.
 */
class PubmaticNativeAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var loader: POBNativeAdLoader? = null
    private var nativeAd: POBNativeAd? = null
    private var frame: FrameLayout? = null
    /**
     * Set only in onAdRendered, not on receipt, so show() never attaches an unrendered ad.
     */
    private var loaded = false

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val adUnitId = FullAdFrame.key(adModel, "ad_unit_id")
        // A keyset without a unit id fails at once, before any loader is made.
        if (adUnitId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        // Uses the MEDIUM template type; publisher and profile fall back to the defaults below
        // when absent, or for the profile when it is not numeric.
        val adLoader = POBNativeAdLoader(
            context,
            FullAdFrame.key(adModel, "publisher_id") ?: DEFAULT_PUBLISHER,
            FullAdFrame.key(adModel, "profile_id")?.toIntOrNull() ?: DEFAULT_PROFILE,
            adUnitId,
            POBNativeTemplateType.MEDIUM
        )
        loader = adLoader
        adLoader.setListener(object : POBNativeAdLoaderListener {
            override fun onAdReceived(loader: POBNativeAdLoader, ad: POBNativeAd) {
                nativeAd = ad
                // Each received ad gets a freshly built template and a listener bound to this
                // keyset.
                ad.renderAd(buildTemplate(), RenderListener(adModel))
            }

            override fun onFailedToLoad(loader: POBNativeAdLoader, error: POBError) {
                CLog.w("AdCore", "pubmatic native full failed: $error")
                dialog.onLoadFail(adModel)
            }
        })
        adLoader.loadAd()
    }

    private fun buildTemplate(): POBNativeTemplateView {
        // A centred vertical column of icon, white title, white description and call-to-action
        // button; the setters below tell the template which view shows which asset.
        val template = POBNativeTemplateView(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val icon = ImageView(context)
        val title = TextView(context).apply { setTextColor(Color.WHITE) }
        val desc = TextView(context).apply { setTextColor(Color.WHITE) }
        val cta = Button(context)
        column.addView(icon)
        column.addView(title)
        column.addView(desc)
        column.addView(cta)
        template.addView(column)
        template.setIconImage(icon)
        template.setTitle(title)
        template.setDescription(desc)
        template.setCta(cta)
        return template
    }

    /**
     * An inner class, so its callbacks can set this module's frame and loaded fields.
     */
    private inner class RenderListener(val adModel: FirebaseOpenAdConfig.KeysetModel) : POBNativeAdListener {
        override fun onAdRendered(nativeAd: POBNativeAd) {
            // A rendered ad that has no view counts as a failed load.
            val view = nativeAd.getAdView() ?: run {
                dialog.onLoadFail(adModel)
                return
            }
            // Wrapped at full width with the content's height, unlike the fixed-size banners.
            frame = FullAdFrame.wrap(context, dialog, view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            loaded = true
            dialog.onLoaded(adModel)
        }

        override fun onAdRenderingFailed(nativeAd: POBNativeAd, error: POBError) {
            CLog.w("AdCore", "pubmatic native full render failed: $error")
            dialog.onLoadFail(adModel)
        }

        /**
         * Impression, leave, open and close events need no action here.
         */
        override fun onAdImpression(nativeAd: POBNativeAd) {
        }

        override fun onAdClicked(nativeAd: POBNativeAd) {
            dialog.onClick(adModel)
        }

        override fun onAssetClicked(nativeAd: POBNativeAd, assetId: String) {
            // A click on a single asset is reported the same way as a click on the whole ad.
            dialog.onClick(adModel)
        }

        override fun onAdLeavingApplication(nativeAd: POBNativeAd) {
        }

        override fun onAdOpened(nativeAd: POBNativeAd) {
        }

        override fun onAdClosed(nativeAd: POBNativeAd) {
        }
    }

    override fun isLoaded(): Boolean = loaded

    override fun show(container: ViewGroup, activity: Activity?) {
        if (loaded) {
            FullAdFrame.attach(container, frame)
        }
    }

    override fun destroy() {
        // Both the ad and the loader are freed and set to null, so a second call finds nothing to
        // free.
        nativeAd?.destroy()
        nativeAd = null
        loader?.destroy()
        loader = null
        frame = null
        loaded = false
    }

    companion object {
        /**
         * Used when the keyset has no publisher_id or no numeric profile_id.
         */
        private const val DEFAULT_PUBLISHER = "163200"
        private const val DEFAULT_PROFILE = 10054
    }
}
