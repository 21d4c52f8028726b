/*
 * Drives the launched app from the main screen's delivery box, through the prayer delivery
 * settings to a picture card, and on to that card's zoom screen. At each stop it compares the
 * middle pixel of the shown picture with served, the first pixel of the decoded picture file.
 * waitForPicture repeatedly redraws a view with middleColour until the colour matches. shownViews
 * flattens the visible view tree so the test can pick the guide cover to tap and the text of a
 * list row. Each step works on whatever activity the previous click left on top, so the steps must
 * run in this order.
 */
package lib.bible.pray

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Picture cards: the box cards' pictures and a picture card's picture load from the data server
 * (the stand-in's one-colour pictures), and the card's zoom screen shows it too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's screens are saved as PNGs
class PrayPictureCardTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()
    /** The colour of the stand-in server's pray pictures (stubs/server/data/prays/card_03.webp). */
    private val served = File("stubs/server/data/prays/card_03.webp").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(0, 0)

    /**
     * Walks depth first with each parent before its children, and drops a whole subtree as soon as
     * its root is not shown. The last match in this list is therefore the one latest in drawing
     * order.
     */
    private fun shownViews(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** The colour drawn in the middle of [view], as the user sees it. */
    private fun middleColour(view: View): Int {
        // The view is drawn at its laid-out size. createBitmap throws for a zero width or height,
        // which is why waitForPicture checks width > 0 before calling this.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For a 200x100 view the sampled pixel is (100, 50).
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    /** Lets time pass until [view] draws the served picture (the images load on real time). */
    private fun Phone.waitForPicture(view: ImageView): ImageView {
        // The drawable and width checks short-circuit, so middleColour never runs on an empty or
        // unlaid view. After 20 steps it returns the view without failing, and the caller's
        // assertEquals reports the wrong colour.
        repeat(20) { if (view.drawable != null && view.width > 0 && middleColour(view) == served) return view; run(1) }
        return view
    }

    @Test
    fun boxAndPictureCardsShowTheServedPictureAndTheZoomScreenShowsIt() {
        // Called before Phone.launch so that the launched app starts past its first run.
        firstRunDone(app)
        val phone = Phone(app, "pray-card").launch().run(15)

        // The delivery box's first card shows a pray picture from the server.
        val main = phone.top as FragmentActivity
        // single() fails the test if the activity holds no MainFragment or more than one. The
        // pager's first child holds the box's cards.
        val box = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .binding.containerContent.deliveryPager.getChildAt(0) as ViewGroup
        val boxPicture = phone.waitForPicture(box.getChildAt(0).findViewById(R.id.img_view))
        assertEquals(served, middleColour(boxPicture))

        // Settings -> prayer deliveries (its first-run guide tapped through) -> the picture-card row.
        phone.top!!.findViewById<View>(R.id.button_setting).performClick()
        phone.run(2)
        phone.top!!.findViewById<View>(R.id.item_delivery_pray).performClick()
        phone.run(3)
        val setting = phone.top as PraySettingActivity
        // One tap per guide step. last picks the latest cover in walk order, because earlier
        // steps' covers may still be in the tree.
        repeat(4) {
            shownViews(setting.window.decorView).last { it.id == R.id.field_cover }.performClick()
            phone.run(1)
        }
        // The row of 經文卡片 (category 202); its subject's header bears the same name.
        val list = setting.findViewById<RecyclerView>(R.id.recycler_setting)
        // Only rows the RecyclerView has laid out are searched. Requiring check_item_pray tells
        // the category row apart from the subject header that shows the same text.
        fun cardRow() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            row.findViewById<View>(R.id.check_item_pray) != null && shownViews(row).any { it is TextView && it.text == "經文卡片" }
        }
        // Scrolls half the list's height per step, so no row can be skipped between two lookups.
        while (cardRow() == null) { list.scrollBy(0, list.height / 2); phone.run(1) }
        cardRow()!!.performClick()
        phone.run(3)

        // The card shows its picture, laid out on the screen.
        val pray = phone.top as PrayActivity
        val card = phone.waitForPicture(pray.findViewById(R.id.content1_image_field))
        // Checked separately so that a card that never got a size fails here, since waitForPicture
        // returns such a card without sampling it.
        assertTrue(card.isShown && card.width > 0 && card.height > 0)
        assertEquals(served, middleColour(card))

        // Its zoom button opens the zoom screen with the same picture.
        pray.findViewById<View>(R.id.btn_pinch).performClick()
        phone.run(1)
        // The cast fails if the zoom button opened anything other than PrayPinchActivity.
        val zoom = phone.top as PrayPinchActivity
        val photo = phone.waitForPicture(zoom.binding.photoView)
        assertTrue(photo.isShown)
        assertEquals(served, middleColour(photo))
        phone.run(1)
    }
}
