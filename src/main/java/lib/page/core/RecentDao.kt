/*
 * Keeps one row per bible book with the last chapter and verse read there, written by insertRecent
 * and read back through raw cursors. book_pos is a UNIQUE column, so an insert for a book that is
 * already stored replaces its row through CONFLICT_REPLACE instead of adding a second row.
 * insertRecent reads the stored progress first, so that the replace does not lose the furthest
 * chapter reached. Every method is synchronized on the DAO. createTable takes its database from
 * the caller, while the other methods open one through the helper.
 */
package lib.page.core

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import lib.bible.data.Book

/**
 * DAO over the "recent" table of user.db: the last read position of each book, one row per book
 * (keyed by book_pos, the book's order in the bible). Rows are read back as BookPos
 * (columns _id, book_id, book_pos, title, chapter, verse, content_id, progress).
 */
class RecentDao(val helper: DatabaseHelper) {

    /**
     * These names of the recent table and its columns are used to build every statement in this
     * DAO.
     */
    interface RecentContract {
        companion object Columns {
            const val table: String = "recent"
            const val idColumn: String = "_id"
            const val bookIdColumn: String = "book_id"
            const val bookPosColumn: String = "book_pos"
            const val titleColumn: String = "title"
            const val chapterColumn: String = "chapter"
            const val verseColumn: String = "verse"
            const val contentIdColumn: String = "content_id"
            const val progressColumn: String = "progress"
            const val levelColumn: String = "primary_level"
            const val timeColumn: String = "updated_at"
        }
    }

    @Synchronized
    fun createTable(db: SQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table untouched, so calling this again does no harm. A
        // row inserted without a chapter or verse gets 1 for each.
        RecentContract.Columns.run {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS $table ( " +
                        "$idColumn INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "$bookIdColumn INTEGER, " +
                        "$bookPosColumn INTEGER UNIQUE, " +
                        "$titleColumn TEXT, " +
                        "$chapterColumn INTEGER DEFAULT 1, " +
                        "$verseColumn INTEGER DEFAULT 1, " +
                        "$contentIdColumn INTEGER DEFAULT 0, " +
                        "$progressColumn INTEGER DEFAULT 0, " +
                        "$levelColumn INTEGER DEFAULT 0, " +
                        "$timeColumn INTEGER DEFAULT 0 );"
            )
        }
    }

    /**
     * Stores the read position of [book]. progress is the zero-based index of the furthest chapter
     * read in this book, so it only grows; content_id keeps the bible index the position was read
     * in.
     */
    @Synchronized
    fun insertRecent(book: Book, chapter: Int, verse: Int, bibleIndex: Int, primaryLevel: Int) {
        val db = helper.writableDatabase
        RecentContract.Columns.run {
            // Example: reading chapter 3 gives a progress of 2. If the stored row already holds 5,
            // the maxOf below keeps 5.
            var progress = chapter - 1
            // This reads the stored progress of the same book, if there is one; use closes the
            // cursor.
            db.rawQuery(
                "SELECT $progressColumn FROM $table WHERE $bookPosColumn = ?",
                arrayOf(book.order.toString())
            ).use { c ->
                if (c.moveToFirst()) progress = maxOf(progress, c.getInt(0))
            }
            val values = ContentValues()
            values.put(bookIdColumn, book.bookId)
            values.put(bookPosColumn, book.order)
            values.put(titleColumn, book.title)
            values.put(chapterColumn, chapter)
            values.put(verseColumn, verse)
            values.put(contentIdColumn, bibleIndex)
            // The maxOf with 0 stops a chapter of 0 or less from storing a negative progress.
            values.put(progressColumn, maxOf(progress, 0))
            values.put(levelColumn, primaryLevel)
            // updated_at drives the newest-first order of queryAll.
            values.put(timeColumn, System.currentTimeMillis())
            // On a book_pos conflict the old row is deleted and a new one is inserted. Because no
            // _id is supplied, the book gets a fresh _id on every write.
            db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** The row of the book at position [order]; the caller closes the cursor. */
    @Synchronized
    fun queryByOrder(order: Int): Cursor {
        return helper.readableDatabase.rawQuery(
            "SELECT * FROM ${RecentContract.table} WHERE ${RecentContract.bookPosColumn} = ?",
            arrayOf(order.toString())
        )
    }

    /** Every stored position, most recent first; the caller closes the cursor. */
    @Synchronized
    fun queryAll(): Cursor {
        return helper.readableDatabase.rawQuery(
            "SELECT * FROM ${RecentContract.table} ORDER BY ${RecentContract.timeColumn} DESC",
            null
        )
    }

    /** Deletes every position and returns how many rows were removed. */
    @Synchronized
    fun clearRecent(): Int {
        // Passing "1" as the where clause matches every row, and delete then returns the number of
        // rows it removed.
        return helper.writableDatabase.delete(RecentContract.table, "1", null)
    }
}
