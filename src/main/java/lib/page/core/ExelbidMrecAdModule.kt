/*
 * Loads one ExelBid banner into a fixed-size frame for an AdFullDialog and reports the result back
 * to that dialog. load builds the view, its listener and the frame, then starts the request. The
 * listener sets the loaded flag that isLoaded and show read, so show attaches the frame only once
 * onAdLoaded has fired. destroy releases the view and clears the flag, so load must run again
 * before anything can be shown.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.onnuridmc.exelbid.ExelBidAdView
import com.onnuridmc.exelbid.common.ExelBidError
import com.onnuridmc.exelbid.common.OnBannerAdListener
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.UiUtil

/**
 * The "exelbid_mrec_full" unit of an AdFullDialog: a 300x250 ExelBid banner (unit id in the
 * keyset's "ad_unit_id"), centred with a close button.
 */
class ExelbidMrecAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var adView: ExelBidAdView? = null
    private var frame: FrameLayout? = null
    private var loaded = false

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val unitId = FullAdFrame.key(adModel, "ad_unit_id")
        // A keyset whose "ad_unit_id" is absent or blank fails at once, before any view is
        // created.
        if (unitId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        val view = ExelBidAdView(context)
        view.setAdUnitId(unitId)
        // One ad per dialog: the banner does not refresh itself.
        view.setAutoRefreshDisable()
        view.setAdListener(object : OnBannerAdListener {
            override fun onAdLoaded() {
                loaded = true
                dialog.onLoaded(adModel)
            }

            override fun onAdFailed(error: ExelBidError?, statusCode: Int) {
                CLog.w("AdCore", "exelbid mrec failed: $error ($statusCode)")
                dialog.onLoadFail(adModel)
            }

            override fun onAdClicked() {
                dialog.onClick(adModel)
            }
        })
        adView = view
        // The frame is built before the request starts, so show has a frame to attach as soon as
        // the listener sets loaded.
        frame = FullAdFrame.wrap(context, dialog, view, UiUtil.getPixel(300), UiUtil.getPixel(250))
        view.loadAd()
    }

    override fun isLoaded(): Boolean = loaded

    override fun show(container: ViewGroup, activity: Activity?) {
        // A show that comes before onAdLoaded, or after destroy, attaches nothing.
        if (loaded) {
            FullAdFrame.attach(container, frame)
        }
    }

    override fun destroy() {
        adView?.destroy()
        adView = null
        frame = null
        loaded = false
    }
}
