/*
 * Animation listener that logs when an animation starts and ends, then hides a view, a layout and
 * a text view together when it ends.
 */
package lib.bible

import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import lib.page.core.util.CLog

class HideViewsLoggingAnimListener(private val view : View, private val layout : RelativeLayout, private val textView : TextView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        CLog.d("AnimStart")
    }
    /**
     * Repeat events are neither logged nor acted on.
     */
    override fun onAnimationRepeat(animation: Animation?) {}

    /*바깥쪽 뷰 사라지고 레이아웃 사라지게*/
    override fun onAnimationEnd(animation: Animation?) {

        // logging
        CLog.d("End")
        // GONE rather than INVISIBLE, so all three stop occupying layout space after the
        // animation.
        view.visibility = View.GONE
        layout.visibility = View.GONE
        textView.visibility = View.GONE
    }
}
