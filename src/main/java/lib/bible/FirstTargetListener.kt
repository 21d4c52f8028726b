/*
 * Handles the first tutorial target. Starting it runs the given animator. Ending it selects
 * indicator position 1, cancels the animator and moves the slider thumb and layout back to zero.
 */
package lib.bible

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rd.PageIndicatorView
import kotlinx.coroutines.launch
import lib.page.core.TargetListener

class FirstTargetListener(
    private val fragment: MainFragment,
    private val animator: ValueAnimator,
    private val view: View,
) : TargetListener {
    override fun onEnded() {
        // Both callbacks launch on the fragment's lifecycle scope, so this work is cancelled if
        // that lifecycle is destroyed before it runs.
        fragment.lifecycleScope.launch {
            view.findViewById<PageIndicatorView>(R.id.pageIndicatorView).setSelection(1)
            animator.cancel()
            // Reset the slider hint back to its start position
            fragment.binding.containerContent.navigator.sliderThumb.setTranslationX(0f)
            fragment.binding.containerContent.navigator.layoutSlider.updatePosition(0f)
        }
    }

    override fun onStarted() {
        fragment.lifecycleScope.launch {
            animator.start()
        }
    }
}
