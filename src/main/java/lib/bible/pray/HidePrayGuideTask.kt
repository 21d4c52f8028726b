/*
 * Hides the guide image; GONE also frees its layout space.
 */
package lib.bible.pray

import android.view.View

class HidePrayGuideTask(
  private val activity: PrayActivity
) {
  fun run() {
    activity.binding.imagePrayGuide.visibility = View.GONE
  }
}
