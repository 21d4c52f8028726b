package lib.bible.userdelivery

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.shownTexts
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** My memos: a memo saved in the editor, opened from main's notes, is listed by the notes screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserMemoTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun firstRunDone() {
        firstRunDone(app)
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
        // Main's floating menu -> my notes (none yet) -> add -> the editor saves -> the notes list it.
        val phone = Phone(app, "memo").launch().run(15)
        val main = (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        main.binding.containerContent.btnFabMother.performClick()
        phone.run(1)
        main.binding.containerContent.fieldMynoteDelivery.performClick()
        phone.run(3)
        val memos = phone.top as MemoDeliveryActivity
        fun dump(v: android.view.View, d: String) { println(d + v.javaClass.simpleName + " " + (if (v.id > 0) v.resources.getResourceEntryName(v.id) else "") + " vis=" + v.visibility + " " + v.left + "," + v.top + " " + v.width + "x" + v.height + " a=" + v.alpha + " ty=" + v.translationY + " lr=" + v.isLayoutRequested); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + "  ") }
        assertTrue(memos.binding.textEmptyComment.isShown)
        memos.binding.btnAdd.performClick()
        phone.run(2)
        val edit = phone.top as UserEditActivity
        edit.binding.editView.setText("為家人的健康禱告")
        edit.binding.btnSave.performClick()
        phone.run(5)
        assertEquals(MemoDeliveryActivity::class.java.name, phone.topName)
        assertFalse(memos.binding.textEmptyComment.isShown)
        // A new memo starts hidden from delivery: the whole list shows it under the hidden ones.
        memos.binding.btnShowList.performClick()
        phone.run(2)
        assertTrue(shownTexts(memos.binding.rcDoneView).contains("為家人的健康禱告"))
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
