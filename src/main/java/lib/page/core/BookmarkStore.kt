/*
 * Reads and changes saved verses through the edited table of the shared DatabaseHelper. Every
 * public method is synchronized on this object, so a toggle's check and write do not interleave
 * with another call in the process. readItems builds the lists from a cursor that is closed once
 * reading ends.
 */
package lib.page.core

import android.database.Cursor
import lib.bible.data.BookItem

/**
 * The user's saved verses: favourites and edited lists, kept by level in the "edited" table of
 * user.db (see [ModeConstants]). Favourites are the rows of level
 * [ModeConstants.FavoriteLevel.favoriteLevel].
 */
object BookmarkStore {

    /**
     * Fetched through getInstance on every access rather than kept in a field.
     */
    private val table: ModeConstants
        get() = DatabaseHelper.getInstance().editedTable

    private val favoriteLevel: Int
        get() = ModeConstants.FavoriteLevel.favoriteLevel

    /** The levels that hold at least one saved verse, in ascending order. */
    @Synchronized
    fun getLevelIds(): List<Int> {
        val ids = ArrayList<Int>()
        // Queries the table by name directly, so a level drops out of the result once its last row
        // is deleted.
        DatabaseHelper.getInstance().readableDatabase.rawQuery(
            "SELECT DISTINCT level FROM edited ORDER BY level ASC", null
        ).use { c ->
            while (c.moveToNext()) ids.add(c.getInt(0))
        }
        return ids
    }

    /** The verses saved under [level], oldest first. */
    @Synchronized
    fun getBookItems(level: Int): MutableList<BookItem> {
        return table.queryAllByLevel(level).use { readItems(it) }
    }

    /** The favourite verses, oldest first. */
    @Synchronized
    fun getBookmarks(): MutableList<BookItem> = getBookItems(favoriteLevel)

    /** True when [item] is saved under [level]. */
    @Synchronized
    fun isBookmarked(level: Int, item: BookItem?): Boolean {
        // A null item or a null title answers false without a query.
        if (item == null || item.title == null) return false
        return table.queryEntry(level, item.chapter, item.verse, item.title).use { it.count > 0 }
    }

    /**
     * Adds [item] to the favourites, or removes it when it is already there. Returns true when the
     * verse is a favourite afterwards.
     */
    @Synchronized
    fun toggleBookmark(item: BookItem?): Boolean {
        if (item == null || item.title == null) return false
        // The check and the write run inside this synchronized call, so two quick toggles of one
        // verse alternate instead of both adding it.
        return if (isBookmarked(favoriteLevel, item)) {
            table.deleteEntry(favoriteLevel, item.chapter, item.verse, item.title)
            false
        } else {
            table.saveEditedItem(favoriteLevel, item)
            true
        }
    }

    private fun readItems(c: Cursor): MutableList<BookItem> {
        val list = ArrayList<BookItem>()
        // Column positions are looked up once by name before the loop; only id, title, chapter,
        // verse and content are read.
        val id = c.getColumnIndex(ModeConstants.EditedColumns.Columns.getID())
        val title = c.getColumnIndex(ModeConstants.EditedColumns.Columns.getBookTitle())
        val chapter = c.getColumnIndex(ModeConstants.EditedColumns.Columns.getChapter())
        val verse = c.getColumnIndex(ModeConstants.EditedColumns.Columns.getVerse())
        val content = c.getColumnIndex(ModeConstants.EditedColumns.Columns.getContent())
        while (c.moveToNext()) {
            list.add(
                BookItem(
                    c.getInt(id), c.getString(title), c.getInt(chapter), c.getInt(verse),
                    c.getString(content), 0, null
                )
            )
        }
        return list
    }
}
