/*
 * Sets the application Context in AppContextHolder before super.onCreate, so code run from there
 * on can already read it, and then registers a private ActivityTracker with this Application.
 * setTopActivity lets an activity record itself as the current one directly.
 */
package lib.page.core

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Base of the app's Application: sets the application Context into [AppContextHolder] before
 * anything else runs, starts tracking the activities, and lets activities report themselves as
 * the top one.
 */
abstract class BaseApplication2 : Application() {
    private object LifecycleTracker : ActivityTracker()

    override fun onCreate() {
        AppContextHolder.init(this)
        super.onCreate()
        LifecycleTracker.register(this)
    }

    /** Records [activity] as the activity on top of the app (MainActivity does so on resume). */
    fun setTopActivity(activity: Activity) {
        AppContextHolder.setCurrentActivity(activity)
    }

    companion object {
        @JvmStatic
        fun getAppContext(): Context = AppContextHolder.getAppContext()
    }
}
