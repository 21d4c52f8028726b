/*
 * Room entity for one category row keyed by category_code, with nullable columns and read-only
 * camelCase aliases over four of them.
 */
package lib.page.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no arguments, Room names the table after the class.
 */
@Entity()
data class Category (
    @PrimaryKey
    var category_code: Int,
    var subject_code: Int?,
    var category_index: Int?,
    var category_name: String?,
    var ver: Int?,
    var enable: Int?,
    var image: String?,
    var explanation: String?,
    var benefit_1: String?,
    var benefit_2: String?,
    var benefit_3: String?,
    var benefit_4: String?,
    var benefit_5: String?,
) {
    // Readable names the recommend screens use for the snake_case columns above.
    val categoryCode: Int get() = category_code
    val subjectCode: Int? get() = subject_code
    val sortOrder: Int? get() = category_index
    val categoryName: String? get() = category_name
}
