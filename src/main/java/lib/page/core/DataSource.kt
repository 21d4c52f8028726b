/*
 * Keeps the attached services in attach order and runs their onReady after the preferences load,
 * once until reset. Its methods are synchronized on the instance, so attach and initialize never
 * interleave. isInitialized is volatile so that other threads can read it without the lock.
 */
package lib.page.core

import lib.page.core.util.CLog

/**
 * Brings the app's data up at start: loads the cached settings and lets the attached services
 * (the bible catalog: reads its bible list and picks the primary bible) get ready. Runs once per
 * process; [initialize] again after [reset] (for example when the user switched the bible type).
 */
class DataSource {
    /** A part of the app's data that must be made ready at start-up. */
    interface Service {
        fun onReady()
    }

    private val services = ArrayList<Service>()

    @Volatile
    var isInitialized: Boolean = false
        private set

    @Synchronized
    fun attach(service: Service) {
        // A service attached twice is kept only once.
        if (!services.contains(service)) services.add(service)
        // A service attached after start-up is brought up at once.
        if (isInitialized) ready(service)
    }

    @Synchronized
    fun initialize() {
        if (isInitialized) return
        AppState.prefs.load()
        for (service in services) ready(service)
        // Set only after every service has run, including any that threw.
        isInitialized = true
    }

    private fun ready(service: Service) {
        try {
            service.onReady()
        } catch (e: Exception) {
            // A broken bible list must not stop the app from starting; the catalog falls back
            // to its default list on the next call.
            CLog.e("DataSource", "service init failed: $e")
        }
    }

    @Synchronized
    fun reset() {
        // The services stay attached, so the next initialize reloads the preferences and runs
        // every onReady again.
        isInitialized = false
    }
}
