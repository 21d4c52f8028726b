// Stand-in for the InMobi SDK (com.inmobi.ads.listeners.VideoEventListener): the video events of
// a native ad; every event does nothing unless overridden.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiNative;

public abstract class VideoEventListener {
    public void onVideoCompleted(InMobiNative ad) {
    }

    public void onVideoSkipped(InMobiNative ad) {
    }

    public void onAudioStateChanged(InMobiNative ad, boolean audioOn) {
    }
}
