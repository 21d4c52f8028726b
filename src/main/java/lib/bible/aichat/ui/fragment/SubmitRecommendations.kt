/*
 * Passes the recommended questions to recommendAdapter through its submitList.
 */
package lib.bible.aichat.ui.fragment

import lib.bible.aichat.room.QuestionContent

/**
 * 추천 질문 리스트
 */
private suspend fun AnswerFragment.submitRecommendations(list: List<QuestionContent>) {
    recommendAdapter.submitList(list)
}
