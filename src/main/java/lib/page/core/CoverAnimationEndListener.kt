/*
 * When the cover animation ends, hides the easy field, the inner cover and the fragment's cover
 * field, and hides the content field only while the navigator reports content as shown.
 */
package lib.page.core

import android.view.View
import android.view.animation.Animation

/**
 * 커버가 닫힌 후 관련 레이아웃을 정리한다.
 */
internal class CoverAnimationEndListener(
    private val navigator: MainNavigator
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        val binding = navigator.mFragment.binding.containerContent
        binding.fieldEasy.visibility = View.GONE
        if (navigator.isContentShown) {
            binding.fieldContent.visibility = View.GONE
        }
        // The inner cover is nullable in the binding, so the safe call skips it when absent.
        binding.fieldInnerCover?.visibility = View.GONE
        navigator.mFragment.binding.fieldCover.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {
        // No-op
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No-op
    }
}
