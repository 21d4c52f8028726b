/*
 * Native ad listener that ignores both impressions and clicks, for use where one is required.
 */
package lib.page.core

import android.view.View
import net.pubnative.lite.sdk.models.NativeAd

class NoOpAdListener : NativeAd.Listener {
    override fun onAdImpression(ad : NativeAd, view : View) {
    }

    override fun onAdClick(ad : NativeAd, view : View) {
    }

}
