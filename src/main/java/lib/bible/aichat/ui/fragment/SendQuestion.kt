/*
 * Sends a question to the view model according to the answer mode, after stopping the previous
 * local input job and resetting all state flows. Chat and verse modes need a network; without one,
 * a toast is shown and nothing else happens. Other modes pass the stored question content to
 * clickLocalQuestionItem. Every path that doesn't return then scrolls to the top, sets the
 * evaluate button listener and preloads an ad on the hosting activity.
 */
package lib.bible.aichat.ui.fragment

import kotlinx.coroutines.cancelAndJoin
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.aichat.data.AnswerMode
import lib.bible.aichat.room.QuestionContent
import lib.bible.aichat.util.NetworkUtil
import lib.page.core.ModeConstants
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2

internal suspend fun AnswerFragment.sendQuestion(
    answerMode: AnswerMode,
    question: String,
    data: QuestionContent?
) {
    // cancelAndJoin waits until the earlier job has finished, so it cannot write into state that
    // the next line resets.
    localInpuJob?.cancelAndJoin()
    viewModel.resetAllStateFlow()
    when (answerMode) {
        AnswerMode.CHAT, AnswerMode.VERSE -> {
            if (NetworkUtil.checkNetworkEnable(requireContext())) {
                // The recommended-question click is recorded unless a mode is already active with
                // no previous question content.
                if (!(viewModel.currentAnserMode != AnswerMode.NONE && viewModel.previeousQuestionContent == null)) {
                    viewModel.clickRecommendQuestion(question)
                }
            } else {
                ToastUtil2.message(R.string.send_report_error, 0)
                return
            }

            if (answerMode == AnswerMode.CHAT) {
                EventLogger.sendEventLog("click_gpt_relation")
                viewModel.requestChatPrompt(question)
            } else {
                // Biblical history is requested only when the verse button is selected and the
                // type is bible; with the button selected on another type, the question is sent as
                // null.
                val isBiblicalSelected =
                    binding.btnVerse.isSelected && viewModel.currentType == ModeConstants.ItemType.ItemTypeValues.bible
                val filteredQuestion =
                    if (binding.btnVerse.isSelected && viewModel.currentType != ModeConstants.ItemType.ItemTypeValues.bible) {
                        null
                    } else {
                        question
                    }
                // Without a lastClickType no verse request is made, yet the closing steps still
                // run.
                viewModel.lastClickType?.let { lastClickType ->
                    viewModel.requestVersePrompt(
                        type = lastClickType,
                        category = resources.getString(R.string.main_ai_question),
                        question = filteredQuestion,
                        biblicalHistory = isBiblicalSelected
                    )
                }
            }
        }

        else -> {
            // Null data skips the view model call but still logs the event.
            data?.let { viewModel.clickLocalQuestionItem(it) }
            EventLogger.sendEventLog("click_gpt_popular_in_answer")
        }
    }
    scrollToTop()
    setEvaluateBtnClickListener()
    (activity as AiChatActivity).preloadAdForAI(
        AiChatActivity.adACtion,
        R.raw.delivery_pray
    )
}
