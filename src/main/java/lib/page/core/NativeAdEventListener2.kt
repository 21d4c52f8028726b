/*
 * Forwards native ad render and click callbacks to the owning PubmaticNativeAd provider, which
 * then reports that the ad loaded, failed or was clicked. Open, close, leave-app and impression
 * events are ignored.
 */
package lib.page.core

import android.view.ViewGroup
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.nativead.POBNativeAd
import com.pubmatic.sdk.nativead.POBNativeAdListener

import lib.page.core.util.CLog

internal class NativeAdEventListener2(
    val provider: PubmaticNativeAd,
    val container: ViewGroup
) : POBNativeAdListener {
    override fun onAdRendered(nativeAd: POBNativeAd) {
        CLog.e("onNativeAdRendered : $nativeAd")
        // The also block stores the rendered view in provider.adView before attachView runs and
        // before notifyLoaded is sent.
        provider.attachView(container, nativeAd.getAdView().also { provider.adView = it })
        provider.notifyLoaded()
    }

    override fun onAdRenderingFailed(p0: POBNativeAd, p1: POBError) {
        CLog.e("onNativeAdRenderingFailed : " + p1.getErrorMessage())
        provider.notifyFailed(p1.getErrorMessage())
    }

    override fun onAdClosed(p0: POBNativeAd) {

    }

    override fun onAdOpened(p0: POBNativeAd) {

    }

    override fun onAdLeavingApplication(p0: POBNativeAd) {

    }

    override fun onAssetClicked(p0: POBNativeAd, p1: String) {
        provider.notifyClicked()
    }

    override fun onAdClicked(p0: POBNativeAd) {
        provider.notifyClicked()
    }

    override fun onAdImpression(p0: POBNativeAd) {
    }
}
