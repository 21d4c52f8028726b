/*
 * Filters a streamed chat response character by character, keeping the full text in rawAnswer and
 * only the visible text in shownAnswer and the view model's emitter. The shared counters carry
 * marker state between chunks: '#' runs hide text and raise the content level, and '@' raises it
 * without hiding. Here the first '#' of a marker jumps the level by three when it is currently 1.
 * Every status other than SUCCESS and END is also forwarded to _uiState.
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

class ChatVerseCollector(
    private val viewmodel: ChatViewmodel,
    private val rawAnswer: ObjectRef<StringBuilder>,
    private val coverCount: IntRef,
    private val removeCount: IntRef,
    private val shownAnswer: ObjectRef<StringBuilder>
): FlowCollector<ResponseFormat<ChatGPTResponse>> {
    override suspend fun emit(value: ResponseFormat<ChatGPTResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                val content = value.data?.choices?.getOrNull(0)?.delta?.content ?: return

                for (c in content) {
                    // Every character, hidden or not, is kept here, so the END log shows the
                    // unfiltered stream.
                    rawAnswer.element.append(c)
                    // Characters after a '#' marker are hidden until the marker section is closed
                    if (c == '#') {
                        coverCount.element++
                        if (coverCount.element == 1) {
                            // From level 1 the first marker lands on 4 (1 + 3); from any other
                            // level it adds 1, so level 2 becomes 3.
                            val amount = if(viewmodel._contentLevel.value == 1) 3 else 1
                            viewmodel._contentLevel.emit(viewmodel._contentLevel.value + amount)
                            removeCount.element++
                        } else if (coverCount.element == 4) {
                            coverCount.element = 0
                        }

                        viewmodel.emitChatChar(null)
                        continue
                    } else if (c == '\n' && coverCount.element == 2) {
                        // Closes a two-'#' marker at its line end, cancelling the removal the
                        // first '#' opened and resuming visible output.
                        removeCount.element--
                        coverCount.element = 0
                        continue
                    }

                    if (coverCount.element != 0) {
                        continue
                    }

                    // A newline after a closed marker or an '@' is swallowed once per pending
                    // removal instead of being shown.
                    if (c == '\n' && removeCount.element != 0) {
                        removeCount.element--
                    } else if (c == '@'){
                        // '@' always raises the level by exactly 1, with no three-step jump, and
                        // emits null in place of the character.
                        viewmodel._contentLevel.emit(viewmodel._contentLevel.value + 1)
                        removeCount.element++
                        viewmodel.emitChatChar(null)
                    } else {
                        shownAnswer.element.append(c)
                        viewmodel.emitChatChar(c)
                    }
                }
                delay(10)
            }
            Status.END -> {
                viewmodel._uiState.emit(value.status)
                CLog.d("GHLEE","end ${rawAnswer.element}")
            }
            else -> {
                // Non-success statuses reach the UI state here as well, not only END.
                viewmodel._uiState.emit(value.status)
            }
        }
    }
}
