/*
 * Loads a saved history entry into the answer screen, cancelling any API request and waiting for
 * local input before refilling the text.
 */
package lib.bible.aichat.ui.fragment

import android.view.View
import lib.bible.aichat.data.HistoryUserContent
import lib.page.core.util.CLog

internal suspend fun AnswerFragment.handleHistoryItem(content: HistoryUserContent?) {
    CLog.d("DEVLOG_082", "history collect $content")
    if (content == null) return

    viewModel.requestApiJob?.cancel()
    // This job is joined, not cancelled, so an active local input finishes before clearing.
    localInpuJob?.also {
        if (it.isActive) {
            it.join()
        }
    }
    viewModel.getRandomQuestion(listOf(1))
    clearGptText()
    binding.fieldContinue.visibility = if (content.canContinueQuestion) View.VISIBLE else View.GONE
    inputDbData(content)
}
