/*
 * Switches the dialog's looping Lottie animation to its repeatAnimation resource on the first
 * repeat. The shared flag makes every later repeat a no-op, and the listener reads the dialog's
 * binding and context.
 */
package lib.bible.complete

import android.animation.Animator
import lib.page.core.MutableFlag
import com.airbnb.lottie.LottieCompositionFactory

class RepeatAnimatorListener(val flag : MutableFlag, val dialog : DeliveryCompleteDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
        // Switch to the repeat animation only once, on the first repeat.
        if (flag.value) {
            flag.value = false
            // Loads on the calling thread. If loading fails, value is null and the view restarts
            // its current composition.
            val composition = LottieCompositionFactory.fromRawResSync(dialog.requireContext(), dialog.repeatAnimation)
            if (composition != null) {
                composition.value?.let {
                    dialog.binding.lotteAniField.setComposition(it)
                }
            }
            dialog.binding.lotteAniField.playAnimation()
        }
    }

}
