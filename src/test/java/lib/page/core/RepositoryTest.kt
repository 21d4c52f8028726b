/*
 * Tests the user's memos in user_memo.db through Repository. add builds a UserInfo, inserts it and
 * stores the returned row id in it, so that later update and delete calls find the row. loadItems
 * lists one type by time and includes hidden memos only when asked. getDeliveryItems, findUserInfo
 * and currentUser pick what is delivered.
 */
package lib.page.core

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's own memos ("my deliveries") in user_memo.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class RepositoryTest {

    @Before
    fun fresh() = DataStores.reset()

    @After
    fun close() = DataStores.reset()

    private val repository get() = Repository.getInstance()

    private fun add(text: String, time: Long, type: String = "pray", done: Boolean = false): UserInfo {
        val memo = UserInfo().also { it.type = type; it.text = text; it.time = time; it.done = done }
        // insert returns the new row id as a Long, which is narrowed to UserInfo's Int id.
        memo.id = repository.insert(memo).toInt()
        return memo
    }

    private fun texts(list: List<UserInfo>) = list.map { it.text }

    @Test
    fun memosAreListedByTheirTimeInTheChosenOrder() {
        add("second", 2_000)
        add("first", 1_000)
        // A memo of another type is left out of the "pray" lists and of its count, even though its
        // time falls among theirs.
        add("a note", 1_500, type = "note")
        add("third", 3_000)

        assertEquals(listOf("third", "second", "first"), texts(repository.loadItems("pray", true, Repository.Order.DESC)))
        assertEquals(listOf("first", "second", "third"), texts(repository.loadItems("pray", true, Repository.Order.ASC)))
        assertEquals(3, repository.getItemCount("pray"))
    }

    @Test
    fun aHiddenMemoStaysListedWithAllButIsNeverDelivered() {
        val hidden = add("hidden", 1_000)
        add("shown", 2_000)
        hidden.hidden = true
        repository.update(hidden)

        assertEquals(listOf("shown"), texts(repository.loadItems("pray")))
        // Passing true includes hidden memos. In the default order the later memo comes first.
        assertEquals(listOf("shown", "hidden"), texts(repository.loadItems("pray", true)))
        assertEquals(listOf("shown"), texts(repository.getDeliveryItems("pray", 5)))
        assertEquals("shown", repository.findUserInfo("pray")!!.text)
    }

    @Test
    fun theNextDeliveryPrefersAMemoNotDoneYet() {
        add("done", 1_000, done = true)
        add("open", 2_000)
        add("done too", 3_000, done = true)

        // "done too" is the latest, yet the memo not done yet is chosen.
        assertEquals("open", repository.findUserInfo("pray")!!.text)
    }

    @Test
    fun aDeletedMemoIsGoneAndNoLongerShownWhileWaiting() {
        val memo = add("only", 1_000)
        // The single waiting memo is the current one, and after its deletion there is none.
        assertEquals(memo.id, repository.currentUser()!!.id)

        repository.delete(memo)

        assertEquals(emptyList<String>(), texts(repository.loadItems("pray", true)))
        assertNull(repository.getItemById(memo.id))
        assertNull(repository.currentUser())
    }
}
