// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.part.nativead.binder.CoupangViewBinder): names the
// views of the app's layout the SDK fills with a native ad's assets.
package com.igaworks.ssp.part.nativead.binder;

public class CoupangViewBinder {
    public final int nativeAdViewId;
    public final int layoutId;
    public final int logoViewId;
    public final int callToActionViewId;
    public final int mainImageViewId;
    public final int priceViewId;
    public final int titleViewId;

    private CoupangViewBinder(Builder b) {
        this.nativeAdViewId = b.nativeAdViewId;
        this.layoutId = b.layoutId;
        this.logoViewId = b.logoViewId;
        this.callToActionViewId = b.callToActionViewId;
        this.mainImageViewId = b.mainImageViewId;
        this.priceViewId = b.priceViewId;
        this.titleViewId = b.titleViewId;
    }

    public static class Builder {
        private final int nativeAdViewId;
        private final int layoutId;
        private int logoViewId;
        private int callToActionViewId;
        private int mainImageViewId;
        private int priceViewId;
        private int titleViewId;

        public Builder(int nativeAdViewId, int layoutId) {
            this.nativeAdViewId = nativeAdViewId;
            this.layoutId = layoutId;
        }

        public Builder logoViewId(int id) {
            this.logoViewId = id;
            return this;
        }

        public Builder callToActionViewId(int id) {
            this.callToActionViewId = id;
            return this;
        }

        public Builder mainImageViewId(int id) {
            this.mainImageViewId = id;
            return this;
        }

        public Builder priceViewId(int id) {
            this.priceViewId = id;
            return this;
        }

        public Builder titleViewId(int id) {
            this.titleViewId = id;
            return this;
        }

        public CoupangViewBinder build() {
            return new CoupangViewBinder(this);
        }
    }
}
