package lib.page.core

import android.view.View

/**
 * Shows or hides a view from a flag.
 */
object VisibilityHelper {
    /** VISIBLE when [visible], else GONE. A null view is ignored. */
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
