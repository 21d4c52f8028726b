/*
 * Closes the prayer activity when invoked as a no-argument callback.
 */
package lib.bible.pray

class FinishPrayA(
  private val activity: PrayActivity
) : () -> Unit {
  override fun invoke() {
    activity.finish()
  }
}
