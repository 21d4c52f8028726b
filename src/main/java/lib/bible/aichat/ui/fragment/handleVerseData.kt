package lib.bible.aichat.ui.fragment

import lib.bible.data.BookItem

// Verse data is collected but not shown.
internal suspend fun AnswerFragment.handleVerseData(it: List<BookItem>) {
}
