// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp): the callback of AdPopcornSSP.init,
// told once the SDK is ready.
package com.igaworks.ssp;

public interface SdkInitListener {
    void onInitializationFinished();
}
