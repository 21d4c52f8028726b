/*
 * If a daily delivery is stored, marks the shared flag and shows the delivery on the main thread.
 * Otherwise it logs that none was found and has the activity check the overlay guide dialog.
 */
package lib.bible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.page.core.LastReadPosition
import lib.page.core.MutableFlag

suspend fun lockScreenDeliveryCoroutine(flag : MutableFlag, activity: MainActivity) {
    val delivery = LastReadPosition.dailyDelivery
    if(delivery != null) {
        flag.value = true
        withContext(Dispatchers.Main) {
            activity.showDelivery(delivery)
        }
    }

    // The flag comes from the caller and may already be true, in which case the fallback is
    // skipped even when there is no delivery.
    if(!flag.value) {
        activity.sendLoggingIfCreate("main_with_delivery_none")

        // 오버레이 허용.
        withContext(Dispatchers.Main) {
            activity.checkOverlayGuideDialog()
        }
    }
}
