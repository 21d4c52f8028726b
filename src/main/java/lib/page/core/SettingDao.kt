/*
 * Stores app settings as key rows in the SQLite table setting, each with a text value column and
 * an integer boolean column. createTable builds the table, seeds one row per known key through
 * insertDefaults, then lets upgradeSettings overwrite seeded rows with values read from P. Reads
 * hand back cursors filtered by key, while putBoolean and putString update matching rows and
 * insert one when none matched. Most methods are synchronized on the DAO instance, so those calls
 * on one instance run one at a time.
 */
package lib.page.core

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import lib.page.core.util.CLog
import java.util.Locale

class SettingDao
/**
 * ctor
 *
 * @param helper DB Helper
 */
(val helper: DatabaseHelper) {
    /**
     * Setting Contract
     *
     *
     * Table setting , Column
     */
    interface SettingContract {
        /**
         * These names feed both the CREATE TABLE statement and every query, so changing one here
         * changes the schema and all queries together, while tables already created keep the old
         * name.
         */
        companion object Columns {
            val idColumn: String = "_id"

            val keyColumn: String = "key"

            val valueColumn: String = "value"

            val booleanValueColumn: String = "boolean_value"
        }
    }

    @Synchronized
    fun createTable(db: SQLiteDatabase) {

        SettingContract.Columns.run {
            db.execSQL(
                    "CREATE TABLE setting ( " +
                            "$idColumn INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "$keyColumn TEXT, " +
                            "$valueColumn TEXT, " +
                            "$booleanValueColumn INTEGER DEFAULT 0 );")
        }

        // Defaults must be inserted first: upgradeSettings only issues UPDATEs, which would match
        // no rows on an empty table and drop the values from P.
        insertDefaults(db)
        upgradeSettings(db)
    }

    // Returns the position of the first side name whose info list holds the language code at index
    // 1, with an empty code treated as "ar". When nothing matches, the loop runs out and the list
    // size comes back, one past the last index; for example sides [A, B, C] with B tagged "en"
    // give 1 for "en" and 3 for "fr".
    fun getBibleIndex(): Int {
        var languageCode: String = AppState.prefs.languageCode
        if (languageCode.isEmpty()) {
            languageCode = "ar"
        }

        val bibleNameList = BibleApp.bibleSet.sideNames


        var sequence: Int = 0
        for (side in bibleNameList) {
            CLog.d("DEBUGTAG", "getBibles " + BibleApp.bibleSet.bibleInfoByName.get(side).toString())

            // Throws if a side name has no info entry, or its entry is not a list with a String at
            // index 1.
            if ((BibleApp.bibleSet.bibleInfoByName.get(side)!! as List<*>).get(1) as String == languageCode) {
                CLog.d("DEBUGTAG", "quranindex " + sequence)
                return sequence
            }
            sequence++
        }

        return sequence
    }

    // Inserts one row per setting key with no check for existing rows; the key column has no
    // unique constraint, so running this twice leaves duplicate keys, and later updates by key
    // then change every copy.
    fun insertDefaults(database: SQLiteDatabase) {
        var values = ContentValues()
        SettingContract.Columns.run {

            values.put(keyColumn, "key_off_app")
            values.put(valueColumn, "0")
            database.insert("setting", null, values)

            // Reuses the previous ContentValues; both columns it held are overwritten here, so
            // nothing from the last row carries over.
            values.put(keyColumn, "key_off_app_Timestamp")
            values.put(valueColumn, "0")
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_off_for_alarm")
            // Boolean rows leave the text value NULL, and text rows keep the boolean column at its
            // default 0.
            values.put(booleanValueColumn, 0)
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_off_for_alarm_time_interval")
            values.put(valueColumn, "07:00~08:00")
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_display_order")
            values.put(valueColumn, "planned")
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_unlock_word")

            if (BibleApp.appPackageName!!.contains("quickquran")) {
                values.put(valueColumn, "amen")
            } else {
                values.put(valueColumn, "amen")
            }
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_theme_type")
            values.put(valueColumn, AppState.prefs.themeType)
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_content_size")
            values.put(valueColumn, AppState.prefs.contentSize)
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_content_bold")
            // SQLite stores a Boolean as the integer 1 or 0.
            values.put(booleanValueColumn, true)
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_verse_count")
            // The integer lands in a TEXT column, so SQLite's type affinity stores it as the text
            // "1", the same default that upgradeSettings compares against.
            values.put(valueColumn, 1)
            database.insert("setting", null, values)

            // For a package name containing "quickquran" the seeded value is getBibleIndex(),
            // which can be the list size when no side matches; other packages get -1.
            if (BibleApp.appPackageName!!.contains("quickquran")) {
                values = ContentValues()
                values.put(keyColumn, "key_show_together")
                values.put(valueColumn, getBibleIndex())
                database.insert("setting", null, values)
            } else {
                values = ContentValues()
                values.put(keyColumn, "key_show_together")
                values.put(valueColumn, -1)
                database.insert("setting", null, values)
            }

            values = ContentValues()
            values.put(keyColumn, "key_show_progress")
            values.put(booleanValueColumn, 0)
            database.insert("setting", null, values)

            values = ContentValues()
            values.put(keyColumn, "key_button_swap")
            values.put(booleanValueColumn, 0)
            database.insert("setting", null, values)

            // 확인 버튼 눌러도 다음 버튼 동작하게
            values = ContentValues()
            values.put(keyColumn, "key_ok_button_next")
            values.put(booleanValueColumn, true)
            database.insert("setting", null, values)
        }
    }

    // Returns an open cursor over the key and boolean columns of rows matching key; it is empty
    // when the key is absent, holds several rows if the key was duplicated, and the caller must
    // close it.
    @Synchronized
    fun queryBooleanSetting(key: String): Cursor {
        val db = helper.readableDatabase
        val query = String.format(
                Locale.US, "SELECT ${SettingContract.Columns.keyColumn}, ${SettingContract.Columns.booleanValueColumn} FROM setting WHERE ${SettingContract.Columns.keyColumn} = ? ")
        val cursor = db.rawQuery(query, arrayOf(key))

        return cursor
    }

    // Same as queryBooleanSetting but selects the text value column.
    @Synchronized
    fun queryStringSetting(key: String): Cursor {
        val db = helper.readableDatabase
        val query = String.format(
                Locale.US, "SELECT ${SettingContract.Columns.keyColumn}, ${SettingContract.Columns.valueColumn} FROM setting WHERE ${SettingContract.Columns.keyColumn} = ? ")
        val cursor = db.rawQuery(query, arrayOf(key))

        return cursor
    }

    // Upserts in two steps: update every row with this key, and only when the update touched zero
    // rows insert a new row carrying the key.
    @Synchronized
    fun putBoolean(key: String, value: Boolean) {
        helper.readableDatabase.run {
            val values = ContentValues()
            values.put(SettingContract.Columns.booleanValueColumn, value)
            val count = update("setting", values, "${SettingContract.Columns.keyColumn} = ?", arrayOf(key))
            if (count == 0) {
                values.put(SettingContract.Columns.keyColumn, key)
                insert("setting", null, values)
            }
        }
    }

    // Updates the two off-app rows and never inserts, so it writes nothing unless insertDefaults
    // has already created those keys.
    @Synchronized
    fun saveOffAppSchedule(selectedKey: String, expireTime: String) {
        helper.readableDatabase.run {
            val values = ContentValues()
            values.put(SettingContract.Columns.valueColumn, selectedKey)
            update("setting", values, "${SettingContract.Columns.keyColumn} = ?", arrayOf("key_off_app"))

            val values2 = ContentValues()
            values2.put(SettingContract.Columns.valueColumn, expireTime)
            update("setting", values2, "${SettingContract.Columns.keyColumn} = ?", arrayOf("key_off_app_Timestamp"))
        }
    }

    // Same update-then-insert pattern as putBoolean, applied to the text value column.
    @Synchronized
    fun putString(key: String, value: String) {
        val database = helper.readableDatabase
        val values = ContentValues()
        values.put(SettingContract.Columns.valueColumn, value)
        val count = database.update("setting", values, "${SettingContract.Columns.keyColumn} = ?", arrayOf(key))
        if (count == 0) {
            values.put(SettingContract.Columns.keyColumn, key)
            database.insert("setting", null, values)
        }
    }

    // Copies values from P into rows seeded by insertDefaults. Any exception is caught and
    // printed, so a failure partway leaves earlier updates in place and skips the rest.
    @Synchronized
    fun upgradeSettings(db: SQLiteDatabase) {

        CLog.d("Setting upgradeVer2()")
        try {
            var values: ContentValues

            values = ContentValues()
            val value = P.getOffAppInterval()
            // Maps the interval string to a stored value, e.g. "per10min" becomes "repeat_10",
            // "-1" becomes "today", and any unlisted string becomes "0".
            values.put(SettingContract.Columns.valueColumn, when {
                value.contentEquals("per10min") -> {
                    "repeat_10"
                }
                value.contentEquals("per30min") -> {
                    "repeat_30"
                }
                value.contentEquals("per60min") -> {
                    "repeat_30"
                }
                value.contentEquals("-1") -> {
                    "today"
                }
                else -> {
                    "0"
                }
            })

            db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_off_app'", null)

            values = ContentValues()
            values.put(SettingContract.Columns.valueColumn, P.getOffAppTimestamp())
            db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_off_app_Timestamp'", null)

            var old = P.getDisplayOrder()
            // Skipped when equal to "planned", the seeded default, so only a changed order is
            // written.
            if (!old.contentEquals("planned")) {
                values = ContentValues()
                values.put(SettingContract.Columns.valueColumn, old)
                db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_display_order'", null)
            }

            old = P.getContentSize()
            // Skipped when "23"; the seeded row, which came from AppState.prefs.contentSize, is
            // then left as it is.
            if (!old.contentEquals("23")) {
                values = ContentValues()
                values.put(SettingContract.Columns.valueColumn, old)
                db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_content_size'", null)
            }


            values = ContentValues()
            // Written with no comparison, so the P value replaces the seeded true whenever this
            // line runs.
            values.put(SettingContract.Columns.booleanValueColumn, P.isContentBold())
            db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_content_bold'", null)

            old = P.getVerseCount()
            if (!old.contentEquals("1")) {
                values = ContentValues()
                values.put(SettingContract.Columns.valueColumn, old)
                db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_verse_count'", null)
            }

            old = P.getShowTogether()
            var newIdx = BibleApp.bibleSet.sideIndexOf(old)
            // oldIdx repeats the value insertDefaults seeded for this key; the row is rewritten
            // only when the stored name is not the "없음" sentinel and its index differs, e.g.
            // seeded -1 and a name at index 2 writes 2.
            val oldIdx = if (BibleApp.appPackageName!!.contains("quickquran")) getBibleIndex() else -1
            if (!old.contentEquals("없음") && newIdx != oldIdx) {

                val idx = BibleApp.bibleSet.sideIndexOf(P.getShowTogether())
                // A negative index is never written, so the seeded value stays.
                if(idx >= 0) {
                    values = ContentValues()
                    values.put(SettingContract.Columns.valueColumn, idx)
                    db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_show_together'", null)
                }
            }

            values = ContentValues()
            values.put(SettingContract.Columns.booleanValueColumn, P.isShowProgress())
            db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_show_progress'", null)

            values = ContentValues()
            values.put(SettingContract.Columns.booleanValueColumn, P.isButtonSwap())
            db.update("setting", values, "${SettingContract.Columns.keyColumn} = 'key_button_swap'", null)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
