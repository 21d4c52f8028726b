/*
 * Opens the app's database through BaseDatabaseHelper and reads pronunciation text by numeric id
 * from the PRONUNCIATION table. The companion keeps one shared instance. orCreateInstance builds
 * it from BibleApp.constants when none is set, and setInstance can replace or clear it.
 */
package lib.page.core

import android.database.sqlite.SQLiteDatabase

class PronunciationDatabase internal constructor(dbName: String, dbVer: Int) :
    BaseDatabaseHelper(App.getAppContext(), dbName, null, dbVer) {

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
    }

    /**
     * Returns the contents column of the first matching row. It returns null when the query throws
     * or the cursor is null. It also returns null when no row matches, because moveToFirst then
     * fails and getString throws, which the catch turns into null.
     */
    fun getPronunciation(id: Int): String? {
        try{
            val sql = "SELECT contents FROM PRONUNCIATION WHERE id =$id;"
            val cursor = readableDatabase.rawQuery(sql, null)
            // use closes the cursor even though the block returns early from inside it.
            cursor?.use {
                cursor.moveToFirst()
                return cursor.getString(0)
            }
        }catch (e: Exception){
            return null
        }
        return null
    }

    companion object {
        private var instance: PronunciationDatabase? = null

        private val DEBUG = false

        private val SHOW_PRONUNCIATION_KEY = "IS_SHOW_PRONUNCIATION"

        fun getInstance(): PronunciationDatabase? {
            return instance
        }

        fun setInstance(database: PronunciationDatabase?) {
            instance = database
        }

        /**
         * Creates the shared instance from BibleApp.constants on first access, or again after
         * setInstance(null).
         */
        val orCreateInstance: PronunciationDatabase
            get() {
                if (getInstance() == null) {
                    setInstance(
                        PronunciationDatabase(
                            BibleApp.constants.databaseName,
                            BibleApp.constants.databaseVersion
                        )
                    )
                }
                return getInstance()!!
            }

        val showPronunciationKey: String
            get() {
                return SHOW_PRONUNCIATION_KEY
            }

        val isDebug: Boolean
            get() {
                return DEBUG
            }
    }

}
