// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLRecommendationsResponse): the
// fetched placements by name.
package com.taboola.android.tblnative;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TBLRecommendationsResponse {
    private final Map<String, TBLPlacement> placements;

    public TBLRecommendationsResponse(Map<String, TBLPlacement> placements) {
        this.placements = placements == null ? new HashMap<String, TBLPlacement>() : placements;
    }

    public Map<String, TBLPlacement> getPlacementsMap() {
        return Collections.unmodifiableMap(placements);
    }
}
