/*
 * Lets non-suspending callers start sendQuestion, running it in the view lifecycle scope so it is
 * cancelled when the view is destroyed.
 */
package lib.bible.aichat.ui.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.bible.aichat.data.AnswerMode
import lib.bible.aichat.room.QuestionContent

internal fun AnswerFragment.launchSendQuestion(
    answerMode: AnswerMode,
    question: String,
    data: QuestionContent?
) {
    viewLifecycleOwner.lifecycleScope.launch {
        sendQuestion(answerMode, question, data)
    }
}
