// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.nativead.POBNativeAdListener): the
// events of a native ad once it renders.
package com.pubmatic.sdk.nativead;

import com.pubmatic.sdk.common.POBError;

public interface POBNativeAdListener {
    void onAdRendered(POBNativeAd nativeAd);

    void onAdRenderingFailed(POBNativeAd nativeAd, POBError error);

    void onAdImpression(POBNativeAd nativeAd);

    void onAdClicked(POBNativeAd nativeAd);

    void onAssetClicked(POBNativeAd nativeAd, String assetId);

    void onAdLeavingApplication(POBNativeAd nativeAd);

    void onAdOpened(POBNativeAd nativeAd);

    void onAdClosed(POBNativeAd nativeAd);
}
