/*
 * Checks the bible-version picker's download path. It opens DialogSelectBible from main's action
 * bar, where CCB is listed with KJV locked. The first tap on KJV downloads it, leaving a zip in
 * filesDir and an unlocked row in the info table; a second tap chooses it. The test then checks
 * that main's text, a prayer card's verse popup and a fresh launch all use KJV. Each step relies
 * on the files, database rows and preferences that the step before it left, so the steps cannot be
 * reordered or run apart.
 */
package lib.bible.popup

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.zip.ZipFile
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.firstRunDone
import lib.bible.host.saveScreen
import lib.bible.host.shownTexts
import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySearchResultPopupActivity
import lib.page.core.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The version picker's download from the data server (the stand-in in stubs/server): the
 * Remote Config defaults list a second version, shown locked until its database is downloaded;
 * chosen then, main reads it, and a delivery's verse opens in it as the verse the delivery names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogSelectBibleDownloadTest {
    /**
     * The app context whose filesDir and database the download writes into.
     */
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun theLockedVersionIsDownloadedFromTheDataServer() {
        firstRunDone(app)
        val phone = Phone(app, "bible-download").launch().run(15)
        // single() fails if main holds no MainFragment, or more than one.
        val main = (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

        main.mActionBar.binding.buttonBible.performClick()
        phone.run(1)
        val dialog = ShadowDialog.getLatestDialog() as DialogSelectBible
        val list = dialog.findViewById<RecyclerView>(R.id.list)
        // Only laid-out children are read; both versions fit on screen, so index 1 is KJV, as the
        // next assertion confirms.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("CCB", "KJV"), rows.map { it.findViewById<TextView>(R.id.text_bible).text.toString() })
        val kjv = rows[1]
        assertTrue(kjv.findViewById<View>(R.id.layout_lock).isShown)

        // On a locked row the first tap downloads the version rather than choosing it.
        kjv.findViewById<View>(R.id.layout_item).performClick()
        phone.run(3)
        // The lock is hidden once the download completes, while the dialog is still open.
        assertEquals(View.GONE, kjv.findViewById<View>(R.id.layout_lock).visibility)
        // The download stays on disk as a zip whose only entry is the database file.
        ZipFile(File(app.filesDir, "bible_kjv.db.zip")).use { assertEquals(listOf("bible_kjv.db"), it.entries().toList().map { e -> e.name }) }
        // Column 1 of the first lock row is expected to read 1 once the download is done.
        DatabaseHelper.getInstance().infoTable.queryBibleLock().use { it.moveToFirst(); assertEquals(1, it.getInt(1)) }

        // Tapped again, the unlocked version is chosen: the dialog closes and main reads KJV.
        kjv.findViewById<View>(R.id.layout_item).performClick()
        // The three ticks cover the dialog closing and main reloading its text.
        phone.run(3)
        assertFalse(dialog.isShowing)
        val content = phone.top!!.findViewById<View>(R.id.container_content)
        // The failure message prints every shown text, so a failing run shows what main drew
        // instead.
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("In the beginning God created the heaven and the earth.") })
        // KJV replaces CCB rather than being drawn alongside it.
        assertFalse(shownTexts(content).toString(), shownTexts(content).any { it.contains("起初，神創造天地。") })
        saveScreen(content, "bible-download-kjv")

        // A verse card names its verse by an id that every bible numbers alike: its verse, tapped,
        // opens in KJV as the verse its title names.
        phone.top!!.startActivity(Intent(app, PrayActivity::class.java).putExtra("category_code", "202"))
        phone.run(3)
        val card = (phone.top as PrayActivity).supportFragmentManager.findFragmentById(R.id.container_pray)!!.requireView()
        // The card's title keeps its own language; only the popup it opens switches to the chosen
        // version.
        assertEquals("約翰福音 3:16", card.findViewById<TextView>(R.id.text_pray_verse1_top_title).text.toString())
        card.findViewById<RecyclerView>(R.id.recycler_pray_verse1_top).getChildAt(0).findViewById<View>(R.id.item_pray_title).performClick()
        phone.run(2)
        val popup = phone.top as PraySearchResultPopupActivity
        // The reference is the last line of the book-info text.
        assertEquals("John 3:16", popup.findViewById<TextView>(R.id.text_book_info).text.lines().last())
        assertTrue(popup.findViewById<TextView>(R.id.text_main_content).text.startsWith("For God so loved the world"))
        saveScreen(popup.window.decorView, "bible-download-kjv-verse")

        // The app started again later reads the chosen version: the bar names KJV and the picker checks it.
        val later = Phone(app, "bible-download-later").launch().run(15)
        val bar = (later.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().mActionBar.binding
        assertEquals("KJV", bar.buttonTextBible.text.toString())
        bar.buttonBible.performClick()
        later.run(1)
        val picker = (ShadowDialog.getLatestDialog() as DialogSelectBible).findViewById<RecyclerView>(R.id.list)
        // The check marks run in row order: CCB is unchecked and KJV is checked.
        assertEquals(listOf(false, true), (0 until picker.childCount).map { picker.getChildAt(it).findViewById<View>(R.id.img_check).isShown })
    }

}
