/*
 * Builds and shows the app's dialogs: confirm dialogs with fixed button labels, the lock-screen
 * permission dialog, the side-Bible picker and the side-menu dialog. The lock-screen dialog is
 * held in lockScreenDialog, and its listener is wrapped so that confirming dismisses and clears it
 * first. Picker and side-menu dialogs are always created and returned, but shown only while the
 * fragment's activity exists and is not finishing.
 */
package lib.page.core

import androidx.fragment.app.FragmentManager

import lib.bible.MainFragment
import lib.bible.R
import lib.bible.popup.DialogLockScreenPermission
import lib.bible.popup.DialogSelectBible
import lib.page.core.util.Utils

object DialogManager {
    interface LockPermissionListener {
        fun onConfirm()
    }

    private class LockPermissionDismissListener(
            private val listener: LockPermissionListener
        ) : LockPermissionListener {

        override fun onConfirm() {
            // Clearing the field lets showLockScreenPermission open a new dialog later; the
            // caller's listener runs only after dismissal.
            lockScreenDialog?.dismiss()
            lockScreenDialog = null
            listener.onConfirm()
        }
    }

    interface YesCallback {
        fun actionYes()
    }

    fun showTitledConfirm(title: Int, message: Int, icon: Int, callback: YesCallback) {
        // Uses OK and Cancel as the button labels; showCloseableConfirm instead takes the positive
        // label and uses Close.
        ConfirmDialog(title, message, icon, R.string.str_ok, R.string.str_cancel, callback).show()
    }

    fun showDescribedConfirm(title: Int, message: Int, description: String, callback: YesCallback) {
        ConfirmDialog(title, message, description, R.string.str_ok, R.string.str_cancel, callback).show()
    }

    fun showTextConfirm(description: String, callback: YesCallback) {
        ConfirmDialog(description, R.string.str_ok, R.string.str_cancel, callback).show()
    }

    fun showCloseableConfirm(title: Int, message: Int, description: String, ok: Int, callback: YesCallback) {
        ConfirmDialog(title, message, description, ok, R.string.str_close, callback).show()
    }

    var lockScreenDialog: DialogLockScreenPermission? = null

    fun showLockScreenPermission(fragmentManager: FragmentManager, status: Utils.LockPermissionStatus, listener: LockPermissionListener) {
        // Calls are ignored while a lock-screen dialog is held, so repeated calls do not stack
        // dialogs.
        if (lockScreenDialog == null) {
            // The status is passed as its enum ordinal, so the dialog depends on the declaration
            // order of LockPermissionStatus.
            lockScreenDialog = DialogLockScreenPermission.newInstance(status.ordinal)
            lockScreenDialog?.show(fragmentManager, "LOckScreenPermission")
            lockScreenDialog?.attachListener(LockPermissionDismissListener(listener))
        }
    }

    fun showSelectBibleDialog(
        fragment: MainFragment,
        parentDialog: DialogSelectBible
    ): FavoriteNoSideBibleDialog {
        val cr = FavoriteNoSideBibleDialog(fragment, parentDialog)
        if(fragment.activity != null && fragment.activity?.isFinishing == false) {
            cr.show()
        }
        return cr
    }

    fun showSimpleDialog(isError: Boolean) {
        SimpleDialog(isError).show()
    }

    fun showSideMenuDialog(fragment: MainFragment): ShowTogetherDialog {
        val fr = ShowTogetherDialog()
        fr.setListener(SideMenuItemListener(fragment))
        if(fragment.activity != null && fragment.activity?.isFinishing == false) {
            fr.show()
        }
        return fr
    }

    private class SideMenuItemListener(
        private val fragment: MainFragment
    ) : ShowTogetherDialog.OnKeySelectedListener {
        override fun onKeySelected(position: Int) {
            // The position is stored before the activity check, so it is saved even when the UI is
            // not updated.
            AlarmSettings.setSelectedPosition(position)
            if(fragment.activity != null && !fragment.activity!!.isFinishing) {
                // A negative position hides the side content and resets scrolling; otherwise the
                // position indexes the side Bible names, so position 0 selects the first short
                // name.
                if (position >= 0) {
                    val shortName = BibleApp.bibleSet.getSideNames()[position]
                    MainContentState.setBible(shortName)
                    fragment.primaryContentSub.refreshSideContent()
                } else {
                    fragment.sideContentSub.hideAllViews()
                    fragment.resetScroll()
                }
                fragment.mActionBar.refreshSideBibleVisibility()
            }
        }
    }

}
