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
)
