/*
 * Video event listener for InMobi native ads that keeps the base behaviour and only adds debug log
 * lines for audio changes, completion and skips.
 */
package lib.page.core

import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.VideoEventListener

import lib.page.core.util.CLog

class InMobiVideoListener(): VideoEventListener() {
    override fun onAudioStateChanged(inMobiNative: InMobiNative, audioState: Boolean) {
        super.onAudioStateChanged(inMobiNative, audioState)
        CLog.d("AdLog", "Audio state changed")
    }

    override fun onVideoCompleted(ad: InMobiNative) {
        super.onVideoCompleted(ad)
        CLog.d("AdLog", "Video completed")
    }

    override fun onVideoSkipped(ad: InMobiNative) {
        super.onVideoSkipped(ad)
        CLog.d("AdLog", "Video skipped")
    }
}
