/*
 * Streams step-one answer chunks into the chat and hands off to step two. Each SUCCESS chunk is
 * sent to the viewmodel one character at a time and appended to the buffer. END builds the
 * step-two prompt from the question, the gathered text and continueAssistantList. Any other status
 * goes to _uiState.
 */
package lib.bible.aichat

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import lib.bible.aichat.data.ChatGPTResponse
import lib.bible.aichat.data.ChatRequestModel
import lib.bible.aichat.util.ResponseFormat
import lib.bible.aichat.util.Status
import lib.page.core.util.CLog

/**
 * Shows step-one chunks as they arrive, then starts step two with the full text gathered in the
 * shared stepOneAnswer buffer.
 */
internal class ChatViewmodelAnswerStepOneCollector(
    private val viewmodel: ChatViewmodel,
    private val stepOneAnswer: Ref.ObjectRef<StringBuilder>,
    private val question: String,
) : FlowCollector<ResponseFormat<ChatGPTResponse>> {
    override suspend fun emit(value: ResponseFormat<ChatGPTResponse>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Moves _contentLevel from 0 to 1 on the first successful chunk; later chunks find
                // 1 and skip the emit.
                if (viewmodel._contentLevel.value == 0) {
                    viewmodel._contentLevel.emit(1)
                }

                // A chunk without a first choice, delta or content returns here, so nothing is
                // shown, buffered or delayed for it.
                val text = value.data?.choices?.getOrNull(0)?.delta?.content ?: return
                for (e in text) {
                    viewmodel.emitChatChar(e)
                }
                stepOneAnswer.element.append(text)
                // Waits 10 ms per chunk, so five chunks add at least 50 ms before END is handled.
                delay(10)
            }
            Status.END -> {
                CLog.d("JSPARK", "end ${stepOneAnswer.element}")
                val newPrompt: ChatRequestModel = ChatRequestModel.getStepTwoPrompt(question, stepOneAnswer.element.toString(), viewmodel.continueAssistantList)
                viewmodel.getAnswerChatStepTwo(newPrompt)
            }
            else -> {
                viewmodel._uiState.emit(value.status)
            }
        }
    }
}
