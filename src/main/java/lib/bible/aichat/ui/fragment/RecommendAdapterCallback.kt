/*
 * Wraps onClickPopularQuestion as a (QuestionContent) -> Unit so the recommendation list can hand
 * a selected question back to the fragment.
 */
package lib.bible.aichat.ui.fragment

import lib.bible.aichat.room.QuestionContent

/**
 * 추천 질문 리스트에서 아이템 선택 결과
 */
class RecommendAdapterCallback (val fragment: AnswerFragment) :
    (QuestionContent) -> Unit {

    override operator fun invoke(question: QuestionContent) {
        fragment.onClickPopularQuestion(question)
    }

}
