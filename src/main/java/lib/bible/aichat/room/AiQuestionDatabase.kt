/*
 * Opens the question database as a Room singleton, prefilled from an app asset that is chosen by
 * the selected bible type. close releases the database and clears the field, so a later
 * getInstance opens it again, possibly from the other file.
 */
package lib.bible.aichat.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs

@Database(
    entities = [QuestionCategory::class, QuestionIndex::class, QuestionContent::class],
    version = 5,
    exportSchema = false
)
abstract class AiQuestionDatabase : RoomDatabase() {

    abstract val dao: AiQuestionDao

    companion object {

        @Volatile
        private var instance: AiQuestionDatabase? = null

        fun close() {
            instance?.close()
            instance = null
        }

        @Synchronized
        fun getInstance(context: Context): AiQuestionDatabase {

            if (instance == null) {
                var dbFileName:String =""
                // the database file depends on the selected bible type
                dbFileName = if (Prefs.getInt(BibleSelectActivity.keyBibleType,BibleSelectActivity.gbibleType,false) == BibleSelectActivity.kbibleType){
                    BibleApp.constants.getOtherDbName()
                }else{
                    BibleApp.constants.getGbibleDbName()
                }
                synchronized(AiQuestionDatabase::class.java){
                    instance = Room.databaseBuilder(
                        context,
                        AiQuestionDatabase::class.java,
                        dbFileName,
                    ).fallbackToDestructiveMigration().createFromAsset("databases/$dbFileName").build()

                }
            }
            return instance!!
        }
    }
}
