/*
 * Stores and reads verse entries in one SQLite table named edited, where each row holds a level,
 * book title, chapter, verse, text, bible name and an update_at timestamp. The nested interfaces
 * supply fixed level numbers and column names, and createTable builds the schema from those names.
 * createTable makes the table and its update_at index, then copies legacy favorites into it under
 * level 5. The other methods open a database from dbHelper, synchronize on this instance, and
 * either write rows or return cursors that the caller must close.
 */
package lib.page.core

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import lib.bible.data.BookItem
import lib.page.core.util.CLog
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * dbHelper supplies the databases for every method except createTable and migrateFavorites, which
 * work on the handle they are given.
 */
class ModeConstants(val dbHelper: DatabaseHelper) {

    /**
     * The three item types (bible, favorite, recommend) map to 0, 1 and 2.
     */
    interface ItemType {
        companion object ItemTypeValues {

            val bible: Int
                get() = 0

            val favorite: Int
                get() = 1

            val recommend: Int
                get() = 2

        }
    }

    /**
     * migrateFavorites stores its entries under this level, so queries for migrated favorites must
     * pass the same number.
     */
    interface FavoriteLevel {
        companion object Constants {
            /**
             * Level under which migrated favorites are stored.
             */
            val favoriteLevel: Int
                get() = 5
        }
    }

    /**
     * These are the column names of the edited table; createTable declares the schema from them,
     * while deleteByLevel and queryBibleName write level and bible_name as literal text.
     */
    interface EditedColumns {
        companion object Columns {
            fun getID(): String {
                return "_id"
            }

            fun getLevel(): String {
                return "level"
            }

            fun getBookTitle(): String {
                return "book_title"
            }

            fun getChapter(): String {
                return "chapter"
            }

            fun getVerse(): String {
                return "verse"
            }

            fun getContent(): String {
                return "content"
            }

            fun getBibleName(): String {
                return "bible_name"
            }

            fun getUpdateAt(): String {
                return "update_at"
            }
        }
    }

    val expiryTime: Long = 4118050800000L

    /**
     * The entry key is level, book title, chapter and verse. The title is bound as a parameter,
     * and level, chapter and verse are formatted into the SQL text. With no match, the full row is
     * inserted with the primary side's bible name and the current time as update_at, so a new
     * entry normally sorts last in queryAllByLevel.
     */
    @Synchronized
    fun saveEditedItem(level: Int, `object`: BookItem) {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        val query: String
        query = String.format(
            Locale.US, "SELECT * FROM %s WHERE %s = %s AND %s = ? AND %s = '%s' AND %s = '%s' LIMIT 1",
            "edited",
            EditedColumns.Columns.getLevel(), level,
            EditedColumns.Columns.getBookTitle(),
            EditedColumns.Columns.getChapter(), `object`.getChapter(),
            EditedColumns.Columns.getVerse(), `object`.getVerse())
        // The cursor is read only for its row count and is closed after the write.
        val c: Cursor = db.rawQuery(query, arrayOf(`object`.getTitle().toString()))

        // 기존에 데이터가 없다면 데이터 추가
        if (c.getCount() == 0) {
            val values = ContentValues()
            values.put(EditedColumns.Columns.getLevel(), level)
            values.put(EditedColumns.Columns.getBookTitle(), `object`.getTitle())
            values.put(EditedColumns.Columns.getChapter(), `object`.getChapter())
            values.put(EditedColumns.Columns.getVerse(), `object`.getVerse())
            values.put(EditedColumns.Columns.getContent(), `object`.getContents())
            values.put(EditedColumns.Columns.getBibleName(), BibleApp.bibleSet.getPrimarySideName())
            values.put(EditedColumns.Columns.getUpdateAt(), System.currentTimeMillis())
            db.insert("edited", null, values)
        } else {
            // 기존 데이터의 level 값 갱신
            val values = ContentValues()
            values.put(EditedColumns.Columns.getLevel(), level)
            // Only the level column is written, so the existing row's content, bible name and
            // update_at stay as they were and its position in queryAllByLevel is unchanged.
            db.update(
                "edited",
                values,
                EditedColumns.Columns.getLevel().toString() + " = " + level + " AND " +
                        EditedColumns.Columns.getBookTitle()
                            .toString() + " = ? AND " +
                        EditedColumns.Columns.getChapter().toString() + " = '" + `object`
                    .getChapter() + "' AND " +
                        EditedColumns.Columns.getVerse().toString() + " = '" + `object`.getVerse() + "' ",
                arrayOf(`object`.getTitle().toString())
            )
        }
        c.close()
    }

    /**
     * Works on the database passed in, not on one opened from dbHelper, and the migration writes
     * through the same handle.
     */
    @Synchronized
    fun createTable(db: SQLiteDatabase) {
        // Index on update_at, created after the table.
        val select = "CREATE INDEX index_edited_items_update_at on edited(" +
                EditedColumns.Columns.getUpdateAt() + ")"

        // Create the table, then its index.
        var sql = "CREATE TABLE edited ( " +
                EditedColumns.Columns.getID() + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                EditedColumns.Columns.getLevel() + " INTEGER, " +
                EditedColumns.Columns.getBookTitle() + " TEXT, " +
                EditedColumns.Columns.getChapter() + " INTEGER, " +
                EditedColumns.Columns.getVerse() + " INTEGER, " +
                EditedColumns.Columns.getContent() + " TEXT, " +
                EditedColumns.Columns.getBibleName() + " TEXT, " +
                EditedColumns.Columns.getUpdateAt() + " INTEGER );"
        db.execSQL(sql)
        // The index refers to the table created by the previous statement, so it must run after
        // it; migration comes last so its inserts go into the finished table and index.
        db.execSQL(select)

        // 기존 즐겨찾기 레거시가 있다면 마이그레이션 작업
        migrateFavorites(db)
    }

    /**
     * Returns the number of rows deleted, 0 or 1 because _id is the primary key. The id is written
     * as a quoted literal, and SQLite applies the column's integer affinity to it, so '7' matches
     * 7.
     */
    @Synchronized
    fun deleteLevelItem(level: Int, id: Int): Int {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        return db.delete(
            "edited",
            EditedColumns.Columns.getLevel().toString() + " = " + level + " AND " +
                    EditedColumns.Columns.getID().toString() + " = '" + id + "' ",
            null
        )
    }

    /**
     * Matches on the same key that saveEditedItem uses and returns the count of removed rows,
     * which is 0 when nothing matched.
     */
    @Synchronized
    fun deleteEntry(level: Int, chapter: Int, verse: Int, bookTitle: String): Int {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        return db.delete(
            "edited",
            EditedColumns.Columns.getLevel().toString() + " = " + level + " AND " +
                    EditedColumns.Columns.getBookTitle()
                        .toString() + " = ? AND " +
                    EditedColumns.Columns.getChapter().toString() + " = '" + chapter + "' AND " +
                    EditedColumns.Columns.getVerse().toString() + " = '" + verse + "' ",
            arrayOf(bookTitle)
        )
    }

    /**
     * Removes every entry of the level; the level is bound as text, and the column's integer
     * affinity converts it for the comparison.
     */
    @Synchronized
    fun deleteByLevel(level: Int): Int {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        return db.delete("edited", "level = ?", arrayOf(level.toString()))
    }

    /**
     * Returns a cursor over the bible_name of the matching entry, which is empty when no entry
     * exists; the caller reads and closes it.
     */
    @Synchronized
    fun queryBibleName(level: Int, chapter: Int, verse: Int, bookTitle: String): Cursor {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        val query: String
        query = String.format(
            Locale.US,
            "SELECT bible_name FROM %s WHERE %s = %s AND %s = ? AND %s = '%s' AND %s = '%s' LIMIT 1",
            "edited",
            EditedColumns.Columns.getLevel(), level,
            EditedColumns.Columns.getBookTitle(),
            EditedColumns.Columns.getChapter(), chapter,
            EditedColumns.Columns.getVerse(), verse)
        return db.rawQuery(query, arrayOf(bookTitle))
    }

    /**
     * Stores the order of the level's rows [ids]: their update_at values, by which
     * queryAllByLevel sorts, follow the list.
     */
    @Synchronized
    fun saveOrder(level: Int, ids: List<Int>) {
        val db: SQLiteDatabase = dbHelper.writableDatabase
        // Timestamps start ids.size milliseconds before now and rise by one per position. For
        // example, three ids at now 1000 get 997, 998 and 999, so an ascending sort gives the list
        // order. Ids not in this level match no row. Rows of the level left out of ids keep their
        // old update_at and may sort among the reordered ones.
        val start = System.currentTimeMillis() - ids.size
        ids.forEachIndexed { index, id ->
            val values = ContentValues()
            values.put(EditedColumns.Columns.getUpdateAt(), start + index)
            db.update(
                "edited", values,
                EditedColumns.Columns.getLevel() + " = ? AND " + EditedColumns.Columns.getID() + " = ?",
                arrayOf(level.toString(), id.toString())
            )
        }
    }

    /**
     * Returns all entries of the level with the oldest update_at first, which is the order
     * saveOrder writes. The lock is released on return, before the caller reads any rows.
     */
    @Synchronized
    fun queryAllByLevel(level: Int): Cursor {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        val query: String
        query = String.format(
            Locale.US, "SELECT * FROM %s WHERE %s = %s ORDER BY %s ASC",
            "edited",
            EditedColumns.Columns.getLevel(), level,
            EditedColumns.Columns.getUpdateAt())
        return db.rawQuery(query, null)
    }

    /**
     * The cursor holds one row whose first column is the count, so move to that row before reading
     * it and then close the cursor.
     */
    @Synchronized
    fun countByLevel(level: Int): Cursor {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        val query = String.format(
            Locale.US, "SELECT COUNT(*) FROM %s WHERE %s = %s ",
            "edited",
            EditedColumns.Columns.getLevel(),
            level
        )
        return db.rawQuery(query, null)
    }

    /**
     * Returns one row picked at random from the level, or an empty cursor when the level has no
     * entries.
     */
    @Synchronized
    fun queryRandomByLevel(level: Int): Cursor {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        val query: String
        query = String.format(
            Locale.US, "SELECT * FROM %s WHERE %s = %s ORDER BY RANDOM() LIMIT 1",
            "edited",
            EditedColumns.Columns.getLevel(), level)
        return db.rawQuery(query, null)
    }

    /**
     * Uses the same key and query shape as the existence check in saveEditedItem but returns at
     * most one full row for the caller to read.
     */
    @Synchronized
    fun queryEntry(level: Int, chapter: Int, verse: Int, bookTitle: String): Cursor {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        val query: String
        query = String.format(
            Locale.US,
            "SELECT * FROM %s WHERE %s = %s AND %s = ? AND %s = '%s' AND %s = '%s' LIMIT 1",
            "edited",
            EditedColumns.Columns.getLevel(), level,
            EditedColumns.Columns.getBookTitle(),
            EditedColumns.Columns.getChapter(), chapter,
            EditedColumns.Columns.getVerse(), verse)
        return db.rawQuery(query, arrayOf(bookTitle))
    }

    /**
     * Finds at most one row by level and _id, with the id compared as a quoted literal as in
     * deleteLevelItem.
     */
    @Synchronized
    fun queryByLevelAndBible(level: Int, id: Int): Cursor {
        val db: SQLiteDatabase = dbHelper.readableDatabase
        val query: String
        query = String.format(
            Locale.US, "SELECT * FROM %s WHERE %s = %s AND %s = '%s' LIMIT 1",
            "edited",
            EditedColumns.Columns.getLevel(), level,
            EditedColumns.Columns.getID(), id)
        return db.rawQuery(query, null)
    }

    /**
     * 즐겨찾기 이동 작업
     */
    @Synchronized
    fun migrateFavorites(db: SQLiteDatabase) {
        CLog.d("EditedItems upgradeVer2()")
        // Any exception is caught and printed, so createTable still returns normally, but rows
        // inserted before the failure remain.
        try {
            // 마이그레이션
            val bm = BookmarkManager(App.getAppContext())
            // When getFolder gives null, no legacy favorites exist and nothing is inserted.
            val jsonObject: JSONObject? = bm.getFolder("favorite")
            if (jsonObject != null) {
                val id: Int = jsonObject.getInt("id")
                // Items are fetched ordered by position and inserted in that sequence.
                val jsonArray: JSONArray = bm.getBookmarkItems(id, "position")
                CLog.d("upgradeVer6() Favorite count : " + jsonArray.length())
                var i = 0
                while (i < jsonArray.length()) {
                    val row: JSONObject = jsonArray.getJSONObject(i)

                    // Look up the bible name whose first file name matches the stored db name.
                    val dbName: String = row.optString("db_name")
                    var bibleName: String = ""
                    // The loop does not stop at a match, so the last matching entry wins; with no
                    // match the name stays empty.
                    for ((key, value) in BibleApp.bibleSet.getBibleInfoByName()) {
                        if (dbName.contentEquals(value[0])) {
                            bibleName = key
                        }
                    }

                    // Add a favorite.
                    val values = ContentValues()
                    values.put(EditedColumns.Columns.getLevel(), FavoriteLevel.Constants.favoriteLevel)
                    values.put(EditedColumns.Columns.getBookTitle(), row.optString("title"))
                    // optString returns text, and empty text for a missing key; the INTEGER
                    // affinity of chapter and verse stores numeric text as integers.
                    values.put(EditedColumns.Columns.getChapter(), row.optString("chapter"))
                    values.put(EditedColumns.Columns.getVerse(), row.optString("verse"))
                    values.put(EditedColumns.Columns.getContent(), row.optString("contents"))
                    values.put(EditedColumns.Columns.getBibleName(), bibleName)
                    values.put(EditedColumns.Columns.getUpdateAt(), System.currentTimeMillis())
                    db.insert("edited", null, values)
                    i++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
