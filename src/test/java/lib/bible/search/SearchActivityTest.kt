/*
 * Runs keyword searches in SearchActivity against the shipped bible. waitUntil polls the main
 * looper until a condition holds, because the results arrive from other work. The first test
 * searches a word, checks the count and a row, then builds the popup from the intent the row's
 * click started. The second fills the result adapter directly to check where the keyword highlight
 * falls. The @Before step sets the tutorial flag and bible type, then loads the book items on
 * another thread.
 */
package lib.bible.search

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlin.concurrent.thread
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Keyword search over the shipped bible, and the result popup a hit opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class SearchActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun firstRunDone() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
        // The main screen has shown the text once (it opens the bible database), off the main thread.
        thread { BibleApp2.getBookItems() }.join()
    }

    /**
     * Each round idles 50 ms of looper time, checks the condition, then sleeps 20 ms of real time.
     * After 100 rounds it returns without failing, leaving the next assertion to report.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun keywordSearchListsTheVersesWithTheWordAndAHitOpensItsPopup() {
        val intent = Intent(app, SearchActivity::class.java)
            .putExtra("bible", BibleApp.bibleSet.getPrimarySideName())
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val b = activity.binding

        b.editSearch.setText("光")
        b.buttonSearch.performClick()
        waitUntil { b.textResultCount.visibility == View.VISIBLE }

        // Genesis 1:3-5 of the shipped bible hold the word.
        assertEquals(activity.getString(R.string.search_result, 3), b.textResultCount.text.toString())
        // Laying the list out creates the view holders that findViewHolderForAdapterPosition looks
        // up.
        b.listSearchResult.measure(0, 0); b.listSearchResult.layout(0, 0, 1000, 2000)
        // Position 1 is the second hit, which the next line expects to be Genesis 1:4.
        val second = b.listSearchResult.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("創世記 1:4", second.findViewById<android.widget.TextView>(R.id.text_info).text.toString())

        second.findViewById<View>(R.id.layout_item).performClick()
        // The started intent is taken from the application's queue, and the popup activity is
        // built from it.
        val popupIntent = shadowOf(app).nextStartedActivity
        assertEquals(SearchResultPopupActivity::class.java.name, popupIntent.component!!.className)
        val popup = Robolectric.buildActivity(SearchResultPopupActivity::class.java, popupIntent).setup().get()
        waitUntil { popup.binding.textMainContent.text.isNotEmpty() }
        assertEquals("神看光是好的，就把光暗分開了。", popup.binding.textMainContent.text.toString())
        // title_search_result takes the hit's one-based position and the total: 2 of 3.
        assertEquals(popup.getString(R.string.title_search_result, 2, 3), popup.binding.textTitle.text.toString())
    }

    @Test
    fun theHighlightStaysOnTheWordAfterALetterThatLowercasesLonger() {
        // "İ" lowercases to two characters ("i" and a combining dot above).
        val intent = Intent(app, SearchActivity::class.java)
            .putExtra("bible", BibleApp.bibleSet.getPrimarySideName())
        val list = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().binding.listSearchResult
        (list.adapter as SearchResultAdapter).refreshData(listOf(BookItem(1, "創世記", 1, 1, "İx", 0, null)), "x")
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        val text = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_item).text as Spanned
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The span must run from 1 to 2 and cover just the x, although in the lowercased text,
        // three characters long, the x sits at index 2.
        assertEquals(1 to 2, text.getSpanStart(span) to text.getSpanEnd(span))
    }
}
