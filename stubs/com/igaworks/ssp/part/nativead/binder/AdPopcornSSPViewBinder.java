// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder): names the
// views of the app's layout the SDK fills with a native ad's assets.
package com.igaworks.ssp.part.nativead.binder;

public class AdPopcornSSPViewBinder {
    public final int nativeAdViewId;
    public final int iconImageViewId;
    public final int descViewId;
    public final int mainImageViewId;
    public final int titleViewId;
    public final int callToActionId;

    private AdPopcornSSPViewBinder(Builder b) {
        this.nativeAdViewId = b.nativeAdViewId;
        this.iconImageViewId = b.iconImageViewId;
        this.descViewId = b.descViewId;
        this.mainImageViewId = b.mainImageViewId;
        this.titleViewId = b.titleViewId;
        this.callToActionId = b.callToActionId;
    }

    public static class Builder {
        private final int nativeAdViewId;
        private int iconImageViewId;
        private int descViewId;
        private int mainImageViewId;
        private int titleViewId;
        private int callToActionId;

        public Builder(int nativeAdViewId) {
            this.nativeAdViewId = nativeAdViewId;
        }

        public Builder iconImageViewId(int id) {
            this.iconImageViewId = id;
            return this;
        }

        public Builder descViewId(int id) {
            this.descViewId = id;
            return this;
        }

        public Builder mainImageViewId(int id) {
            this.mainImageViewId = id;
            return this;
        }

        public Builder titleViewId(int id) {
            this.titleViewId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            this.callToActionId = id;
            return this;
        }

        public AdPopcornSSPViewBinder build() {
            return new AdPopcornSSPViewBinder(this);
        }
    }
}
