/*
 * Gives ViewPager2 a depth effect by setting alpha, x and z translation and scale on each page
 * from its position, where 0 is the centred page and -1 and 1 are its neighbours.
 */
package lib.page.core.gallery

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transition of the image pager: the page leaving to the left slides out normally, the page
 * coming from the right fades in and grows from [MIN_SCALE] while staying in place.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        when {
            // Pages more than one width away are hidden.
            position < -1 -> {
                page.alpha = 0f
            }
            // Resets every property, because a recycled page may still carry values set by the
            // branch below.
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.translationZ = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                page.alpha = 1 - position
                // Cancels the default slide so the page stays behind the one moving out.
                page.translationX = pageWidth * -position
                // Puts it below the page at position 0 or less.
                page.translationZ = -1f
                // Scale runs from 1 at position 0 to MIN_SCALE at 1; at 0.5 it is 0.75 + 0.25 ×
                // 0.5 = 0.875, with alpha 0.5.
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> {
                page.alpha = 0f
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.75f
    }
}
