/*
 * Builds SettingActivity directly and checks that each settings row shows its title and is
 * visible. It then opens the text size picker, picks the size after the current one and checks
 * that AlarmSettings stores it and the row's summary shows it. The @Before step sets the tutorial
 * flag and bible type before the activity is created.
 */
package lib.bible.setting

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.AlarmSettings
import lib.page.core.BibleApp
import lib.page.core.ContentSizeDialog
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings screen: its sections, and the text size picker storing the chosen size. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class SettingActivityTest {

    @Before
    fun firstRunDone() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
    }

    @Test
    fun sectionsShowAndTheTextSizePickerStoresTheChosenSize() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = activity.binding
        // Each pair binds a row to the string its title must show.
        for ((row, title) in listOf(
            b.itemTheme to R.string.title_theme,
            b.itemContentSize to R.string.title_content_size,
            b.itemOffApp to R.string.title_off_app,
            b.itemUnlockWord to R.string.title_unlock_word,
            b.itemUserDeliveryPray to R.string.my_memo_delivery_header,
            b.itemFavorite to R.string.favorite_verse,
        )) {
            assertEquals(activity.getString(title), row.textItemSettingTitle.text.toString())
            assertEquals(View.VISIBLE, row.root.visibility)
        }
        val before = AlarmSettings.getContentSize()
        // The content size row's summary shows the current size as a plain number.
        assertEquals(before.toString(), b.itemContentSize.textItemSettingSummary.text.toString())

        b.itemContentSize.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ContentSizeDialog
        // The picker's choices are the items_content_size strings parsed as ints, in adapter
        // order.
        val sizes = activity.resources.getStringArray(R.array.items_content_size).map { it.toInt() }
        // Picks the next entry: with sizes 14, 16, 18 and a current size of 16, pick is 2, giving
        // 18. If the current size is not listed, indexOf gives -1 and pick is 0. If it is the last
        // entry, there is no holder at pick and !! fails.
        val pick = sizes.indexOf(before) + 1
        // The layout creates the view holders that findViewHolderForAdapterPosition looks up.
        dialog.list.measure(0, 0); dialog.list.layout(0, 0, 1000, 2000)
        val row: RecyclerView.ViewHolder = dialog.list.findViewHolderForAdapterPosition(pick)!!
        row.itemView.findViewById<View>(R.id.layout_item).performClick()
        // The chosen size is checked only after done is pressed; the lines below read it back from
        // AlarmSettings and from the row's summary.
        dialog.buttonDone.performClick()

        assertNotEquals(before, sizes[pick])
        assertEquals(sizes[pick], AlarmSettings.getContentSize())
        assertEquals(sizes[pick].toString(), b.itemContentSize.textItemSettingSummary.text.toString())
    }
}
