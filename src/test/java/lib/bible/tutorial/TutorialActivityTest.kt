/*
 * Opens the tutorial pager directly with the first-run state already completed, then walks it with
 * the next button to the last page. The setup marks the tutorial as seen and fixes the bible type,
 * so closing the pager is expected to finish it without starting any other screen. The prev and
 * next buttons' visibility is checked at both ends of the pager.
 */
package lib.bible.tutorial

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tutorial pager as opened again from the settings: next steps through the pages, close leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class TutorialActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun firstRunDone() {
        // These three writes put the app past its first run before the activity is built.
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
    }

    @Test
    fun nextStepsThroughThePagesAndCloseLeavesWithoutTheFirstRunSteps() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val b = activity.binding
        val pages = b.pager.adapter!!.itemCount
        assertTrue(pages > 1)
        // On the first page there is nothing to go back to, so prev is invisible.
        assertEquals(View.INVISIBLE, b.buttonPrev.visibility)

        // One click per page after the first, idling the main looper so each page change settles.
        repeat(pages - 1) {
            b.buttonNext.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(pages - 1, b.pager.currentItem)
        assertEquals(View.VISIBLE, b.buttonPrev.visibility)
        // On the last page next hides.
        assertEquals(View.INVISIBLE, b.buttonNext.visibility)

        b.buttonClose.performClick()
        assertTrue(activity.isFinishing)
        // No activity was started, so close leads to no bible-selection or other first-run screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
