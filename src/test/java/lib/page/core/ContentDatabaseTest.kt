/*
 * Tests the shipped content database's queries. The next helper passes the id of the content last
 * shown, or null before the first, and gets the following row back as a column-name map that wraps
 * round to the category's first row. A separate test checks the quiz lookup by chapter.
 */
package lib.page.core

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pray categories of the shipped content database (assets/databases/content_1126.db). */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class ContentDatabaseTest {

    @Before
    fun fresh() = DataStores.reset()

    @After
    fun close() = DataStores.reset()

    private fun next(category: String, current: String?, date: String? = "") =
        ContentDatabase.currentInstance()!!.queryNextContentInCategory(category, date, current)

    @Test
    fun aCategoryDeliversItsContentsInOrder() {
        val first = next("101", null)

        assertEquals("1", first["id"])
        assertEquals("主啊，感謝你賜下新的一天，求你引導我今天的腳步。", first["content1"])
        assertEquals("2", next("101", "1")["id"])
        assertEquals("3", next("101", "2")["id"])
    }

    @Test
    fun afterItsLastContentACategoryStartsAgainFromItsFirst() {
        // Category 101 ends at id 3 and wraps to 1. Category 102 ends at 5 and wraps to 4, its own
        // first id.
        assertEquals("1", next("101", "3")["id"])
        assertEquals("4", next("102", "5")["id"])
    }

    @Test
    fun aCategoryWithoutContentAndADateWithoutContentGiveNothing() {
        // "No content" is an empty map, not null, both for an empty category and for a date
        // without content.
        assertTrue(next("300", null).isEmpty())
        assertTrue(next("101", null, date = "12-25").isEmpty())
    }

    // The pray screen shows no quiz for a chapter without one (not an empty quiz "1 of 1").
    @Test
    fun aChapterWithoutAQuizHasNoQuizList() {
        val quizzes = ContentDatabase.currentInstance()!!

        assertEquals(listOf("1", "2"), quizzes.queryQuizzesByChapter(1, 1)!!.map { it["id"] })
        // A chapter without quizzes gives null rather than an empty list.
        assertNull(quizzes.queryQuizzesByChapter(2, 1))
    }
}
