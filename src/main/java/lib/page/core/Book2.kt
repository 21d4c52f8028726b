package lib.page.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the Content table of a recommend-plan database: one recommended verse of a
 * category (plan), at position content_index within it, pointing at book/chapter/verse of the
 * bible. unit_code groups the rows of a plan into units (table Unit).
 */
@Entity(tableName = "Content")
data class Book2(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "content_index") val contentIndex: Int?,
    @ColumnInfo(name = "category_code") val categoryCode: Int?,
    @ColumnInfo(name = "unit_code") val unitCode: String?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "book_id") val bookId: Int?,
    @ColumnInfo(name = "chapter") val chapter: Int?,
    @ColumnInfo(name = "verse") val verse: Int?,
    @ColumnInfo(name = "enable") val enable: Int?
)
