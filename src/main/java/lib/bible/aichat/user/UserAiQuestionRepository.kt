/*
 * Thin repository that passes each call straight to the DAO. The DAO methods block, and Room by
 * default rejects them on the main thread, so callers must choose a background dispatcher.
 */
package lib.bible.aichat.user

import lib.page.core.App

class UserAiQuestionRepository {
    /**
     * The DAO is taken once at construction, so close clears this instance as well, letting the
     * next getInstance pick up the reopened database.
     */
    private val dao: UserAiQuestionDao = UserAiQuestionDatabse.getInstance(App.getAppContext()).getDao()

    companion object {
        private var instance: UserAiQuestionRepository? = null

        fun close() {
            instance = null
            UserAiQuestionDatabse.close()
        }

        fun getInstance(): UserAiQuestionRepository {
            if (instance == null) {
                instance = UserAiQuestionRepository()
            }
            return instance!!
        }
    }


    suspend fun delectUserData(data: QuestionUserContent) {
        dao.delectContent(data)
    }

    /**
     * Saves the passed row over the stored one through REPLACE, so any field the caller changed,
     * such as dataEnable, is written.
     */
    suspend fun deleteEnableUserData(data: QuestionUserContent) {
        dao.insertNewData(data)
    }

    suspend fun getContentCount() = dao.getItemCount()

    suspend fun insertContentTransaction(newData: QuestionUserContent): QuestionUserContent {
        return dao.insertContentTransaction(newData)
    }

    suspend fun insertUserData(newData: QuestionUserContent) {
        dao.insertNewData(newData)
    }

    suspend fun selectUserData(): List<QuestionUserContent> {
        return dao.selectContents()
    }

}
