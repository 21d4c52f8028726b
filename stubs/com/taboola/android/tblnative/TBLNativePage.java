// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLNativePage): the page native
// units are built for.
package com.taboola.android.tblnative;

import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.listeners.TBLNativeListener;

public class TBLNativePage {
    private final String sourceType;
    private final String pageUrl;

    public TBLNativePage(String sourceType, String pageUrl) {
        this.sourceType = sourceType;
        this.pageUrl = pageUrl;
    }

    public TBLNativeUnit build(String placementName, TBLPublisherInfo publisherInfo, TBLRequestData requestData, TBLNativeListener listener) {
        return new TBLNativeUnit(this, placementName, publisherInfo, requestData, listener);
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
