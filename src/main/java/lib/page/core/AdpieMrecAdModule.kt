/*
 * Loads a 300x250 AdPie banner for an AdFullDialog. Unlike the native module, the banner view and
 * its FullAdFrame wrapper are built before the request. Readiness is therefore tracked by a
 * separate loaded flag, set only by the onAdLoaded callback. show attaches the wrapper only when
 * that flag is true, and destroy clears the view, the wrapper and the flag together.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gomfactory.adpie.sdk.AdPieSDK
import com.gomfactory.adpie.sdk.AdView
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.UiUtil

/**
 * The "adpie_mrec_full" unit of an AdFullDialog: a 300x250 AdPie banner of the keyset's
 * "slot_id" (media id in "media_id"), centred with a close button.
 */
class AdpieMrecAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var adView: AdView? = null
    private var frame: FrameLayout? = null
    private var loaded = false

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val mediaId = FullAdFrame.key(adModel, "media_id")
        val slotId = FullAdFrame.key(adModel, "slot_id")
        if (mediaId == null || slotId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        // Initialises the SDK with the media id on each load, before the banner view exists.
        AdPieSDK.getInstance().initialize(context, mediaId)
        val view = AdView(context)
        view.setSlotId(slotId)
        view.setAdListener(object : AdView.AdListener {
            override fun onAdLoaded() {
                loaded = true
                dialog.onLoaded(adModel)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                CLog.w("AdCore", "adpie mrec failed: $errorCode")
                dialog.onLoadFail(adModel)
            }

            override fun onAdClicked() {
                dialog.onClick(adModel)
            }
        })
        adView = view
        // The wrapper is 300 by 250 converted through UiUtil.getPixel. It exists even if the load
        // later fails, but show ignores it until loaded is true.
        frame = FullAdFrame.wrap(context, dialog, view, UiUtil.getPixel(300), UiUtil.getPixel(250))
        // The request starts only after the listener and the wrapper are in place.
        view.load()
    }

    override fun isLoaded(): Boolean = loaded

    override fun show(container: ViewGroup, activity: Activity?) {
        if (loaded) {
            FullAdFrame.attach(container, frame)
        }
    }

    override fun destroy() {
        adView?.destroy()
        adView = null
        frame = null
        // Resetting loaded makes isLoaded false and show a no-op until the next successful load.
        loaded = false
    }
}
