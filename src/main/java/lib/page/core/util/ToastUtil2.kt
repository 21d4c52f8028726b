package lib.page.core.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import lib.page.core.App

/**
 * Toasts shown with the application context, from any thread (posted to the main thread).
 * A new toast replaces the one still on screen. [messageTop] shows it near the top of the screen
 * (below the action bar) instead of the default bottom position.
 *
 * duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
object ToastUtil2 {
    private const val TOP_OFFSET_DP = 80f

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var current: Toast? = null

    private fun context(): Context = App.getAppContext()

    @JvmStatic
    @JvmOverloads
    fun message(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        show(text, duration, false)
    }

    @JvmStatic
    @JvmOverloads
    fun message(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        show(context().getString(resId), duration, false)
    }

    @JvmStatic
    @JvmOverloads
    fun messageTop(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        show(text, duration, true)
    }

    @JvmStatic
    @JvmOverloads
    fun messageTop(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        show(context().getString(resId), duration, true)
    }

    private fun show(text: CharSequence?, duration: Int, top: Boolean) {
        if (text.isNullOrEmpty()) return
        val length = if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val action = Runnable {
            val ctx = context()
            current?.cancel()
            val toast = Toast.makeText(ctx, text, length)
            if (top) {
                val offset = Utils.getPixel(ctx, TOP_OFFSET_DP)
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, offset)
            }
            current = toast
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
