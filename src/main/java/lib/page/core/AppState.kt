/*
 * Holds the app's process-wide mode, lifecycle state and the objects set up at start-up, and
 * starts the app's screens by class name. If no one installed constants or prefs, they are created
 * on first read. The service module is only set from outside and is handed to the single
 * DataSource in the same call. Both startMain methods set mode to APP_MODE before launching the
 * main screen with NEW_TASK and CLEAR_TOP.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Process-wide state of the running app: how the main screen was entered ([mode]), its lifecycle
 * [state], and the services the Application hands over at start-up (app constants, cache
 * settings, the bible catalog as service module, and the data source that initialises them).
 *
 * lib.page.core is the library part of the app, so the app's screens are started by class name.
 */
object AppState {
    enum class Mode { APP_MODE, LOCK_MODE, OVERLAY_MODE }

    enum class State { READY, RESUME, PAUSE, DESTROY }

    /**
     * Started through setClassName, so an activity with exactly this name must exist in the
     * installed app; otherwise startActivity throws ActivityNotFoundException when called.
     */
    private const val MAIN_ACTIVITY = "lib.bible.MainActivity"
    private const val VERSE_LIST_ACTIVITY = "lib.bible.search.SearchResultPopupActivity"

    @JvmStatic
    var mode: Mode = Mode.APP_MODE

    @JvmStatic
    var state: State = State.READY

    private var cacheSettings: CacheSettings? = null
    private var serviceModule: DataSource.Service? = null
    private var appConstants: AppConstants? = null
    private val dataSource = DataSource()

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getAppContext()

    /** The build's fixed values; Bootstrap installs them, a default set is made when asked first. */
    @JvmStatic
    var constants: AppConstants
        get() = appConstants ?: AppConstants().also { appConstants = it }
        set(value) {
            appConstants = value
        }

    @JvmStatic
    fun hasConstants(): Boolean = appConstants != null

    /** Cached copies of the reading settings (language, theme, text size, verse count). */
    @JvmStatic
    val prefs: CacheSettings
        get() = cacheSettings ?: CacheSettings().also { cacheSettings = it }

    @JvmStatic
    fun setCacheSettings(settings: CacheSettings) {
        // Replaces any CacheSettings made on first read; callers that already hold the old
        // instance keep using it.
        cacheSettings = settings
    }

    /** The service module (the app's bible catalog) that the data source brings up. */
    @JvmStatic
    fun setServiceModule(module: DataSource.Service) {
        // Stores the module and attaches it to the single DataSource in the same call.
        serviceModule = module
        dataSource.attach(module)
    }

    @JvmStatic
    fun getServiceModule(): DataSource.Service? = serviceModule

    @JvmStatic
    fun getDataSource(): DataSource = dataSource

    @JvmStatic
    fun currentActivity(): Activity? = AppContextHolder.getCurrentActivity()

    /** Opens the main screen from a popup or delivery screen, as the app (not lock) mode. */
    @JvmStatic
    fun startMain(context: Context) {
        mode = Mode.APP_MODE
        val intent = Intent().setClassName(context, MAIN_ACTIVITY)
        // NEW_TASK lets a non-activity Context start the screen; CLEAR_TOP finishes any activities
        // above an existing main screen in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /** Opens the main screen (app mode) from the application context, with [extras]. */
    @JvmStatic
    fun startMain(extras: Bundle) {
        mode = Mode.APP_MODE
        // Uses the application Context, which is why NEW_TASK is needed; this throws if
        // AppContextHolder has not been initialised.
        val context = getAppContext()
        val intent = Intent().setClassName(context, MAIN_ACTIVITY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    /**
     * A screen opened from a notification goes back to the main screen when it closes, since no
     * task of the app is behind it.
     */
    @JvmStatic
    fun handleFromNoti(activity: Activity) {
        // isTaskRoot is true when this activity is the first in its task, as when a notification
        // opened it with no other screen of the app behind it.
        if (activity.isTaskRoot) {
            startMain(activity)
        }
    }

    /** Opens the verse list popup with the given extras, over the current activity if any. */
    @JvmStatic
    fun openVerseList(extra: Bundle) {
        // Prefers the top activity so the popup opens over it; NEW_TASK is still set because the
        // fallback is the application Context.
        val context: Context = currentActivity() ?: getAppContext()
        val intent = Intent().setClassName(context, VERSE_LIST_ACTIVITY)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(extra)
        context.startActivity(intent)
    }
}
