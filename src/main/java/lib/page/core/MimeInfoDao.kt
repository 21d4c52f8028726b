/*
 * Keeps app state as typed rows in one SQLite table, info, where mime_type selects the kind of row
 * and the generic data columns hold its values. onCreateTables builds the table and seeds one row
 * each for progress, edited progress, user choice and bible lock. upgradeVersion2 may then
 * overwrite the progress and lock rows from stored BookContent. Several writers only update
 * existing rows and so depend on that seeding, while the count methods insert on first use. Query
 * methods return open cursors that the caller must close, and the creation helpers write to the
 * database handed in rather than opening one through dbHelper.
 */
package lib.page.core

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import lib.page.core.util.CLog
import java.util.Date
import java.util.Locale

class MimeInfoDao(helper: DatabaseHelper) {
    /**
     * Each of these strings is the mime_type value that selects one kind of row, and every read
     * and write here filters on one of them.
     */
    val totalCountType = "mime_total_count"
    val todayCountType = "mime_today_count"
    val progressType = "mime_progress"
    val progressEditedType = "mime_progress_edited"
    val userChoiceType = "mime_user_choice"
    val bibleLockType = "mime_bible_lock"
    var dbHelper: DatabaseHelper

    init {
        dbHelper = helper
    }

    /**
     * Writes the reading position into the progress row: book sort in data1, chapter in data2,
     * title in data3, verse in data4 and page in data5. Only an existing row changes, so with no
     * progress row the update touches nothing.
     */
    @Synchronized
    fun saveProgress(
        page: Int,
        bookTitleSort: Int,
        chapter: Int,
        bookTitle: String,
        verse: Int,
        curBook: Int
    ) {
        val db = dbHelper.writableDatabase

        var cv = ContentValues()
        cv.put("data5", page)
        cv.put("data1", bookTitleSort)
        cv.put("data2", chapter)
        cv.put("data3", bookTitle)
        cv.put("data4", verse)
        db.update("info", cv, "mime_type= ? ", arrayOf(progressType))

        cv = ContentValues()
        // A negative page skips the edited-progress row and the current-book preference, although
        // the progress row above has already taken that page.
        if (page >= 0) {
            cv.put("data1", page)
            Prefs.putInt("CURENT_BOOK_ID", curBook)
            db.update("info", cv, "mime_type= ? ", arrayOf(progressEditedType))
        }
    }

    /**
     * Moves only the page column of the progress row, and negative pages are ignored.
     */
    @Synchronized
    fun updateProgressPosition(page: Int) {
        val db = dbHelper.writableDatabase
        val cv = ContentValues()

        if (page >= 0) {
            cv.put("data5", page)
            db.update("info", cv, "mime_type= ? ", arrayOf(progressType))
        }
    }

    /**
     * Each argument is written only when valid, so a negative page or pidx, or an empty
     * editLevels, leaves that column unchanged. At least one must be valid, because
     * SQLiteDatabase.update rejects empty values.
     */
    @Synchronized
    fun updateEditedProgress2(
        page: Int,
        editLevels: String,
        bookPositionPidx: Int
    ) {
        val db = dbHelper.writableDatabase
        val cv = ContentValues()

        if (page >= 0) {
            cv.put("data1", page)
        }
        if (!editLevels.isEmpty()) {
            cv.put("data2", editLevels)
        }
        if (bookPositionPidx >= 0) {
            cv.put("data3", bookPositionPidx)
        }

        val count =
            db.update("info", cv, "mime_type= ? ", arrayOf(progressEditedType))
        Log.d("test", "updateEditedProgress() count: $count")

        // The page is copied into data5 of the progress row, so both rows report the same page.
        val cv2 = ContentValues()
        if (page >= 0) {
            cv2.put("data5", page)
            db.update("info", cv2, "mime_type= ? ", arrayOf(progressType))
        }
    }

    /**
     * Updates the progress row from BookContent with idx in data4. When no progress row exists, it
     * inserts the same values with mime_type added. It uses the caller's database so it can run
     * during table creation.
     */
    fun insertOrUpdateBookContent(
        db: SQLiteDatabase,
        bookContent: BookContent,
        idx: Int
    ) {
        var cv = ContentValues()
        cv.put("data1", bookContent.bookIndex)
        cv.put("data2", bookContent.chapter)
        cv.put("data3", bookContent.title)
        cv.put("data4", idx)
        val updatedRows = db.update("info", cv, "mime_type= ? ", arrayOf(progressType))
        if (updatedRows <= 0) {
            cv.put("mime_type", progressType)
            db.insert("info", null, cv)
        }
    }

    /**
     * Writes n into data2 of the user-choice row and leaves data1 as seeded.
     */
    @Synchronized
    fun updateUserChoice(n: Int) {
        val db = dbHelper.writableDatabase
        val cv = ContentValues()
        cv.put("data2", n)

        db.update("info", cv, "mime_type= ? ", arrayOf(userChoiceType))
    }

    /**
     * Seeds progress and the bible lock from stored BookContent. idx stays 0 unless an entry's
     * first value equals the content's dbName; in that case sideIndexOf of that entry's key is
     * used. Nothing is written when pageCount is 0 or less, and any exception is only printed, so
     * creation still completes.
     */
    @Synchronized
    fun upgradeVersion2(db: SQLiteDatabase) {
        CLog.d("Info upgradeVer2()")

        try {
            var idx = 0

            val bookContent = BookContent.load(AppContextHolder.getAppContext())
            if (bookContent.pageCount > 0) {
                // 마지막으로 일치하는 DB 이름의 성경 인덱스를 사용한다.
                for ((key, value) in BibleApp.bibleSet.getBibleInfoByName()) {
                    Log.d("test", value[0])
                    if (bookContent.dbName.contentEquals(value[0])) {
                        idx = BibleApp.bibleSet.sideIndexOf(key)
                    }
                }
                insertOrUpdateBookContent(db, bookContent, idx)

                // Runs after the progress write with the same idx, so the lock flag follows the
                // bible just chosen.
                updateBibleLock(db, idx)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds n to today's counter, keyed by the yyyy-MM-dd date in data2. For example, a stored
     * data1 of 3 and an n of 2 leave 5, and with no row for today a new one starts at n.
     * last_update gets the current millis each time.
     */
    @Synchronized
    fun addTodayCount(n: Int) {
        var n2 = n
        val today = getToday2()
        val db = dbHelper.writableDatabase

        // The filter is appended raw after AND, so it can carry ORDER BY, and the newest matching
        // row comes first and is the one read.
        val cursor = queryWithFilter(todayCountType, "data2 = '" + today + "' ORDER BY _id DESC")
        val c = cursor

        if (c.count == 0) {
            // 로컬 저장된 값이 없으면.. 신규등록.
            var cv = ContentValues()
            cv.put("mime_type", todayCountType)
            cv.put("data1", n2)
            cv.put("data2", today)
            cv.put("last_update", getCurrentTime())
            db.insert("info", null, cv)

        } else {
            // 카운트 업데이트
            c.moveToFirst()

            val data = c.getString(c.getColumnIndex("data1"))
            // data1 must hold an integer string, because toInt throws otherwise.
            val count = data.toInt()
            n2 += count
            var cv = ContentValues()
            cv.put("data1", n2.toString())
            cv.put("data2", today)
            cv.put("last_update", getCurrentTime())
            db.update(
                "info",
                cv,
                "mime_type= ? AND data2 = ?",
                arrayOf(todayCountType, today)
            )
        }

        c.close()

        // Every addition also prunes old day rows, so only recent days build up.
        deleteOldTodayCounts()
    }

    /**
     * Keeps one running total: the first call inserts n, and later calls add n to the stored
     * data1, so 10 plus 4 stores 14. The update matches every total row, while the read uses only
     * the first.
     */
    @Synchronized
    fun addTotalCount(n: Int) {
        var n1 = n
        val db = dbHelper.writableDatabase
        val cur = queryByType(totalCountType)

        if (cur.count == 0) {
            // 로컬 저장된 값이 없으면.. 신규등록.
            var cv = ContentValues()
            cv.put("mime_type", totalCountType)
            cv.put("data1", n1)
            db.insert("info", null, cv)

        } else {
            // 카운트 업데이트
            cur.moveToFirst()

            val data = cur.getString(cur.getColumnIndex("data1"));
            val count = data.toInt()
            n1 += count
            val cv = ContentValues()
            cv.put("data1", n1)
            db.update("info", cv, "mime_type= ? ", arrayOf(totalCountType))
        }

        cur.close()
    }

    /**
     * Builds the info table with text data columns and a last_update integer that defaults to 0.
     */
    @Synchronized
    fun onCreateTables(db: SQLiteDatabase) {

        val CREATE_INFO = ("CREATE TABLE info"
                + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "mime_type TEXT, "
                + "data1 TEXT, "
                + "data2 TEXT, "
                + "data3 TEXT, "
                + "data4 TEXT, "
                + "data5 TEXT, "
                + "data6 TEXT, "
                + "data7 TEXT, "
                + "data8 TEXT, "
                + "data9 TEXT, "
                + "data10 TEXT, "
                + "last_update Integer DEFAULT 0 "
                + ");")
        db.execSQL(CREATE_INFO)

        // 임시 기본값 설정
        insertDefaultRows(db)

        // Seeding runs first, so the upgrade's writes update the seeded progress and lock rows
        // instead of inserting more.
        upgradeVersion2(db)
    }

    /**
     * Deletes every progress row and returns how many went. Update-only writers such as
     * saveProgress then change nothing until a progress row is inserted again.
     */
    @Synchronized
    fun clearProgress(): Int {
        val db = dbHelper.writableDatabase
        val where = "mime_type = ? "
        val whereArgs = arrayOf(progressType)
        return db.delete("info", where, whereArgs)
    }

    // 누적된 todayCountType 데이터를 삭제 (2일 전 정보)
    fun deleteOldTodayCounts(): Int {
        // Removes today-count rows whose last_update is below the cutoff from getTwoDaysAgoDate,
        // and returns how many were deleted.
        val db = dbHelper.writableDatabase
        val where =
            "mime_type= ? " + "AND " + "last_update" + " < ?";
        val whereArgs =
            arrayOf(todayCountType, getTwoDaysAgoDate())

        return db.delete("info", where, whereArgs)
    }

    fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    fun getTwoDaysAgoDate(): String {
        // Goes back 48 hours, then formats and reparses that moment with the yyyy-MM-dd pattern
        // before turning it into the string used as the cutoff.
        val pre = getCurrentTime() - 172800000 // 1000 * 60 * 60 * 48 ;
        return TimeUtils.parseTime("yyyy-MM-dd", TimeUtils.formatTime("yyyy-MM-dd", pre)).toString()
    }

    /**
     * Gives the date string used as the today-count key in data2. getYesterday2 does the same 24
     * hours earlier for queryYesterdayCount.
     */
    fun getToday2(): String {
        val c = Date(getCurrentTime())
        return TimeUtils.getDate("yyyy-MM-dd", c)
    }

    fun getYesterday2(): String {
        val c = Date(getCurrentTime() - 86400000)
        return TimeUtils.getDate("yyyy-MM-dd", c)
    }

    /**
     * The lock row starts with the configured lockIndex in data1 and data2 set to 0.
     */
    @Synchronized
    fun insertBibleLock(db: SQLiteDatabase) {
        val constants = BibleApp.constants
        val idx = constants.lockIndex
        val cv = ContentValues()
        cv.put("mime_type", bibleLockType)
        cv.put("data1", idx)
        cv.put("data2", "0")
        db.insert("info", null, cv)
    }

    /**
     * The default edited-progress row holds the bible item type in data1, 5 in data2 and 0 in
     * data3.
     */
    @Synchronized
    fun insertInitialEditedProgress(db: SQLiteDatabase) {
        val cv = ContentValues()
        cv.put("mime_type", progressEditedType)
        cv.put("data1", ModeConstants.ItemType.ItemTypeValues.bible)
        cv.put("data2", "5")
        cv.put("data3", 0)
        db.insert("info", null, cv)
    }

    /**
     * The default progress row has 1 in data1 and data2, a fixed starting title for each primary
     * bible type, and the default bible index in data4.
     */
    @Synchronized
    fun insertProgress(db: SQLiteDatabase) {
        val cv = ContentValues()
        cv.put("mime_type", progressType)
        cv.put("data1", 1)
        cv.put("data2", 1)
        if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType) {
            cv.put("data3", "The Opening")
        } else if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.tanakhType) {
            cv.put("data3", "Chapter 1")
        } else {
            cv.put("data3", "창세기")
        }
        cv.put("data4", BibleApp.constants.defaultBibleIndex)
        db.insert("info", null, cv)
    }

    @Synchronized
    fun insertUserChoice(db: SQLiteDatabase) {
        val cv = ContentValues()
        cv.put("mime_type", userChoiceType)
        cv.put("data1", "0")
        cv.put("data2", "0")
        db.insert("info", null, cv)
    }

    @Synchronized
    fun insertDefaultRows(db: SQLiteDatabase) {
        insertProgress(db)

        insertInitialEditedProgress(db)

        insertUserChoice(db)

        insertBibleLock(db)
    }

    @Synchronized
    fun queryBibleLock(): Cursor {
        val db = dbHelper.readableDatabase
        val SELECT =
            "SELECT data1, data2 FROM info"
        val whereClause = (" WHERE mime_type = '" + bibleLockType
                + "' ")
        // The query has no format specifiers, so format returns it unchanged and the null argument
        // is ignored.
        val query = String.format(Locale.US, SELECT + whereClause, *arrayOfNulls<Any>(1))
        val cursor = db.rawQuery(query, null)
        return cursor
    }

    @Synchronized
    fun queryProgress(): Cursor {
        val db = dbHelper.readableDatabase
        val SELECT =
            "SELECT data1, data2, data3, data4, data5 FROM info"
        val whereClause = (" WHERE mime_type = '%s' ")
        val query = String.format(
            Locale.US, SELECT + whereClause,
            *arrayOf<Any>(progressType)
        )
        val cursor = db.rawQuery(query, null)
        return cursor
    }

    fun queryByType(type: String): Cursor {
        return queryWithFilter(type, null)
    }

    /**
     * Builds SELECT * for rows of the given type. filter, when given, is a raw SQL fragment
     * appended after AND, such as "data2 = '<today>' ORDER BY _id DESC" from addTodayCount.
     */
    fun queryWithFilter(type: String, filter: String?): Cursor {
        val sb = StringBuffer()
        sb.append("SELECT * FROM %s WHERE %s = '%s' ");
        if (filter != null) {
            sb.append("AND $filter")
        }

        val db = dbHelper.readableDatabase
        val query = String.format(
            Locale.US, sb.toString(),
            *arrayOf(
                "info",
                "mime_type",
                type
            )
        )
        val cursor = db.rawQuery(query, null)
        return cursor
    }

    @Synchronized
    fun queryProgressEdited(): Cursor {
        val db = dbHelper.readableDatabase
        val selectQuery = ("SELECT data1, data2, data3, data4 FROM info"
                + " WHERE mime_type = '%s' ")
        val retQuery = String.format(
            Locale.US, selectQuery,
            *arrayOf(progressEditedType)
        )
        val cursor = db.rawQuery(retQuery, null)
        // With no edited-progress row, the default row is inserted so later reads and updates find
        // one.
        if (cursor.count == 0) {
            insertInitialEditedProgress(db)
        }
        return cursor
    }

    /**
     * Reads today's counter as a single data1 column, and an empty cursor means nothing was added
     * today.
     */
    @Synchronized
    fun queryTodayCount(): Cursor {
        val sql = "SELECT data1 FROM %s WHERE %s = '%s' AND %s = '%s'"
        val db = dbHelper.readableDatabase

        val queryString = String.format(
            Locale.US, sql,
            *arrayOf<Any>("info", "mime_type", todayCountType, "data2", getToday2())
        )
        val c = db.rawQuery(queryString, null)
        return c
    }

    /**
     * Returns the data1 column of the total row, which stays empty until addTotalCount has run.
     */
    @Synchronized
    fun queryTotalCount(): Cursor {
        val db = dbHelper.readableDatabase
        val query = String.format(
            Locale.US,
            "SELECT data1 FROM %s WHERE %s = '%s' ",
            *arrayOf(
                "info",
                "mime_type",
                totalCountType
            )
        )
        val c = db.rawQuery(query, null)

        return c
    }

    @Synchronized
    fun queryUserChoice(): Cursor {
        val db = dbHelper.readableDatabase
        val SELECT =
            "SELECT data1, data2, data3, data4, data5 FROM %s WHERE %s = '%s' "
        val query = String.format(
            Locale.US, SELECT,
            *arrayOf<Any>("info", "mime_type", userChoiceType)
        )
        val cursor = db.rawQuery(query, null)
        return cursor
    }

    /**
     * Works like queryTodayCount but for the date 24 hours back.
     */
    @Synchronized
    fun queryYesterdayCount(): Cursor {
        val query = String.format(
            Locale.US,
            "SELECT data1 FROM %s WHERE %s = '%s' AND %s = '%s'",
            *arrayOf(
                "info",
                "mime_type",
                todayCountType,
                "data2",
                getYesterday2()
            )
        )
        val db = dbHelper.readableDatabase
        return db.rawQuery(query, null)
    }

    /**
     * Stores a non-negative page in data4 of the progress row, and negative values are ignored.
     */
    @Synchronized
    fun updateProgressPage(page: Int) {
        val db = dbHelper.writableDatabase
        val cv = ContentValues()
        if (page >= 0) {
            cv.put("data4", page)
            db.update("info", cv, "mime_type= ? ", arrayOf(progressType))
        }
    }

    /**
     * Sets the lock flag for idx. data2 is first reset to 0, and the lock row is inserted if
     * missing. It is then set to 1 only when idx equals lockIndex, so any other idx ends with 0.
     */
    fun updateBibleLock(db: SQLiteDatabase, idx: Int) {

        val cv = ContentValues()
        cv.put("data2", "0")
        val updatedRows = db.update("info", cv, "mime_type= ? ", arrayOf(bibleLockType))
        if (updatedRows <= 0) {
            insertBibleLock(db)
        }

        if (idx == BibleApp.constants.lockIndex) {
            val cv2 = ContentValues()
            cv2.put("data2", "1")
            db.update("info", cv2, "mime_type= ? ", arrayOf(bibleLockType))
        }
    }

    /**
     * Overwrites the lock flag in data2 with state on every lock row.
     */
    @Synchronized
    fun updateBibleLockState(state: Int) {
        val db = dbHelper.readableDatabase

        val cv = ContentValues()
        cv.put("data2", state)
        db.update("info", cv, "mime_type= ? ", arrayOf(bibleLockType))
    }
}
