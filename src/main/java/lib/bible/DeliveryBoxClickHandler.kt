/*
 * Handles a tap on a delivery box. Until USER_CLICK_DELIVERY_BOX is set, a tap shows the tutorial
 * instead. Later taps may show a native ad before the box opens.
 */
package lib.bible

import android.view.View
import lib.page.core.BoxConfig
import lib.page.core.DeliveryInfo
import lib.page.core.Prefs
import lib.page.core.util.CLog

class DeliveryBoxClickHandler(private val fragment: MainFragment) {
    fun onDeliveryBoxClick(info: DeliveryInfo) {
        CLog.e("Collect : " + info.title)
        // Until the box has been clicked once, show the tutorial instead of opening it
        if (!Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false)) {
            if (BoxConfig.isTopLocation()) {
                fragment.content_scroll?.scrollTo(0, 0)
            }
            fragment.showDeliveryBoxTutorial()
            return
        }
        // Stops the animation flagged by BoxListCollector and moves SHOW_CLCIK_TIME_LOTTIE to 2,
        // so that the animation is not played again.
        if (fragment.isLastLotti) {
            fragment.lottie_delivery_box.visibility = View.GONE
            fragment.lottie_delivery_box.cancelAnimation()
            Prefs.putInt("SHOW_CLCIK_TIME_LOTTIE", 2)
        }
        // The preload key defaults to true. The ad slot name follows the box's top or bottom
        // location. The box opens inside the ad callback, after preloadAd is called for the same
        // slot.
        if (Prefs.getBoolean(BoxConfig.preloadKey, true)) {
            (fragment.activity as MainActivity).showNativeAd(
                (if (BoxConfig.isTopLocation()) "delivery_box_click_top" else "delivery_box_click_bottom")
            ) {
                (fragment.activity as MainActivity).preloadAd(
                    (if (BoxConfig.isTopLocation()) "delivery_box_click_top" else "delivery_box_click_bottom")
                )
                fragment.startDeliveryBox(info)
            }
        } else {
            fragment.startDeliveryBox(info)
        }
    }
}
