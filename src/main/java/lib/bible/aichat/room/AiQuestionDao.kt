/*
 * Room queries over the question tables of the prefilled database.
 */
package lib.bible.aichat.room

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AiQuestionDao {

    @Query(value = "SELECT * FROM AI_QUESTION_CATEGORY")
    fun getAllCategory() : MutableList<QuestionCategory>

    /**
     * Joins each index row to its content row and keeps only the given categories. It groups by
     * item_id, so a question filed under several categories appears once, and returns at most five
     * questions in random order.
     */
    @Query(value = "SELECT * FROM AI_QUESTION_INDEX " +
                                    " INNER JOIN AI_QUESTION_CONTENT ON AI_QUESTION_INDEX.item_id = AI_QUESTION_CONTENT.id" +
                                    " WHERE category_code IN (:categoryCodeList)" +
                                            " GROUP BY item_id" +
                                            " ORDER BY RANDOM() LIMIT 5 ")
    fun getRandomQuestion(categoryCodeList: List<Int>): List<QuestionContent>

}
