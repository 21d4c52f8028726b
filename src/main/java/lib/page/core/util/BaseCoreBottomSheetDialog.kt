package lib.page.core.util

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. show() does nothing when this sheet is already added, and when
 * the host has already saved its state it still shows the sheet (the transaction is committed
 * allowing state loss) instead of throwing.
 */
open class BaseCoreBottomSheetDialog : BottomSheetDialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded || manager.isDestroyed) return
        if (manager.isStateSaved) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }
}
