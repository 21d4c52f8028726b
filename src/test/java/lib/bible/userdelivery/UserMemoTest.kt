/*
 * Exercises the memo editor and the memo list through the running app and through directly built
 * editor activities. Two tests travel from main's floating button into the notes screen and the
 * editor via `openMemoMenu`. The others build `UserEditActivity` with a "type" extra, plus a
 * stored memo where needed. Writes that land later are awaited with `waitUntil`, which advances
 * the main looper in small steps. The photo test first registers a media provider and an input
 * stream for one image URI, so the editor's gallery picker has one photo to offer and can decode
 * it.
 */
package lib.bible.userdelivery

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.gallery.GalleryTest
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.saveScreen
import lib.bible.host.shownTexts
import lib.page.core.Repository
import lib.page.core.UserInfo
import lib.page.core.util.CameraPreviewActivity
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

/** My memos: a memo saved in the editor, opened from main's notes, is listed by the notes screen; the editor's photo picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserMemoTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun firstRunDone() {
        firstRunDone(app)
    }

    /**
     * Polls up to 100 times, each advancing the main looper by 50 ms and sleeping 20 ms of real
     * time. It returns silently on timeout, so callers assert afterwards.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Main's floating button opens its memo menu; returns main's content, which holds the menu. */
    private fun openMemoMenu(phone: Phone) =
        (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .binding.containerContent.also { it.btnFabMother.performClick(); phone.run(1) }

    @Test
    fun aSavedMemoIsListed() {
        // Main's floating menu -> my notes (none yet) -> add -> the editor saves -> the notes list it.
        val phone = Phone(app, "memo").launch().run(15)
        openMemoMenu(phone).fieldMynoteDelivery.performClick()
        phone.run(3)
        val memos = phone.top as MemoDeliveryActivity
        // Before any memo is saved, the empty-list message shows.
        assertTrue(memos.binding.textEmptyComment.isShown)
        memos.binding.btnAdd.performClick()
        phone.run(2)
        val edit = phone.top as UserEditActivity
        edit.binding.editView.setText("為家人的健康禱告")
        edit.binding.btnSave.performClick()
        phone.run(5)
        // Saving closes the editor and returns to the notes screen.
        assertEquals(MemoDeliveryActivity::class.java.name, phone.topName)
        assertFalse(memos.binding.textEmptyComment.isShown)
        // A new memo starts hidden from delivery: the whole list shows it under the hidden ones.
        memos.binding.btnShowList.performClick()
        phone.run(2)
        assertTrue(shownTexts(memos.binding.rcDoneView).contains("為家人的健康禱告"))
    }

    @Test
    fun anEmptyMemoIsRefusedWithTheAppsMessage() {
        // Only the "type" extra is given, so the editor opens with no memo and an empty text.
        val edit = Robolectric.buildActivity(UserEditActivity::class.java,
            Intent(app, UserEditActivity::class.java).putExtra("type", "pray")).setup().get()
        edit.binding.btnSave.performClick()
        // The toast may be posted after the click returns, hence the wait.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(edit.getString(R.string.hint_memo_edit), ShadowToast.getTextOfLatestToast())
        // The editor stays open after the refusal.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun removingAStoredMemosPhotoAndSavingClearsItsImage() {
        val memo = UserInfo().apply { text = "為家人的健康禱告"; image = "content://media/external/images/media/1" }
        // `insert` returns a `Long` row id, narrowed to the memo's `Int` id so the editor updates
        // that row.
        memo.id = Repository.getInstance().insert(memo).toInt()
        val edit = Robolectric.buildActivity(UserEditActivity::class.java, Intent(app, UserEditActivity::class.java)
            .putExtra("type", "pray").putExtra("user_content", memo)).setup().get()
        edit.binding.imgDelete.performClick()
        edit.binding.btnSave.performClick()
        // The save may land after the click, so the row is re-read until its image is empty.
        waitUntil { Repository.getInstance().getItemById(memo.id)!!.image.isEmpty() }
        assertEquals("", Repository.getInstance().getItemById(memo.id)!!.image)
        // The row is deleted so later tests start without it.
        Repository.getInstance().delete(memo) // the memo database stays open for the next test
    }

    @Test
    fun aPickedPhotoShowsInTheEditorAndTheCameraControlOpensTheCamera() {
        // The phone's media store holds one photo (its bytes as the store hands them out); photo and
        // camera access are granted.
        val photo = File(app.cacheDir, "photo.png")
        // A 64×48 solid red PNG written to the cache directory serves as the photo's bytes.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registered under the "media" authority, so media queries from the picker list this one
        // file.
        ShadowContentResolver.registerProviderInternal("media", GalleryTest.Media(listOf(photo)).also { it.attachInfo(app, null) })
        // Reading the photo's content URI yields the PNG file's bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) { photo.inputStream() }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)

        // Main's memo button, then "add a note", opens the memo editor.
        val phone = Phone(app, "memo-photo").launch().run(15)
        openMemoMenu(phone).btnMynoteAdd.performClick()
        phone.run(2)
        val edit = phone.top as UserEditActivity

        // One photo and the picker's done control: the editor shows the photo.
        edit.binding.fieldAddImage.performClick()
        phone.run(2)
        var picker = edit.galleryPicker!!
        // The first cell is the only photo.
        picker.binding.recycler.getChildAt(0).performClick()
        phone.run(1)
        saveScreen(picker.dialog!!.window!!.decorView, "memo-photo-picker")
        // Re-evaluated on each call and reading the current `picker`, so it finds the new picker's
        // bar after `picker` is reassigned. The bar is the first child of the list's parent.
        val bar = { (picker.binding.recycler.parent as ViewGroup).getChildAt(0) as ViewGroup }
        // In that bar, child 1 is the done control and child 0 the camera control.
        bar().getChildAt(1).performClick()
        var waited = 0
        // Image loading may take several runs, so this loops up to 20 runs until a drawable is
        // set.
        while (edit.binding.imgView.drawable == null && waited++ < 20) phone.run(1)
        // The editor puts the picked photo's URI in the image's content description.
        assertEquals("content://media/external/images/media/1", edit.binding.imgView.contentDescription)
        assertTrue(edit.binding.imgView.isShown && edit.binding.imgView.drawable != null)

        // Without the photo, the picker's camera control opens the camera (this phone has none, so
        // the camera screen closes again as it does on a phone without one).
        edit.binding.imgDelete.performClick()
        edit.binding.fieldAddImage.performClick()
        phone.run(2)
        picker = edit.galleryPicker!!
        bar().getChildAt(0).performClick()
        phone.run(1)
        assertTrue(phone.shown.contains(CameraPreviewActivity::class.java.name))
    }
}
