package lib.page.core

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import lib.bible.R
import lib.page.core.util.Utils

/**
 * Guide for the vendor OS (Huawei, Xiaomi) settings that keep the lock screen from showing:
 * it explains what to allow and opens the app's settings page; confirming tells the listener.
 */
object OsPermissionGuide {
    interface Listener {
        fun onConfirm()
    }

    private var listener: Listener? = null

    /** Replaces the listener told on confirm; null drops the one held. */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Shows the guide for the vendor [status] (STATUS_HUAWEI_OS or STATUS_XIAOMI_OS). */
    fun show(fragmentManager: FragmentManager, status: Utils.LockPermissionStatus, listener: Listener) {
        setListener(listener)
        if (fragmentManager.isDestroyed || fragmentManager.findFragmentByTag(TAG) != null) return
        GuideDialog.newInstance(status).show(fragmentManager, TAG)
    }

    private const val TAG = "OsPermissionGuide"

    class GuideDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val context = requireContext()
            return AlertDialog.Builder(context)
                .setMessage(R.string.label_notice_lockscreen_require)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    try {
                        startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.parse("package:" + context.packageName))
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    listener?.onConfirm()
                }
                .create()
        }

        companion object {
            fun newInstance(status: Utils.LockPermissionStatus): GuideDialog = GuideDialog().apply {
                arguments = Bundle().apply { putString("status", status.name) }
            }
        }
    }
}
