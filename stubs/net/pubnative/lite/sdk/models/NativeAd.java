// Stand-in for the PubNative HyBid SDK (net.pubnative.lite.sdk.models.NativeAd): a received
// native ad and its assets; startTracking watches the ad's view for impressions and clicks.
// The stand-in's requests never receive one.
package net.pubnative.lite.sdk.models;

import android.content.Context;
import android.view.View;

public class NativeAd {

    /** Told when a tracked ad is seen or clicked. */
    public interface Listener {
        void onAdImpression(NativeAd ad, View view);

        void onAdClick(NativeAd ad, View view);
    }

    private final String title;
    private final String description;
    private final String callToActionText;
    private final String bannerUrl;
    private final String iconUrl;
    private final Integer rating;
    private View trackedView;
    private Listener listener;

    public NativeAd(String title, String description, String callToActionText, String bannerUrl, String iconUrl, Integer rating) {
        this.title = title;
        this.description = description;
        this.callToActionText = callToActionText;
        this.bannerUrl = bannerUrl;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getRating() {
        return rating;
    }

    /** The "ad choices" mark shown with the ad. */
    public View getContentInfo(Context context) {
        return new View(context);
    }

    public void startTracking(View view, Listener listener) {
        this.trackedView = view;
        this.listener = listener;
    }

    public void stopTracking() {
        trackedView = null;
        listener = null;
    }
}
