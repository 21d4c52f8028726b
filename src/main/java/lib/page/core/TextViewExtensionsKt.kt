/*
 * Sets a TextView's text color only when a color state list is given.
 */
package lib.page.core

import android.content.res.ColorStateList
import android.widget.TextView

fun TextView.setTextColorIfNotNull(colorStateList: ColorStateList?) {
    colorStateList?.let { setTextColor(it) }
}
