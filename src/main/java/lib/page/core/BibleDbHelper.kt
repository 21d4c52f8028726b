/*
 * Runs read-only SQL against a database of verse rows in book_contents and book metadata rows in
 * books, for paging, lookups and word search. Each method takes readableDatabase, builds the SQL
 * by concatenation or String.format, and runs rawQuery. Cursor-returning methods hand back the
 * open cursor, and the caller must move and close it. Joined queries pair a contents row with a
 * book by equal title, so a row whose title matches no book is left out. @Synchronized locks each
 * method on this helper instance.
 */
package lib.page.core

import android.database.Cursor
import android.database.sqlite.SQLiteException
import java.util.Locale
import lib.page.core.util.CLog

class BibleDbHelper(dbName: String,dbVer: Int): DatabaseOpener(dbName,dbVer) {

    // content table
    val contentsTable = "book_contents"
    // book table
    val booksTable = "books"
    // book_contents columns
    val contentsColumns = contentsTable + ".id AS id, " +
            contentsTable + ".title AS title, " +
            "chapter, " +
            "verse, " +
            contentsTable + ".contents AS contents" + ", " +
            "book_pos "
    /**
     * Renames books.id to book_id so it does not clash with the contents id alias when both lists
     * are selected together.
     */
    val booksColumns = booksTable+".id AS book_id, " +
            "pos, " + // 성경의 몇번째 서책인지 숫자
            "category, " +
            "abb, " +
            "total_chapter, " +
            "total_verse " +  //전부 DB table 의 column으로부터 옴
            ""
    /**
     * contentsColumns ends in "book_pos " and this adds a comma, so the joined list reads "...
     * book_pos ,books.id AS book_id ...", which is still valid SQL.
     */
    val allColumns = contentsColumns + "," + booksColumns
    val contentsColumnList = "id, title, chapter, verse, contents, book_pos"
    /**
     * These names are not table-qualified, so they suit queries that read books alone, as
     * queryBooks does.
     */
    val bookColumns = "id AS book_id, pos, category, title, abb, total_chapter, total_verse"

    @Synchronized fun queryAfterId(limit: Int, id: Int) : Cursor {
        val db = readableDatabase
        // id and limit are pasted into the SQL. For example, id=100 and limit=20 returns up to 20
        // joined rows with contents id above 100, in ascending id order.
        val sql = String.format(
                Locale.US,
                "SELECT "+ allColumns + " " +
                        "FROM " + contentsTable + " " +
                        "INNER JOIN " + booksTable + " " +
                        "ON " + contentsTable + ".title = " + booksTable + ".title " +
                        "WHERE " + contentsTable + ".id > " + id + " ORDER BY id ASC LIMIT " + limit, null)
        val cursor = db.rawQuery(sql, null)
        return cursor
    }

    /**
     * Builds the same query as queryAfterId, but allColumns enters through %s. The parameter order
     * is (id, limit), the reverse of queryAfterId.
     */
    @Synchronized @Throws(SQLiteException::class) fun queryAfterIdLimited(id: Int, limit: Int) : Cursor {
        val db = readableDatabase
        var sql = String.format(
                Locale.US,
                "SELECT %s " + "FROM " + contentsTable + " INNER JOIN books ON book_contents.title = books.title WHERE book_contents.id > " + id + " ORDER BY id ASC LIMIT " + limit,
                allColumns)
        val cursor = db.rawQuery(sql, null)
        return cursor
    }

    @Synchronized @Throws(SQLiteException::class) fun queryBeforeId(id: Int, limit: Int) : Cursor {
        val db = readableDatabase
        // The subquery takes the `limit` rows just below id in descending order, and the outer
        // query sorts them back up. For example, id=50 and limit=3 selects 49, 48 and 47, which
        // are returned as 47, 48, 49. The subquery is aliased book_contents, so the
        // book_contents.title reference in the join still resolves.
        val sql = String.format(
                Locale.US,
                " SELECT %s " +
                 " FROM ( SELECT * FROM " + contentsTable +
                        " WHERE " + contentsTable + ".id < " + id +
                        "      ORDER BY id DESC LIMIT " + limit +
                        " ) AS book_contents " +
                        " INNER JOIN " + booksTable + " ON " + contentsTable + ".title = " + booksTable + ".title " +
                        " ORDER BY id ASC",
                allColumns)
        val cursor = db.rawQuery(sql, null)
        return cursor
    }

    /**
     * 특정 chapter의 가장 마지막 verse를 구함
     */
    @Synchronized @Throws(SQLiteException::class) fun queryMaxVerse(book: String, chapter: Int): Cursor {
        val db = readableDatabase
        // title is bound as a parameter while chapter is pasted in. The cursor holds one row whose
        // max_verse is NULL when no verse matches, since SQL max over no rows gives NULL.
        val sql = String.format(
                Locale.US,
                "SELECT max(verse) AS max_verse " +
                        "FROM "+ contentsTable +" " +
                        "WHERE title = ? " +
                        "AND Chapter = " + chapter,
                null)
        val cursor = db.rawQuery(sql, arrayOf(book))
        return cursor
    }

    @Synchronized fun isLastVerse(chapter: Int, verse: Int, book: String): Boolean {
        val db = readableDatabase
        // Counts the verses after `verse` in the same chapter and title. A count of zero means
        // true, and that includes a chapter that has no rows at all.
        val sql = String.format(
                "SELECT COUNT(*) FROM " + contentsTable + "  " +
                        "WHERE chapter=%s " +
                        "AND title=? " +
                        "AND verse>%s;",
                chapter, verse)
        val cursor = db.rawQuery(sql, arrayOf(book))
        cursor.moveToFirst()
        val count = cursor.getInt(0)
        return count == 0
    }

    /**
     * Falls back to 1 when no book has this title.
     */
    @Synchronized fun getBookPos(book: String): Int {
        val db = readableDatabase
        val sql = "SELECT pos FROM " + booksTable + " WHERE title=?;"
        val cursor = db.rawQuery(sql, arrayOf(book))
        cursor.moveToFirst()
        var pos = 1
        if (cursor.getCount() > 0) {
            pos = cursor.getInt(0)
        }
        cursor.close()
        return pos
    }

    /**
     * Any exception ends up here. An unknown id does too: moveToFirst fails on the empty cursor,
     * and getString then throws. The handler calls reextractDatabase and returns "".
     */
    @Synchronized
    fun getBookTitle(bookId: String): String {
        try {
            val db = readableDatabase
            val sql = "SELECT title FROM books WHERE id=?;"
            val cursor = db.rawQuery(sql, arrayOf(bookId))
            cursor.moveToFirst()
            val title =cursor.getString(0)
            return title
        } catch (e: Exception) {
            reextractDatabase()
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Returns -1 when no book has this title.
     */
    @Synchronized
    fun getBookId(book: String): Int {
        val db = readableDatabase
        val sql = "SELECT id FROM books WHERE title=?;"
        val cursor = db.rawQuery(sql, arrayOf(book))
        cursor.moveToFirst()

        val id: Int
        if (cursor.count > 0) {
            id = cursor.getInt(0)
        } else {
            id = -1
        }
        return id
    }

    /**
     * Returns only the row with the highest contents id.
     */
    @Synchronized @Throws(SQLiteException::class) fun queryLastItem() : Cursor {
        val db = readableDatabase
        val sql = String.format(Locale.US,
                "SELECT %s FROM " + contentsTable + " INNER JOIN " + booksTable + " ON " + contentsTable + ".title = " + booksTable + ".title ORDER BY id DESC LIMIT 1",
                allColumns)
        val cursor = db.rawQuery(sql, null)
        return cursor
    }

    /**
     * books table 에서 book 목록(=table row 목록)을 가져옴
     */
    @Synchronized @Throws(SQLiteException::class) fun queryBooks(): Cursor {
        val db = readableDatabase
        // Lists every book ordered by pos, using the unqualified bookColumns.
        val sql = String.format(Locale.US,
                "SELECT %s FROM books ORDER BY pos",
                bookColumns)
        val cursor = db.rawQuery(sql, null)
        return cursor
    }

    /**
     * The BookFilter condition is inserted as raw SQL text. This returns the first verse at or
     * after `verse` in the chapter, by book_pos order.
     */
    @Synchronized @Throws(SQLiteException::class) fun queryVerseAtOrAfter(chapter: Int, verse: Int, book: String) : Cursor {
        val db = readableDatabase
        val cond = BookFilter.condition(book)
        val sql = String.format(Locale.US,
                "SELECT %s FROM book_contents INNER JOIN books ON book_contents.title = books.title " +
                        "WHERE %s AND chapter = %d AND verse >= %d " +
                        "ORDER BY book_pos LIMIT 1",
                allColumns,
                cond,
                chapter,
                verse)
        val cursor = db.rawQuery(sql, null)
        return cursor
    }

    @Synchronized @Throws(SQLiteException::class) fun searchContents(book: String, word: String) : Cursor {
        val db = readableDatabase

        var cond = ""
        // Only the exact string "ALL" skips the book filter. Otherwise cond ends in " AND ", so
        // WHERE reads "<filter> AND (like)".
        if (!book.contentEquals("ALL")) {
            cond = BookFilter.condition(book) + " AND "
        }

        // the search word is passed as a bound LIKE pattern
        val likeClause = "(book_contents.contents like ?)"

        val sql = String.format(Locale.US,
                "SELECT %s FROM " + contentsTable + " INNER JOIN " + booksTable + " ON " + contentsTable + ".title = " + booksTable + ".title WHERE %s %s ORDER BY id",
                allColumns,
                cond,
                likeClause)

        // The word is wrapped in % for a substring match, so "love" becomes "%love%". Any % or _
        // inside word also acts as a LIKE wildcard.
        val cursor = db.rawQuery(sql, arrayOf("%" + word + "%"))
        return cursor
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun queryItemById(id: Int): Cursor {
        val db = readableDatabase
        // Looks up one joined row by contents id, and the cursor is empty if that id has no row.
        val sql = String.format(
                Locale.US,
                "SELECT " + allColumns + " FROM " + contentsTable + " INNER JOIN books ON book_contents.title = books.title WHERE book_contents.id = " + id + " ORDER BY book_pos LIMIT 1",
                null)
        val cursor = db.rawQuery(sql, null)
        return cursor
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun queryFromVerse(bookId: Int, chapter: Int, verse: Int, limit: Int): Cursor {
        val db = readableDatabase
        val db_name = allColumns
        // Logs the arguments and, below, the built SQL under the tag "JDI".
        CLog.d("JDI","bookId "+bookId+" chapter "+chapter+" verse "+verse+" limit "+limit)
        // The inner select turns bookId into a title. If no book has that id, it yields NULL,
        // title = NULL matches nothing, and the cursor is empty.
        val sql = String.format(

                Locale.US,
                "SELECT %s FROM book_contents INNER JOIN books ON book_contents.title = books.title WHERE book_contents.title = (select bks.title from " + booksTable + " as bks where bks.id = " + bookId + ") AND chapter = " + chapter + " AND verse >= " + verse + " ORDER BY book_pos LIMIT " + limit,
                db_name)
        CLog.d("JDI","sql "+sql)
        val cursor = db.rawQuery(sql, null)

        return cursor
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun queryFromVerseInBook(chapter: Int, verse: Int, book: String, limit: Int): Cursor {
        val db = readableDatabase
        // Same as queryFromVerse, except the book is matched by the BookFilter condition instead
        // of an id.
        val cond = BookFilter.condition(book)
        var sql = String.format(
                Locale.US,
                "SELECT %s FROM book_contents INNER JOIN books ON book_contents.title = books.title WHERE "+cond+" AND chapter = " + chapter + " AND verse >= " + verse + " ORDER BY book_pos LIMIT " + limit,
                allColumns)

        val cursor = db.rawQuery(sql, null)

        return cursor
    }

    @Synchronized
    @Throws(SQLiteException::class)
    fun queryPrecedingItems(chapter: Int, verse: Int, book: String, limit: Int): Cursor {
        val db = readableDatabase
        val cond = BookFilter.condition(book)
        // The subquery keeps rows at or before chapter:verse, which means an earlier chapter, or
        // the same chapter up to this verse. It takes the `limit` rows with the highest book_pos,
        // and the outer query returns them by ascending id. For example, chapter 3, verse 5 and
        // limit 10 gives the 10 highest-book_pos rows among chapters 1 and 2 and chapter 3 verses
        // up to 5.
        val sql = String.format(
                Locale.US,
                " SELECT %s " +
                        " FROM ( SELECT * FROM " + contentsTable +
                        "      WHERE " + cond + " AND (chapter < " + chapter + " OR (chapter = " + chapter + " AND verse <= " + verse + "))" +
                        "      ORDER BY book_pos DESC LIMIT " + limit +
                        " ) AS book_contents " +
                        " INNER JOIN " + booksTable + " ON " + contentsTable + ".title = " + booksTable + ".title " +
                        " ORDER BY id ASC",
                allColumns)
        // Logs the built SQL under the tag "JDI".
        CLog.d("JDI", "queryBookItemsPrePosOf sql "+sql)
        val cursor = db.rawQuery(sql, null)

        return cursor
    }
}
