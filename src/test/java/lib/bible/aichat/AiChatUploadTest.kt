/*
 * Asks one question through main's AI button and waits for the answer's upload to appear in the
 * JSON file in the app's files dir that holds Firestore's stored documents. The test then clicks
 * the good rating and waits for the same document to gain its evaluation. Both waits poll the file
 * between runs, because the upload is done by GptWorker as WorkManager schedules it and not on the
 * click.
 */
package lib.bible.aichat

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.File
import lib.bible.MainFragment
import lib.bible.aichat.ui.fragment.AnswerFragment
import lib.bible.aichat.ui.fragment.QuestionFragment
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.firstRunDone
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The AI chat's Q&A upload, from the app's start: a typed question's complete answer is uploaded by
 * GptWorker as WorkManager runs it, with the phone's advertising ID, to the Firestore stand-in,
 * and rating the answer updates that document. A class of its own: WorkManager is set up once
 * per process, as on a phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class AiChatUploadTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /** The Firestore stand-in's stored documents (its file in the app's files dir). */
    private fun storedDocuments(): JSONObject =
        File(app.filesDir, "firestore_standin.json").takeIf { it.exists() }?.let { JSONObject(it.readText()) } ?: JSONObject()

    @Test
    fun anAnswerIsUploadedWithThePhonesAdIdAndItsRatingUpdatesIt() {
        firstRunDone(app)
        val phone = Phone(app, "ai-upload").launch().run(15)
        val main = (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        main.binding.containerContent.buttonAI!!.performClick()
        phone.run(3)
        val question = fragment<QuestionFragment>(phone)
        question.binding.editQuestion.setText("Who was Moses?")
        question.binding.btnEnter.performClick()
        phone.run(15)
        // GptWorker, queued once the answer is complete, runs as WorkManager runs it.
        val path = "${ChatViewmodel.FIRESTORE_COLLECTION_NAME}/${PhoneApplication.ADVERTISING_ID}_1"
        // Up to twenty runs, stopping once the document exists. If it never appears, getJSONObject
        // on the next line throws.
        repeat(20) { if (!storedDocuments().has(path)) phone.run(1) }
        val document = storedDocuments().getJSONObject(path)
        assertEquals("Who was Moses?", document.getString("question"))
        assertEquals(PhoneApplication.ADVERTISING_ID, document.getString("ad_id"))
        assertTrue(document.getString("advice"), document.getString("advice").startsWith("You asked: \"Who was Moses?\""))

        fragment<AnswerFragment>(phone).binding.fieldGood.performClick()
        // Up to ten runs for the rating to reach the document. The expected evaluation for the
        // good button is the string "2".
        repeat(10) { if (!storedDocuments().getJSONObject(path).has("evaluation")) phone.run(1) }
        assertEquals("2", storedDocuments().getJSONObject(path).getString("evaluation"))
    }

    private inline fun <reified T> fragment(phone: Phone): T =
        (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().last()
}
