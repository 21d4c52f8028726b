/*
 * Icon-ad activities log a category-coded delivery finish event, others reload the prayer, and
 * both then finish the activity.
 */
package lib.bible.pray

import lib.page.core.util.EventLogger

class SendIconDeliveryLogAndFinishH(
  private val activity: PrayActivity,
  private val event: PrayViewModel.PrayFlowEvent
) : () -> Unit {
  override fun invoke() {
    if (activity.isIconAd) {
      // The event must be a PrayDoneEvent here, or this cast throws.
      EventLogger.sendEventLog(
        "delivery_${(event as PrayViewModel.PrayFlowEvent.PrayDoneEvent).categoryCode}_icon_finish"
      )
    } else {
      activity.viewModel.loadPray()
    }
    activity.finish()
  }
}
