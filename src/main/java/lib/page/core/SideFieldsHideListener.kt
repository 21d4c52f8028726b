package lib.page.core

import android.view.View
import android.view.animation.Animation

/**
 * 내 목록, 내 메모, 소원, 할 일 필드를 애니메이션 종료 시 숨기는 리스너다.
 */
internal class SideFieldsHideListener(
    private val navigator: MainNavigator
) : Animation.AnimationListener {

    /**
     * The four fields are hidden only when the animation ends, so they stay visible while it
     * plays.
     */
    override fun onAnimationEnd(animation: Animation?) {
        val binding = navigator.mFragment.binding.containerContent
        binding.fieldMylist.visibility = View.GONE
        binding.fieldMynote.visibility = View.GONE
        binding.fieldWish.visibility = View.GONE
        binding.fieldTodo.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {
        // No-op
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No-op
    }
}
