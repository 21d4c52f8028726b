/*
 * Hands the AI chat one shared repository for drawing random questions from the bundled question
 * database. getInstance creates it lazily, its constructor takes the DAO from the
 * AiQuestionDatabase singleton, and getRandomQuestion passes the call to that DAO. close clears
 * both singletons, so the next getInstance builds them again.
 */
package lib.bible.aichat.room

import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.App
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.CLog

class AIQuestionRepository {

    private val dao: AiQuestionDao

    init {
        val context = App.getAppContext()
        dao = AiQuestionDatabase.getInstance(context).dao
    }

    suspend fun getRandomQuestion(categoryCodeList: List<Int>): List<QuestionContent> {

        return dao.getRandomQuestion(categoryCodeList)
    }

    companion object {

        private var instance: AIQuestionRepository? = null

        fun close() {
            instance = null
            AiQuestionDatabase.close()
        }

        fun getInstance(): AIQuestionRepository? {
            var dbFileName:String =""

            // the question database file depends on the selected bible type
            dbFileName = if (Prefs.getInt(BibleSelectActivity.keyBibleType,BibleSelectActivity.gbibleType,false) == BibleSelectActivity.gbibleType){
                BibleApp.constants.getGbibleDbName()
            }else{
                BibleApp.constants.getOtherDbName()
            }

            CLog.d("AIQ_0522","dbFileName $dbFileName ")
            // The name is used only for this null check, because the database chooses its own file
            // name.
            if (dbFileName.isEmpty()){
                return null
            }

            if (instance == null) {
                CLog.d("AIQ_0522","instance == null")
                instance = AIQuestionRepository()
            }
            return instance!!
        }
    }

}
