/*
 * Robolectric tests of how BibleApp2 pages through the shipped bible. Each test starts from reset
 * stores and loads the opening page with getBookItems. It then moves with goToNextItems or
 * goToPreviousItems, or jumps with updateCurrentItemList, and compares each page as "title
 * chapter:verse" strings. The last test reads the side-bible choice of BibleApp.bibleSet after a
 * primary index is saved and reloaded.
 */
package lib.page.core

import lib.bible.data.BookItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reading the shipped bible (assets/databases/bible_1126.db.zip) through the app's BibleApp2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class BookItemManagerTest {

    @Before
    fun fresh() = DataStores.reset()

    /**
     * Resetting after the test as well means a test that fails halfway still leaves no store open
     * for the next one.
     */
    @After
    fun close() = DataStores.reset()

    /**
     * Pages become strings such as "創世記 1:3", so a failing assertion shows exactly which verses
     * differ.
     */
    private fun List<BookItem>.refs() = map { "${it.title} ${it.chapter}:${it.verse}" }

    @Test
    fun aFreshInstallOpensGenesisOneWithItsVersesInOrder() {
        // On a fresh install the page is Genesis 1:1-5, five verses being the verses-per-page
        // setting.
        val page = BibleApp2.getBookItems()

        assertEquals((1..5).map { "創世記 1:$it" }, page.refs())
        assertEquals("起初，神創造天地。", page[0].contents)
    }

    // A page holds the verses-per-page setting's 5 verses of one chapter: Genesis 1:31 is a page of
    // its own and the page before Exodus 1 is Genesis 1:27-31. The chapter after a page is told by
    // its number and its book: Exodus 1 follows Genesis 1 (the same number, another book), and
    // John 3 follows John 1.
    @Test
    fun nextAndPreviousMoveByPagesOfOneChapter() {
        BibleApp2.getBookItems()

        assertEquals((6..10).map { "創世記 1:$it" }, BibleApp2.goToNextItems().refs())
        // Jumping to 1:26 makes the page 1:26-30, so the next page is 1:31 alone, the chapter's
        // last verse.
        BibleApp2.updateCurrentItemList(1, 26, "創世記")
        assertEquals(listOf("創世記 1:31"), BibleApp2.goToNextItems().refs())
        // A page of three shows that the shipped bible holds only three verses of Exodus 1.
        assertEquals((1..3).map { "出埃及記 1:$it" }, BibleApp2.goToNextItems().refs())
        assertEquals((1..3).map { "利未記 1:$it" }, BibleApp2.goToNextItems().refs())
        // Back from Leviticus 1 gives Exodus 1. Back again gives Genesis 1:27-31, the chapter's
        // last full page, not the lone 1:31 page passed on the way: a previous page is counted
        // back from the chapter's end.
        assertEquals((1..3).map { "出埃及記 1:$it" }, BibleApp2.goToPreviousItems().refs())
        assertEquals((27..31).map { "創世記 1:$it" }, BibleApp2.goToPreviousItems().refs())

        BibleApp2.updateCurrentItemList(1, 1, "約翰福音")
        // The page after John 1 is John 3. It holds 1-3, 16 and 17, the only verses of John 3 in
        // the shipped bible.
        assertEquals((1..3).map { "約翰福音 3:$it" } + listOf("約翰福音 3:16", "約翰福音 3:17"),
            BibleApp2.goToNextItems().refs())
    }

    @Test
    fun theFirstAndLastChaptersHaveNoPageBeyondAndKeepTheirPage() {
        BibleApp2.getBookItems()
        // Genesis 1 has no chapter before it, so the move throws, and the next line checks that
        // the page was left unchanged.
        assertThrows(NoSuchElementException::class.java) { BibleApp2.goToPreviousItems() }
        assertEquals((1..5).map { "創世記 1:$it" }, BibleApp2.currentItemList.refs())

        BibleApp2.updateCurrentItemList(1, 1, "啟示錄")
        assertThrows(NoSuchElementException::class.java) { BibleApp2.goToNextItems() }
        assertEquals("啟示錄 1:3", BibleApp2.currentItemList.refs().last())
    }

    @Test
    fun aJumpReadsFromTheChosenVerseAndAnUnknownBookFallsBackToTheFirstBook() {
        BibleApp2.getBookItems()

        // A jump starts the page at the chosen verse: from 3:16 only 16 and 17 remain.
        assertEquals(listOf("約翰福音 3:16", "約翰福音 3:17"), BibleApp2.updateCurrentItemList(3, 16, "約翰福音").refs())
        assertEquals((1..5).map { "創世記 1:$it" }, BibleApp2.updateCurrentItemList(1, 1, "No such book").refs())
    }

    // The book lists look up a chapter's first verse while the reading page stays as it is.
    @Test
    fun lookingUpAnotherChaptersFirstVerseKeepsTheReadingPage() {
        BibleApp2.getBookItems()

        // listOfNotNull turns a null result into an empty list, so a missing verse fails the
        // comparison instead of throwing.
        assertEquals(listOf("約翰福音 3:16"), listOfNotNull(BibleApp2.getFirstItem(3, 16, "約翰福音")).refs())
        assertEquals((1..5).map { "創世記 1:$it" }, BibleApp2.currentItemList.refs())
    }

    // With no side bible saved, the side bible is the saved primary one, read even before the
    // catalog has loaded its primary index. (Index 0, the shipped bible: LastReadPosition keeps
    // the saved index for the tests after this one.)
    @Test
    fun withNoSideBibleSavedTheSideBibleIsTheSavedPrimaryOne() {
        val catalog = BibleApp.bibleSet
        // Index 0 is saved and then reloaded, so the catalog takes it up before the side name is
        // read.
        LastReadPosition.savePrimaryIndex(0)
        catalog.reloadSelection()

        assertEquals(catalog.getSideNames()[0], catalog.getSideName())
    }
}
