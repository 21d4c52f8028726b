/*
 * Smoothly scrolls the pray scroll view until the view bound as textPrayVerse8BottomTitle is
 * reached.
 */
package lib.bible.pray

import lib.page.core.ViewExtensions2

private suspend fun PraySummaryFragment.scrollCoroutine() {
    val viewGroup = binding.layoutPrayScroll
    val view = binding.textPrayVerse8BottomTitle

    with(ViewExtensions2) { viewGroup.smoothScrollToView(view) }
}
