// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.common.models.POBApplicationInfo):
// the app described in ad requests (its store URL).
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {
    private URL storeUrl;

    public URL getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(URL storeUrl) {
        this.storeUrl = storeUrl;
    }
}
