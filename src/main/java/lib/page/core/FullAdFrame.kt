package lib.page.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * The frame the AdFullDialog modules that have no layout of their own show their ad in: the ad
 * view centred on black with a close button (top right) that dismisses the dialog.
 */
object FullAdFrame {

    fun wrap(context: Context, dialog: AdFullDialog, content: View, width: Int, height: Int): FrameLayout {
        val frame = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
        (content.parent as? ViewGroup)?.removeView(content)
        frame.addView(content, FrameLayout.LayoutParams(width, height, Gravity.CENTER))
        val close = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = "close"
            onThrottleClick { dialog.dismissAllowingStateLoss() }
        }
        frame.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return frame
    }

    /** Puts [frame] into the dialog's container, filling it. */
    fun attach(container: ViewGroup, frame: View?) {
        frame ?: return
        (frame.parent as? ViewGroup)?.removeView(frame)
        container.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** A keyset value as text, or null when absent or blank. */
    fun key(model: lib.page.core.util.FirebaseOpenAdConfig.KeysetModel, name: String): String? =
        (model.keySet[name] as? String)?.takeIf { it.isNotBlank() }
}
