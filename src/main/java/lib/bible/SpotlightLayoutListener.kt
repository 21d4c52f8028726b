/*
 * Places a spotlight text and its hint over two global layout passes, counted in a shared
 * GlobalCounter. The first pass computes margins from measured sizes, with the hint under the
 * anchor and the text under the hint when BoxConfig puts the box on top. Otherwise both are placed
 * upward from the second entry of screenSize.
 */
package lib.bible

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import lib.page.core.BoxConfig
import lib.page.core.DimenUtil
import lib.page.core.GlobalCounter
import lib.page.core.util.CLog

class SpotlightLayoutListener(
    private val textView: TextView,
    private val counter: GlobalCounter,
    private val hintView: TextView,
    private val textParams: FrameLayout.LayoutParams,
    private val hintParams: FrameLayout.LayoutParams,
    private val anchorParams: FrameLayout.LayoutParams,
    private val anchorView: ImageView,
    private val screenSize: IntArray
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        CLog.d("DEVATEXT", "onGlobalLayout " + textView.measuredHeight)
        // The increment sits inside the log argument, so it runs on every call; counts above 2 do
        // nothing.
        CLog.d("DEVATEXT", "globalCount " + ++counter.count)
        // First layout pass positions the views, the second one shows them and stops listening
        if (counter.count == 2) {
            textView.visibility = View.VISIBLE
            hintView.visibility = View.VISIBLE
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else if (counter.count == 1) {
            if (BoxConfig.isTopLocation()) {
                // Example with a density where dp(34) is 68: anchor margin 100, anchor height 50
                // and hint height 40 give a text margin of 258.
                textParams.topMargin =
                    anchorParams.topMargin + anchorView.measuredHeight + hintView.measuredHeight + DimenUtil.dp(
                        34
                    )
            } else {
                // Example: 2000 - 120 - text height 300 - 68 gives 1512, so the text ends 188
                // pixels above that edge.
                textParams.topMargin =
                    screenSize[1] - 120 - textView.measuredHeight - DimenUtil.dp(34)
            }
            textParams.leftMargin = DimenUtil.dp(20)
            textParams.rightMargin = DimenUtil.dp(20)
            if (BoxConfig.isTopLocation()) {
                hintParams.topMargin =
                    anchorParams.topMargin + anchorView.measuredHeight
            } else {
                hintParams.topMargin =
                    screenSize[1] - 120 - DimenUtil.dp(102) - textView.measuredHeight
            }
            hintParams.leftMargin = DimenUtil.dp(20)
            hintParams.rightMargin = DimenUtil.dp(20)
            textView.layoutParams = textParams
            textView.requestLayout()
            hintView.requestLayout()
        }
    }
}
