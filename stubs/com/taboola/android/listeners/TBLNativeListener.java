// Stand-in for the Taboola SDK (com.taboola.android.listeners.TBLNativeListener): told when a
// recommendation is clicked; returning true lets the SDK open the item.
package com.taboola.android.listeners;

public abstract class TBLNativeListener {
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }
}
