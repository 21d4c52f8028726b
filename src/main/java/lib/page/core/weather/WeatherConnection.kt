/*
 * Fetches the current weather from the configured server with one shared OkHttp client, and finds
 * the raw lottie file for an icon name. fetchCurrentWeather hands back the server body unchanged
 * after checking that it is JSON with a "temp" field. Every failure becomes null, so callers only
 * need to test for null.
 */
package lib.page.core.weather

import android.content.Context
import android.content.res.Resources
import java.util.Locale
import java.util.concurrent.TimeUnit
import lib.page.core.AppContextHolder
import lib.page.core.R
import lib.page.core.util.CLog
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Talks to the weather server, whose address is the setting `weather_base_url` (res/values/
 * server.xml), and maps weather icon names to the app's lottie files (res/raw/w<icon>).
 */
object WeatherConnection {

    /**
     * The client is built on first use and shared by every call. It has 10 second connect and read
     * timeouts.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /** The raw resource id of name; throws Resources.NotFoundException when the app has none. */
    fun getRawResourceByName(name: String): Int {
        val context = AppContextHolder.getAppContext()
        // getIdentifier returns 0 when there is no such resource, which is turned into the
        // exception.
        val id = context.resources.getIdentifier(name, "raw", context.packageName)
        if (id == 0) throw Resources.NotFoundException("raw/$name")
        return id
    }

    /**
     * Current weather at the given place as the server's JSON (at least "temp" and "icon"), or
     * null when the server cannot be reached or answers something else. Blocks: call it off the
     * main thread.
     */
    fun fetchCurrentWeather(context: Context, lat: Double, lon: Double): String? {
        // Trailing slashes are trimmed so that a base ending in "/" does not produce "//weather".
        val base = context.getString(R.string.weather_base_url).trimEnd('/')
        // A base that does not parse as an HTTP URL gives null before any request is made. The
        // builder encodes the query, for example lat=10.5&lon=20.25&lang=en.
        val url = "$base/weather".toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("lat", lat.toString())
            ?.addQueryParameter("lon", lon.toString())
            ?.addQueryParameter("lang", Locale.getDefault().language)
            ?.build() ?: return null
        return try {
            // use closes the response on every path, including the early returns from inside its
            // block.
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val body = response.body?.string() ?: return null
                // A body that is not JSON throws here and ends in the catch below as null.
                val json = JSONObject(body)
                if (!json.has("temp")) return null
                // The original text is returned and cached, not a re-serialized copy of it.
                body
            }
        } catch (e: Exception) {
            CLog.w("WeatherConnection", "weather request failed: ${e.message}")
            null
        }
    }
}
