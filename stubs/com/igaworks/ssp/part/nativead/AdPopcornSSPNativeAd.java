// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd): the
// native ad container of the app's layouts (a ViewGroup holding the app's asset views). It keeps
// the placement and the binders it is given; loadAd answers no fill: onNativeAdLoadFailed on the
// main thread.
package com.igaworks.ssp.part.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.igaworks.ssp.NoFill;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.nativead.binder.AdFitViewBinder;
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder;
import com.igaworks.ssp.part.nativead.binder.AppLovinMaxViewBinder;
import com.igaworks.ssp.part.nativead.binder.CoupangViewBinder;
import com.igaworks.ssp.part.nativead.binder.PangleViewBinder;
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener;

public class AdPopcornSSPNativeAd extends FrameLayout {
    private String placementId;
    private AdPopcornSSPViewBinder viewBinder;
    private AdFitViewBinder adFitViewBinder;
    private PangleViewBinder pangleViewBinder;
    private AppLovinMaxViewBinder appLovinMaxViewBinder;
    private CoupangViewBinder coupangViewBinder;
    private INativeAdEventCallbackListener listener;

    public AdPopcornSSPNativeAd(Context context) {
        super(context);
    }

    public AdPopcornSSPNativeAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPopcornSSPNativeAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdPopcornSSPViewBinder(AdPopcornSSPViewBinder binder) {
        this.viewBinder = binder;
    }

    public void setAdFitViewBinder(AdFitViewBinder binder) {
        this.adFitViewBinder = binder;
    }

    public void setPangleViewBinder(PangleViewBinder binder) {
        this.pangleViewBinder = binder;
    }

    public void setAppLovinMaxViewBinder(AppLovinMaxViewBinder binder) {
        this.appLovinMaxViewBinder = binder;
    }

    public void setCoupangViewBinder(CoupangViewBinder binder) {
        this.coupangViewBinder = binder;
    }

    public void setNativeAdEventCallbackListener(INativeAdEventCallbackListener listener) {
        this.listener = listener;
    }

    /** Requests an ad for the placement; the answer is always "no ad". */
    public void loadAd() {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                INativeAdEventCallbackListener l = listener;
                if (l != null) {
                    l.onNativeAdLoadFailed(SSPErrorCode.noAd());
                }
            }
        });
    }
}
