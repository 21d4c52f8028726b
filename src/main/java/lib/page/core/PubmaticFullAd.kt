/*
 * Loads a PubMatic OpenWrap MREC banner into an inflated layout and reports the outcome to an
 * AdFullDialog. load reads the ad unit id, sets the SDK's app info, inflates the binding and
 * starts the request. The inner listener then marks the ad loaded and calls dialog.onLoaded, or
 * calls dialog.onLoadFail on failure. show attaches the inflated root to a container, so it
 * expects load to have run first.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import java.net.MalformedURLException
import java.net.URL
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.databinding.LayoutPubmaticMrecBinding
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.ViewExtensions.onThrottleClick

class PubmaticFullAd (private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private val tag = "NativeStandardcontext"

    private val placementId = "163200"
    private val zoneId = 10054

    var adBinding: LayoutPubmaticMrecBinding? = null
    private var loaded = false

    override fun destroy() {
        CLog.d("Destory")
        adBinding?.banner?.destroy()
    }
    override fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * When keySet lacks ad_unit_id or maps it to null, the dialog is told of the failure at once
     * and no view is inflated.
     */
    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        CLog.d("Load Start ${adModel.adSize}: $this")
        (adModel.keySet["ad_unit_id"] as String?)?.let { adUnitId ->
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.All)
            val appInfo = POBApplicationInfo()
            // The store URL points at this app's Play listing, built from its package name. If
            // building the URL fails, the trace is printed and the info is still passed to the SDK
            // without a store URL.
            try {
                appInfo.storeUrl = URL("https://play.google.com/store/apps/details?id=" + context.packageName)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            OpenWrapSDK.setApplicationInfo(appInfo)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Both close buttons dismiss the dialog with dismissAllowingStateLoss, so dismissal
            // does not fail after the host's state has been saved.
            adBinding = LayoutPubmaticMrecBinding.inflate(inflater).apply {
                adClose?.onThrottleClick {
                    dialog.dismissAllowingStateLoss()
                }
                progressCloseBtn?.onThrottleClick {
                    dialog.dismissAllowingStateLoss()
                }
                banner?.init(placementId, zoneId, adUnitId, POBAdSize.MREC)
                banner?.setListener(PubmaticBannerListener(adModel))
            }
            // Loading counts as started only when a banner view is present
            adBinding?.banner?.loadAd()
        }?:let {
            dialog.onLoadFail(adModel)
        }
    }

    override fun show(container: ViewGroup, activity: Activity?) {
        CLog.e("show Pubmatic Full")
        // Adds the banner layout so it fills the container, whether or not an ad has been received
        // yet.
        container.addView(adBinding?.root, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
    }


    /**
     * Relays banner events to the dialog. Only receipt and failure reach the dialog; the other
     * callbacks just log.
     */
    inner class PubmaticBannerListener(val adModel: FirebaseOpenAdConfig.KeysetModel): POBBannerView.POBBannerViewListener() {
        val tag = "POBBannerViewListener"
        override fun onAdReceived(bannerView: POBBannerView) {
            CLog.d(tag, "onAdReceived")
            // loaded is set before onLoaded, so the dialog already sees isLoaded as true when it
            // is notified.
            setLoaded(true)
            dialog.onLoaded(adModel)
        }
        override fun onAdFailed(bannerView: POBBannerView, error: POBError) {
            CLog.e(tag, "onAdFailed : Ad failed with error - $error")
            dialog.onLoadFail(adModel)
        }
        override fun onAdOpened(bannerView: POBBannerView) {
            CLog.d(tag, "onAdOpened")
        }
        override fun onAdClosed(bannerView: POBBannerView) {
            CLog.d(tag, "onAdClosed")
        }

        override fun onAdClicked(bannerView: POBBannerView) {
            CLog.d(tag, "onAdClicked")
        }

        override fun onAppLeaving(bannerView: POBBannerView) {
            CLog.d(tag, "onAppLeaving")
        }
    }

    fun setLoaded(value: Boolean) {
        this.loaded = value
    }

}
