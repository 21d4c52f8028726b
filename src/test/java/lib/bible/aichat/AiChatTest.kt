/*
 * Runs the AI chat from main's buttons through each of its screens, against the server the test
 * host runs, and asserts the texts that server's replies produce. The helpers take the fragment of
 * a type listed last on the top activity, so after navigation they find the screen just shown.
 * shown returns text only for a visible, laid-out view, so a hidden answer section reads as empty
 * and any startsWith check on it fails. The @Before step closes the question repository, whose
 * static state would otherwise carry one test's history database into the next. One test skips the
 * screens and checks the step-one prompt built from an empty Remote Config value.
 */
package lib.bible.aichat

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lib.bible.MainActivity
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.aichat.data.ChatRequestModel
import lib.bible.aichat.data.MessageModel
import lib.bible.aichat.ui.dialog.AiVerseBottomFragment
import lib.bible.aichat.ui.fragment.AnswerFragment
import lib.bible.aichat.ui.fragment.HistoryFragment
import lib.bible.aichat.ui.fragment.ProfileFragment
import lib.bible.aichat.ui.fragment.QuestionFragment
import lib.bible.aichat.user.UserAiQuestionRepository
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.page.core.BibleApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The AI chat, from the app's start against the stand-in server (stubs/server) that the
 * start host runs: the main screen's AI button, a typed question's two-step answer, a question
 * about the verses on main, an answer reopened from the history, and the profile's sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class AiChatTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Before
    fun firstRunDone() {
        firstRunDone(app)
        // A fresh process: no history database left open by the test before (the repository is
        // a static singleton, which outlives one test's app here).
        UserAiQuestionRepository.close()
    }

    private fun mainFragment(phone: Phone): MainFragment {
        // Asserting the top screen first gives a clear failure when main is not in front, before
        // single() fails on a missing fragment.
        assertEquals(MainActivity::class.java.name, phone.topName)
        return (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /** Main's AI button (shown only with the chat key the app got) opens the chat's question screen. */
    private fun openChat(phone: Phone): QuestionFragment {
        // The !! fails the test if the binding has no AI button. isShown then confirms the button
        // is visible.
        val button = mainFragment(phone).binding.containerContent.buttonAI!!
        assertTrue(button.isShown)
        button.performClick()
        phone.run(3)
        assertEquals(AiChatActivity::class.java.name, phone.topName)
        return fragment<QuestionFragment>(phone)
    }

    /**
     * last() accepts several instances of the type and returns the one listed last, which is the
     * newer QuestionFragment after returning from an answer.
     */
    private inline fun <reified T> fragment(phone: Phone): T =
        (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * A height above zero excludes views that are visible but not yet laid out. Either failing
     * condition returns an empty string.
     */
    private fun shown(view: TextView): String = if (view.isShown && view.height > 0) view.text.toString() else ""

    @Test
    fun aTypedQuestionGetsItsTwoStepAnswerInEverySection() {
        val phone = Phone(app, "ai-ask").launch().run(15)
        val question = openChat(phone)

        // An empty question is not sent: the app says so.
        question.binding.btnEnter.performClick()
        phone.run(1)
        // ShadowToast keeps the newest toast's text, so this checks the message from the
        // empty-question click.
        assertEquals(app.getString(R.string.toast_ai_empty), ShadowToast.getTextOfLatestToast())

        question.binding.editQuestion.setText("Who was Moses?")
        question.binding.btnEnter.performClick()
        // run(15) gives both answer steps time to return before the answer screen is read.
        phone.run(15)
        val answer = fragment<AnswerFragment>(phone).binding
        // Step one fills the first section; step two, asked with step one's answer, the others.
        assertTrue(shown(answer.textLife), shown(answer.textLife).startsWith("You asked: \"Who was Moses?\""))
        assertTrue(shown(answer.textTalk), shown(answer.textTalk).contains("it answers \"Who was Moses?\""))
        assertTrue(shown(answer.textPray), shown(answer.textPray).startsWith("Lord, guide me in Who was Moses"))
        // Only the prefix of the first related question is fixed. The other two must match
        // exactly.
        assertTrue(shown(answer.textRelation1).startsWith("What does "))
        assertEquals("How can I pray about Who was Moses?", shown(answer.textRelation2))
        assertEquals("Which other verses speak about Who was Moses?", shown(answer.textRelation3))
    }

    @Test
    fun anEmptyPromptConfigBuildsTheStepOnePromptWithTheDefaultPrompt() {
        // The prompt config is published empty and fetched: the app reads "".
        FirebaseRemoteConfig.publishTemplate(mapOf("gpt_prompt_bible" to ""))
        // The finally block publishes an empty template again, so later tests do not inherit the
        // empty prompt value.
        try {
            val fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate()
            // The fetch task is polled on the test thread every 10 ms with no timeout, so a fetch
            // that never completes hangs the test.
            while (!fetch.isComplete) Thread.sleep(10)
            assertEquals("", FirebaseRemoteConfig.getInstance().getString("gpt_prompt_bible"))

            // With an empty history, the question is the second-to-last message and the system
            // prompt is the last. Finding the default step-one prompt there shows that the empty
            // config value fell back to the default.
            val request = ChatRequestModel.getStepOnePrompt("Who was Moses?", emptyList())
            assertEquals(MessageModel("user", "Who was Moses?"), request.messages[request.messages.size - 2])
            assertEquals(MessageModel("system", BibleApp.promptDefaults().bbqStepOnePrompt()), request.messages.last())
        } finally {
            FirebaseRemoteConfig.publishTemplate(emptyMap())
        }
    }

    @Test
    fun theVersesOnMainAreAskedAboutThroughTheVerseSheet() {
        val phone = Phone(app, "ai-verse").launch().run(15)
        val verseButton = mainFragment(phone).binding.containerContent.containerMainContent1.btnAi
        assertTrue(verseButton.isShown)
        verseButton.performClick()
        phone.run(2)
        // Several verses on the page: the sheet lists them, all checked; its button asks.
        val sheet = (phone.top as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogAiVerse") as AiVerseBottomFragment
        assertTrue((sheet as DialogFragment).dialog!!.isShowing)
        // More than one row shows that the sheet took several verses from the page.
        assertTrue(sheet.binding.recycler.childCount > 1)
        sheet.binding.btnEnter.performClick()
        phone.run(15)
        assertEquals(AiChatActivity::class.java.name, phone.topName)
        val answer = fragment<AnswerFragment>(phone).binding
        assertTrue(shown(answer.textLife), shown(answer.textLife).startsWith("These verses"))
        // The middle section only has to be non-empty. The prayer section must start with its
        // fixed opening.
        assertTrue(shown(answer.textTalk).isNotEmpty() && shown(answer.textPray).startsWith("Lord, teach me"))
        assertTrue(shown(answer.textRelation3), shown(answer.textRelation3).startsWith("Which other verses speak about"))
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anAnswerInTheHistoryOpensAgain() {
        // Two questions asked and answered (each answer is saved to the history).
        val phone = Phone(app, "ai-history").launch().run(15)
        val first = openChat(phone).binding
        first.editQuestion.setText("What is faith?")
        first.btnEnter.performClick()
        phone.run(15)
        fragment<AnswerFragment>(phone).binding.btnReturnQuestion.performClick()
        phone.run(2)
        val second = fragment<QuestionFragment>(phone).binding
        second.editQuestion.setText("Who was Moses?")
        second.btnEnter.performClick()
        phone.run(15)
        // The second answer's history button; the first entry (the list is newest first) opens.
        fragment<AnswerFragment>(phone).binding.fieldHistory.performClick()
        phone.run(2)
        val list: RecyclerView = fragment<HistoryFragment>(phone).binding.recycler
        // Exactly two rows are expected, one per answered question. Because the list is newest
        // first, index 1 is the first question.
        assertTrue(list.isShown && list.height > 0 && list.childCount == 2)
        list.getChildAt(1).findViewById<View>(R.id.field_content).performClick()
        // run(10) lets the reopened answer load before its texts are read.
        phone.run(10)
        val answer = fragment<AnswerFragment>(phone).binding
        assertEquals("What is faith?", shown(answer.textQuestion))
        assertTrue(shown(answer.textLife), shown(answer.textLife).startsWith("You asked: \"What is faith?\""))
        // The exact prayer text shows that the stored answer came back in full, not regenerated
        // for the second question.
        assertEquals("Lord, guide me in What is faith and keep me in your word. Amen.", shown(answer.textPray))
        assertEquals("Which other verses speak about What is faith?", shown(answer.textRelation3))
    }

    @Test
    fun theProfileSignsInWithThePhonesGoogleAccount() {
        val phone = Phone(app, "ai-profile").launch().run(15)
        openChat(phone).binding.btnProfile.performClick()
        phone.run(2)
        val profile = fragment<ProfileFragment>(phone).binding
        // Sign-in must swap the login field for the profile field and show the account that Phone
        // declares.
        profile.btnGoogleLogin.performClick()
        phone.run(2)
        assertTrue(profile.fieldProfile.isShown && !profile.fieldLogin.isShown)
        assertEquals(Phone.ACCOUNT_EMAIL, shown(profile.textAdress))
        assertEquals(Phone.ACCOUNT_NAME, shown(profile.textName))
    }
}
