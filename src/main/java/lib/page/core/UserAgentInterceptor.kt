/*
 * Adds a JSON content-type header to each outgoing OkHttp request. When a user agent can be read,
 * it also replaces the request's User-Agent with that agent. The agent is the WebSettings default,
 * or else the http.agent system property.
 */
package lib.page.core

import okhttp3.Interceptor
import okhttp3.Response
import android.webkit.WebSettings
import java.io.IOException

class UserAgentInterceptor : Interceptor {

    /**
     * Computed on first use and kept, a null result included, so a failed lookup is not tried
     * again.
     */
    private val cachedUserAgent: String? by lazy {
        val webSettingsUA: String? = runCatching {
            WebSettings.getDefaultUserAgent(AppModule.getInstance().getContext())
        }.getOrNullWithLog("WebSettings UA")

        val fallbackUA: String? = if (webSettingsUA == null) {
            runCatching { System.getProperty("http.agent") }.getOrNullWithLog("System.getProperty UA")
        } else null

        webSettingsUA ?: fallbackUA
    }

    /**
     * @return The user agent, or null if none could be read.
     */
    fun getUserAgent() = cachedUserAgent

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addHeader("content-type", "application/json")

        val userAgent = getUserAgent()
        if (!userAgent.isNullOrEmpty()) {
            requestBuilder.removeHeader("User-Agent")
            requestBuilder.addHeader("User-Agent", userAgent)
        }

        return chain.proceed(requestBuilder.build())
    }
}
