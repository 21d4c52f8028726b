// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.part.nativead.binder.AppLovinMaxViewBinder): names the
// views of the app's layout the SDK fills with a native ad's assets.
package com.igaworks.ssp.part.nativead.binder;

public class AppLovinMaxViewBinder {
    public final int nativeAdViewId;
    public final int layoutId;
    public final int titleViewId;
    public final int bodyViewId;
    public final int iconViewId;
    public final int mediaViewId;
    public final int ctaViewId;

    private AppLovinMaxViewBinder(Builder b) {
        this.nativeAdViewId = b.nativeAdViewId;
        this.layoutId = b.layoutId;
        this.titleViewId = b.titleViewId;
        this.bodyViewId = b.bodyViewId;
        this.iconViewId = b.iconViewId;
        this.mediaViewId = b.mediaViewId;
        this.ctaViewId = b.ctaViewId;
    }

    public static class Builder {
        private final int nativeAdViewId;
        private final int layoutId;
        private int titleViewId;
        private int bodyViewId;
        private int iconViewId;
        private int mediaViewId;
        private int ctaViewId;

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

        public Builder iconViewId(int id) {
            this.iconViewId = id;
            return this;
        }

        public Builder mediaViewId(int id) {
            this.mediaViewId = id;
            return this;
        }

        public Builder ctaViewId(int id) {
            this.ctaViewId = id;
            return this;
        }

        public AppLovinMaxViewBinder build() {
            return new AppLovinMaxViewBinder(this);
        }
    }
}
