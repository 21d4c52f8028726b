/*
 * An eager singleton created with its class. setAppName keeps the name locally and forwards it to
 * EventLogger under the "app_name" key. appName can change only through that call.
 */
package lib.page.core

import lib.page.core.util.EventLogger

/**
 * Names the app build in the analytics: the Application sets its app name once at start, and it
 * is attached to the events as the "app_name" user property (see [EventLogger]).
 */
class AnalyticsTracker private constructor() {
    var appName: String = ""
        private set

    fun setAppName(name: String) {
        appName = name
        EventLogger.sendAddEventLog(KEY_APP_NAME, name)
    }

    companion object {
        private const val KEY_APP_NAME = "app_name"
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
