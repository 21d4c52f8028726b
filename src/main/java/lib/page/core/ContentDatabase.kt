/*
 * Opens one SQLite content database through BaseDatabaseHelper and runs synchronized read-only
 * queries over its CATEGORY, CONTENT, QUIZ, SUBJECT, UNIT, POPUP_PUSH and NOTI tables. The
 * companion picks the database name and version from BibleApp.constants, using the bible type
 * saved in Prefs. It caches the first instance it creates, and keeps returning that one until
 * closeInstance clears it. Each query builds its SQL text, reads a cursor from readableDatabase,
 * and either maps fixed columns into a ContentItem or CategoryInfo, or copies every non-blank
 * column as a string into a Hashtable keyed by column name. Because each query method is
 * @Synchronized on the instance, calls on the shared instance run one at a time.
 */
package lib.page.core

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.util.CLog
import java.util.Hashtable
import java.util.Locale

class ContentDatabase : BaseDatabaseHelper {

    val kindOne: Int = 1
    val kindTwo: Int = 2
    val kindThree: Int = 3
    val kindFour: Int = 4


    companion object {
        /**
         * The process-wide cached database. Its setter is private, so only storeInstance and
         * closeInstance change it; it stays null until the first successful instanceFor call.
         */
        var instance: ContentDatabase? = null
            private set

        /**
         * Returns the cached value without creating one, so it is null before any instanceFor call
         * and after closeInstance.
         */
        fun instance(): ContentDatabase? {
            return instance
        }

        /**
         * Reads the saved bible type with gbibleType as the default, so with nothing stored the
         * type equals gbibleType and the gbible database is chosen. Any other stored value selects
         * the kbible database.
         */
        fun currentInstance(): ContentDatabase? {
            val gbbleType = BibleSelectActivity.gbibleType

            val bibleType = Prefs.getInt(
                BibleSelectActivity.keyBibleType,
                gbbleType,
                false
            )

            val currentIsBible = bibleType == gbbleType
            return instanceFor(currentIsBible)
        }

        /**
         * The flag only matters when nothing is cached yet: once an instance exists, it is
         * returned as is, even if it was opened for the other flag. A different database is used
         * only after closeInstance.
         */
        fun instanceFor(isBible: Boolean): ContentDatabase? {
            if (instance() == null) {
                if (isBible) {
                    // An empty configured name returns null before anything is cached, so a later
                    // call can still create the instance once the name is set.
                    if (BibleApp.constants.gbibleName.length == 0) return null

                    val kinstance = ContentDatabase(
                        BibleApp.constants.gbibleName,
                        BibleApp.constants.gbibleVersion
                    )
                    // Cached here so that every later instance, currentInstance and instanceFor
                    // call shares this one helper and its open database.
                    storeInstance(kinstance)
                } else {
                    if (BibleApp.constants.kbibleName.length == 0) return null

                    val kinstance = ContentDatabase(
                        BibleApp.constants.kbibleName,
                        BibleApp.constants.kbibleVersion
                    )
                    storeInstance(kinstance)
                }

            }

            // Non-null at this point, because either the cache was already set or it was just set
            // by storeInstance.
            return instance()!!
        }

        /**
         * Replaces the cached instance unconditionally; the previous instance is not closed here.
         */
        fun storeInstance(instance: ContentDatabase) {
            ContentDatabase.instance = instance
        }
    }

    /**
     * Opens the database named dbName at version dbVer with the application context, passing null
     * as the third helper argument; the body adds nothing.
     */
    constructor(dbName: String, dbVer: Int) : super(App.getAppContext(), dbName, null, dbVer) {

    }

    /**
     * Delegates entirely to BaseDatabaseHelper; this class adds no migration steps of its own.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
    }

    @Synchronized
    fun hasCategory500(): Boolean {
        var hasCategory500 = false
        try {
            val cursor =
                readableDatabase.rawQuery("SELECT * FROM CATEGORY WHERE category_code='500';", null)
            hasCategory500 = (cursor.count > 0)
            cursor.close()
        } catch (e: Exception) {
        }

        return hasCategory500
    }
    @Synchronized
    fun hasCategory152(): Boolean {
        var hasCategory152 = false
        try {
            val cursor =
                readableDatabase.rawQuery("SELECT * FROM CATEGORY WHERE category_code='152';", null)
            hasCategory152 = (cursor.count > 0)
            cursor.close()
        } catch (e: Exception) {
        }
        return hasCategory152
    }
    @Synchronized
    fun hasCategory202(): Boolean {
        var hasCategory202 = false
        try {
            val cursor =
                readableDatabase.rawQuery("SELECT * FROM CATEGORY WHERE category_code='202';", null)
            hasCategory202 = (cursor.count > 0)
            cursor.close()
        } catch (e: Exception) {
        }

        return hasCategory202
    }
    @Synchronized
    fun hasQuizTable(): Boolean {
        var hasQuizTable = false
        try {
            val cursor =
                readableDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='QUIZ';", null)
            hasQuizTable = (cursor.count > 0)
            cursor.close()
        } catch (e: Exception) {
        }

        return hasQuizTable
    }

    @Synchronized
    fun queryContentById(itemId: Int): ContentItem? {
        try {
            val sql = "SELECT * FROM CONTENT WHERE id=" + itemId
            val cursor = readableDatabase.rawQuery(sql, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val content = cursor.getString(cursor.getColumnIndex("content1"))
                val ver = cursor.getInt(cursor.getColumnIndex("ver"))
                // Only a stored 1 counts as enabled; 0, any other number or a null column reads as
                // false.
                val enable = cursor.getInt(cursor.getColumnIndex("enable")) == 1
                val image = cursor.getString(cursor.getColumnIndex("content1_image"))
                val verseBottom = cursor.getString(cursor.getColumnIndex("verse1_bottom"))
                val verseBottomTitle =
                    cursor.getString(cursor.getColumnIndex("verse2_bottom_title"))
                // Read as an Int, so it lines up with the integer category codes used in the other
                // CONTENT queries.
                val category = cursor.getInt(cursor.getColumnIndex("category_code"))
                val bibleVer = cursor.getInt(cursor.getColumnIndex("bible_version"))
                return ContentItem(
                    id,
                    content,
                    ver,
                    enable,
                    image,
                    verseBottom,
                    verseBottomTitle,
                    category,
                    bibleVer
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return null
    }

    @Synchronized
    fun queryRandomPopup(): ContentItem? {
        try {
            val sql =
                "SELECT *, (SELECT content1_image FROM CONTENT WHERE content1_image LIKE 'prays/%' ORDER BY RANDOM() LIMIT 1) AS img FROM POPUP_PUSH WHERE enable=1 AND item_id != " + Prefs.getInt(
                    "PREV_ITEM",
                    -1
                ) + " ORDER BY RANDOM() LIMIT 1;"
            val cursor = readableDatabase.rawQuery(sql, null)

            if (cursor != null) {
                cursor.moveToFirst()
                val id = cursor.getInt(cursor.getColumnIndex("item_id"))
                val content = cursor.getString(cursor.getColumnIndex("content"))
                val ver = cursor.getInt(cursor.getColumnIndex("item_ver"))
                val enable = cursor.getInt(cursor.getColumnIndex("enable")) == 1

                // The image comes from the subquery's img column, not from the popup table, so it
                // is unrelated to the chosen popup's own data.
                val image = cursor.getString(cursor.getColumnIndex("img"))
                // Uses the five-argument ContentItem constructor, leaving out the verse, category
                // and bible-version fields filled in by the CONTENT queries.
                return ContentItem(
                    id,
                    content,
                    ver,
                    enable,
                    image
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return null
    }

    @Synchronized
    fun queryRandomContentCard(): ContentItem? {
        try {
            val sql =
                "SELECT * , (SELECT content1_image FROM CONTENT WHERE content1_image LIKE 'prays/%' ORDER BY RANDOM() LIMIT 1) AS img FROM CONTENT WHERE category_code = 202 OR  category_code = 203 ORDER BY RANDOM() LIMIT 1"
            val cursor = readableDatabase.rawQuery(sql, null)

            if (cursor != null) {
                cursor.moveToFirst()
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val content = cursor.getString(cursor.getColumnIndex("content1"))
                val ver = cursor.getInt(cursor.getColumnIndex("ver"))
                val enable = cursor.getInt(cursor.getColumnIndex("enable")) == 1
                // Takes img from the subquery rather than the row's own content1_image, so the
                // card image is random even when the content has its own.
                val image = cursor.getString(cursor.getColumnIndex("img"))
                val verseBottom = cursor.getString(cursor.getColumnIndex("verse1_bottom"))
                val verseBottomTitle =
                    cursor.getString(cursor.getColumnIndex("verse2_bottom_title"))
                val category = cursor.getInt(cursor.getColumnIndex("category_code"))
                val bibleVer = cursor.getInt(cursor.getColumnIndex("bible_version"))
                return ContentItem(
                    id,
                    content,
                    ver,
                    enable,
                    image,
                    verseBottom,
                    verseBottomTitle,
                    category,
                    bibleVer
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return null
    }


    @Synchronized
    fun queryCategoryName(categoryCode: Int): String? {
        try {
            val sql = "SELECT * FROM CATEGORY WHERE category_code = " + categoryCode
            val cursor = readableDatabase.rawQuery(sql, null)

            if (cursor != null) {
                cursor.moveToFirst()
                return cursor.getString(cursor.getColumnIndex("category_name"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return null
    }

    @Synchronized
    fun queryCategoryByCode(categoryCode: String): Hashtable<String, String> {
        val sql = String.format("SELECT * FROM CATEGORY WHERE category_code=%s", categoryCode)
        val cursor: Cursor?
        cursor = readableDatabase.rawQuery(sql, null)

        val content = Hashtable<String, String>()
        if (cursor != null) {
            // On an empty result this move fails, each getString below throws, and each throw is
            // caught per column, so the method returns an empty table instead of failing.
            cursor!!.moveToFirst()
            val columns = cursor!!.columnNames
            for (i in columns) {
                try {
                    val value: String?
                    val col = cursor!!.getColumnIndex(i)
                    if (col >= 0) {
                        value = cursor!!.getString(col)
                        CLog.d("DEV_PRAY", "$i :: $value")
                        // Null and blank values are dropped, so a missing key means the column was
                        // null, blank or unreadable.
                        if (value != null && !value.isBlank()) {
                            content.put(i, value.toString())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        cursor?.close()

        return content
    }

    @Synchronized
    fun queryAllCategories(): ArrayList<Hashtable<String, String>> {
        // Logs the companion's cached instance, which is not necessarily the object running this
        // query.
        CLog.e("reset with db name : " + instance?.databaseName)
        val sql = "SELECT * FROM CATEGORY"
        val cursor = readableDatabase.rawQuery(sql, null)

        val categories = ArrayList<Hashtable<String, String>>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val category = Hashtable<String, String>()
                val columns = cursor.columnNames
                for (i in columns) {
                    var value: String?
                    try {
                        val col = cursor.getColumnIndex(i)
                        if (col >= 0) {


                            value = cursor.getString(col)
                            CLog.d("DEV_PRAY", "$i :: $value")
                            if (value != null && !value.isBlank()) {
                                category[i] = value.toString()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                categories.add(category)
            } while (cursor.moveToNext())
        }

        if (cursor != null) cursor.close()

        return categories
    }

    

    @Synchronized
    fun queryNextContentInCategory(
        categoryId: String, date: String?,
        currentContentId: String?
    ): Hashtable<String, String> {
        var contentId = 0
        if (!currentContentId.isNullOrEmpty()) {
            // A non-numeric currentContentId throws NumberFormatException, and nothing here
            // catches it.
            contentId = Integer.parseInt(currentContentId)
        }
        val queryDate = !date.isNullOrBlank()
        var cursor: Cursor? = null
        if (queryDate) {
            // the date is bound as an argument instead of being spliced into the SQL text
            val sql = String.format(
                "SELECT * FROM CONTENT WHERE date=? AND category_code=%s;", categoryId
            )
            CLog.i("DEV_PRAY", "query : $sql ")
            val db = readableDatabase
            if (db != null) cursor = db.rawQuery(sql, arrayOf(date))
        } else {
            // The comparison is on id while the order is by content_index. For example,
            // currentContentId "12" returns the row with the lowest content_index among ids above
            // 12, which need not be id 13.
            val sql = String.format(
                "SELECT * FROM CONTENT WHERE category_code=%s AND id > %s ORDER BY content_index LIMIT 1;",
                categoryId, contentId.toString() + ""
            )
            CLog.i("DEV_PRAY", "query2 : $sql ")
            val db = readableDatabase
            cursor = db?.rawQuery(sql, null)
            // no later content: wrap around to the first one of the category
            if (cursor != null && cursor.count == 0) {
                val sql = String.format(
                    "SELECT * FROM CONTENT WHERE category_code=%s ORDER BY content_index LIMIT 1;",
                    categoryId
                )
                val db = readableDatabase
                cursor = db?.rawQuery(sql, null)
            }
        }

        val content = Hashtable<String, String>()
        // Only the first row is copied, even if the date query matched several rows; an empty
        // result gives an empty table.
        if (cursor != null && cursor.moveToFirst()) {
            val columns = cursor.columnNames
            for (i in columns.indices) {
                val columnName = columns[i]
                try {
                    val col = cursor.getColumnIndex(columnName)
                    if (col >= 0) {
                        // Null is turned into "" so the blank check below also drops null columns.
                        val value = cursor.getString(col) ?: ""
                        if (!value.isBlank()) content[columnName] = value
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        if (cursor != null) cursor.close()
        return content
    }

    @Synchronized
    fun queryContentByBook(bookId: String): Hashtable<String, String> {

        val sql = String.format(
            "SELECT * FROM CONTENT WHERE book_id=%s AND category_code = 151",
            bookId
        )
        val db = readableDatabase
        val cursor: Cursor
        cursor = db.rawQuery(sql, null)
        return cursorToTable(cursor)
    }

    @Synchronized
    fun queryContentByBookCategory(
        bookId: String,
        categoryCode: String
    ): Hashtable<String, String> {

        val sql = String.format(
            "SELECT * FROM CONTENT WHERE book_id=%s AND category_code=%s",
            bookId, categoryCode
        )
        val db = readableDatabase
        val cursor: Cursor = db.rawQuery(sql, null)
        return cursorToTable(cursor)
    }
    @Synchronized
    fun queryContentByChapter(chapterIndex: Int, bookId: Int, categoryCode: String): Hashtable<String, String> {

        // Locale.US keeps the %d output in ASCII digits; in some locales the default formatting
        // would print other digits that SQLite cannot read as numbers.
        val sql = String.format(
            Locale.US,
            "SELECT * FROM  CONTENT WHERE book_chapter=%d AND book_id=%d AND enable=1 AND category_code = %s ORDER BY content_index;",
            chapterIndex,
            bookId,
            categoryCode
        )

        val cursor = readableDatabase.rawQuery(sql, null)

        val content = Hashtable<String, String>()
        if (cursor != null) {
            cursor.moveToFirst()
            val columns = cursor.columnNames
            for (i in columns) {
                var value: String?
                try {
                    val col = cursor.getColumnIndex(i)
                    if (col >= 0) {
                        value = cursor.getString(col)
                        CLog.d("DEV_PRAY", "$i :: $value")
                        if (value != null && !value.isBlank()) {
                            content[i] = value.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        cursor.close()

        return content
    }

    @Synchronized
    fun queryPrayerById(id: String): Hashtable<String, String> {
        val sql = String.format("SELECT * FROM  CONTENT WHERE id=%s AND category_code = 152;", id)
        val cursor = readableDatabase.rawQuery(sql, null)

        val content = Hashtable<String, String>()
        if (cursor != null) {
            cursor.moveToFirst()
            val columns = cursor.columnNames
            for (i in columns) {
                var value: String?
                try {
                    val col = cursor.getColumnIndex(i)
                    if (col >= 0) {
                        value = cursor.getString(col)
                        CLog.d("DEV_PRAY", "$i :: $value")
                        if (value != null && !value.isBlank()) {
                            content[i] = value.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        cursor.close()

        return content
    }

    @Synchronized
    fun queryQuizzesByChapter(chapterIndex: Int, bookId: Int): ArrayList<Hashtable<String, String>>? {
        try {
            val sql = String.format(
                Locale.US,
                "SELECT * FROM  QUIZ WHERE book_chapter=%d AND book_id=%d AND enable=1 ORDER BY content_index;",
                chapterIndex,
                bookId
            )
            val cursor = readableDatabase.rawQuery(sql, null)

            if (cursor != null) {
                // An empty result leaves the cursor before any row, so the method returns null
                // instead of an empty list.
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return null
                }
                val quizzes = ArrayList<Hashtable<String, String>>()
                do {
                    val quiz = Hashtable<String, String>()
                    val columns = cursor.columnNames
                    for (i in columns) {
                        var value: String?
                        try {
                            val col = cursor.getColumnIndex(i)
                            if (col >= 0) {
                                value = cursor.getString(col)
                                CLog.d("DEV_PRAY", "$i :: $value")
                                if (value != null && !value.isBlank()) {
                                    quiz[i] = value.toString()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    quizzes.add(quiz)
                } while (cursor.moveToNext())
                cursor.close()
                return quizzes
            }
        } catch (e: Exception) {
        }
        return null
    }

    @Synchronized
    fun queryFirstQuizId(chapterIndex: Int, bookId: Int): Int? {
        try {
            val sql = String.format(
                Locale.US,
                "SELECT * FROM  QUIZ WHERE book_chapter=%d AND book_id=%d ORDER BY content_index limit 1;",
                chapterIndex,
                bookId
            )
            val cursor = readableDatabase.rawQuery(sql, null)

            if (cursor != null) {
                cursor.moveToFirst()
                val ret = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                cursor.close()
                return ret
            }
        } catch (e: Exception) {
        }
        return null
    }
    @Synchronized
    fun queryFirstPrayerInChapter(chapterIndex: Int, bookId: Int): Int? {
        try {
            val sql = String.format(
                Locale.US,
                "SELECT * FROM  CONTENT WHERE category_code = 152 AND book_chapter=%d AND book_id=%d ORDER BY content_index limit 1;",
                chapterIndex,
                bookId
            )
            val cursor = readableDatabase.rawQuery(sql, null)

            if (cursor != null) {
                cursor.moveToFirst()
                val ret = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                cursor.close()
                return ret
            }
        } catch (e: Exception) {
        }
        return null
    }
    @Synchronized
    fun queryQuizPositionById(itemId: Int): Pair<Int, ArrayList<Hashtable<String, String>>?>? {
        try {
            val sql = String.format(Locale.US, "SELECT * FROM  QUIZ WHERE id=%d;", itemId )
            val cursor = readableDatabase.rawQuery(sql, null)
            var chapterIndex = 0
            var bookId = 0

            if (cursor.moveToFirst()) {
                chapterIndex = cursor.getInt(cursor.getColumnIndexOrThrow("book_chapter"))
                bookId = cursor.getInt(cursor.getColumnIndexOrThrow("book_id"))
            }

            cursor.close()

            // A missing quiz leaves both values at 0, so it ends here with null; stored values of
            // zero or below are treated the same way.
            if (chapterIndex <= 0 || bookId <= 0) {
                return null
            }

            val sqlQuizzes = String.format(Locale.US, "SELECT * FROM  QUIZ WHERE book_chapter=%d AND book_id=%d ORDER BY content_index;",
                chapterIndex,
                bookId)
            val cursorQuizzes = readableDatabase.rawQuery(sqlQuizzes, null)

            if (cursorQuizzes != null) {
                cursorQuizzes.moveToFirst()
                val quizzes = ArrayList<Hashtable<String, String>>()
                var index = 0
                var retIndex = 0
                do {
                    val quiz = Hashtable<String, String>()
                    val columns = cursorQuizzes.columnNames
                    for (i in columns) {
                        var value: String?
                        try {
                            val col = cursorQuizzes.getColumnIndex(i)
                            if (col >= 0) {
                                value = cursorQuizzes.getString(col)
                                CLog.d("DEV_PRAY", "$i :: $value")
                                if (value != null && !value.isBlank()) {
                                    quiz[i] = value.toString()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Compares the string forms of the ids; a quiz whose id column was blank has
                    // no "id" key and never matches, which leaves retIndex at 0.
                    if (itemId.toString().contentEquals(quiz["id"])) {
                        retIndex = index
                    }
                    quizzes.add(quiz)
                    index += 1
                } while (cursorQuizzes.moveToNext())
                cursorQuizzes.close()
                return Pair(retIndex, quizzes)
            }
        } catch (e: Exception) {
        }
        return null
    }

    @Synchronized
    fun queryAllSubjects(): ArrayList<Hashtable<String, String>> {
        val sql = "SELECT * FROM SUBJECT"
        val cursor = readableDatabase.rawQuery(sql, null)

        val units = ArrayList<Hashtable<String, String>>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val unit = Hashtable<String, String>()
                val columns = cursor.columnNames
                for (i in columns) {
                    var value: String?
                    try {
                        val col = cursor.getColumnIndex(i)
                        if (col >= 0) {
                            value = cursor.getString(col)
                            CLog.d("DEV_PRAY", "$i :: $value")
                            if (value != null && !value.isBlank()) {
                                unit[i] = value.toString()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                units.add(unit)
            } while (cursor.moveToNext())
        }

        if (cursor != null) cursor.close()

        return units
    }

    @Synchronized
    fun queryAllUnits(): ArrayList<Hashtable<String, String>> {
        val sql = "SELECT * FROM UNIT"
        val cursor = readableDatabase.rawQuery(sql, null)

        val units = ArrayList<Hashtable<String, String>>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val unit = Hashtable<String, String>()
                val columns = cursor.columnNames
                for (i in columns) {
                    var value: String?
                    try {
                        val col = cursor.getColumnIndex(i)
                        if (col >= 0) {
                            value = cursor.getString(col)
                            CLog.d("DEV_PRAY", "$i :: $value")
                            if (value != null && !value.isBlank()) {
                                unit[i] = value.toString()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                units.add(unit)
            } while (cursor.moveToNext())
        }

        if (cursor != null) cursor.close()

        return units

    }

    @Synchronized
    fun queryNextContentInUnit(
        categoryId: String, currentContentId: String?,
        unitCode: String
    ): Hashtable<String, String> {
        var contentId = 0
        if (!currentContentId.isNullOrEmpty()) {
            contentId = Integer.parseInt(currentContentId)
        }
        var cursor: Cursor? = null

        // categoryId and unitCode are pasted unquoted, so both must be text SQLite reads as
        // values.
        val sql = String.format(
            "SELECT * FROM CONTENT WHERE category_code=%s AND unit_code=%s AND content_index > %s ORDER BY content_index LIMIT 1;",
            categoryId, unitCode, contentId.toString() + ""
        )
        CLog.i("DEV_PRAY", "query2 : $sql ")
        val db = readableDatabase
        cursor = db?.rawQuery(sql, null)
        // no later content: wrap around to the first one of the unit
        if (cursor != null && cursor.count == 0) {
            val sql = String.format(
                "SELECT * FROM CONTENT WHERE category_code=%s AND unit_code=%s ORDER BY content_index LIMIT 1;",
                categoryId,
                unitCode
            )
            val db = readableDatabase
            cursor = db?.rawQuery(sql, null)
        }

        val content = Hashtable<String, String>()
        if (cursor != null && cursor.moveToFirst()) {
            val columns = cursor.columnNames
            for (i in columns.indices) {
                val columnName = columns[i]
                try {
                    val col = cursor.getColumnIndex(columnName)
                    if (col >= 0) {
                        val value = cursor.getString(col) ?: ""
                        if (!value.isBlank()) content[columnName] = value
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        cursor?.close()
        return content
    }


    @Synchronized
    fun countContentInCategory(categoryCode: String): Int {
        val sql = String.format("SELECT count(*) FROM CONTENT WHERE category_code =%s", categoryCode)
        val cursor = readableDatabase.rawQuery(sql, null)
        var count = 0
        if (cursor != null) {
            cursor.moveToFirst()
            count = cursor.getInt(0)
        }

        return count
    }

    @Synchronized
    fun countQuizByChapter(bookId: Int, book_chapter: Int): Int? {
        val sql = String.format(
            "SELECT count(*) FROM QUIZ WHERE book_id = %s AND book_chapter = %s", bookId.toString(), book_chapter.toString()
        )
        val db = readableDatabase
        val cursor = db.rawQuery(sql, null)
        if (cursor != null) cursor.moveToFirst()
        return if (cursor != null) cursor.getInt(0) else null
    }

    @Synchronized
    fun queryPreviousContent(categoryCode: Int, currentContentIndex: Int): Hashtable<String, String>? {
        val db = readableDatabase
        if (db != null) {
            val sql = String.format(
                "SELECT * FROM CONTENT WHERE category_code=%s AND content_index=%s;",
                (categoryCode.toString() + ""),
                ((currentContentIndex - 1).toString() + "")
            )
            CLog.e("QA_0330", sql)
            val cursor = db.rawQuery(sql, null)
            return if (cursor != null && cursor.count != 0) {
                cursorToTable(cursor)
            } else null

        }
        return null
    }

    @Synchronized
    fun queryNextContent(categoryCode: Int, currentContentIndex: Int): Hashtable<String, String>? {
        val db = readableDatabase
        if (db != null) {
            val sql = String.format(
                "SELECT * FROM CONTENT WHERE category_code=%s AND content_index=%s;",
                (categoryCode.toString() + ""),
                ((currentContentIndex + 1).toString() + "")
            )
            val cursor = db.rawQuery(sql, null)
            return if (cursor != null && cursor.count != 0) cursorToTable(
                cursor
            ) else null

        }
        return null
    }

    @Synchronized
    fun querySubjectByCode(subject_code: String): Hashtable<String, String> {
        val sql = String.format(
            "SELECT * FROM SUBJECT WHERE subject_code=%s",
            subject_code
        )
        val cursor = readableDatabase.rawQuery(sql, null)

        val units = Hashtable<String, String>()
        if (cursor != null) {
            cursor.moveToFirst()
            val columns = cursor.columnNames
            for (i in columns) {
                var value: String?
                try {
                    val col = cursor.getColumnIndex(i)
                    if (col >= 0) {
                        value = cursor.getString(col)
                        CLog.d("DEV_PRAY", "$i :: $value")
                        if (value != null && !value.isBlank()) {
                            units[i] = value.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        cursor.close()

        return units
    }

    @Synchronized
    fun queryRandomNotification(): String? {
        try {
            val cursor = readableDatabase.rawQuery("SELECT content FROM NOTI ORDER BY RANDOM() LIMIT 1;", null)

            if (cursor != null) {
                cursor.moveToFirst()
                return cursor.getString(0)
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    @Synchronized
    fun hasBookContentType153(bookId: String): Boolean {

        val sql = "SELECT count(*) as data FROM CONTENT WHERE book_id = $bookId AND category_code = 153;"
        val cursor = readableDatabase.rawQuery(sql, null)

        if (cursor != null) {
            cursor.moveToFirst()
            val col = cursor.getColumnIndex("data")
            if (col >= 0) {
                val count = cursor.getInt(col)
                return count > 0
            }
        }

        return false
    }

    @Synchronized
    fun hasBookContentType151(bookId: String): Boolean {
        val sql = "SELECT count(*) as data FROM CONTENT WHERE book_id = $bookId AND category_code = 151;"
        val cursor = readableDatabase.rawQuery(sql, null)

        if (cursor != null) {
            cursor.moveToFirst()
            val col = cursor.getColumnIndex("data")
            if (col >= 0) {
                val count = cursor.getInt(col)
                return count > 0
            }
        }

        return false
    }

    @Synchronized
    fun cursorToTable(cursor: Cursor): Hashtable<String, String> {
        cursor.moveToFirst()
        val content = Hashtable<String, String>()
        val columns = cursor.columnNames
        for (i in columns) {
            var value: String?
            try {
                val col = cursor.getColumnIndex(i)
                if (col >= 0) {
                    value = cursor.getString(col)
                    if (value != null && !value.isBlank()) {
                        content[i] = value.toString()
                    }
                }
            } catch (e: Exception) {
            }

        }
        cursor.close()
        return content
    }

    // Image of the given content; falls back to a random prayer image when there is none.
    @Synchronized
    fun queryContentImage(contentId: String): String {
        var image = ""
        // contentId is joined straight into the SQL text, so it must be a numeric literal. The
        // already-built string is then passed through String.format with no arguments.
        val sql = String.format("SELECT * FROM CONTENT WHERE id=" + contentId + ";")
        val db = readableDatabase
        val cursor = db?.rawQuery(sql, null)
        if (cursor != null) {
            try {
                // An unknown id returns a random prayer image rather than an empty string.
                if (cursor.count == 0) {
                    cursor.close()
                    return queryRandomPrayImage()
                }
                cursor.moveToFirst()
                // Any exception while reading the column also falls back to queryRandomPrayImage,
                // after the cursor is closed.
                image = cursor.getString(cursor.getColumnIndex("content1_image"))
            } catch (e: Exception) {
                cursor.close()
                return queryRandomPrayImage()
            }
        }
        cursor?.close()
        return image
    }

    @Synchronized
    fun queryRandomPrayImage(): String {
        var cursor: Cursor? = null
        var image = ""
        try {
            val db = readableDatabase
            cursor = db?.rawQuery(
                "SELECT id, content1_image from CONTENT where content1_image like 'pray%' order by random() limit 1;",
                null
            )
            if (cursor == null) return ""
            if (cursor!!.count == 0) return ""
            cursor.moveToFirst()
            image = cursor.getString(cursor.getColumnIndex("content1_image"))
            try {
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return image
    }

    fun closeInstance() {
        // Closes the companion's cached instance and clears it, whichever object this is called
        // on. The next instanceFor or currentInstance call then opens a new one according to its
        // flag.
        instance?.close()
        instance = null
    }

    @Synchronized
    fun queryCategoriesWithExplanation(): List<CategoryInfo> {
        val categories = ArrayList<CategoryInfo>()
        try {
            val sql = "SELECT * FROM CATEGORY WHERE explanation NOT NULL "

            val cursor = readableDatabase.rawQuery(sql, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val category_code =
                        if (cursor.isNull(cursor.getColumnIndex("category_code"))) null else cursor.getInt(
                            cursor.getColumnIndex("category_code")
                        )
                    val image =
                        if (cursor.isNull(cursor.getColumnIndex("image"))) null else cursor.getString(
                            cursor.getColumnIndex("image")
                        )
                    val explanation =
                        if (cursor.isNull(cursor.getColumnIndex("explanation"))) null else cursor.getString(
                            cursor.getColumnIndex("explanation")
                        )
                    val benefit_1 =
                        if (cursor.isNull(cursor.getColumnIndex("benefit_1"))) null else cursor.getString(
                            cursor.getColumnIndex("benefit_1")
                        )
                    val benefit_2 =
                        if (cursor.isNull(cursor.getColumnIndex("benefit_2"))) null else cursor.getString(
                            cursor.getColumnIndex("benefit_2")
                        )
                    val benefit_3 =
                        if (cursor.isNull(cursor.getColumnIndex("benefit_3"))) null else cursor.getString(
                            cursor.getColumnIndex("benefit_3")
                        )
                    val benefit_4 =
                        if (cursor.isNull(cursor.getColumnIndex("benefit_4"))) null else cursor.getString(
                            cursor.getColumnIndex("benefit_4")
                        )
                    val benefit_5 =
                        if (cursor.isNull(cursor.getColumnIndex("benefit_5"))) null else cursor.getString(
                            cursor.getColumnIndex("benefit_5")
                        )
                    CLog.d("UXSSDSDAF", " DELIVERY_SETTING_VIEW_TYPE explaination $explanation")
                    if (category_code != null) {
                        categories.add(
                            CategoryInfo(
                                category_code,
                                image,
                                explanation,
                                benefit_1,
                                benefit_2,
                                benefit_3,
                                benefit_4,
                                benefit_5
                            )
                        )
                    }
                }
                cursor.close()
            }

        } catch (e: Exception) {
        }

        return categories
    }

}
