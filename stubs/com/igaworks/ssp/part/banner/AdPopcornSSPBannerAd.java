// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd): the
// SDK's banner view; the app only checks for the type.
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdPopcornSSPBannerAd extends FrameLayout {
    public AdPopcornSSPBannerAd(Context context) {
        super(context);
    }

    public AdPopcornSSPBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
