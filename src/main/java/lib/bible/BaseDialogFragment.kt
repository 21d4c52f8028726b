/*
 * Adjusts DialogFragment in two places only: the style set in onCreate, and guards on showing and
 * closing that check isAdded and the fragment manager's saved state before choosing the normal or
 * the state-loss path.
 */
package lib.bible

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's full-screen picker dialogs: no title bar (the layouts draw their own), and
 * showing never throws: it is skipped when already added or when the host is gone, and it goes
 * through allowing state loss once the host has saved its state.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing theme keeps the current theme, so only the no-title style changes; it is set in
        // onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded || manager.isDestroyed) return
        if (manager.isStateSaved) {
            // A plain show would throw once state is saved. This commit succeeds, but the dialog
            // is not restored if the host is then recreated.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } else {
            super.show(manager, tag)
        }
    }

    /** Closes the dialog; safe to call after the host has saved its state. */
    override fun dismiss() {
        if (!isAdded) return
        if (parentFragmentManager.isStateSaved) {
            super.dismissAllowingStateLoss()
        } else {
            super.dismiss()
        }
    }
}
