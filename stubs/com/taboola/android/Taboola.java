// Stand-in for the Taboola SDK (com.taboola.android.Taboola): the SDK entry point; keeps the
// publisher given to init and builds native pages.
package com.taboola.android;

import com.taboola.android.tblnative.TBLNativePage;

public final class Taboola {
    private static volatile TBLPublisherInfo publisherInfo;

    private Taboola() {
    }

    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    public static TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    public static TBLNativePage getNativePage(String sourceType, String pageUrl) {
        return new TBLNativePage(sourceType, pageUrl);
    }
}
