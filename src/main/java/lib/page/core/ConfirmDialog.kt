/*
 * Builds and shows a platform AlertDialog from resource ids, treating 0 as absent for the title,
 * message and icon, so each constructor fills only the parts it has. show looks up the current
 * activity and does nothing when there is none. dismiss closes the dialog from the last show.
 * Every public constructor feeds the private one, so a new variant only passes 0 or null for the
 * parts it lacks.
 */
package lib.page.core

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lib.page.core.util.CLog

/**
 * A yes/no question shown over the current activity: a title with an optional icon, a message and
 * an optional description under it, a confirm and a cancel (or close) button. Only the confirm
 * button runs the callback; the other just closes the dialog.
 */
class ConfirmDialog private constructor(
    @StringRes private val title: Int,
    @StringRes private val message: Int,
    @DrawableRes private val icon: Int,
    private val description: String?,
    @StringRes private val okText: Int,
    @StringRes private val cancelText: Int,
    private val callback: DialogManager.YesCallback
) {
    /** Title, message and icon. */
    constructor(
        @StringRes title: Int, @StringRes message: Int, @DrawableRes icon: Int,
        @StringRes okText: Int, @StringRes cancelText: Int, callback: DialogManager.YesCallback
    ) : this(title, message, icon, null, okText, cancelText, callback)

    /** Title and message with a description line under them. */
    constructor(
        @StringRes title: Int, @StringRes message: Int, description: String,
        @StringRes okText: Int, @StringRes cancelText: Int, callback: DialogManager.YesCallback
    ) : this(title, message, 0, description, okText, cancelText, callback)

    /** The description alone. */
    constructor(
        description: String, @StringRes okText: Int, @StringRes cancelText: Int,
        callback: DialogManager.YesCallback
    ) : this(0, 0, 0, description, okText, cancelText, callback)

    /**
     * Holds only the most recently shown dialog; show sets it and dismiss clears it.
     */
    private var dialog: Dialog? = null

    private fun currentActivity(): Activity? {
        val activity = AppContextHolder.getCurrentActivity()
        // A finishing or destroyed activity can't host a new dialog window, so it is treated like
        // no activity.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            CLog.e("ConfirmDialog: no activity to show the dialog on")
            return null
        }
        return activity
    }

    /** The message resource, then the description on its own paragraph. */
    private fun buildMessage(activity: Activity): String {
        val parts = ArrayList<String>()
        if (message != 0) parts.add(activity.getString(message))
        // With both parts, "A" and "B" become "A\n\nB". One part alone gives just that text, and
        // neither part gives an empty message.
        if (!description.isNullOrEmpty()) parts.add(description)
        return parts.joinToString("\n\n")
    }

    fun show() {
        val activity = currentActivity() ?: return
        val builder = AlertDialog.Builder(activity)
        if (title != 0) builder.setTitle(title)
        if (icon != 0) builder.setIcon(icon)
        builder.setMessage(buildMessage(activity))
            .setPositiveButton(okText) { d, _ ->
                d.dismiss()
                // The dialog is dismissed first, so the callback runs after it is gone.
                callback.actionYes()
            }
            .setNegativeButton(cancelText) { d, _ -> d.dismiss() }
        dialog = builder.show()
    }

    fun dismiss() {
        // Does nothing when show never produced a dialog.
        dialog?.dismiss()
        dialog = null
    }
}
