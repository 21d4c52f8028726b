/*
 * Maps a content level to its text view, optional loading container and optional animation, and
 * passes them to handlingLoading. Levels 5 to 7 have no container, and levels 6 and 7 have no
 * animation either.
 */
package lib.bible.aichat.ui.fragment

import android.view.View
import lib.page.core.util.CLog

internal fun AnswerFragment.loadingForContentLevel(contentLevel: Int) {
    CLog.d("JSMITH_0603", " contentLevel ${contentLevel}")
    // Level 4 and unlisted values do nothing, matching the levels ContentLevelCollector writes to.
    when (contentLevel) {
        1 ->
            handlingLoading(
                binding.textLife,
                binding.fieldLoadingLife,
                binding.lottieLoadingLife
            )

        2 ->
            handlingLoading(
                binding.textTalk,
                binding.fieldLoadingTalk,
                binding.lottieLoadingTalk
            )

        3 ->
            handlingLoading(
                binding.textPray,
                binding.fieldLoadingPray,
                binding.lottieLoadingPray
            )

        5 -> {
            handlingLoading(
                binding.textRelation1,
                null,
                binding.lottieLoadingReleation
            )
            // The relation animation is forced hidden after handlingLoading, whatever visibility
            // that call gave it.
            binding.lottieLoadingReleation.visibility = View.GONE
        }

        6 ->
            handlingLoading(binding.textRelation2, null, null)

        7 ->
            handlingLoading(binding.textRelation3, null, null)
    }
}
