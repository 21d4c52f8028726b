/*
 * Tests the reading plans of the shipped recommend database. plans runs each test body on a worker
 * thread through DataStores.offMain and blocks on its suspend calls. A test chooses a plan, then
 * moves through its books with fetchBooks and fetchPreviousBooks. getRecommendBooks re-reads the
 * current page without moving.
 */
package lib.page.core

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reading plans of the shipped recommend database (assets/databases/recommend_1126.db). */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class RecommendRepositoryTest {

    @Before
    fun fresh() = DataStores.reset()

    @After
    fun close() = DataStores.reset()

    private fun <T> plans(block: suspend RecommendRepository.() -> T): T = DataStores.offMain {
        // The repository for the selected translation. The !! fails the test if none can be made.
        runBlocking { RecommendRepository.getOrCreate(AppContext.getSelectedTranslation())!!.block() }
    }

    /** Chooses [code] in the plan list the way the book dialog does (all listed plans turned on). */
    private suspend fun RecommendRepository.choose(code: Int) {
        val users = getRecommendsItem().map { it.categoryState.recommendUser }
        // The states of all listed plans are passed back together with the index of the chosen
        // one.
        updateUserSelection(users, users.indexOfFirst { it.categoryCode == code })
    }

    private fun List<Book2>.titles() = map { it.title }

    @Test
    fun aChosenPlanIsReadPageByPageToItsEndAndThenCompleted() = plans {
        choose(11)
        val plan = getCurrentCategoryItem()!!
        assertEquals(listOf(11, 4), listOf(plan.category.categoryCode, plan.count))

        // Plan 11 has four books. The first page of two is shown, the next page holds the other
        // two, and a move past the end gives an empty list.
        assertEquals(listOf("尼哥底母", "重生"), getRecommendBooks(2).titles())
        assertEquals(listOf("神愛世人", "因他得救"), fetchBooks(false, 2).titles())
        assertEquals(emptyList<String>(), fetchBooks(false, 2).titles())

        // Completing the plan counts one badge and rewinds it to its first page, as the last line
        // shows.
        addBadgeAndReset()
        val done = getCurrentCategoryItem()!!.recommendUser
        assertTrue(done.isCompleted)
        assertEquals(1, done.badgeCount)
        assertEquals(listOf("尼哥底母", "重生"), getRecommendBooks(2).titles())
    }

    @Test
    fun steppingBackBeforeThePlansFirstPageGivesNothingAndKeepsThePosition() = plans {
        choose(10)
        // Moving to the second page first, so that one step back reaches the first page and a
        // second step has nothing before it.
        fetchBooks(false, 2)

        assertEquals(listOf("神創造天地", "要有光"), fetchPreviousBooks(false, 2).titles())
        assertEquals(emptyList<String>(), fetchPreviousBooks(false, 2).titles())
        assertEquals(listOf("神創造天地", "要有光"), getRecommendBooks(2).titles())
    }

    @Test
    fun jumpingIntoAnotherPlanLeavesOnlyThatPlanChosenAtTheVerseJumpedTo() = plans {
        choose(10)

        jumpRecommendUserIndex(20, 2)

        // The jump deselects plan 10, so plan 20 is the only one chosen.
        assertEquals(listOf(20), getRecommendUsers().filter { it.isSelected }.map { it.categoryCode })
        assertEquals(listOf("神創造天地"), getRecommendBooks(1).titles())
        assertTrue(getCategoryUsers().any { it.category.categoryCode == 20 })
    }

    // A random step moves the choice to the plan it drew (often another one: hence several steps).
    @Test
    fun steppingBackInRandomOrderLeavesExactlyOnePlanChosen() = plans {
        choose(11)

        // A random step may draw another plan each time, so ten steps check that exactly one plan
        // stays chosen across switches.
        repeat(10) {
            assertEquals(2, fetchPreviousBooks(true, 2).size)
            assertEquals(1, getRecommendUsers().count { it.isSelected })
        }
    }

    @Test
    fun withNoPlanChosenThereIsNothingToRead() = plans {
        // Loading the plan list chooses no plan by itself.
        getRecommendsItem()

        assertNull(getCurrentCategoryItem())
        assertEquals(emptyList<String>(), getRecommendBooks(2).titles())
        assertEquals(emptyList<String>(), fetchBooks(false, 2).titles())
        assertFalse(getRecommendUsers().any { it.isSelected })
    }
}
