package lib.bible.popup

import android.Manifest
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
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/**
 * Job 3, the version picker's download from the data server (the stand-in in stubs/server): the
 * Remote Config defaults list a second version, shown locked until its database is downloaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class DialogSelectBibleDownloadTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun theLockedVersionIsDownloadedFromTheDataServer() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
        Prefs.putBoolean("IS_CLICK_BOOK", true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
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
    }
}
