package lib.page.core.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar

/**
 * A short snackbar styled like the app's toasts: a background drawable, an icon before the text,
 * and lifted [bottomMarginDp] dp above the bottom of its container.
 */
object SnackBarUtil {

    @JvmStatic
    fun make(
        view: View,
        message: CharSequence,
        bottomMarginDp: Int,
        @DrawableRes iconRes: Int,
        @DrawableRes backgroundRes: Int
    ): Snackbar {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        val root = snackbar.view
        root.setBackgroundResource(backgroundRes)
        val text = root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        text?.let {
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            it.compoundDrawablePadding = Utils.getPixel(view.context, 8f)
            it.maxLines = 3
        }
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = Utils.getPixel(view.context, bottomMarginDp.toFloat())
            root.layoutParams = params
        }
        return snackbar
    }
}
