/*
 * Converts dp to pixels with the system display metrics, so it needs no context. The fraction is
 * dropped: 3 dp at density 2.625 gives 7.875, returned as 7.
 */
package lib.page.core.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Display conversions that need no context (they use the system display metrics).
 */
object UiUtil {
    /** dp to whole pixels. */
    @JvmStatic
    fun getPixel(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }
}
