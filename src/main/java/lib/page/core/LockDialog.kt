package lib.page.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import lib.page.core.util.BaseCoreDialog

/**
 * Base of the dialogs the app shows while it may be running over the lock screen: no title, a
 * transparent window background for the content's own shape, and shown above the keyguard.
 */
open class LockDialog(context: Context) : BaseCoreDialog(context, R.style.dialog_fullscreen) {

    /** Answer of a lock-screen question dialog. */
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            @Suppress("DEPRECATION")
            w.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }
}
