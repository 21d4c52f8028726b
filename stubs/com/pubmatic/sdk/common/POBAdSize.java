// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.common.POBAdSize): a banner size in dp.
package com.pubmatic.sdk.common;

public class POBAdSize {
    public static final POBAdSize BANNER = new POBAdSize(320, 50);
    public static final POBAdSize MREC = new POBAdSize(300, 250);

    private final int width;
    private final int height;

    public POBAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getAdWidth() {
        return width;
    }

    public int getAdHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
