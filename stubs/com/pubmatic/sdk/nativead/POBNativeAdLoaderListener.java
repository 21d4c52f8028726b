// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.nativead.POBNativeAdLoaderListener):
// the outcome of POBNativeAdLoader.loadAd.
package com.pubmatic.sdk.nativead;

import com.pubmatic.sdk.common.POBError;

public interface POBNativeAdLoaderListener {
    void onAdReceived(POBNativeAdLoader loader, POBNativeAd nativeAd);

    void onFailedToLoad(POBNativeAdLoader loader, POBError error);
}
