/*
 * Shows a stored question's content after any local input job finishes, cancelling the API request
 * and resetting the text with loading shown.
 */
package lib.bible.aichat.ui.fragment

import lib.bible.aichat.room.QuestionContent
import lib.page.core.util.CLog

internal suspend fun AnswerFragment.handleLocalQuestionData(content: QuestionContent?) {
    CLog.d("DEVLOG_082", "collectLocalQuestionData $content")
    if (content == null) return

    localInpuJob?.also {
        if (it.isActive) {
            it.join()
        }
    }

    viewModel.requestApiJob?.cancel()
    clearGptText()
    startLoading()

    inputDbData(content)
}
