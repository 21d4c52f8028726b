/*
 * The single instance is created lazily and holds at most one view, in shownView. show and dismiss
 * run their work on the main thread; when called from another thread, the work is posted to run
 * later, so isShowing may not reflect a change yet. moveTo acts only on the view currently shown.
 * shownView is set only after addView succeeds, and cleared before removeView is tried.
 */
package lib.page.core

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import lib.page.core.util.CLog

/**
 * Holds the one overlay view shown above other apps (the overlay bubble). Showing a new view
 * replaces the previous one; nothing is shown without the "draw over other apps" permission.
 */
class OverlayWindow private constructor() {

    private var shownView: View? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    val isShowing: Boolean get() = shownView != null

    private fun windowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** Layout parameters of a small floating window on the right edge, a third down the screen. */
    fun layoutParams(): WindowManager.LayoutParams {
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        return WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With END gravity, x counts inward from the right edge, so x = 0 sits flush against
            // it.
            gravity = Gravity.TOP or Gravity.END
            x = 0
            y = App.getAppContext().resources.displayMetrics.heightPixels / 3
        }
    }

    /** Shows [view] above other apps, replacing any overlay view shown before. */
    fun show(view: View) {
        runOnMain {
            // The application context is used so that the window is not tied to an activity's
            // window manager.
            val context = view.context.applicationContext ?: view.context
            // The permission is checked at runtime only from Android 6; earlier versions skip this
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                CLog.d("OVERLAY :: no overlay permission, bubble not shown")
                return@runOnMain
            }
            // The old view is removed before the new one is added, so at most one bubble is ever
            // shown.
            removeShown()
            try {
                windowManager(context).addView(view, layoutParams())
                shownView = view
            } catch (e: Exception) {
                CLog.e("OVERLAY :: addView failed " + e.message)
            }
        }
    }

    /** Moves the shown view to the given window position (used while it is dragged). */
    fun moveTo(view: View, x: Int, y: Int) {
        // Ignores views that are no longer the shown one, for example after a replacement.
        if (view !== shownView) return
        val params = view.layoutParams as? WindowManager.LayoutParams ?: return
        params.x = x
        params.y = y
        try {
            windowManager(view.context).updateViewLayout(view, params)
        } catch (e: Exception) {
            CLog.e("OVERLAY :: move failed " + e.message)
        }
    }

    /** Removes the shown overlay view, if any. */
    fun dismiss() {
        runOnMain { removeShown() }
    }

    private fun removeShown() {
        val view = shownView ?: return
        // Cleared first, so a failed removal does not leave a stale reference that would block
        // later checks.
        shownView = null
        try {
            windowManager(view.context).removeView(view)
        } catch (e: Exception) {
            CLog.e("OVERLAY :: removeView failed " + e.message)
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    companion object {
        val instance: OverlayWindow by lazy { OverlayWindow() }
    }
}
