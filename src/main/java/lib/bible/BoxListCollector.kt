/*
 * Reacts to each emitted delivery-item list by switching the fragment's tutorial field, pager,
 * banner text and box animation on or off. It then passes the list to the adapter, updates the
 * content margin and hides the skeleton loading, for empty and non-empty lists alike.
 */
package lib.bible

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import lib.page.core.DeliveryItemData
import lib.page.core.Prefs
import lib.page.core.util.CLog

class BoxListCollector(private val fragment: MainFragment) : FlowCollector<List<DeliveryItemData>> {
    override suspend fun emit(value: List<DeliveryItemData>) {
        CLog.e("box Collect : " + value.size)
        if (value.isNotEmpty()) {
            fragment.field_new_tutorial.visibility = View.GONE
            fragment.delivery_pager.visibility = View.VISIBLE
            // The animation plays if the box was never clicked, or if SHOW_CLCIK_TIME_LOTTIE is 1.
            // Both cases need isShowBookTutorial to equal false exactly, so a null value hides the
            // animation.
            if (!Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false) && fragment.isShowBookTutorial == false) {
                fragment.lottie_delivery_box.visibility = View.VISIBLE
                fragment.lottie_delivery_box.playAnimation()
            } else if (Prefs.getInt(
                    "SHOW_CLCIK_TIME_LOTTIE", 0
                ) == 1 && fragment.isShowBookTutorial == false
            ) {
                fragment.lottie_delivery_box.visibility = View.VISIBLE
                fragment.lottie_delivery_box.playAnimation()
                // isLastLotti lets DeliveryBoxClickHandler stop this play on the next click and
                // set the preference to 2, which keeps this branch from running again.
                fragment.isLastLotti = true
            } else {
                fragment.lottie_delivery_box.visibility = View.GONE
                fragment.lottie_delivery_box.cancelAnimation()
            }
            fragment.initBoxBanner()
        } else {
            CLog.d("GHLEETT", " 11321")
            if (fragment.lottie_delivery_box.visibility == View.VISIBLE) {
                fragment.lottie_delivery_box.visibility = View.GONE
                fragment.lottie_delivery_box.cancelAnimation()
            }
            fragment.text_box_banner.visibility = View.GONE
            fragment.delivery_pager.visibility = View.GONE
        }
        // An empty list is submitted too, which clears the adapter's items.
        fragment.deliveryBoxAdapter?.submitList(value)
        fragment.setMarginMainContent()
        fragment.showSkeletonLoading(false)
    }
}
