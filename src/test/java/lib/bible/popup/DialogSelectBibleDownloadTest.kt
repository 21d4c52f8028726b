package lib.bible.popup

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
 * Job 3, the version picker's download from the data server (the stand-in in stubs/server): the
 * Remote Config defaults list a second version, shown locked until its database is downloaded;
 * chosen then, main reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogSelectBibleDownloadTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun theLockedVersionIsDownloadedFromTheDataServer() {
        firstRunDone(app)
        val phone = Phone(app, "bible-download").launch().run(15)
        val main = (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

        main.mActionBar.binding.buttonBible.performClick()
        phone.run(1)
        val dialog = ShadowDialog.getLatestDialog() as DialogSelectBible
        val list = dialog.findViewById<RecyclerView>(R.id.list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("CCB", "KJV"), rows.map { it.findViewById<TextView>(R.id.text_bible).text.toString() })
        val kjv = rows[1]
        assertTrue(kjv.findViewById<View>(R.id.layout_lock).isShown)

        kjv.findViewById<View>(R.id.layout_item).performClick()
        phone.run(3)
        assertEquals(View.GONE, kjv.findViewById<View>(R.id.layout_lock).visibility)
        ZipFile(File(app.filesDir, "bible_kjv.db.zip")).use { assertEquals(listOf("bible_kjv.db"), it.entries().toList().map { e -> e.name }) }
        DatabaseHelper.getInstance().favoriteTable.queryBibleLock().use { it.moveToFirst(); assertEquals(1, it.getInt(1)) }

        // Tapped again, the unlocked version is chosen: the dialog closes and main reads KJV.
        kjv.findViewById<View>(R.id.layout_item).performClick()
        phone.run(3)
        assertFalse(dialog.isShowing)
        val content = phone.top!!.findViewById<View>(R.id.container_content)
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("In the beginning God created the heaven and the earth.") })
        assertFalse(shownTexts(content).toString(), shownTexts(content).any { it.contains("起初，神創造天地。") })
        saveScreen(content, "bible-download-kjv")

        // The app started again later reads the chosen version: the bar names KJV and the picker checks it.
        val later = Phone(app, "bible-download-later").launch().run(15)
        val bar = (later.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().mActionBar.binding
        assertEquals("KJV", bar.buttonTextBible.text.toString())
        bar.buttonBible.performClick()
        later.run(1)
        val picker = (ShadowDialog.getLatestDialog() as DialogSelectBible).findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf(false, true), (0 until picker.childCount).map { picker.getChildAt(it).findViewById<View>(R.id.img_check).isShown })
    }

}
