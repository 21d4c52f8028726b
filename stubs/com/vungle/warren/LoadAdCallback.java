// Stand-in for the Vungle SDK (com.vungle.warren.LoadAdCallback): the outcome of a load.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
