/*
 * Shows a one-button AlertDialog on whatever activity AppContextHolder reports as current, and
 * keeps the dialog so that dismiss can close it.
 */
package lib.page.core

import android.app.AlertDialog
import android.app.Dialog
import lib.bible.R
import lib.page.core.util.CLog

/**
 * A one-button notice over the current activity telling how a send ended: "sending failed, try
 * again" when [isError], otherwise "done".
 */
class SimpleDialog(private val isError: Boolean) {

    private var dialog: Dialog? = null

    fun show() {
        val activity = AppContextHolder.getCurrentActivity()
        // With no live activity, show logs an error and returns without a dialog, so the user sees
        // no notice.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            CLog.e("SimpleDialog: no activity to show the dialog on")
            return
        }
        val message = if (isError) R.string.send_report_error else R.string.str_done
        // The OK button only dismisses the dialog; no result reaches the caller.
        dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.str_ok) { d, _ -> d.dismiss() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
