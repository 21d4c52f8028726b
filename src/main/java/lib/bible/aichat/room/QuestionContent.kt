/*
 * Room row holding one question with its three content texts and three related questions.
 * QuestionIndex.item_id refers to its id.
 */
package lib.bible.aichat.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AI_QUESTION_CONTENT")
data class QuestionContent(
    @PrimaryKey var id: Int = 0,
    var question: String?,
    var content1: String?,
    var content2: String?,
    var content3: String?,
    var relevant_question1: String?,
    var relevant_question2: String?,
    var relevant_question3: String?
) {

}
