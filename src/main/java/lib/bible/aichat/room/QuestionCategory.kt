/*
 * Room row for one question category, keyed by the category_code that index rows carry and queries
 * filter on.
 */
package lib.bible.aichat.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AI_QUESTION_CATEGORY")
data class QuestionCategory(
    @PrimaryKey var category_code: Int=0,
    var category_index: Int?,
    var category_name: String?,
    var ver: Int?,
    var enable: Int?
)
