/*
 * Loads one HyBid banner for a full-screen ad dialog. load() initialises the SDK with the keyset's
 * app token, wraps a new HyBidAdView in a fixed-size frame and loads the zone, and the listener
 * forwards load, failure and click to the dialog. show() attaches the frame only after onAdLoaded,
 * and destroy() frees the view and clears the state.
 */
package lib.page.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.UiUtil
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.views.HyBidAdView

/**
 * The "pubnative_mrec_full" unit of an AdFullDialog: a 300x250 PubNative (HyBid) banner of the
 * keyset's "zone_id" (app token in "app_token"), centred with a close button.
 */
class PubnativeMrecAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var adView: HyBidAdView? = null
    private var frame: FrameLayout? = null
    private var loaded = false

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val appToken = FullAdFrame.key(adModel, "app_token")
        val zoneId = FullAdFrame.key(adModel, "zone_id")
        // Both keys are needed; if either is missing, the load fails before the SDK is touched.
        if (appToken == null || zoneId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        // Initialised on every load, with the Application object rather than the dialog's context.
        HyBid.initialize(appToken, context.applicationContext as Application)
        val view = HyBidAdView(context)
        adView = view
        // The frame is made before loading at 300x250 through UiUtil.getPixel, so show() only has
        // to attach it.
        frame = FullAdFrame.wrap(context, dialog, view, UiUtil.getPixel(300), UiUtil.getPixel(250))
        view.load(zoneId, object : HyBidAdView.Listener {
            override fun onAdLoaded() {
                loaded = true
                dialog.onLoaded(adModel)
            }

            override fun onAdLoadFailed(error: Throwable?) {
                CLog.w("AdCore", "pubnative mrec failed: $error")
                dialog.onLoadFail(adModel)
            }

            // Impressions are not passed on to the dialog.
            override fun onAdImpression() {
            }

            override fun onAdClick() {
                dialog.onClick(adModel)
            }
        })
    }

    override fun isLoaded(): Boolean = loaded

    override fun show(container: ViewGroup, activity: Activity?) {
        if (loaded) {
            FullAdFrame.attach(container, frame)
        }
    }

    override fun destroy() {
        // Clears every field, so isLoaded is false and show does nothing until the next load.
        adView?.destroy()
        adView = null
        frame = null
        loaded = false
    }
}
