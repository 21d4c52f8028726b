package lib.bible.aichat

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import lib.bible.aichat.data.FirebasePromptModel
import lib.page.core.ViewExtensions2.isBraced
import lib.page.core.ViewExtensions2.isBracketed
import lib.page.core.getAppContext
import lib.page.core.util.CLog
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * GptConnection 클래스
 * 이 클래스는 GPT API와의 연결을 관리하는 역할을 합니다.
 * Retrofit을 사용하여 API 요청을 보냅니다.
 *
 */


class GptConnection{

    companion object {
        var promptExplainationApiKey: String
        var promptChatApiKey: String

        /**
         * Runs once, on first access to the companion, and resolves both keys before any request.
         */
        init {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
            // Both calls are asynchronous and not awaited, so the getString call below may read
            // previously activated or default values.
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.fetchAndActivate()

            CLog.e("DEVLOG", "getApiKey")
            // The remote key uses the last package segment, e.g. "a.b.app" reads "gpt_prompt_app".
            val packName = getAppContext().packageName.split(".")
            val last = packName[packName.size - 1]
            val jsonString = remoteConfig.getString("gpt_prompt_${last}")
            // An empty config string parses to null; the model's own defaults (the app's prompt
            // defaults) are used then.
            val promptStruct =  Gson().fromJson(jsonString, FirebasePromptModel::class.java) ?: FirebasePromptModel()
            promptExplainationApiKey = promptStruct.verseApiKey
            promptChatApiKey = promptStruct.apiKey
        }

        // Retrofit 인스턴스를 가져오는 함수
        private fun getRetrofitInstance(): Retrofit {
            // Lazily builds one shared Retrofit; the null check is unsynchronized.
            if (instance == null) {
                // OkHttpClient를 생성하고 Retrofit 설정
                val client = provideHttpClient()
                // The base URL ends in "/" so the relative "completions" path resolves under it.
                instance = Retrofit.Builder()
                    .baseUrl(BASE_GPT_URL) // GPT API 기본 URL
                    .client(client) // OkHttpClient 설정
                    .addConverterFactory(GsonConverterFactory.create(gson)) // Gson 변환기 추가
                    .build()
            }
            return instance!!
        }


        // OkHttpClient를 제공하는 함수
        private fun provideHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS) // 읽기 타임아웃 설정
                .writeTimeout(30, TimeUnit.SECONDS) // 쓰기 타임아웃 설정
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request() // 원래 요청 가져오기
                    // Rebuilds each request so every call carries a JSON Content-Type header with
                    // method and body unchanged.
                    val request = original.newBuilder()
                        .header("Content-Type", "application/json") // Content-Type 설정
                        .method(original.method, original.body) // 원래 요청의 메서드와 본문 설정
                        .build() // 새로운 요청 생성
                    chain.proceed(request) // 수정된 요청으로 체인 처리
                })
                .build() // OkHttpClient 빌드
        }

        // GPT API 서비스 인터페이스를 반환하는 함수
        fun getService(): GptInterface {
            return getRetrofitInstance().create(GptInterface::class.java)
        }

        // 로그 메시지를 출력하는 함수
        private fun logMessage(message: String) {
            when {
                message.trim().isBraced() -> CLog.d("DEVLOG_0224", JSONObject(message).toString(4)) // JSON 객체 처리
                message.trim().isBracketed() -> CLog.d("DEVLOG_0224", JSONArray(message).toString(4)) // JSON 배열 처리
                else -> try {
                    CLog.d("DEVLOG_0224", JSONObject(message).toString(4)) // 일반 객체 처리 시도
                } catch (e: Exception) {
                    CLog.d("DEVLOG_0224", message) // 예외 발생 시 메시지 그대로 출력
                }
            }
        }

        private var instance: Retrofit? = null
        // Read from the ChatApiConfig setting (resource "gpt_base_url" or its default) on each build.
        private val BASE_GPT_URL: String get() = lib.bible.aichat.util.ChatApiConfig.loadFrom(getAppContext())
        /**
         * Lenient parsing accepts slightly malformed JSON in responses.
         */
        val gson: com.google.gson.Gson = com.google.gson.GsonBuilder().setLenient().create()
        fun removeRetrofitInstance() {
            // Clearing the instance makes the next getService call build a new client.
            instance = null
        }
    }

}
