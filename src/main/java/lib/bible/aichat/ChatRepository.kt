/*
 * Streams a chat completion request as a Flow of ResponseFormat items. A loading item comes first,
 * then one success item per parsed "data:" line and an end item on the done marker. Error items
 * cover a failed HTTP status, unparsable chunks and read failures. flowOn runs the blocking call
 * and line reads on the IO dispatcher.
 */
package lib.bible.aichat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import lib.bible.aichat.data.ChatGPTResponse
import lib.bible.aichat.data.ChatRequestModel
import lib.bible.aichat.util.ResponseFormat
import lib.page.core.util.CLog

class ChatRepository {
    /**
     * Nothing is sent until the returned flow is collected, and each collection sends a new
     * request with apiKey as a Bearer token.
     */
    suspend operator fun invoke(requestData: ChatRequestModel, apiKey: String = GptConnection.promptChatApiKey): Flow<ResponseFormat<ChatGPTResponse>> {
        return flow {
            try {
                emit(ResponseFormat.loading(null))

                // execute() blocks until the response arrives, which is why the flow runs on
                // Dispatchers.IO.
                val response = GptConnection.getService().requestChat("Bearer $apiKey", requestData).execute()
                if (!response.isSuccessful) {
                    emit(ResponseFormat.error(response.errorBody().toString(), null))
                    CLog.d("DEVLOG_0224", "errorbody -> " + response.errorBody())
                    // A failed status ends the flow after one error item, with no end item.
                    return@flow
                }


                // A missing body throws here, so the outer catch records it and the collector gets
                // an error item.
                val stream = response.body()?.byteStream() ?: throw Exception()
                val reader = stream.bufferedReader()

                try {
                    // Reads server-sent event lines until the collecting coroutine is no longer active
                    while (currentCoroutineContext().isActive) {
                        // The end of the body ends the loop.
                        var line = reader.readLine() ?: break

                        if (line == "data: [DONE]") {
                            emit(ResponseFormat.end(null))
                            // The end marker is no chunk: parsing it below would report an error.
                            continue
                        }

                        if (line?.startsWith("data:") == true) {
                            try {
                                // substring(5) drops the "data:" prefix and trim removes the
                                // leading space, so "data: {…}" becomes "{…}".
                                val json = line.substring(5).trim()
                                val responseItem = Gson().fromJson(json, ChatGPTResponse::class.java)

                                emit(ResponseFormat.success(responseItem))
                            } catch (e: Exception) {
                                // A bad chunk yields an error item, but the loop keeps reading
                                // later lines.
                                emit(ResponseFormat.error(e.message.toString(), null))
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Read failures end the stream with one error item and are not recorded to
                    // Crashlytics.
                    emit(ResponseFormat.error(e.message.toString(), null))
                } finally {
                    // Closes the stream on every exit: break, cancellation or exception.
                    reader.close()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                emit(ResponseFormat.error(e.message.toString(), null))
            }
        }.flowOn(Dispatchers.IO)
    }
}
