package lib.bible.aichat.data

/**
 * Starts at NONE until a source answers; the other values name where an answer came from.
 */
enum class AnswerMode {
    //gpt
    CHAT,
    // local
    LOCAL, // 로컬에서 답변
    HISTORY, // 예전 answer 에서 답변
    // verse
    VERSE, // 성구에서 답변

    NONE, // 초기 상태

}
