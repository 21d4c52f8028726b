/*
 * Removes a finished Lottie item from its FlowAnimationContainer. Only the end of an animation
 * does anything; start, cancel and repeat are ignored.
 */
package lib.bible.userdelivery

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class RemoveViewListener(val view: View, val container: FlowAnimationContainer) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        (view as LottieAnimationView).removeAllAnimatorListeners()
        container.removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
