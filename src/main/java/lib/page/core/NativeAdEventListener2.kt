package lib.page.core

import android.view.ViewGroup

import lib.page.core.util.CLog

internal class NativeAdEventListener2(
    val provider: PubmaticNativeAd,
    val container: ViewGroup
) : OpenWrapNativeAdListener {
    override fun onAdRendered(nativeAd: OpenWrapNativeAd) {
        CLog.e("onNativeAdRendered : $nativeAd")
        // The view is shown before notifyLoaded, so it is already in the container when loading is
        // reported.
        provider.showAdView(container, nativeAd.getAdView())
        provider.notifyLoaded()
    }

    override fun onAdRenderingFailed(p0: OpenWrapNativeAd, p1: OpenWrapAdError) {
        CLog.e("onNativeAdRenderingFailed : " + p1.getErrorMessage())
        provider.notifyFailed(p1.getErrorMessage())
    }

    /**
     * Close, open, leave-application and impression events are ignored.
     */
    override fun onAdClosed(p0: OpenWrapNativeAd) {

    }

    override fun onAdOpened(p0: OpenWrapNativeAd) {

    }

    override fun onAdLeavingApplication(p0: OpenWrapNativeAd) {

    }

    /**
     * Asset clicks and whole-ad clicks both count as clicks.
     */
    override fun onAssetClicked(p0: OpenWrapNativeAd, p1: String) {
        provider.notifyClicked()
    }

    override fun onAdClicked(p0: OpenWrapNativeAd) {
        provider.notifyClicked()
    }

    override fun onAdImpression(p0: OpenWrapNativeAd) {
    }
}
