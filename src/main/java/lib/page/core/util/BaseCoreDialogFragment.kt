package lib.page.core.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's dialog fragments. show() does nothing when this dialog is already added, and
 * when the host has already saved its state it still shows the dialog (the transaction is
 * committed allowing state loss) instead of throwing.
 */
open class BaseCoreDialogFragment : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded || manager.isDestroyed) return
        if (manager.isStateSaved) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }
}
