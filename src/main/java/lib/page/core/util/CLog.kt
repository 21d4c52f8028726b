package lib.page.core.util

import android.util.Log

/**
 * The app's log facade over android.util.Log.
 *
 * One-argument calls log under the fixed app tag; two-argument calls use the caller's tag.
 * A null message is written as "null" so a log call never throws.
 */
object CLog {
    private const val TAG = "BibleApp"

    private fun log(priority: Int, tag: String?, msg: Any?) {
        Log.println(priority, if (tag.isNullOrEmpty()) TAG else tag, msg?.toString() ?: "null")
    }

    @JvmStatic fun v(msg: Any?) = log(Log.VERBOSE, TAG, msg)
    @JvmStatic fun v(tag: String?, msg: Any?) = log(Log.VERBOSE, tag, msg)
    @JvmStatic fun d(msg: Any?) = log(Log.DEBUG, TAG, msg)
    @JvmStatic fun d(tag: String?, msg: Any?) = log(Log.DEBUG, tag, msg)
    @JvmStatic fun i(msg: Any?) = log(Log.INFO, TAG, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) = log(Log.INFO, tag, msg)
    @JvmStatic fun w(msg: Any?) = log(Log.WARN, TAG, msg)
    @JvmStatic fun w(tag: String?, msg: Any?) = log(Log.WARN, tag, msg)
    @JvmStatic fun e(msg: Any?) = log(Log.ERROR, TAG, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = log(Log.ERROR, tag, msg)
}
