// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.part.nativead.binder.PangleViewBinder): names the
// views of the app's layout the SDK fills with a native ad's assets.
package com.igaworks.ssp.part.nativead.binder;

public class PangleViewBinder {
    public final int nativeAdViewId;
    public final int layoutId;
    public final int titleViewId;
    public final int descriptionViewId;
    public final int iconViewId;
    public final int mediaViewId;
    public final int creativeButtonViewId;

    private PangleViewBinder(Builder b) {
        this.nativeAdViewId = b.nativeAdViewId;
        this.layoutId = b.layoutId;
        this.titleViewId = b.titleViewId;
        this.descriptionViewId = b.descriptionViewId;
        this.iconViewId = b.iconViewId;
        this.mediaViewId = b.mediaViewId;
        this.creativeButtonViewId = b.creativeButtonViewId;
    }

    public static class Builder {
        private final int nativeAdViewId;
        private final int layoutId;
        private int titleViewId;
        private int descriptionViewId;
        private int iconViewId;
        private int mediaViewId;
        private int creativeButtonViewId;

        public Builder(int nativeAdViewId, int layoutId) {
            this.nativeAdViewId = nativeAdViewId;
            this.layoutId = layoutId;
        }

        public Builder titleViewId(int id) {
            this.titleViewId = id;
            return this;
        }

        public Builder descriptionViewId(int id) {
            this.descriptionViewId = id;
            return this;
        }

        public Builder iconViewId(int id) {
            this.iconViewId = id;
            return this;
        }

        public Builder mediaViewId(int id) {
            this.mediaViewId = id;
            return this;
        }

        public Builder creativeButtonViewId(int id) {
            this.creativeButtonViewId = id;
            return this;
        }

        public PangleViewBinder build() {
            return new PangleViewBinder(this);
        }
    }
}
