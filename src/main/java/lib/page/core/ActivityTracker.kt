/*
 * Lifecycle callbacks feed a shared holder. Creation and resume record the activity as current,
 * start and stop calls go to the holder for the foreground state, and destruction hands the
 * activity over to be cleared. The tracker itself keeps no state.
 */
package lib.page.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps track of the activity on top of the app through the ActivityLifecycleCallbacks the
 * Application registers ([register]). Activities can also report themselves with
 * [setCurrentActivity]. The record itself lives in [AppContextHolder] (weak reference only), so
 * every tracker (BibleApp, the Application's own) sees the same activity.
 */
abstract class ActivityTracker : Application.ActivityLifecycleCallbacks {

    fun register(application: Application) {
        // Removing first means repeated register calls leave a single registration; removing one
        // not yet added does nothing.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The activity last resumed, or null when it is gone or finishing. */
    fun getCurrentActivity(): Activity? = AppContextHolder.getCurrentActivity()

    fun setCurrentActivity(activity: Activity?) {
        AppContextHolder.setCurrentActivity(activity)
    }

    /** True while at least one activity of the app is started (visible). */
    fun isForeground(): Boolean = AppContextHolder.isForeground()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Recording the activity at creation as well makes it current before its first resume.
        setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        AppContextHolder.onActivityStarted()
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        AppContextHolder.onActivityStopped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The destroyed activity is handed to the holder to be cleared.
        AppContextHolder.clearCurrentActivity(activity)
    }
}
