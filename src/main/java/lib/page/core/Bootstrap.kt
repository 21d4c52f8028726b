/*
 * Installs the app constants once per process and keeps any that are already set.
 */
package lib.page.core

/**
 * First step of the app's start-up (Application.initServices): installs the app constants so
 * that the catalog and the databases can read them. Runs once per process.
 */
object Bootstrap {
    /**
     * Set only after the constants are in place; later calls return at once.
     */
    @Volatile
    private var done = false

    @JvmStatic
    @Synchronized
    fun init() {
        if (done) return
        if (!AppState.hasConstants()) {
            AppState.constants = AppConstants()
        }
        done = true
    }
}
