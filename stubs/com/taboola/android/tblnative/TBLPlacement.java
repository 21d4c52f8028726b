// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLPlacement): one placement of a
// response and its recommended items.
package com.taboola.android.tblnative;

import java.util.ArrayList;
import java.util.List;

public class TBLPlacement {
    private final String name;
    private final List<TBLRecommendationItem> items;

    public TBLPlacement(String name, List<TBLRecommendationItem> items) {
        this.name = name;
        this.items = items == null ? new ArrayList<TBLRecommendationItem>() : items;
    }

    public String getName() {
        return name;
    }

    public List<TBLRecommendationItem> getItems() {
        return items;
    }
}
