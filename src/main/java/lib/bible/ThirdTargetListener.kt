/*
 * Handles the third tutorial target. Starting it selects indicator position 2. Ending it records
 * that the tutorial was seen, sets the pager field height to 400 and shows the book tutorial field
 * when isShowBookSelectToolTip is true. It also enables the activity's ad layout.
 */
package lib.bible

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rd.PageIndicatorView
import kotlinx.coroutines.launch
import lib.page.core.DimenUtil
import lib.page.core.TargetListener
import lib.page.core.util.Utils

class ThirdTargetListener(
    private val fragment: MainFragment,
    private val view: View,
) : TargetListener {
    override fun onEnded() {
        // This runs outside the launched coroutine, so it is recorded even if the UI work never
        // runs.
        Utils.setSawTutorial()
        fragment.lifecycleScope.launch {
            DimenUtil.setHeight(fragment.field_pager, 400)
            if (fragment.isShowBookSelectToolTip==true) fragment.binding.fieldTutorialBook.visibility = View.VISIBLE
            (fragment.activity as MainActivity).setEnableAdlayout()
        }
    }

    override fun onStarted() {
        fragment.lifecycleScope.launch {
            view.findViewById<PageIndicatorView>(R.id.pageIndicatorView).setSelection(2)
        }
    }
}
