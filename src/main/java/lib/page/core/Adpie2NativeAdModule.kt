/*
 * Loads an AdPie native ad for an AdFullDialog. The SDK hands back a ready-drawn view in
 * onAdLoaded, which FullAdFrame wraps at once and which is kept in frame. Readiness is simply
 * whether that wrapper exists, so isLoaded turns true only after a successful load and false again
 * after destroy. show just attaches the stored wrapper. The ad object is kept in nativeAd so
 * destroy can release it.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.gomfactory.adpie.sdk.AdPieSDK
import com.gomfactory.adpie.sdk.NativeAd
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * The "adpie2_native_full" unit of an AdFullDialog: an AdPie native ad of the keyset's
 * "slot_id" (media id in "media_id"); the view the SDK draws is shown with a close button.
 */
class Adpie2NativeAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var nativeAd: NativeAd? = null
    private var frame: FrameLayout? = null

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val mediaId = FullAdFrame.key(adModel, "media_id")
        val slotId = FullAdFrame.key(adModel, "slot_id")
        // Both ids are needed. If either is missing, the dialog is told of the failure and the SDK
        // is not touched.
        if (mediaId == null || slotId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        // The SDK is initialised with the media id on every load, before the ad object is built.
        AdPieSDK.getInstance().initialize(context, mediaId)
        val ad = NativeAd(context, slotId)
        ad.setAdListener(object : NativeAd.AdListener {
            override fun onAdLoaded(adView: ViewGroup) {
                // The wrapper fills the width and wraps the height of the view the SDK drew.
                frame = FullAdFrame.wrap(context, dialog, adView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.onLoaded(adModel)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                CLog.w("AdCore", "adpie native failed: $errorCode")
                dialog.onLoadFail(adModel)
            }

            override fun onAdClicked() {
                dialog.onClick(adModel)
            }
        })
        // Stored before loadAd, so a destroy during the request can still reach the ad.
        nativeAd = ad
        ad.loadAd()
    }

    override fun isLoaded(): Boolean = frame != null

    override fun show(container: ViewGroup, activity: Activity?) {
        FullAdFrame.attach(container, frame)
    }

    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
        // Dropping frame makes isLoaded false.
        frame = null
    }
}
