/*
 * Launches main on the bible's opening page and pages through it with the next and previous
 * buttons, then drags the slider to its end. Each step is checked by searching the content view's
 * shown texts for the first verse and for the 1:6 heading. Native graphics mode gives views real
 * sizes, which slide needs to place the thumb and set the drag distance. The last check reads
 * LastReadPosition after the app has finished itself.
 */
package lib.bible

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.shownTexts
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/** Reading from the main screen: next, previous and the slider move the chapter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadingTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /**
     * Sends down, move and up at the slider's vertical centre. The down lands on the centre of the
     * first child, and the move and up go one full slider width to its right, so the drag passes
     * the track's end from any start. For example, with the thumb at left 0 and width 40 on a
     * slider 300 wide, the down is at x 20 and the move and up are at x 320.
     */
    private fun slide(slider: ViewGroup) {
        val thumb = slider.getChildAt(0)
        val x = thumb.left + thumb.width / 2f
        val y = slider.height / 2f
        // One timestamp is used as both downTime and eventTime for all three events, so they form
        // a single gesture with no time between them.
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + slider.width, MotionEvent.ACTION_UP to x + slider.width)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, y, 0))
        }
    }

    @Test
    fun nextPreviousAndTheSliderMoveTheChapter() {
        Utils.setSawTutorial(); Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible"); Prefs.putBoolean("IS_CLICK_BOOK", true)
        // Both permissions are granted before launch, so the permission prompts are not expected
        // to cover the buttons this test clicks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); ShadowSettings.setCanDrawOverlays(true)
        val phone = Phone(app, "read").launch().run(15)
        val main = phone.top as FragmentActivity
        val content = main.findViewById<View>(R.id.container_content)
        // The shown texts are passed as the assertion message, so a failure reports what was on
        // screen.
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("起初，神創造天地。") })

        // A page holds the verses-per-page setting's 5 verses: the page after Genesis 1:1-5 starts at 1:6.
        main.findViewById<View>(R.id.button_next).performClick()
        phone.run(2)
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("創世記 1:6") })
        assertFalse(shownTexts(content).toString(), shownTexts(content).any { it.contains("起初，神創造天地。") })

        main.findViewById<View>(R.id.button_prev).performClick()
        phone.run(2)
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("起初，神創造天地。") })
        assertFalse(shownTexts(content).toString(), shownTexts(content).any { it.contains("創世記 1:6") })

        // Slid to the end: the page after the one shown is stored as the place to read, and
        // the app closes (it stands over the lock screen).
        slide(main.findViewById(R.id.layout_slider))
        phone.run(2)
        // The test checks isFinishing instead of the top screen because the app closes itself
        // after the slide.
        assertTrue(main.isFinishing)
        // The stored place is verse 6 of the first book, which is the start of the page after the
        // one on screen when the slide began.
        assertTrue(LastReadPosition.getBookTitle(), LastReadPosition.getBookTitle() == "創世記" && LastReadPosition.getVerse() == 6)
    }
}
