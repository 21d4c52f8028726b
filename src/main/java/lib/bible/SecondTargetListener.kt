/*
 * Selects indicator position 1 on the fragment's lifecycle scope when the second tutorial target
 * starts. Ending that target does nothing.
 */
package lib.bible

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.rd.PageIndicatorView
import kotlinx.coroutines.launch
import lib.page.core.TargetListener

class SecondTargetListener(
    private val fragment: MainFragment,
    private val view: View,
) : TargetListener {
    override fun onEnded() {

    }

    override fun onStarted() {
        fragment.lifecycleScope.launch {
            view.findViewById<PageIndicatorView>(R.id.pageIndicatorView).setSelection(1)
        }
    }
}
