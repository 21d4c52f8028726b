/*
 * Tests favourite verses. A verse read through BibleApp2 is toggled with ContentRepository, which
 * stores it under the favourite level of user.db's edited table. isFavorite and getFavoriteIds
 * read that table back, and getItem rebuilds the stored verse from one of those ids.
 * toggleFavorite returns the verse's new state.
 */
package lib.page.core

import lib.bible.data.BookItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourite verses: the favourite level of the "edited" table of user.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class ContentRepositoryTest {

    @Before
    fun fresh() = DataStores.reset()

    @After
    fun close() = DataStores.reset()

    /**
     * The level under which favourites are stored, passed to getItem and deleteLevelItem.
     */
    private val favoriteLevel = ModeConstants.FavoriteLevel.favoriteLevel

    /**
     * The page is loaded first, then the verse is looked up by chapter, verse and title. The !!
     * fails the test if the shipped bible lacks that verse.
     */
    private fun verse(title: String, chapter: Int, verse: Int): BookItem =
        BibleApp2.also { it.getBookItems() }.getBookItem(chapter, verse, title)!!

    @Test
    fun aVerseIsKeptAsFavouriteAndListedUntilToggledOff() {
        val genesis = verse("創世記", 1, 1)

        assertTrue(ContentRepository.toggleFavorite(genesis))
        assertTrue(ContentRepository.isFavorite(genesis))
        val ids = ContentRepository.getFavoriteIds()
        assertEquals(1, ids.size)
        val kept = ContentRepository.getItem(favoriteLevel, ids[0])!!
        // The stored row keeps the title, numbers and text, so the kept item rebuilds the whole
        // verse.
        assertEquals(listOf("創世記", "1", "1", "起初，神創造天地。"),
            listOf(kept.title, kept.chapter.toString(), kept.verse.toString(), kept.contents))

        assertFalse(ContentRepository.toggleFavorite(genesis))
        assertFalse(ContentRepository.isFavorite(genesis))
        assertTrue(ContentRepository.getFavoriteIds().isEmpty())
    }

    @Test
    fun theSameChapterAndVerseOfAnotherBookIsAnotherVerse() {
        val genesis = verse("創世記", 1, 1)
        val matthew = verse("馬太福音", 1, 1)
        ContentRepository.toggleFavorite(genesis)

        // A favourite is told apart by its book too: marking Genesis 1:1 leaves Matthew 1:1
        // unmarked, and each toggles on its own.
        assertFalse(ContentRepository.isFavorite(matthew))
        assertTrue(ContentRepository.toggleFavorite(matthew))
        assertFalse(ContentRepository.toggleFavorite(genesis))
        assertTrue(ContentRepository.isFavorite(matthew))
    }

    @Test
    fun removingAnEntryFromTheFavouritesListUnmarksItsVerse() {
        val psalm = verse("詩篇", 23, 1)
        ContentRepository.toggleFavorite(psalm)

        // Deleting the row directly, as the favourites list does. isFavorite reads the same table,
        // so the mark goes with the row.
        DatabaseHelper.getInstance().editedTable.deleteLevelItem(favoriteLevel, ContentRepository.getFavoriteIds()[0])

        assertFalse(ContentRepository.isFavorite(psalm))
    }
}
