/*
 * Ad provider that loads a small-template native ad through the OpenWrap SDK and shows it in the
 * caller's container. attach registers the app's store URL with the SDK. createView starts the
 * load; when an ad arrives it is stored, rendered into a freshly inflated template, and handed to
 * NativeAdEventListener2, which attaches the view and reports success. Load failures are reported
 * from the loader listener, and destroy releases the ad and the loader.
 */
package lib.page.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.nativead.POBNativeAd
import com.pubmatic.sdk.nativead.POBNativeAdLoader
import com.pubmatic.sdk.nativead.POBNativeAdLoaderListener
import com.pubmatic.sdk.nativead.POBNativeTemplateType
import com.pubmatic.sdk.nativead.views.POBNativeTemplateView

import java.net.MalformedURLException
import java.net.URL

import lib.page.core.databinding.ViewNativePubmaticBinding
import lib.page.core.util.CLog

class PubmaticNativeAd(
    eventGroup: String,
    model: AdPreloadHolder.Model
) : BaseAdProvider(eventGroup, model) {

    @JvmField
    var nativeAdLoader: POBNativeAdLoader? = null
    @JvmField
    var nativeAd: POBNativeAd? = null
    @JvmField
    val contextName = "NativeStandardcontext"

    override fun createView(viewGroup: ViewGroup): View? {
        super.createView(viewGroup)

        // OpenWrap objects
        val openWrapUnitId = getConfigValue("pubmatic_openwrap_ad_unit_id")

        val opWrapLoader = POBNativeAdLoader(context, "YOUR_PUB_ID", 10054, openWrapUnitId, POBNativeTemplateType.SMALL)
        this.nativeAdLoader = opWrapLoader
        opWrapLoader.setListener(object : POBNativeAdLoaderListener {
            override fun onAdReceived(p0: POBNativeAdLoader, p1: POBNativeAd) {
                setNativeAd(nativeAd = p1)

                val nativeTemplateView = templateViewOf(this@PubmaticNativeAd)
                // The listener is given the same viewGroup passed to createView, so it can attach
                // the rendered view there.
                p1.renderAd(nativeTemplateView, NativeAdEventListener2(this@PubmaticNativeAd, viewGroup))
            }

            override fun onFailedToLoad(p0: POBNativeAdLoader, p1: POBError) {
                CLog.e("onFailedToLoad : " + p1.getErrorCode() + " " + p1.getErrorMessage())
                notifyFailed(p1.getErrorMessage())
            }
        })
        opWrapLoader.loadAd()

        // Returns whatever adView holds now; adView is set by NativeAdEventListener2 after
        // rendering, not by this method.
        return adView
    }

    /**
     * Inflates the template layout and registers its title, description, icon and call-to-action
     * views with the template root, so the SDK can bind the ad's assets to them.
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
     * Releases the ad before its loader; either may be null if createView never ran or no ad
     * arrived.
     */
    override fun destroy() {
        nativeAd?.destroy()
        nativeAdLoader?.destroy()
    }

    /**
     * Builds the store URL from the activity's package name and sets it through a static
     * OpenWrapSDK call; a malformed URL is logged, and the info is then registered without a store
     * URL.
     */
    override fun attach(activity: BaseActivity2): BaseAdProvider {
        super.attach(activity)

        val appStoreUrl: String = "https://play.google.com/store/apps/details?id=" + activity?.packageName
        val bid = POBApplicationInfo()
        try {
            bid.setStoreUrl(URL(appStoreUrl))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        OpenWrapSDK.setApplicationInfo(bid)

        return this
    }

    fun setNativeAd(nativeAd: POBNativeAd) {
        this.nativeAd = nativeAd
    }

    companion object {
        fun templateViewOf(nativeAdProvider: PubmaticNativeAd): POBNativeTemplateView {
            return nativeAdProvider.inflateTemplateView()
        }
    }
}
