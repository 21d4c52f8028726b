// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads, not served by Maven Central):
// an ad request; this stand-in carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
