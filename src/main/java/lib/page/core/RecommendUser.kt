package lib.page.core

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity keyed by category_code, so there is one row per category.
 */
@Entity
data class RecommendUser (

    @PrimaryKey
    val category_code:Int

    , val category_index:Int? = null

    , var isSelected:Boolean = false

    , var bookMark:Int = 0

    , var badgeCount:Int= 0

    , var isRunning:Boolean = false
) {
    // Readable names for the snake_case columns; enabled is the plan's "running" flag (it is in the
    // user's rotation of recommend plans).
    val categoryCode: Int get() = category_code
    val categoryIndex: Int? get() = category_index
    // A plan read to its end earns a badge and its mark goes back to 0 (RecommendRepository
    // .addBadgeAndReset); until reading starts again it counts as just completed.
    val isCompleted: Boolean get() = badgeCount > 0 && bookMark == 0
    var enabled: Boolean
        get() = isRunning
        set(value) {
            isRunning = value
        }
}
