// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.initialization.InitializationStatus).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {
    private final Map<String, Object> adapterStatusMap;

    public InitializationStatus(Map<String, Object> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    /**
     * Values are plain Objects in this stub, whereas the SDK's map holds an AdapterStatus for each
     * adapter.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return adapterStatusMap;
    }

    @Override
    public String toString() {
        return "InitializationStatus" + adapterStatusMap;
    }
}
