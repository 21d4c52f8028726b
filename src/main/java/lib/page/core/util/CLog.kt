package lib.page.core.util

import android.util.Log

/**
 * The app's log facade over android.util.Log.
 *
 * One-argument calls log under the fixed app tag; two-argument calls use the caller's tag.
 * A null message is written as "null" so a log call never throws.
 */
object CLog {
    const val TAG = "BibleApp"

    @JvmStatic
    var enabled: Boolean = true

    private fun text(msg: Any?): String = msg?.toString() ?: "null"

    private fun tagOf(tag: String?): String = if (tag.isNullOrEmpty()) TAG else tag

    @JvmStatic
    fun v(msg: Any?) {
        if (enabled) Log.v(TAG, text(msg))
    }

    @JvmStatic
    fun v(tag: String?, msg: Any?) {
        if (enabled) Log.v(tagOf(tag), text(msg))
    }

    @JvmStatic
    fun d(msg: Any?) {
        if (enabled) Log.d(TAG, text(msg))
    }

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        if (enabled) Log.d(tagOf(tag), text(msg))
    }

    @JvmStatic
    fun i(msg: Any?) {
        if (enabled) Log.i(TAG, text(msg))
    }

    @JvmStatic
    fun i(tag: String?, msg: Any?) {
        if (enabled) Log.i(tagOf(tag), text(msg))
    }

    @JvmStatic
    fun w(msg: Any?) {
        if (enabled) Log.w(TAG, text(msg))
    }

    @JvmStatic
    fun w(tag: String?, msg: Any?) {
        if (enabled) Log.w(tagOf(tag), text(msg))
    }

    @JvmStatic
    fun e(msg: Any?) {
        if (enabled) Log.e(TAG, text(msg))
    }

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        if (enabled) Log.e(tagOf(tag), text(msg))
    }
}
