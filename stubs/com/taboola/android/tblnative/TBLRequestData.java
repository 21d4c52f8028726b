// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLRequestData): what a
// recommendation request asks for (item count, "available" flag).
package com.taboola.android.tblnative;

public class TBLRequestData {
    private int recCount = 1;
    private boolean available = true;

    public TBLRequestData setRecCount(int recCount) {
        this.recCount = recCount;
        return this;
    }

    public int getRecCount() {
        return recCount;
    }

    public TBLRequestData setAvailable(boolean available) {
        this.available = available;
        return this;
    }

    public boolean isAvailable() {
        return available;
    }
}
