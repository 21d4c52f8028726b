/*
 * Logs the title and shows it as the question text. Only in VERSE mode is the title also stored
 * under verse_question.
 */
package lib.bible.aichat.ui.fragment

import lib.bible.aichat.data.AnswerMode
import lib.page.core.util.CLog

// 제목이 뷰에 보여질때
private suspend fun AnswerFragment.showTitle(title: String) {
    CLog.d("DEV_082", "title -> $title")
    binding.textQuestion.text = title
    if (viewModel.currentAnserMode == AnswerMode.VERSE) {
        viewModel.setStoreData("verse_question", title)
    }
}
