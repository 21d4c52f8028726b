/*
 * Checks the quiz and summary screens hosted in PrayActivity. One test reaches the quiz through
 * the main screen's quiz flag and answers right and then wrong. Another edits a quiz row so that a
 * fifth option is the answer, then presses the hint button more times than there are options. The
 * last opens the chapter summary directly by intent. The fragment and lottieText helpers read from
 * the fragment in container_pray of the top activity, so they work only while PrayActivity is on
 * top.
 */
package lib.bible.pray

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.page.core.ContentDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The chapter quiz and the chapter summary, opened from the main screen after the first run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrayQuizSummaryTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Before
    fun firstRunDone() {
        firstRunDone(app)
        // A fresh process: no content database left open (with a test's edits) by the test before.
        ContentDatabase.instance()?.closeInstance()
    }

    /**
     * The cast and !! make the test fail at once if another activity is on top or the container is
     * empty.
     */
    private fun Phone.fragment(): Fragment =
        (top as PrayActivity).supportFragmentManager.findFragmentById(R.id.container_pray)!!

    /**
     * The result text shown after an option is picked, compared against the right_answer and
     * wrong_answer strings.
     */
    private fun Phone.lottieText(): String =
        fragment().requireView().findViewById<android.widget.TextView>(R.id.text_quiz_lottie).text.toString()

    @Test
    fun theQuizJudgesARightAndAWrongAnswerAndFinishingCompletesIt() {
        val phone = Phone(app, "quiz").launch().run(15)
        val main = phone.top as MainActivity
        // Reading Genesis 1 on from its first page (1:1-5, where the chapter-start flag takes the
        // quiz flag's place): its next page, 1:6-10, is a full page, so the quiz flag shows.
        main.findViewById<View>(R.id.button_next).performClick()
        phone.run(2)
        val flag = main.binding.floatingQuiz
        assertTrue(flag.root.isShown)
        // quiz_animation_comment is filled with the book name and chapter 1.
        assertEquals(app.getString(R.string.quiz_animation_comment, "創世記", 1), flag.flagComment.text.toString())
        flag.quizFlagBtn.performClick()
        phone.run(3)
        assertEquals(PrayActivity::class.java.name, phone.topName)
        val pray = phone.top as PrayActivity
        val quiz = phone.fragment().requireView()
        assertEquals("神在第一日創造了甚麼？", quiz.findViewById<android.widget.TextView>(R.id.text_quiz_question).text.toString())

        // Quiz 1: the answer is option 1 ("光").
        quiz.findViewWithTag<AppCompatButton>("1").performClick()
        phone.run(3)
        assertEquals(app.getString(R.string.right_answer), phone.lottieText())
        // Under Robolectric the answer animation never ends (so the step stays 1): the check
        // button's first press reveals the answer (step 2), the next asks for the next quiz.
        repeat(2) {
            if (quiz.findViewById<android.widget.TextView>(R.id.text_quiz_question).text.startsWith("神在")) {
                pray.binding.btnPrayCheck.performClick()
                phone.run(2)
            }
        }
        assertEquals("神稱光為甚麼？", quiz.findViewById<android.widget.TextView>(R.id.text_quiz_question).text.toString())

        // Quiz 2: the answer is option 2; the user picks option 1.
        quiz.findViewWithTag<AppCompatButton>("1").performClick()
        phone.run(3)
        assertEquals(app.getString(R.string.wrong_answer), phone.lottieText())
        // The check button's word (white, set by the quiz) reads on the button.
        val button = (pray.binding.btnPrayCheck.background as BitmapDrawable).bitmap.getPixel(0, 0)
        // calculateContrast gives a ratio from 1 (same colour) to 21 (white on black). Requiring
        // at least 3.0 means the label stands out from the button.
        assertTrue(ColorUtils.calculateContrast(pray.binding.txtBtnCheck.currentTextColor, button) >= 3.0)

        // Finishing the last quiz completes the delivery (its ad stand-in answers "no fill").
        repeat(2) { if (phone.top === pray) { pray.binding.btnPrayCheck.performClick(); phone.run(2) } }
        assertEquals(MainActivity::class.java.name, phone.topName)
    }

    @Test
    fun hintsNeverRuleOutAFifthOptionThatIsTheAnswer() {
        val phone = Phone(app, "quiz-hint-5").launch().run(15)
        // Genesis 1's first quiz, published with a fifth option that is the right answer.
        ContentDatabase.currentInstance()!!.writableDatabase
            .execSQL("UPDATE QUIZ SET ex5='水', result='5' WHERE book_id=1 AND book_chapter=1 AND content_index=1")
        // The quiz of a chapter, as the quiz's chapter picker opens it.
        phone.top!!.startActivity(Intent(app, PrayActivity::class.java).putExtra("quiz_chapter", 1).putExtra("book_id", 1))
        phone.run(3)
        val quiz = phone.fragment().requireView()
        val fifth = quiz.findViewById<AppCompatButton>(R.id.btn_quiz_line_5)
        assertEquals("水", fifth.text.toString())

        // More presses than there are options: every wrong option is ruled out, the answer never.
        repeat(6) { quiz.findViewById<View>(R.id.btn_quiz_hint).performClick() }
        assertFalse(quiz.findViewById<AppCompatButton>(R.id.btn_quiz_line_1).isEnabled)
        assertTrue(fifth.isEnabled)
        // The masked value is 0 only when the strike-through bit is clear.
        assertEquals(0, fifth.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }

    @Test
    fun theSummaryOpensItsRestOnTheFirstPressAndCompletesOnTheSecond() {
        val phone = Phone(app, "summary").launch().run(15)
        // The delivery settings' chapter-summary row opens the stored start-of-chapter summary.
        phone.top!!.startActivity(Intent(app, PrayActivity::class.java).putExtra("chapter_summary_Start", "12"))
        phone.run(3)
        assertEquals(PrayActivity::class.java.name, phone.topName)
        val pray = phone.top as PrayActivity
        val summary = phone.fragment() as PraySummaryFragment
        // The rest of the summary starts GONE, not merely invisible, until the check button is
        // first pressed.
        assertEquals(View.GONE, summary.binding.layoutToggle.visibility)

        pray.binding.btnPrayCheck.performClick()
        phone.run(2)
        assertTrue(summary.binding.layoutToggle.isShown)
        // After the first press the check button's label turns to str_done, so the next press
        // finishes the summary.
        assertEquals(app.getString(R.string.str_done), pray.binding.txtBtnCheck.text.toString())

        pray.binding.btnPrayCheck.performClick()
        phone.run(3)
        // Either state is accepted, because finish() may not have gone on to destroy the activity
        // yet.
        assertTrue(pray.isFinishing || pray.isDestroyed)
        assertEquals(MainActivity::class.java.name, phone.topName)
    }
}
