/*
 * Watches layout passes of a ConstraintLayout and reports when the soft keyboard appears or hides.
 * It measures how much of the root view lies outside the window's visible frame and compares that
 * with a 148 dp threshold in pixels. The listener is called, with the stored UserInfo passed
 * through, only when the result changes.
 */
package lib.bible.userdelivery

import android.graphics.Rect
import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import lib.page.core.UserInfo
import lib.page.core.VisibilityChangeListener

class KeyboardVisibilityListener(
    private val layout: ConstraintLayout,
    private val listener: VisibilityChangeListener,
    private val c: UserInfo?,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Starts true, so the first pass with the keyboard hidden already counts as a change and
     * reports false.
     */
    private var lastVisible: Boolean = true

    private val baseDp = 100

    private val thresholdDp = baseDp + 48 - 0

    private val visibleFrame = Rect()

    override fun onGlobalLayout() {
        val thresholdPixels =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                thresholdDp.toFloat(),
                layout.resources.displayMetrics,
            ).toInt()
        layout.getWindowVisibleDisplayFrame(visibleFrame)
        val heightDiff = layout.rootView.height - (visibleFrame.bottom - visibleFrame.top)
        // Example: a 2000 px root with a visible frame from 0 to 1200 gives 800 px; at density 2.0
        // the threshold is 296 px, so the keyboard counts as shown.
        val isVisible = heightDiff >= thresholdPixels

        if (isVisible == lastVisible) return // 이전 상태와 동일한 경우 무시
        lastVisible = isVisible // 이전 상태 업데이트
        listener.onVisibilityChanged(isVisible, c) // 리스너 호출
    }
}
