/*
 * Keeps process-wide references to the application Context, the activity on top and a count of
 * started activities. init stores the Context, the internal and setter methods feed the activity
 * reference and the count, and readers use getAppContext, getCurrentActivity, isForeground or
 * getCurrentContext. getAppContext throws until init has run, so isReady lets callers check first.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * The one holder of the application Context. [BaseApplication.onCreate] sets it first thing; every
 * other accessor (App, AppState, BaseApplication2, the top-level [getAppContext]) reads it from
 * here.
 */
object AppContextHolder {
    private var context: Context? = null

    /** Set by the Application once its own start-up (services, version check) has run. */
    @JvmField
    var initialized: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        // Stores the application Context even when an Activity is passed, so no activity is held
        // here; the given Context is used only when applicationContext is null.
        val app = context.applicationContext ?: context
        // Prefs is reset only when the stored Context actually changes, so repeated init calls
        // with the same application leave Prefs as it is.
        if (this.context !== app) {
            this.context = app
            Prefs.reset()
        }
    }

    /**
     * A WeakReference, so holding the top activity here never keeps a destroyed activity from
     * being collected.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var startedCount = 0

    @JvmStatic
    fun isReady(): Boolean = context != null

    /** The activity last resumed (see ActivityTracker), or null when it is gone or finishing. */
    @JvmStatic
    fun getCurrentActivity(): Activity? {
        val activity = currentActivity?.get() ?: return null
        if (activity.isFinishing || activity.isDestroyed) return null
        return activity
    }

    @JvmStatic
    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity?.let { WeakReference(it) }
    }

    internal fun clearCurrentActivity(activity: Activity) {
        // Clears the reference only when it still points at this activity; an activity that was
        // recorded since stays recorded.
        if (currentActivity?.get() === activity) currentActivity = null
    }

    internal fun onActivityStarted() {
        startedCount++
    }

    internal fun onActivityStopped() {
        // Keeps the count at zero or above, even for a stop call that has no matching start.
        if (startedCount > 0) startedCount--
    }

    /** True while at least one activity of the app is started (visible). */
    @JvmStatic
    fun isForeground(): Boolean = startedCount > 0

    /** The application Context; throws when asked before the Application was created. */
    @JvmStatic
    fun getAppContext(): Context {
        return context ?: throw IllegalStateException("Application context is not set yet")
    }

    /**
     * The activity on top when there is one (for dialogs and themed inflation), else the
     * application Context.
     */
    @JvmStatic
    fun getCurrentContext(): Context {
        val activity: Activity? = getCurrentActivity()
        if (activity != null && !activity.isFinishing) return activity
        return getAppContext()
    }
}

/** Bare form used inside lib.page.core (ServiceModule, ThemeManager, MainActionBar, ...). */
fun getAppContext(): Context = AppContextHolder.getAppContext()
