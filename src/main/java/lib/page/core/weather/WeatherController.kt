/*
 * Refreshes the cached weather in the background, gated by the delivery switch and a one-hour
 * window. Each call checks both gates on the calling thread. It then reads the last known location
 * and fetches the weather in the shared IO scope, storing the JSON and its fetch time only on
 * success. A failed attempt leaves the old cache and lets the next call try again straight away.
 */
package lib.page.core.weather

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lib.page.core.Prefs
import lib.page.core.util.CLog

/**
 * Keeps the weather of the weather delivery fresh: while the delivery is on, the current weather
 * at the device's last known place is fetched at most once per [REFRESH_MS] and cached as JSON
 * under [KEY_SERVICE_WEATHER], where the delivery box reads it.
 */
class WeatherController {

    fun requestWeatherData(context: Context) {
        val enabled = Prefs.getBoolean(
            DialogWeatherSettingCore.WEATHER_DELIVERY_ENABLED,
            DialogWeatherSettingCore.WEATHER_DEFAULT_BOOLEAN
        )
        if (!enabled) return
        // Example: with a fetch stored at 10:00, a call at 10:40 (40 minutes) returns here, and a
        // call at 11:05 fetches again.
        val last = Prefs.getLong(KEY_LAST_FETCH, 0L)
        if (System.currentTimeMillis() - last < REFRESH_MS) return

        // Only the application context is held, because the coroutine can outlive the activity
        // that called this.
        val appContext = context.applicationContext
        scope.launch {
            val location = LocationUtils.lastKnownLocation(appContext)
            if (location == null) {
                CLog.d("WeatherController", "no known location")
                return@launch
            }
            val json = WeatherConnection.fetchCurrentWeather(appContext, location.latitude, location.longitude)
            if (json != null) {
                // The time is written only after a successful fetch, so a failure does not block
                // the next attempt.
                Prefs.putString(KEY_SERVICE_WEATHER, json)
                Prefs.putLong(KEY_LAST_FETCH, System.currentTimeMillis())
            }
        }
    }

    companion object {
        const val KEY_SERVICE_WEATHER = "SERVICE_WEATHER"
        private const val KEY_LAST_FETCH = "SERVICE_WEATHER_FETCHED_AT"
        /**
         * 60 × 60 × 1000 ms is one hour.
         */
        const val REFRESH_MS = 60 * 60 * 1000L

        /**
         * SupervisorJob keeps one failed fetch from cancelling the shared scope. The IO dispatcher
         * carries the blocking network call.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
