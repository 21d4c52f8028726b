/*
 * Room database over the single question table, shared as one instance opened from QuestionUser.db
 * at schema version 3. getInstance builds it on first use and registers two migrations that bring
 * version 1 and 2 files up to date. close drops the instance, so the next getInstance call opens
 * the file again.
 */
package lib.bible.aichat.user

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [QuestionUserContent::class],
    version = 3,
    exportSchema = false
)
abstract class UserAiQuestionDatabse : RoomDatabase() {
    abstract fun getDao(): UserAiQuestionDao

    companion object {
        @Volatile
        private var instance: UserAiQuestionDatabse? = null

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each column is added only when it is missing, so running this on a table that
                // already has one of them avoids a duplicate-column error.
                if (!doesColumnExist(database, "QuestionUserContent", "connectionId")) {
                    database.execSQL("ALTER TABLE QuestionUserContent ADD COLUMN connectionId INTEGER")
                }
                if (!doesColumnExist(database, "QuestionUserContent", "dataEnable")) {
                    // NOT NULL needs a default here, so existing rows get dataEnable set to 1,
                    // which reads as true.
                    database.execSQL("ALTER TABLE QuestionUserContent ADD COLUMN dataEnable INTEGER NOT NULL DEFAULT 1")
                }
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the previous step, this one adds groupId without checking first, so it
                // expects a version 2 table that lacks the column.
                database.execSQL("ALTER TABLE QuestionUserContent ADD COLUMN groupId INTEGER DEFAULT 0 NOT NULL")
                // 기존 데이터의 groupId를 id로 설정
                database.execSQL("UPDATE QuestionUserContent SET groupId = id")
            }
        }

        private fun doesColumnExist(database: SupportSQLiteDatabase, tableName: String, columnName: String): Boolean {
            val cursor = database.query("PRAGMA table_info($tableName)")
            var columnExists = false
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                if (name == columnName) {
                    columnExists = true
                    break
                }
            }
            cursor.close()
            return columnExists
        }

        @Synchronized
        fun getInstance(context: Context): UserAiQuestionDatabse {
            if (instance == null) {
                synchronized(UserAiQuestionDatabse::class.java) {
                    instance = Room.databaseBuilder(
                        context,
                        UserAiQuestionDatabse::class.java,
                        "QuestionUser.db"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .build()
                }
            }
            return instance!!
        }

        /**
         * After this, getInstance builds and returns a new database instance.
         */
        fun close() {
            instance?.close()
            instance = null
        }
    }
}
