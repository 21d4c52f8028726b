/*
 * Acts as a caller of the gallery screens over a fake media store of three solid-colour PNGs.
 * Media answers image queries with one row per file, using 1-based IDs that openFile maps back to
 * files. mediaStore writes the files, registers Media, and returns their content URIs in order.
 * The test pages through PagingGalleryActivity, opens the more-images sheet from
 * GalleryPhotoFragment under partial media access, and shows OverViewActivity. Image loading runs
 * off the main thread, so waitUntil advances the looper and real time together until a condition
 * holds.
 */
package lib.bible.gallery

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import lib.bible.host.PhoneApplication
import lib.page.core.R
import lib.page.core.gallery.GalleryPhotoFragment
import lib.page.core.gallery.MoreImagesModalBottomSheet
import lib.page.core.gallery.PagingGalleryActivity
import lib.page.core.gallery.PagingViewModel
import lib.page.core.widget.OverViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

/**
 * The gallery is lib.page.core's library part: no screen of the app opens it, callers start it
 * through its extras and arguments. This test does a caller's part over a media store of three
 * images (the phone's part, set up here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class GalleryTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /** The phone's media store holding [files] as images 1..n of one album. */
    class Media(private val files: List<File>) : ContentProvider() {
        // Every query, open and type call goes to the files list given at construction.
        override fun onCreate() = true
        // Only EXTERNAL_CONTENT_URI queries get rows, and any other URI gets an empty cursor.
        // Selection, args and sort are ignored, so every image query returns all files in order.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // With no projection, the cursor has the _ID column only.
            val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.Images.Media._ID))
            if (uri != MediaStore.Images.Media.EXTERNAL_CONTENT_URI) return cursor
            files.indices.forEach { i ->
                cursor.addRow(cursor.columnNames.map { c ->
                    when (c) {
                        // IDs start at 1, so row i is file i; openFile subtracts 1 to get back.
                        MediaStore.Images.Media._ID -> i + 1L
                        // Every row reports the same bucket, so all images fall into one album.
                        MediaStore.Images.Media.BUCKET_ID -> "1"
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> null
                    }
                })
            }
            return cursor
        }
        // The URI's last segment is the 1-based ID, so ".../3" opens files[2]. A segment that is
        // not a number or is out of range throws.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
        // Every URI reports PNG, matching the files mediaStore writes.
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * One 64 by 48 PNG is written per colour, and the content URIs come back in the same order.
     * Three colours give .../1, .../2 and .../3 under EXTERNAL_CONTENT_URI.
     */
    private fun mediaStore(vararg colors: Int): List<String> {
        val files = colors.mapIndexed { i, color ->
            File(app.cacheDir, "photo$i.png").also { f ->
                val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                // Quality 100 is passed, though PNG compression is lossless either way.
                f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        // Media is attached to the app context and registered under the "media" authority, which
        // is where the image URIs resolve.
        ShadowContentResolver.registerProviderInternal("media", Media(files).also { it.attachInfo(app, null) })
        // Built from the same base URI that query() checks, so these URIs get rows back.
        return files.indices.map { "${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${it + 1}" }
    }

    /**
     * Polls up to 100 times. Each round advances the main looper 50 ms and sleeps 20 ms of real
     * time, so background loads can progress. It returns once done() is true; if the limit is
     * reached it returns silently and leaves the next assertion to fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun callerPagesThroughImagesOpensTheMoreImagesSheetAndTheOverview() {
        // Red, green and blue become images 1, 2 and 3.
        val uris = mediaStore(Color.RED, Color.GREEN, Color.BLUE)

        // The pager: "list" of items and "start_index"; back hands the list on as "result_list".
        val list = ArrayList(uris.map { PagingViewModel.PagingItem(it) })
        // start_index 1 is the second item, hence "2 / 3" below.
        val intent = Intent(app, PagingGalleryActivity::class.java).putExtra("list", list).putExtra("start_index", 1)
        val pager = Robolectric.buildActivity(PagingGalleryActivity::class.java, intent).setup().get()
        // The pager reaches its start index only after layout, so the test waits for it.
        waitUntil { pager.binding.pager.currentItem == 1 }
        assertEquals("2 / 3", pager.binding.textCount.text.toString())
        pager.binding.btnRight.performClick()
        // btnRight moves to index 2. Waiting for the drawable covers the asynchronous image load.
        waitUntil { page(pager)?.drawable != null }
        assertEquals("3 / 3", pager.binding.textCount.text.toString())
        // The page is non-null here because the wait above ended on a drawable.
        assertTrue(page(pager)!!.isShown && page(pager)!!.width > 0)
        pager.onBackPressed()
        // Back finishes the pager with RESULT_OK, and the list it returns must equal the one it
        // was sent.
        assertEquals(Activity.RESULT_OK, shadowOf(pager).resultCode)
        assertEquals(list, shadowOf(pager).resultIntent.getSerializableExtra("result_list"))

        // The photo grid, with access to the chosen photos only: its banner opens the more-images sheet.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup(), which runs onCreate and inflates the views.
        controller.get().setTheme(lib.bible.R.style.AppTheme)
        val host = controller.setup().get()
        val grid = GalleryPhotoFragment()
        // commitNow attaches the fragment before the next line, instead of at a later looper turn.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, grid).commitNow()
        // Three rows, one per image in Media.
        waitUntil { grid.binding.rcView.childCount == 3 }
        assertEquals(3, grid.binding.rcView.childCount)
        assertTrue(grid.binding.partialAccess.isShown)
        grid.binding.partialAccess.performClick()
        // The sheet is shown under this tag, so the test waits until the fragment manager holds
        // it.
        waitUntil { host.supportFragmentManager.findFragmentByTag("MoreImagesModalBottomSheet") != null }
        val sheet = host.supportFragmentManager.findFragmentByTag("MoreImagesModalBottomSheet") as MoreImagesModalBottomSheet
        assertTrue(sheet.dialog!!.isShowing)

        // The overview: the caller's "popup_layout" shown over the screen; a tap on it closes it.
        val over = Robolectric.buildActivity(OverViewActivity::class.java,
            Intent(app, OverViewActivity::class.java).putExtra("popup_layout", android.R.layout.simple_list_item_1)).setup().get()
        // popupField holds the inflated popup_layout as its first child; here that is the
        // platform's simple_list_item_1, a TextView.
        val shownView = over.binding.popupField.getChildAt(0) as TextView
        assertTrue(shownView.isShown)
        shownView.performClick()
        // isFinishing is true once the tap has called finish.
        assertTrue(over.isFinishing)
    }

    /**
     * The pager's first child is the RecyclerView holding its pages. This returns null while the
     * current page has no holder yet, and otherwise returns the first child of the page view as
     * the image.
     */
    private fun page(pager: PagingGalleryActivity): ImageView? {
        val rows = pager.binding.pager.getChildAt(0) as RecyclerView
        val holder = rows.findViewHolderForAdapterPosition(pager.binding.pager.currentItem) ?: return null
        return (holder.itemView as ViewGroup).getChildAt(0) as ImageView
    }
}
