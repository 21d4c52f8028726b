/*
 * Starts the animation on the emotion check button only while the emotion step isn't 1.
 */
package lib.bible.pray

import android.view.animation.Animation

class CycleEmotionAnimationTask(
  private val activity: PrayActivity,
  private val animation: Animation
) {
  fun run() {
    if (activity.viewModel.emotionstep.value != 1) {
      activity.binding.emotionBtnCheck.startAnimation(animation)
    }
  }
}
