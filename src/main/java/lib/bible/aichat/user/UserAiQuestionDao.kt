/*
 * Room DAO for the question table: a transactional insert assigns ids by reading the current
 * maximums, and the other queries count, list or delete rows.
 */
package lib.bible.aichat.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserAiQuestionDao {
    // Assigns the next id and, if none is set, the next group id before inserting
    @Transaction
    fun insertContentTransaction(data: QuestionUserContent): QuestionUserContent {
        // Id and group id are both computed from MAX before the insert, so the row that is written
        // and the returned object carry the same numbers.
        data.id = getLastContentId() + 1
        // A group id of zero means none was given, so the row starts a new group one above the
        // highest; a non-zero value keeps the row in that group.
        if (data.groupId == 0) {
            data.groupId = getLastGroupId() + 1
        }
        insertNewData(data)
        return data
    }

    // region text
    @Query("SELECT count(*) FROM QuestionUserContent")
    fun getItemCount(): Int

    @Query("SELECT MAX(id) FROM QuestionUserContent")
    fun getLastContentId(): Int

    @Query("SELECT MAX(groupId) FROM QuestionUserContent")
    fun getLastGroupId(): Int

    /**
     * REPLACE overwrites the row with the same id, so this call both inserts new rows and saves
     * edited ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewData(data: QuestionUserContent)

    /**
     * The newest group comes first, and within a group the highest id comes first.
     */
    @Query("SELECT * FROM QuestionUserContent ORDER BY groupId DESC , id DESC")
    fun selectContents(): List<QuestionUserContent>

    @Delete()
    fun delectContent(content: QuestionUserContent)
    // endregion text
}
