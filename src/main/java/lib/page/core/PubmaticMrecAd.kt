/*
 * Loads a PubMatic OpenWrap MREC banner for an ad dialog and reports the outcome back to that
 * dialog. load reads the ad unit id from the keyset model, registers app info with the SDK,
 * inflates the layout and its close buttons, and starts the banner request. The nested listener
 * sets the loaded flag and calls dialog.onLoaded, or calls dialog.onLoadFail on failure. show
 * attaches the root that load inflated, so it comes after load. prepare does nothing.
 */
package lib.page.core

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
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.databinding.LayoutPubmaticMrecBinding
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.ViewExtensions.onThrottleClick

class PubmaticMrecAd(context: BaseActivity2, dialog: AdDialog, duration: Long, action: String) : BaseAd(context, dialog, duration, action) {
    val tag = "NativeStandardActivity"
    private val placementId = "YOUR_PUBMATIC_PUBLISHER_ID"
    private val slotId = 10054
    var binding: LayoutPubmaticMrecBinding? = null
    /**
     * Becomes true only when the listener receives an ad, or through setLoaded.
     */
    private var isLoaded = false

    override fun prepare(adModel: FirebaseOpenAdConfig.KeysetModel, container: ViewGroup) {
    }

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        CLog.d("Load Start ${adModel.adSize}: ${this}")
        // A missing key gives null and takes the onLoadFail branch; a non-String value makes the
        // cast throw.
        val adTagUrl = adModel.keySet["ad_unit_id"] as String?

        // Without an ad unit id or a banner view the load is reported as failed
        adTagUrl?.let { adUnitId ->
            OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.All)
            val request = POBApplicationInfo()
            try {
                // The store URL is built from the host package name; if it is malformed, only this
                // setter is skipped.
                request.setStoreUrl(URL("https://play.google.com/store/apps/details?id=${context.packageName}"))
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            OpenWrapSDK.setApplicationInfo(request)

            // Inflated without a parent; show later attaches the root to the container.
            binding = LayoutPubmaticMrecBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            // Both close controls dismiss with state loss allowed, so dismissal still works after
            // the host's state is saved.
            binding?.adClose?.onThrottleClick { dialog.dismissAllowingStateLoss() }
            binding?.progressCloseBtn?.onThrottleClick { dialog.dismissAllowingStateLoss() }

            // MREC fixes the requested size; placementId and slotId are fixed class constants.
            binding?.banner?.init(placementId, slotId, adUnitId, POBAdSize.MREC)
            binding?.banner?.setListener(BannerListener(adModel))
            binding?.banner?.loadAd()
        } ?: dialog.onLoadFail(adModel)
    }

    override fun show(container: ViewGroup) {
        CLog.e("show Pubmatic Full")
        // The banner root fills the container in both directions.
        container.addView(binding?.root, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    override fun destroy() {
        CLog.d("Destory")
        // Only the banner is destroyed; binding and isLoaded keep their values.
        binding?.banner?.destroy()
    }

    override fun isLoaded(): Boolean = isLoaded

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    /**
     * Keeps the model so that a failure can be reported back for that same keyset.
     */
    inner class BannerListener(adModel: FirebaseOpenAdConfig.KeysetModel) : POBBannerView.POBBannerViewListener() {
        val tag = "POBBannerViewListener"
        private val adModel: FirebaseOpenAdConfig.KeysetModel

        init {
            this.adModel = adModel
        }

        override fun onAdReceived(banner: POBBannerView) {
            CLog.d(tag, "onAdReceived")
            // Set before onLoaded so the dialog sees isLoaded() as true when notified.
            isLoaded = true
            dialog.onLoaded()
        }

        override fun onAdFailed(banner: POBBannerView, error: POBError) {
            CLog.e(tag, "onAdFailed : Ad failed with error - ${error}")
            // A failure leaves isLoaded unchanged.
            dialog.onLoadFail(adModel)
        }

        override fun onAdOpened(banner: POBBannerView) {
            CLog.d(tag, "onAdOpened")
        }

        override fun onAdClosed(banner: POBBannerView) {
            CLog.d(tag, "onAdClosed")
        }

        override fun onAdClicked(banner: POBBannerView) {
            CLog.d(tag, "onAdClicked")
        }

        override fun onAppLeaving(banner: POBBannerView) {
            CLog.d(tag, "onAppLeaving")
        }
    }
}
