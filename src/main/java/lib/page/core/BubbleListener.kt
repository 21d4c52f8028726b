/*
 * Lets a book list ask its dialog to show the hint bubble at a given height.
 */
package lib.page.core

/**
 * The book lists ask their dialog to show the hint bubble next to the selected row: [offsetY] is
 * the bubble's vertical position in pixels, [seenOften] tells that the bubble has already been
 * shown five times or more.
 */
interface BubbleListener {
    fun show(seenOften: Boolean, offsetY: Int)
}
