package lib.page.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the Unit table of a recommend-plan database: the named units a plan's Content
 * rows are grouped in (Content.unit_code -> Unit.unit_code).
 */
@Entity(tableName = "Unit")
data class RecommendUnit(
    @PrimaryKey
    @ColumnInfo(name = "unit_code") val unitCode: String,
    @ColumnInfo(name = "unit_index") val unitIndex: Int?,
    @ColumnInfo(name = "unit_name") val unitName: String?,
    @ColumnInfo(name = "category_code") val categoryCode: Int?
)
