/*
 * Loads one ExelBid native ad into an inflated card and hands the result to an AdFullDialog. load
 * inflates the card hidden, creates the ad with a listener, binds the card's views to the ad's
 * fields and wraps the card in the shared close-button frame before the request starts. Only the
 * listener's onLoaded makes the card visible, draws the ad into it and sets the loaded flag, so
 * show attaches nothing earlier. destroy releases the ad and clears the flag, so the module must
 * be loaded again before reuse.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.onnuridmc.exelbid.ExelBidNative
import com.onnuridmc.exelbid.common.ExelBidError
import com.onnuridmc.exelbid.common.NativeViewBinder
import com.onnuridmc.exelbid.common.OnAdNativeListener
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * The "exelbid_native_full" unit of an AdFullDialog: an ExelBid native ad (unit id in the
 * keyset's "ad_unit_id") drawn into view_native_exelbid, centred with a close button.
 */
class ExelbidNativeAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var nativeAd: ExelBidNative? = null
    private var frame: FrameLayout? = null
    private var loaded = false

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val unitId = FullAdFrame.key(adModel, "ad_unit_id")
        if (unitId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        val card = LayoutInflater.from(context).inflate(R.layout.view_native_exelbid, null)
        // The binder is given the "itemView" child when the layout has one, otherwise the whole
        // card.
        val item = card.findViewById<LinearLayout>(R.id.itemView) ?: card
        // The card stays invisible until the ad has loaded, so an empty card is never seen.
        card.visibility = View.INVISIBLE
        val ad = ExelBidNative(context, unitId, object : OnAdNativeListener {
            override fun onFailed(error: ExelBidError?, statusCode: Int) {
                CLog.w("AdCore", "exelbid native full failed: $error ($statusCode)")
                dialog.onLoadFail(adModel)
            }

            override fun onShow() {
            }

            override fun onClick() {
                dialog.onClick(adModel)
            }

            // nativeAd is assigned before loadAd runs, so show can draw into the bound views here;
            // loaded is set before the dialog is told.
            override fun onLoaded() {
                card.visibility = View.VISIBLE
                nativeAd?.show()
                loaded = true
                dialog.onLoaded(adModel)
            }
        })
        // Each id names a view in view_native_exelbid that receives one part of the ad: button,
        // title, description, info image, main image and icon.
        ad.setNativeViewBinder(
            NativeViewBinder.Builder(item)
                .callToActionButtonId(R.id.button)
                .titleTextViewId(R.id.title)
                .textTextViewId(R.id.desc)
                .adInfoImageId(R.id.info_img)
                .mainImageId(R.id.main_image)
                .iconImageId(R.id.imageView)
                .build()
        )
        nativeAd = ad
        // The card fills the frame's width and takes the height its content needs.
        frame = FullAdFrame.wrap(context, dialog, card,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ad.loadAd()
    }

    override fun isLoaded(): Boolean = loaded

    override fun show(container: ViewGroup, activity: Activity?) {
        if (loaded) {
            FullAdFrame.attach(container, frame)
        }
    }

    override fun destroy() {
        nativeAd?.onDestroy()
        nativeAd = null
        frame = null
        loaded = false
    }
}
