/*
 * Shows the delivery banner only when the emitted value is true and the delivery setting banner
 * preference is not yet set.
 */
package lib.bible

import kotlinx.coroutines.flow.FlowCollector
import lib.bible.pray.PrayActivity
import lib.page.core.Prefs

class DeliveryBannerCollector(private val fragment: MainFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!Prefs.getBoolean(PrayActivity.KEY_DELIVERY_SETTING_BANNER, false) && value) {
            fragment.showDeliveryBanner()
        }
    }
}
