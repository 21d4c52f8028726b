/*
 * Room generates the SQL for this interface, which reads RecommendUser rows (one per category) and
 * flips their selected and running flags. Inserts and updates both replace on conflict, so writing
 * a row with an existing key overwrites it.
 */
package lib.page.core

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * DAO of the RecommendUser table: the user's state for each recommend plan (selected plan, the
 * plans in rotation, the position reached, badge count). Implemented by RecommendUserDao2.
 */
@Dao
interface RecommendUserDao {
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(user: RecommendUser)

    /**
     * Room returns the first row of the ordered result. This gives the selected plan with the
     * lowest category_index outside the excluded category, or null when there is none.
     */
    @Query("SELECT * FROM RecommendUser WHERE RecommendUser.isSelected = 1 AND RecommendUser.category_code != :excludedCategoryCode ORDER BY RecommendUser.category_index ASC")
    fun findSelectedExcluding(excludedCategoryCode: Int): RecommendUser?

    @Query("SELECT * FROM RecommendUser")
    fun getAll(): List<RecommendUser>

    @Query("SELECT * FROM RecommendUser WHERE RecommendUser.isRunning = 1")
    fun findRunning(): RecommendUser?

    @Query("SELECT * FROM RecommendUser Where RecommendUser.isSelected = 1")
    fun getSelected(): List<RecommendUser>

    @Query("SELECT * FROM RecommendUser WHERE category_code = :categoryCode")
    fun findByCategoryCode(categoryCode: Int): RecommendUser?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: RecommendUser)

    /**
     * This clears both flags on every row, so afterwards no row is selected or running.
     */
    @Query("UPDATE RecommendUser SET isSelected = 0, isRunning = 0")
    fun resetStatus()
}
