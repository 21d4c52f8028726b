/*
 * Finishes icon-ad activities when invoked; otherwise asks the view model to reload prayer.
 */
package lib.bible.pray

class RetryPrayOrFinishF(
  private val activity: PrayActivity
) : () -> Unit {
  override fun invoke() {
    if (activity.isIconAd) {
      activity.finish()
    } else {
      activity.viewModel.loadPray()
    }
  }
}
