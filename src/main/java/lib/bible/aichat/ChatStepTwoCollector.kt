/*
 * Consumes a streamed chat response one chunk at a time. Every character goes into rawAnswer, but
 * only visible ones go into shownAnswer and the view model's per-character emitter. The counters
 * are shared references, so marker state carries across chunks and across calls to emit. A '#'
 * marker hides text and raises the content level, while '@' raises the level without hiding
 * anything. END publishes the status, and any other non-success status is ignored.
 */
package lib.bible.aichat

import kotlinx.coroutines.delay
import lib.bible.aichat.data.ChatGPTResponse
import lib.bible.aichat.util.ResponseFormat
import lib.bible.aichat.util.Status
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.IntRef
import lib.page.core.util.CLog

class ChatStepTwoCollector(
    private val viewmodel: ChatViewmodel,
    private val rawAnswer: ObjectRef<StringBuilder>,
    private val coverCount: IntRef,
    private val removeCount: IntRef,
    private val shownAnswer: ObjectRef<StringBuilder>
): FlowCollector<ResponseFormat<ChatGPTResponse>> {
    override suspend fun emit(value: ResponseFormat<ChatGPTResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // A chunk with no first choice or no delta content is skipped without touching any
                // counter.
                val content = value.data?.choices?.getOrNull(0)?.delta?.content ?: return

                for (c in content) {
                    rawAnswer.element.append(c)
                    // Characters after a '#' marker are hidden until the marker section is closed
                    if (c == '#') {
                        coverCount.element++
                        if (coverCount.element == 1) {
                            // Only the first '#' of a marker raises the level and opens a pending
                            // removal; the fourth '#' closes it, so "####" leaves coverCount at 0
                            // but removeCount at 1 and the next newline is swallowed.
                            viewmodel._contentLevel.emit(viewmodel._contentLevel.value + 1)
                            removeCount.element++
                        } else if (coverCount.element == 4) {
                            coverCount.element = 0
                        }

                        viewmodel.emitChatChar(null)
                        continue
                    } else if (c == '\n' && coverCount.element == 2) {
                        // A header such as "##Title\n" ends here: two '#' set coverCount to 2,
                        // "Title" stays hidden, and this newline cancels the removal and reopens
                        // output.
                        removeCount.element--
                        coverCount.element = 0
                        continue
                    }

                    // While a marker is open (coverCount 1 to 3), characters are kept in rawAnswer
                    // but neither shown nor emitted.
                    if (coverCount.element != 0) {
                        continue
                    }

                    if (c == '\n' && removeCount.element != 0) {
                        removeCount.element--
                    } else if (c == '@'){
                        viewmodel._contentLevel.emit(viewmodel._contentLevel.value + 1)
                        removeCount.element++
                        viewmodel.emitChatChar(null)
                    } else {
                        shownAnswer.element.append(c)
                        viewmodel.emitChatChar(c)
                    }
                }
                // Pauses 10 ms after each chunk, pacing how fast characters reach the view model.
                delay(10)
            }
            Status.END -> {
                viewmodel._uiState.emit(value.status)
                CLog.d("GHLEE","end ${rawAnswer.element}")
            }
            else -> {
            }
        }
    }
}
