/*
 * Drives the settings screen opened from main and checks each picker against the stored setting
 * and the row summary it leaves. The test opens the screen through `Phone` and keeps the resulting
 * binding. It then calls `pick` once per picker, in order: `pick` opens the row's dialog, taps a
 * drawn row of its only visible list, optionally types a word and presses Done. The test compares
 * the settings store with the row's summary text. The `shown` field carries the tapped row's text
 * from `pick` back to the side-bible check. The theme pick comes last because it reopens the
 * settings screen with a new binding.
 */
package lib.bible.setting

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.R
import lib.bible.databinding.ItemSettingBinding
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.bible.host.shownTexts
import lib.page.core.AlarmSettings
import lib.page.core.BibleApp
import lib.page.core.ThemeManager
import lib.page.core.ThemePrefsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Settings opened from the main screen: every shown row labelled, and each picker stores and shows the choice tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingPickersTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()
    /**
     * Set by the test before any `pick` call, since `pick` runs the phone after each tap.
     */
    private lateinit var phone: Phone
    /**
     * Text of the picker row most recently tapped by `pick`, read only by the side-bible
     * assertions.
     */
    private var shown = ""

    /**
     * Returns only views that are on screen: a hidden view prunes its whole subtree, and a group
     * lists itself before its visible children, depth first.
     */
    private fun shownViews(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** Taps the settings row, then the picker's row at [position] (-1: the last) as drawn on screen, then Done. */
    private fun pick(row: ItemSettingBinding, position: Int, typed: String? = null): Dialog {
        row.root.performClick()
        // Running the phone once lets the click's dialog open before `getLatestDialog` reads it.
        phone.run(1)
        val dialog = ShadowDialog.getLatestDialog()
        // The picker's title (the theme picker has none) reads on the theme's bar colour.
        dialog.findViewById<TextView?>(R.id.text_title)?.let {
            // A ratio of at least 3.0 is the usual minimum for large text against its background.
            assertTrue(ColorUtils.calculateContrast(it.currentTextColor, ThemeManager.appBarColor) >= 3.0)
        }
        // `single()` fails if the dialog shows no list or more than one, so hidden lists are
        // excluded first.
        val list = shownViews(dialog.window!!.decorView).filterIsInstance<RecyclerView>().single()
        // A negative position counts from the end; with 5 rows, -1 becomes adapter position 4.
        val at = if (position < 0) list.adapter!!.itemCount - 1 else position
        // The holder is null for a row not laid out, so this also fails for rows off screen.
        val item = list.findViewHolderForAdapterPosition(at)!!.itemView
        shown = item.findViewById<TextView>(R.id.text_content).text.toString()
        assertTrue(item.isShown && item.height > 0)
        item.findViewById<View>(R.id.layout_item).performClick()
        // The text box appears only after a row is tapped, which is why typing follows the row
        // click.
        if (typed != null) shownViews(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(typed)
        dialog.findViewById<View>(R.id.button_done).performClick()
        phone.run(1)
        // Returned so a caller can see whether Done closed the dialog or left it up.
        return dialog
    }

    private fun summary(row: ItemSettingBinding) = row.textItemSettingSummary.text.toString()

    @Test
    fun eachPickerStoresAndShowsTheChoiceTapped() {
        firstRunDone(app)
        phone = Phone(app, "settings").launch().run(15)
        phone.top!!.findViewById<View>(R.id.button_setting).performClick()
        phone.run(2)
        var settings = phone.top as SettingActivity
        val b = settings.binding
        val res = settings.resources

        // The AI header's three controls show their words.
        assertTrue(shownTexts(b.fieldAi!!).containsAll(listOf(R.string.ai_my_profile, R.string.ai_question_history,
            R.string.button_word_ai_ask).map { res.getString(it) }))

        // Every row on screen has its title (the weather row is bound by the weather delivery); the
        // fresh install's theme is one the list names.
        val titles = shownViews(b.root).filter { it.id == R.id.text_item_setting_title }
        // More than 10 titled rows guards against the filter matching nothing and passing
        // trivially.
        assertTrue(titles.size > 10)
        val blank = titles.filter { (it as TextView).text.isBlank() }
            .map { v -> generateSequence(v.parent as? View) { it.parent as? View }.first { it.id != View.NO_ID } }
        // The weather row is removed by name before comparing, so any other blank row fails with
        // its resource name listed.
        assertEquals(emptyList<String>(), blank.map { res.getResourceEntryName(it.id) } - "item_weather_setting")
        assertEquals("Night", summary(b.itemTheme))

        // Third entry (index 2) stores a count of 3.
        pick(b.itemVerseCount, 2)
        assertEquals(3, AlarmSettings.getVerseCount())
        assertEquals(res.getStringArray(R.array.titles_verse_count)[2], summary(b.itemVerseCount))

        // Index 4 stores the key "repeat_10", while the summary shows that entry's title from the
        // array.
        pick(b.itemOffApp, 4)
        assertEquals("repeat_10", AlarmSettings.getOffAppTimeout())
        assertEquals(res.getStringArray(R.array.items_off_app)[4], summary(b.itemOffApp))

        pick(b.itemSortContent, 1)
        assertEquals("random", AlarmSettings.getSortWord())
        assertEquals(res.getStringArray(R.array.setting_onscreen_show_order_titles)[1], summary(b.itemSortContent))

        // An empty word of one's own is refused (the dialog stays); a typed one is stored and shown.
        assertTrue(pick(b.itemUnlockWord, 3).isShowing)
        assertEquals("amen", AlarmSettings.getUnlockWord())
        // The refused dialog is closed by hand before the row is opened again.
        ShadowDialog.getLatestDialog().dismiss()
        pick(b.itemUnlockWord, 3, "Praise")
        // The choice is stored as the key "edit"; the typed word is kept separately and becomes
        // the summary.
        assertEquals("edit", AlarmSettings.getUnlockWord())
        assertEquals("Praise", AlarmSettings.getUnlockWordText())
        assertEquals("Praise", summary(b.itemUnlockWord))

        // The side bible: the last one listed ("nothing" while no second bible is downloaded).
        pick(b.itemShowTogether, -1)
        val index = AlarmSettings.getSavedSideIndex()
        // A negative saved index means no side bible, which the list shows as the "nothing"
        // string.
        assertEquals(shown, if (index >= 0) BibleApp.bibleSet.getSideNames()[index] else res.getString(R.string.nothing))
        assertEquals(shown, summary(b.itemShowTogether))

        // A theme reopens settings in it.
        pick(b.itemTheme, 2)
        assertEquals("sunset", ThemePrefsHolder.getThemeName())
        // The theme change recreates the screen, so the phone runs before the new top activity is
        // read.
        phone.run(2)
        settings = phone.top as SettingActivity
        // A different binding shows the activity was rebuilt, not just redrawn.
        assertNotEquals(b, settings.binding)
        assertEquals("Sunset", summary(settings.binding.itemTheme))
    }
}
