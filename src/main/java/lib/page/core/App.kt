/*
 * A stateless facade over AppContextHolder plus two mutable global flags that any code can assign.
 * Both flags start false until something sets them.
 */
package lib.page.core

import android.app.Activity
import android.content.Context

/**
 * App-wide values of the core library: the application Context (read from [AppContextHolder]),
 * the foreground activity and a few flags set from the remote ad configuration.
 */
object App {
    /** Action of the in-app broadcast the lock screen service listens for (AppActionReceiver). */
    const val RECEIVER_ACTION = "lib.page.core.action.APP_ACTION"

    /** Whether ad shows are written to the local history (remote ad config "writeHistory"). */
    @JvmField
    var FLAG_WRITE_HISTORY: Boolean = false

    /** Default of the "compatible_android_go" setting before the remote config sets it. */
    @JvmField
    var defaultAndroidGo: Boolean = false

    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getAppContext()

    /** The activity of the app that is on screen now, or null when the app is in the background. */
    @JvmStatic
    fun foreground(): Activity? {
        // The foreground flag is checked first, so an activity still held while the app is in the
        // background is not returned.
        if (!AppContextHolder.isForeground()) return null
        return AppContextHolder.getCurrentActivity()
    }
}
