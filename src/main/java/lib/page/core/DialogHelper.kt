/*
 * Each method builds a platform AlertDialog on the current activity and returns it. When there is
 * no usable activity it returns null without showing anything, so callers must allow a null
 * result. Positive buttons close the dialog and then call the listener. Negative buttons use the
 * platform cancel label and only close. show and showPermissionDialog differ only in the positive
 * label: confirm for one, the caller's buttonRes for the other.
 */
package lib.page.core

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.page.core.util.CLog

/**
 * Yes/no dialogs shown over the current activity: a titled warning, a plain confirmation and a
 * "permission needed" prompt whose positive button leads to the settings. The listener runs only
 * when the user accepts; cancelling just closes the dialog.
 */
object DialogHelper {

    /** Runs when the user accepts a confirmation. */
    interface ActionListener {
        fun actionYes()
    }

    /** Runs when the user accepts a titled warning. */
    interface ConfirmListener {
        /**
         * A separate type from ActionListener even though the method matches, so show accepts only
         * this one.
         */
        fun actionYes()
    }

    private fun currentActivity(): Activity? {
        val activity = AppContextHolder.getCurrentActivity()
        // A finishing or destroyed activity can't host a new dialog window, so it counts as none
        // and the attempt is logged.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            CLog.e("DialogHelper: no activity to show the dialog on")
            return null
        }
        return activity
    }

    /** A warning with an icon, a title and a description; "confirm" runs [listener]. */
    fun show(@DrawableRes iconRes: Int, @StringRes titleRes: Int, desc: String, listener: ConfirmListener): Dialog? {
        val activity = currentActivity() ?: return null
        return AlertDialog.Builder(activity)
            .setIcon(iconRes)
            .setTitle(titleRes)
            .setMessage(desc)
            .setPositiveButton(lib.bible.R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                // The dialog is closed first, so the listener runs after it is gone.
                listener.actionYes()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** A plain question; "confirm" runs [listener]. */
    fun showConfirmDialog(desc: String, listener: ActionListener): Dialog? {
        // Has no icon or title, only the message and the two buttons.
        val activity = currentActivity() ?: return null
        return AlertDialog.Builder(activity)
            .setMessage(desc)
            .setPositiveButton(lib.bible.R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                listener.actionYes()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Explains why a permission is needed; the button labelled [buttonRes] runs [listener]
     * (usually opening the app's settings page).
     */
    fun showPermissionDialog(
        @DrawableRes iconRes: Int,
        @StringRes titleRes: Int,
        content: String,
        @StringRes buttonRes: Int,
        listener: ActionListener,
    ): Dialog? {
        val activity = currentActivity() ?: return null
        return AlertDialog.Builder(activity)
            .setIcon(iconRes)
            .setTitle(titleRes)
            .setMessage(content)
            .setPositiveButton(buttonRes) { dialog, _ ->
                dialog.dismiss()
                listener.actionYes()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
