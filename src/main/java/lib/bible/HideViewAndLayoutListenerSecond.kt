/*
 * Animation listener that hides the given view and layout with GONE when the animation ends, so
 * both stop taking layout space.
 */
package lib.bible

import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout

class HideViewAndLayoutListenerSecond(private val view : View, private val layout : RelativeLayout) : Animation.AnimationListener {
    /**
     * Start and repeat events do nothing; visibility changes only at the end.
     */
    override fun onAnimationStart(animation: Animation?) { }
    override fun onAnimationRepeat(animation: Animation?) {}

    /*바깥쪽 뷰 사라지고 레이아웃 사라지게*/
    override fun onAnimationEnd(animation: Animation?) { view.visibility = View.GONE; layout.visibility = View.GONE}
}
