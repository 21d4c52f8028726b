// Stand-in for the InMobi SDK (com.inmobi.sdk.SdkInitializationListener): told when init ends;
// the error is null on success.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
