/*
 * Reads and writes the favourites level of the edited table through the ModeConstants object that
 * DatabaseHelper hands out, matching verses by book title, chapter and verse. Every query closes
 * its cursor before returning. A verse without a title is never a favourite: toggleFavorite and
 * isFavorite return false for it without touching the table. getItem reads any level and maps
 * missing columns to null or 0.
 */
package lib.page.core

import android.database.Cursor
import lib.bible.data.BookItem

/**
 * Verses the user kept: favourites (level [ModeConstants.FavoriteLevel.Constants.favoriteLevel] of
 * the "edited" table of user.db) and the other edited levels, read back as [BookItem]s.
 */
object ContentRepository {

    /**
     * Fetched from the DatabaseHelper instance on every access rather than kept.
     */
    private val table: ModeConstants
        get() = DatabaseHelper.getInstance().editedTable

    private val favoriteLevel: Int
        get() = ModeConstants.FavoriteLevel.favoriteLevel

    /** Adds the verse to the favourites, or removes it when it is one already; true when it now is. */
    @Synchronized
    fun toggleFavorite(item: BookItem): Boolean {
        val title = item.title ?: return false
        // The method is synchronized so two toggles can't both see "not a favourite" and save the
        // verse twice.
        return if (isFavorite(item)) {
            table.deleteEntry(favoriteLevel, item.chapter, item.verse, title)
            false
        } else {
            table.saveEditedItem(favoriteLevel, item)
            true
        }
    }

    /** Whether the verse (same book title, chapter and verse) is a favourite. */
    fun isFavorite(item: BookItem): Boolean {
        val title = item.title ?: return false
        val cursor = table.queryEntry(favoriteLevel, item.chapter, item.verse, title)
        val found = cursor.count > 0
        cursor.close()
        return found
    }

    /** Row ids of the favourites, oldest first (empty when the user kept none). */
    fun getFavoriteIds(): List<Int> {
        val ids = ArrayList<Int>()
        val cursor = table.queryAllByLevel(favoriteLevel)
        val index = cursor.getColumnIndex(ModeConstants.EditedColumns.getID())
        // When the id column is missing, the loop never runs and the list stays empty.
        while (index >= 0 && cursor.moveToNext()) {
            ids.add(cursor.getInt(index))
        }
        cursor.close()
        return ids
    }

    /** The entry [id] of the edited [level], or null when there is none. */
    fun getItem(level: Int, id: Int): BookItem? {
        val cursor = table.queryByLevelAndBible(level, id)
        var item: BookItem? = null
        if (cursor.moveToFirst()) {
            // The id passed in is kept as the item's id; the last two fields get 0 and null.
            item = BookItem(
                id,
                cursor.stringOf(ModeConstants.EditedColumns.getBookTitle()),
                cursor.intOf(ModeConstants.EditedColumns.getChapter()),
                cursor.intOf(ModeConstants.EditedColumns.getVerse()),
                cursor.stringOf(ModeConstants.EditedColumns.getContent()),
                0,
                null
            )
        }
        cursor.close()
        return item
    }

    private fun Cursor.stringOf(column: String): String? {
        val index = getColumnIndex(column)
        // A missing column gives null instead of reading index -1.
        return if (index >= 0) getString(index) else null
    }

    private fun Cursor.intOf(column: String): Int {
        val index = getColumnIndex(column)
        return if (index >= 0) getInt(index) else 0
    }
}
