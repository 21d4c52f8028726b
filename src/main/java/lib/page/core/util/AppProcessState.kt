/*
 * Finds this process in ActivityManager's running list, by pid and then by package name, and
 * reports it as background unless its importance is foreground; any missing service, list or entry
 * also counts as background.
 */
package lib.page.core.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * True when none of this app's screens is in the foreground (this process is not of foreground
 * importance), e.g. the user is on the home screen or in another app.
 */
fun isBackground(context: Context): Boolean {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
    val processes = am.runningAppProcesses ?: return true
    val myPid = Process.myPid()
    // Matching by pid first finds this very process; the package name is the fallback when the pid
    // is not listed.
    val mine = processes.firstOrNull { it.pid == myPid }
        ?: processes.firstOrNull { it.processName == context.packageName }
        ?: return true
    return mine.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}
