/*
 * Room queries over the Subject, Category, Content and Unit tables, each filtered by a subject or
 * category code and ordered by its index column, so a subject code leads to categories and a
 * category code leads to its content rows.
 */
package lib.page.core

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ContentDao {
    @Query("SELECT * from Category WHERE category_code = :categoryCode")
    fun getCategory(categoryCode: Int): Category?

    @Query("SELECT COUNT(*) FROM Content WHERE category_code = :categoryCode")
    fun countContent(categoryCode: Int): Int

    /**
     * The left join keeps content whose unit_code has no Unit row, and unit_name is then null.
     */
    @Query("SELECT Unit.unit_name , Content.* from Content LEFT OUTER JOIN Unit ON (Unit.unit_code = Content.unit_code AND Content.category_code = :categoryCode) WHERE Content.category_code = :categoryCode ORDER BY Content.content_index")
    fun getContentWithUnit(categoryCode: Int): List<ContentUnitName>

    @Query("SELECT * FROM Subject ORDER BY subject_index")
    fun getSubjects(): List<Subject>

    @Query("SELECT * FROM Category WHERE subject_code = :subjectCode ORDER BY category_index")
    fun getCategoriesBySubject(subjectCode: Int): List<Category>

    /**
     * Pages by index: startIndex 10 with limitCount 5 returns up to five rows whose index is 10 or
     * higher.
     */
    @Query("SELECT * FROM Content WHERE category_code = :categoryCode AND content_index >= :startIndex ORDER BY content_index LIMIT :limitCount")
    fun getContentRange(
        categoryCode: Int,
        startIndex: Int,
        limitCount: Int
    ): List<Book2>

    @Query("SELECT * FROM Content WHERE category_code = :categoryCode ORDER BY RANDOM() LIMIT :limitCount")
    fun getRandomContent(categoryCode: Int, limitCount: Int): List<Book2>
}
