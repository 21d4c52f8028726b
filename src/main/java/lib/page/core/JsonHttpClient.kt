/*
 * Sends a POST with a caller-supplied body and headers over OkHttp, and maps the response body to
 * the requested class with Gson.
 */
package lib.page.core

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

internal class JsonHttpClient(
    private val httpClient: OkHttpClient,
    private val gson: Gson,
) {
    private val jsonMediaType by lazy { ContentType.parse("application/json; charset=utf-8") }

    fun <T> postJson(url: String, clazz: Class<T>, headers: Map<String, String>?, jsonBody: RequestBody): T {

        val request = Request.Builder()
            .url(url)
            .apply {
                // A null map adds no headers; addHeader keeps repeated names rather than replacing
                // them.
                headers?.forEach {
                    addHeader(it.key, it.value)
                }
            }
            .post(jsonBody)
            .build()


        // execute() blocks the calling thread, and the body is parsed whatever the HTTP status.
        return gson.fromJson(
            httpClient.newCall(request).execute().body?.string(),
            clazz
        )
    }


}
