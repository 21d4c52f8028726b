/*
 * Reads and writes the user's memos in a private SQLite table through one process-wide open
 * helper. fromCursor turns rows into UserInfo objects and toValues turns them back into rows.
 * Every list query passes through queryList, which closes its cursor. Most queries skip hidden
 * rows and pick with RANDOM(), so repeated calls can return different memos. currentUser caches
 * its pick in a field that clear, delete and deleteAll reset; until then it returns the same memo.
 */
package lib.page.core

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Store of the user's own memos ([UserInfo]) in the private database "user_memo.db". Every
 * instance shares one open helper; callers run the calls off the main thread.
 */
class Repository {

    /**
     * This is the sort direction loadItems applies to time, and then to id.
     */
    enum class Order { ASC, DESC }

    /**
     * Every Repository gets the same helper from MemoDbHelper.get, so all instances share one open
     * database.
     */
    private val helper: MemoDbHelper = MemoDbHelper.get(AppContextHolder.getAppContext())

    /** The memo chosen by [currentUser], kept until [clear]. */
    @Volatile
    private var current: UserInfo? = null

    /**
     * A memo to show the user while an ad or the completion screen loads: a random visible memo,
     * the same one until [clear]; null when there is none.
     */
    @Synchronized
    fun currentUser(): UserInfo? {
        // A cached pick is returned without a query, even if update has since hidden or changed
        // that memo.
        current?.let { return it }
        val picked = queryList("SELECT * FROM $TABLE WHERE $C_HIDDEN = 0 ORDER BY RANDOM() LIMIT 1", emptyArray())
            .firstOrNull()
        current = picked
        return picked
    }

    /** Forgets the memo picked by [currentUser]. */
    fun clear() {
        current = null
    }

    /** Number of memos of [type]. */
    fun getItemCount(type: String): Int {
        helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE WHERE $C_TYPE = ?", arrayOf(type)).use {
            // COUNT(*) always yields exactly one row; the 0 is returned only if the cursor is
            // empty.
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /** The next memo of [type] to deliver: a random visible, not yet done one (else any visible). */
    fun findUserInfo(type: String): UserInfo? {
        // done sorts 0 before 1, so memos not yet done come first and RANDOM() shuffles within
        // each group. When every visible memo is done, a random done one is returned.
        return queryList(
            "SELECT * FROM $TABLE WHERE $C_TYPE = ? AND $C_HIDDEN = 0 ORDER BY $C_DONE ASC, RANDOM() LIMIT 1",
            arrayOf(type)
        ).firstOrNull()
    }

    /** Memos of [type], newest first; without [isAll] the hidden ones are left out. */
    fun loadItems(type: String, isAll: Boolean = false): List<UserInfo> = loadItems(type, isAll, Order.DESC)

    fun loadItems(type: String, isAll: Boolean, order: Order): List<UserInfo> {
        // Example: type "pray", isAll false and DESC give "WHERE type = ? AND hidden = 0 ORDER BY
        // time DESC, _id DESC". The id breaks ties between memos with equal times.
        val hidden = if (isAll) "" else " AND $C_HIDDEN = 0"
        val dir = if (order == Order.ASC) "ASC" else "DESC"
        return queryList("SELECT * FROM $TABLE WHERE $C_TYPE = ?$hidden ORDER BY $C_TIME $dir, $C_ID $dir", arrayOf(type))
    }

    /** Up to [maxCount] random visible memos of [type] for a delivery. */
    fun getDeliveryItems(type: String, maxCount: Int): List<UserInfo> {
        // The limit is bound as a string argument. A negative maxCount is raised to 0, which gives
        // an empty list.
        return queryList(
            "SELECT * FROM $TABLE WHERE $C_TYPE = ? AND $C_HIDDEN = 0 ORDER BY RANDOM() LIMIT ?",
            arrayOf(type, maxOf(maxCount, 0).toString())
        )
    }

    /** Up to [count] more delivery memos of [type], leaving out the memo [excludedId]. */
    fun getDeliveryItemsAfter(type: String, count: Int, excludedId: Int): List<UserInfo> {
        // This works like getDeliveryItems, with one more condition that leaves out the memo whose
        // id is excludedId.
        return queryList(
            "SELECT * FROM $TABLE WHERE $C_TYPE = ? AND $C_HIDDEN = 0 AND $C_ID != ? ORDER BY RANDOM() LIMIT ?",
            arrayOf(type, excludedId.toString(), maxOf(count, 0).toString())
        )
    }

    fun getItemById(id: Int): UserInfo? {
        return queryList("SELECT * FROM $TABLE WHERE $C_ID = ?", arrayOf(id.toString())).firstOrNull()
    }

    /** Stores a new memo and returns its row id. */
    fun insert(info: UserInfo): Long {
        // SQLiteDatabase.insert returns -1 when the row cannot be stored.
        return helper.writableDatabase.insert(TABLE, null, toValues(info))
    }

    fun update(info: UserInfo): Int {
        // The row is matched by info.id, and the number of rows changed is returned (0 when that
        // id is not stored). Because _id is not among the written values, it never changes.
        return helper.writableDatabase.update(TABLE, toValues(info), "$C_ID = ?", arrayOf(info.id.toString()))
    }

    fun delete(info: UserInfo): Int {
        // The cached currentUser pick is dropped when it is the memo being removed.
        if (current?.id == info.id) current = null
        return helper.writableDatabase.delete(TABLE, "$C_ID = ?", arrayOf(info.id.toString()))
    }

    fun deleteAll(list: List<UserInfo>) {
        val db = helper.writableDatabase
        // All deletes run in one transaction. If a delete throws, setTransactionSuccessful is
        // never reached and endTransaction rolls every delete back.
        db.beginTransaction()
        try {
            list.forEach { db.delete(TABLE, "$C_ID = ?", arrayOf(it.id.toString())) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The cached pick is cleared whatever the list held.
        current = null
    }

    private fun queryList(sql: String, args: Array<String>): List<UserInfo> {
        val list = ArrayList<UserInfo>()
        helper.readableDatabase.rawQuery(sql, args).use { c ->
            while (c.moveToNext()) list.add(fromCursor(c))
        }
        return list
    }

    private fun toValues(info: UserInfo): ContentValues {
        return ContentValues().apply {
            // _id is left out, so insert lets AUTOINCREMENT assign it and update keeps it.
            // Booleans are stored as 0 or 1.
            put(C_TYPE, info.type)
            put(C_TEXT, info.text)
            put(C_IMAGE, info.image)
            put(C_TIME, info.time)
            put(C_UPDATED, info.updatedAt)
            put(C_HIDDEN, if (info.hidden) 1 else 0)
            put(C_DONE, if (info.done) 1 else 0)
            put(C_COUNT, info.count)
        }
    }

    private fun fromCursor(c: Cursor): UserInfo {
        return UserInfo().apply {
            id = c.getInt(c.getColumnIndexOrThrow(C_ID))
            // A null text column gets a default: type "pray", and an empty string for text and
            // image.
            type = c.getString(c.getColumnIndexOrThrow(C_TYPE)) ?: "pray"
            text = c.getString(c.getColumnIndexOrThrow(C_TEXT)) ?: ""
            image = c.getString(c.getColumnIndexOrThrow(C_IMAGE)) ?: ""
            time = c.getLong(c.getColumnIndexOrThrow(C_TIME))
            updatedAt = c.getLong(c.getColumnIndexOrThrow(C_UPDATED))
            hidden = c.getInt(c.getColumnIndexOrThrow(C_HIDDEN)) != 0
            done = c.getInt(c.getColumnIndexOrThrow(C_DONE)) != 0
            count = c.getInt(c.getColumnIndexOrThrow(C_COUNT))
        }
    }

    /**
     * onCreate creates the memo table on the first open; onUpgrade has nothing to migrate at
     * version 1.
     */
    private class MemoDbHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE ( " +
                        "$C_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "$C_TYPE TEXT NOT NULL, " +
                        "$C_TEXT TEXT NOT NULL DEFAULT '', " +
                        "$C_IMAGE TEXT NOT NULL DEFAULT '', " +
                        "$C_TIME INTEGER NOT NULL DEFAULT 0, " +
                        "$C_UPDATED INTEGER NOT NULL DEFAULT 0, " +
                        "$C_HIDDEN INTEGER NOT NULL DEFAULT 0, " +
                        "$C_DONE INTEGER NOT NULL DEFAULT 0, " +
                        "$C_COUNT INTEGER NOT NULL DEFAULT 0 );"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Version 1 is the only schema so far.
        }

        companion object {
            @Volatile
            private var shared: MemoDbHelper? = null

            fun get(context: Context): MemoDbHelper {
                // The volatile read skips the lock once the helper exists, and the second check
                // inside the lock stops two threads from each building one. The application
                // context is kept in preference to the given context.
                return shared ?: synchronized(this) {
                    shared ?: MemoDbHelper(context.applicationContext ?: context).also { shared = it }
                }
            }
        }
    }

    companion object {
        const val DB_NAME = "user_memo.db"
        private const val DB_VERSION = 1
        private const val TABLE = "user_memo"
        private const val C_ID = "_id"
        private const val C_TYPE = "type"
        private const val C_TEXT = "text"
        private const val C_IMAGE = "image"
        private const val C_TIME = "time"
        private const val C_UPDATED = "updated_at"
        private const val C_HIDDEN = "hidden"
        private const val C_DONE = "done"
        private const val C_COUNT = "count"

        @Volatile
        private var instance: Repository? = null

        @JvmStatic
        fun getInstance(): Repository {
            // This uses the same double-checked creation as the helper, so getInstance always
            // returns the same repository.
            return instance ?: synchronized(this) {
                instance ?: Repository().also { instance = it }
            }
        }
    }
}
