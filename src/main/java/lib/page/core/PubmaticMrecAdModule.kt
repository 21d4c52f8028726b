/*
 * Loads one PubMatic OpenWrap banner for a full-screen ad dialog and reports back through the
 * dialog's onLoaded, onLoadFail and onClick. load() reads the keyset, gives the SDK the app's
 * store address, builds the banner and wraps it in a frame, then starts the request. show()
 * attaches that frame only after the SDK has reported an ad, and destroy() frees the banner so
 * that isLoaded is false again.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import java.net.MalformedURLException
import java.net.URL
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.UiUtil

/**
 * The "pubmatic_mrec_320x480" unit of an AdFullDialog: a 320x480 PubMatic banner (unit id in the
 * keyset's "ad_unit_id", publisher in "publisher_id", profile in "profile_id").
 */
class PubmaticMrecAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var banner: POBBannerView? = null
    private var frame: FrameLayout? = null
    private var loaded = false

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val adUnitId = FullAdFrame.key(adModel, "ad_unit_id")
        // Without a unit id there is nothing to request, so the dialog hears of the failure at
        // once.
        if (adUnitId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        val appInfo = POBApplicationInfo()
        try {
            // The store page address of this package goes to the SDK as app info; a malformed
            // address is only logged, and the load goes on.
            appInfo.storeUrl = URL("https://play.google.com/store/apps/details?id=" + context.packageName)
        } catch (e: MalformedURLException) {
            CLog.e("AdCore", "store url: $e")
        }
        // A static call on OpenWrapSDK, not tied to this banner view.
        OpenWrapSDK.setApplicationInfo(appInfo)

        val view = POBBannerView(context)
        // Missing keys fall back to the defaults below; a profile id that is not a number also
        // falls back, so "abc" gives DEFAULT_PROFILE.
        view.init(
            FullAdFrame.key(adModel, "publisher_id") ?: DEFAULT_PUBLISHER,
            FullAdFrame.key(adModel, "profile_id")?.toIntOrNull() ?: DEFAULT_PROFILE,
            adUnitId,
            SIZE
        )
        view.setListener(object : POBBannerView.POBBannerViewListener() {
            override fun onAdReceived(view: POBBannerView) {
                loaded = true
                dialog.onLoaded(adModel)
            }

            override fun onAdFailed(view: POBBannerView, error: POBError) {
                CLog.w("AdCore", "pubmatic 320x480 failed: $error")
                dialog.onLoadFail(adModel)
            }

            override fun onAdClicked(view: POBBannerView) {
                dialog.onClick(adModel)
            }
        })
        banner = view
        // The frame is built before the ad arrives, sized from the 320x480 ad size through
        // UiUtil.getPixel, so show() only has to attach it.
        frame = FullAdFrame.wrap(context, dialog, view, UiUtil.getPixel(SIZE.getAdWidth()), UiUtil.getPixel(SIZE.getAdHeight()))
        view.loadAd()
    }

    override fun isLoaded(): Boolean = loaded

    override fun show(container: ViewGroup, activity: Activity?) {
        // Before an ad has been received there is nothing to attach, so the call is ignored.
        if (loaded) {
            FullAdFrame.attach(container, frame)
        }
    }

    override fun destroy() {
        // Clears every field, so show does nothing until load runs again.
        banner?.destroy()
        banner = null
        frame = null
        loaded = false
    }

    companion object {
        private val SIZE = POBAdSize(320, 480)
        /**
         * Used when the keyset has no publisher_id or no numeric profile_id.
         */
        private const val DEFAULT_PUBLISHER = "163200"
        private const val DEFAULT_PROFILE = 10054
    }
}
