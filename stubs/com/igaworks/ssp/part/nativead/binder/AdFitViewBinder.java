// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.part.nativead.binder.AdFitViewBinder): names the
// views of the app's layout the SDK fills with a native ad's assets.
package com.igaworks.ssp.part.nativead.binder;

public class AdFitViewBinder {
    public final int nativeAdViewId;
    public final boolean testMode;
    public final int layoutId;
    public final int titleViewId;
    public final int bodyViewId;
    public final int profileIconViewId;
    public final int callToActionButtonId;
    public final int mediaViewId;

    private AdFitViewBinder(Builder b) {
        this.nativeAdViewId = b.nativeAdViewId;
        this.testMode = b.testMode;
        this.layoutId = b.layoutId;
        this.titleViewId = b.titleViewId;
        this.bodyViewId = b.bodyViewId;
        this.profileIconViewId = b.profileIconViewId;
        this.callToActionButtonId = b.callToActionButtonId;
        this.mediaViewId = b.mediaViewId;
    }

    public static class Builder {
        private final int nativeAdViewId;
        private boolean testMode;
        private final int layoutId;
        private int titleViewId;
        private int bodyViewId;
        private int profileIconViewId;
        private int callToActionButtonId;
        private int mediaViewId;

        public Builder(int nativeAdViewId, int layoutId) {
            this.nativeAdViewId = nativeAdViewId;
            this.layoutId = layoutId;
        }

        public Builder titleViewId(int id) {
            this.titleViewId = id;
            return this;
        }

        public Builder bodyViewId(int id) {
            this.bodyViewId = id;
            return this;
        }

        public Builder profileIconViewId(int id) {
            this.profileIconViewId = id;
            return this;
        }

        public Builder callToActionButtonId(int id) {
            this.callToActionButtonId = id;
            return this;
        }

        public Builder mediaViewId(int id) {
            this.mediaViewId = id;
            return this;
        }

        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public AdFitViewBinder build() {
            return new AdFitViewBinder(this);
        }
    }
}
