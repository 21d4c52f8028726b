/*
 * Room row that links one content item to a category, and one item can have several such rows.
 */
package lib.bible.aichat.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AI_QUESTION_INDEX")
data class QuestionIndex(
    @PrimaryKey var id: Int = 0,
    var item_id: Int?,
    var content_index: Int?,
    var category_code: Int?
)
