/*
 * The fragment's isToggled flag is changed together with the toggle row's visibility, text and
 * icon, so the flag matches what the reader sees. Both directions post their scroll to the scroll
 * view instead of scrolling at once, and both return without effect when the fragment's view is
 * gone.
 */
package lib.bible.pray

import android.view.View
import lib.bible.R

/*
 * Moving through the two parts of a chapter summary: the part shown first and the folded part
 * under the toggle. "Next" unfolds and scrolls to the folded part, "prev" folds it again and goes
 * back to the top. Each returns whether the reader is now on the folded part, or null when the
 * fragment has no view any more.
 */

/** Unfolds the second part, so the next step can scroll to it. */
internal fun PraySummaryFragment.prepareNext() {
    if (view == null) return
    binding.layoutToggle.visibility = View.VISIBLE
    binding.textToggle.text = resources.getString(R.string.summary_down)
    binding.imgToggle.setImageResource(R.drawable.page_hide)
    isToggled = true
}

internal fun showNext(fragment: PraySummaryFragment): Boolean? {
    if (fragment.view == null) return null
    // Skipped when the part is already unfolded, so pressing next twice only scrolls again.
    if (!fragment.isToggled) fragment.prepareNext()
    val binding = fragment.binding
    // layoutToggle.top is read when the posted task runs, after the row has been made visible.
    binding.layoutPrayScroll.post {
        binding.layoutPrayScroll.smoothScrollTo(0, binding.layoutToggle.top)
    }
    return true
}

internal fun showPrev(fragment: PraySummaryFragment): Boolean? {
    if (fragment.view == null) return null
    val binding = fragment.binding
    binding.layoutToggle.visibility = View.GONE
    binding.textToggle.text = fragment.resources.getString(R.string.summary_open)
    binding.imgToggle.setImageResource(R.drawable.page_open)
    fragment.isToggled = false
    binding.layoutPrayScroll.post { binding.layoutPrayScroll.smoothScrollTo(0, 0) }
    return false
}
