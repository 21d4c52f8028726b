/*
 * Checks the prayer delivery by opening category 101 three times in a row. Each time it compares
 * the prayer text, the top verse title and the list of shown verses against the next expected
 * entry, then taps Amen. openTodaysPrayer starts PrayActivity from the current top activity and
 * returns the pray fragment's view. shownVerses walks that view in drawing order to collect the
 * verses. The loop depends on Amen completing the current prayer, so that the next opening of the
 * same category shows the next prayer.
 */
package lib.bible.pray

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.firstRunDone
import lib.bible.host.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The prayer delivery: today's prayers from the shipped content database, one after another as
 * Amen completes each; each shows the verses its titles name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrayActivityTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /** Opens today's prayer (category 101) as the delivery settings list does. */
    private fun Phone.openTodaysPrayer(): View {
        // Started from whichever activity is on top, so each turn of the loop stacks a new
        // PrayActivity.
        top!!.startActivity(Intent(app, PrayActivity::class.java).putExtra("category_code", "101"))
        run(3)
        val view = (top as PrayActivity).supportFragmentManager.findFragmentById(R.id.container_pray)!!.requireView()
        // The title check ensures the right category opened before the view is returned.
        assertEquals("今日禱告", view.findViewById<TextView>(R.id.text_pray_title).text.toString())
        return view
    }

    /** The shown verses as "reference: text", in the order the screen shows them. */
    private fun shownVerses(view: View): List<String> = when {
        // A hidden view and its whole subtree add nothing.
        !view.isShown -> emptyList()
        // A verse row gives one "title: subtitle" string, and its children are not walked.
        view.id == R.id.item_pray_layout -> listOf(view.findViewById<TextView>(R.id.item_pray_title).text.toString() + ": " +
            view.findViewById<TextView>(R.id.item_pray_subtitle).text)
        // Children are walked in index order, which keeps the top verses ahead of the bottom ones.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownVerses(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun amenCompletesEachPrayerAndTheNextShowsTheVersesItsTitlesName() {
        firstRunDone(app)
        val phone = Phone(app, "pray").launch().run(15)
        val gen1 = "創世記 1:1: 起初，神創造天地。"
        val ps23 = "詩篇 23:1: 耶和華是我的牧者，我必不致缺乏。"
        val john316 = "約翰福音 3:16: 神愛世人，甚至將他的獨生子賜給他們，叫一切信他的，不致滅亡，反得永生。"
        // Each prayer: its text, its top verse's title, and the verses shown (top, then bottom).
        val expected = listOf(
            Triple("主啊，感謝你賜下新的一天，求你引導我今天的腳步。", "創世記 1:1", listOf(gen1, gen1, "創世記 1:3: 神說：「要有光」，就有了光。")),
            Triple("天父，求你使我在忙碌中仍能安靜聆聽你的聲音。", "詩篇 23:1", listOf(ps23, ps23)),
            Triple("主耶穌，謝謝你的愛，願我今天也能愛身邊的人。", "約翰福音 3:16",
                listOf(john316, john316, "約翰福音 3:17: 因為神差他的兒子降世，不是要定世人的罪，乃是要叫世人因他得救。")))
        // Each turn reopens category 101; only the completion stored by the previous Amen moves it
        // on to the next prayer.
        for ((prayer, title, verses) in expected) {
            val view = phone.openTodaysPrayer()
            assertEquals(prayer, view.findViewById<TextView>(R.id.text_pray_content1).text.toString())
            assertEquals(title, view.findViewById<TextView>(R.id.text_pray_verse1_top_title).text.toString())
            assertEquals(verses, shownVerses(view))

            val pray = phone.top as PrayActivity
            // The slide control shows what sliding it does.
            assertTrue(app.getString(R.string.pray_slide_to_close) in shownTexts(pray.binding.sliderThumb))
            // btnPrayCheck is the Amen button.
            pray.binding.btnPrayCheck.performClick()
            phone.run(3)
            // Either state passes, since three ticks may or may not reach onDestroy.
            assertTrue(pray.isFinishing || pray.isDestroyed)
        }
    }
}
