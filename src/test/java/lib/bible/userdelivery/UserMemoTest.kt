package lib.bible.userdelivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import lib.bible.R
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** My memos: a memo saved in the editor is listed by the memo list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class UserMemoTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun firstRunDone() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aSavedMemoIsListed() {
        val edit = Robolectric.buildActivity(UserEditActivity::class.java,
            Intent(app, UserEditActivity::class.java).putExtra("type", "pray")).setup().get()
        edit.binding.editView.setText("為家人的健康禱告")
        edit.binding.btnSave.performClick()
        waitUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        val list = Robolectric.buildActivity(UserListActivity::class.java,
            Intent(app, UserListActivity::class.java).putExtra("Delivery_Type", "pray")).setup().get()
        waitUntil { list.adapter.currentList.isNotEmpty() }
        assertEquals(listOf("為家人的健康禱告"), list.adapter.currentList.map { it.text })
        assertTrue(list.binding.textContinue.text.toString(),
            list.binding.textContinue.text.toString().endsWith("(1)"))
        assertTrue(list.binding.textContinue.text.toString().startsWith(list.getString(R.string.my_memo_delivery_header)))
    }

    @Test
    fun anEmptyMemoIsRefusedWithTheAppsMessage() {
        val edit = Robolectric.buildActivity(UserEditActivity::class.java,
            Intent(app, UserEditActivity::class.java).putExtra("type", "pray")).setup().get()
        edit.binding.btnSave.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(edit.getString(R.string.hint_memo_edit), ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
    }
}
