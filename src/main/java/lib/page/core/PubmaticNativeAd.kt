package lib.page.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pubmatic.sdk.nativead.views.POBNativeTemplateView

import java.net.MalformedURLException
import java.net.URL

import lib.page.core.databinding.ViewNativePubmaticBinding
import lib.page.core.util.CLog

class PubmaticNativeAd(
    eventGroup: String,
    model: AdPreloadHolder.AdModel
) : BaseAdProvider(eventGroup, model) {

    @JvmField
    var nativeAdLoader: OpenWrapNativeAdLoader? = null
    @JvmField
    var nativeAd: OpenWrapNativeAd? = null
    @JvmField
    val contextName = "NativeStandardcontext"

    override fun createView(viewGroup: ViewGroup): View {
        super.createView(viewGroup)

        // OpenWrap objects
        val openWrapUnitId = getParam("pubmatic_openwrap_ad_unit_id")

        // Kept in nativeAdLoader so destroy() can release it.
        val opWrapLoader = OpenWrapNativeAdLoader(context, "YOUR_PUB_ID", 10054, openWrapUnitId, OpenWrapTemplateType.SMALL)
        this.nativeAdLoader = opWrapLoader
        opWrapLoader.setListener(object : OpenWrapNativeAdLoaderListener {
            override fun onAdReceived(p0: OpenWrapNativeAdLoader, p1: OpenWrapNativeAd) {
                // Stored before rendering so destroy() can reach the ad even while rendering is
                // still pending.
                setNativeAd(nativeAd = p1)

                val nativeTemplateView = templateViewOf(this@PubmaticNativeAd)
                // NativeAdEventListener2, not this method, adds the rendered ad to viewGroup and
                // reports loaded.
                p1.renderAd(nativeTemplateView, NativeAdEventListener2(this@PubmaticNativeAd, viewGroup))
            }

            override fun onFailedToLoad(p0: OpenWrapNativeAdLoader, p1: OpenWrapAdError) {
                CLog.e("onFailedToLoad : " + p1.getErrorCode() + " " + p1.getErrorMessage())
                notifyFailed(p1.getErrorMessage())
            }
        })
        opWrapLoader.loadAd()

        // Returned without waiting for any callback, so success or failure is reported only
        // through the listeners.
        return rootView
    }

    /**
     * Every call inflates a fresh binding, and the template view gets its title, description, icon
     * and call-to-action slots from that binding's children.
     */
    fun inflateTemplateView(): POBNativeTemplateView {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewBinding = ViewNativePubmaticBinding.inflate(inflater)
        return viewBinding.background.also { view ->
            view.setTitle(viewBinding.title)
            view.setDescription(viewBinding.desc)
            view.setIconImage(viewBinding.iconImage)
            view.setCta(viewBinding.ctaText)
        }
    }

    override fun getProviderName(): String {
        return "pubmatic_n"
    }

    /**
     * Either field may still be null if no ad was received.
     */
    override fun destroy() {
        nativeAd?.destroy()
        nativeAdLoader?.destroy()
    }

    override fun bindActivity(activity: BaseActivity2?): BaseAdProvider {
        super.bindActivity(activity)

        val appStoreUrl: String = "https://play.google.com/store/apps/details?id=" + activity?.packageName
        val bid = OpenWrapAppInfo()
        // If the URL cannot be built, the app info is still applied, only without a store URL.
        try {
            bid.setStoreUrl(URL(appStoreUrl))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        OpenWrapSdk.setApplicationInfo(bid)

        return this
    }

    fun setNativeAd(nativeAd: OpenWrapNativeAd) {
        this.nativeAd = nativeAd
    }

    companion object {
        fun templateViewOf(nativeAdProvider: PubmaticNativeAd): POBNativeTemplateView {
            return nativeAdProvider.inflateTemplateView()
        }
    }
}
