/*
 * Runs two app starts through Phone and checks the screens the user meets. On a fresh install, the
 * test walks from splash through the tour and the bible-type choice to the permission tutorial by
 * tapping their buttons. The second test sets the prefs and permissions a finished first run
 * leaves, then checks that main shows the shipped bible's first verse and its controls. Screen
 * order is read from phone.shown, where every screen that came on top is recorded in order. Text
 * and layout checks go through shownTexts, shownViews and onScreen, which skip views that are not
 * shown.
 */
package lib.bible.host

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainActivity
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.SplashActivity
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.tutorial.TutorialActivity
import lib.bible.tutorial.TutorialPermissionActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/**
 * The app's start as a phone does it (README: "Start the app"): Application, the launcher
 * SplashActivity, and whatever the app starts next; each screen is saved under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun freshInstallGoesFromSplashToTheFirstRunScreens() {
        // The shipped remote-config defaults name no app-open ad unit, so the splash's ad request
        // answers "not ready" and the splash moves on to main, whose permission check opens the
        // first-run tour.
        val phone = Phone(app, "fresh").launch().run(15)
        // shown lists screens in the order they came on top, so splash must be first.
        assertEquals(SplashActivity::class.java.name, phone.shown.first())
        // On failure, the message prints the whole sequence of screens.
        assertTrue(phone.shown.toString(), phone.shown.contains(MainActivity::class.java.name))
        assertEquals(TutorialActivity::class.java.name, phone.topName)

        // The user closes the tour (its close button): the bible-type choice comes next.
        phone.top!!.findViewById<View>(R.id.button_close).performClick()
        // The close only requests the next screen; run(2) lets Phone start it and put it on top.
        phone.run(2)
        assertEquals(BibleSelectActivity::class.java.name, phone.topName)

        // The user taps the lower choice: the type is stored and the permission tutorial opens.
        phone.top!!.findViewById<View>(R.id.down_bible).performClick()
        phone.run(2)
        assertEquals(TutorialPermissionActivity::class.java.name, phone.topName)
        // The default of -1 fails this check, so it passes only if the lower choice stored a
        // positive type.
        assertTrue(Prefs.getInt(BibleSelectActivity.keyBibleType, -1) > 0)
    }

    @Test
    fun afterTheFirstRunMainShowsTheChapterFromTheShippedBible() {
        // The state the first run leaves: tour seen, bible type chosen (as BibleSelectActivity
        // stores it).
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
        Prefs.putBoolean("IS_CLICK_BOOK", true) // the book guide was followed once
        // The permissions the first run asked for were granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)

        val phone = Phone(app, "later").launch().run(15)
        // distinct() drops repeats, so a screen that came on top again still gives exactly splash
        // then main.
        assertEquals(listOf(SplashActivity::class.java.name, MainActivity::class.java.name), phone.shown.distinct())
        val main = phone.top as FragmentActivity
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Genesis 1:1 of the shipped bible database (assets/databases/bible_*.db.zip).
        val texts = shownTexts(fragment.requireView())
        // On failure, the message lists every shown text.
        assertTrue(texts.toString(), texts.any { it.contains("起初，神創造天地。") })

        // Laid out where the user sees them, not only set: the verse on the screen, and the
        // delivery box with its cards drawn.
        val screen = Rect(0, 0, main.window.decorView.width, main.window.decorView.height)
        val verse = shownViews(fragment.requireView()).filterIsInstance<TextView>()
            .first { it.text.contains("起初，神創造天地。") }
        assertTrue(onScreen(verse, screen))
        val box = fragment.binding.containerContent.deliveryPager
        assertTrue(onScreen(box, screen))
        // The delivery pager's first child holds its cards.
        val cards = (box.getChildAt(0) as ViewGroup)
        // The first card must be laid out inside the screen, not only created.
        assertTrue(cards.childCount > 0 && onScreen(cards.getChildAt(0), screen))

        // The bar's and the side column's controls show their words; the card's first page hides
        // its previous control, and its word with it.
        val words = listOf(R.string.settings_section_deliveries, R.string.button_word_search, R.string.tutorial_favorite_title,
            R.string.setting, R.string.button_word_share, R.string.button_word_memos).map { app.getString(it) }
        // All six control labels must be among the shown texts, read in the app's own string
        // resources.
        assertTrue(texts.toString(), texts.containsAll(words))
        val card = shownTexts(cards.getChildAt(0))
        // shownTexts skips hidden views, so a hidden previous button's word is absent from the
        // card's texts.
        assertTrue(card.toString(), app.getString(R.string.str_close) in card)
        assertFalse(card.toString(), app.getString(R.string.pray_previous_button) in card)
    }

    /**
     * A view counts only if it is shown, has a non-zero size, has a visible part, and the rect
     * getGlobalVisibleRect gives lies inside [screen].
     */
    private fun onScreen(view: View, screen: Rect): Boolean {
        val r = Rect()
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(r) && screen.contains(r)
    }

    /**
     * Depth first, each ViewGroup is listed before its children. A view that is not shown drops
     * its whole subtree.
     */
    private fun shownViews(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }

}
