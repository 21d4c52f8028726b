package lib.bible.aichat

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lib.bible.aichat.util.Status
import lib.bible.host.PhoneApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 15, the AI chat: a question goes to <gpt_base_url>/completions twice (step one, then step
 * two with step one's answer in its prompt); both answers come back as server-sent events from a
 * stand-in server on 127.0.0.1:8089 (res/values/server.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class ChatViewmodelTest {
    private lateinit var server: HttpServer
    private val bodies = CopyOnWriteArrayList<String>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun sse(vararg parts: String): String =
        parts.joinToString("") { "data: {\"choices\":[{\"delta\":{\"content\":${com.google.gson.Gson().toJson(it)}}}]}\n\n" } +
            "data: [DONE]\n\n"

    /** The app's server port (res/values/server.xml); other test classes' stand-ins may hold it a moment. */
    private fun bindAppPort(): HttpServer {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                return HttpServer.create(InetSocketAddress("127.0.0.1", 8089), 0)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
    }

    @Before
    fun serve() {
        server = bindAppPort()
        server.createContext("/completions") { exchange ->
            bodies.add(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val answer = if (bodies.size == 1) sse("Moses led", " Israel out of Egypt.")
            else sse("@\nExodus 3:10", "@\nLord, lead me.")
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
    }

    @After
    fun stop() {
        scope.cancel()
        if (::server.isInitialized) server.stop(0)
    }

    @Test
    fun questionGetsStepOneThenStepTwoStreamedIntoTheAnswerSections() {
        val viewModel = ChatViewmodel(ChatRepository())
        val states = CopyOnWriteArrayList<Status>()
        val texts = CopyOnWriteArrayList<Pair<Int, String>>()
        scope.launch { viewModel.uiState.collect { states.add(it) } }
        scope.launch { viewModel.chat.collect { texts.add(viewModel.contentLevel.value to it) } }

        viewModel.requestChatPrompt("Who was Moses?")
        val deadline = System.currentTimeMillis() + 15_000
        while (Status.END !in states && System.currentTimeMillis() < deadline) {
            // The answer is paced by delay() on the main looper, whose clock runs only when told.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Status.LOADING, Status.END), states.toList())
        assertEquals(2, bodies.size)
        assertTrue(bodies[0], bodies[0].contains("Who was Moses?"))
        // Step two is asked with step one's answer appended to its system prompt.
        assertTrue(bodies[1], bodies[1].contains("Moses led Israel out of Egypt."))
        // Each section's full text, as the answer screen shows it at that section's level.
        val sections = texts.filter { it.second.isNotEmpty() }.groupBy({ it.first }, { it.second }).mapValues { it.value.last() }
        assertEquals(mapOf(1 to "Moses led Israel out of Egypt.", 2 to "Exodus 3:10", 3 to "Lord, lead me."), sections)
        assertEquals(3, viewModel.contentLevel.value)
    }
}
