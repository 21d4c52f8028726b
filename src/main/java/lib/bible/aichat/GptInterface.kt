package lib.bible.aichat

import lib.bible.aichat.data.ChatRequestModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * GPT API와 통신하기 위한 인터페이스
 */
interface GptInterface {
    /**
     * GPT에 채팅 요청을 보내는 함수
     */
    @Streaming
    @POST("completions")
    fun requestChat(
        @Header("Authorization") token: String,
        @Body requestData: ChatRequestModel,
    ): Call<ResponseBody>
}
