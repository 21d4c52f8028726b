package lib.page.core.util

import android.content.Context
import android.os.Bundle
import java.util.LinkedList

/**
 * Analytics event log of the app.
 *
 * The events are kept on the device: each one is written through CLog under [TAG] and held in a
 * short in-memory history ([recentEvents]); user properties set through [sendAddEventLog] are held
 * in [userProperties]. Names are normalised the way analytics event names must look (letters,
 * digits and '_', at most 40 characters, starting with a letter).
 */
object EventLogger {
    const val TAG = "EventLogger"
    private const val MAX_NAME_LENGTH = 40
    private const val MAX_HISTORY = 200
    private const val PREFS_NAME = "event_logger"
    private const val KEY_INSTALL_LOGGED = "install_logged"

    data class Event(val name: String, val params: Map<String, Any?>, val time: Long)

    private val history = LinkedList<Event>()
    private val properties = LinkedHashMap<String, String?>()

    /** The latest events, oldest first. */
    @JvmStatic
    val recentEvents: List<Event>
        get() = synchronized(history) { history.toList() }

    @JvmStatic
    val userProperties: Map<String, String?>
        get() = synchronized(properties) { LinkedHashMap(properties) }

    @JvmStatic
    fun normalizeName(name: String): String {
        val sb = StringBuilder()
        for (c in name.trim()) {
            sb.append(if (c.isLetterOrDigit() && c.code < 128 || c == '_') c else '_')
        }
        if (sb.isEmpty() || !sb[0].isLetter()) sb.insert(0, "e_")
        return if (sb.length > MAX_NAME_LENGTH) sb.substring(0, MAX_NAME_LENGTH) else sb.toString()
    }

    @JvmStatic
    fun sendEventLog(eventName: String?) {
        sendEventLog(eventName, null)
    }

    @JvmStatic
    fun sendEventLog(eventName: String?, params: Bundle?) {
        if (eventName.isNullOrBlank()) return
        val name = normalizeName(eventName)
        val map = LinkedHashMap<String, Any?>()
        params?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            map[key] = params.get(key)
        }
        val event = Event(name, map, System.currentTimeMillis())
        synchronized(history) {
            history.addLast(event)
            while (history.size > MAX_HISTORY) history.removeFirst()
        }
        if (map.isEmpty()) CLog.d(TAG, name) else CLog.d(TAG, "$name $map")
    }

    /**
     * Sets a user property (the key is normalised like an event name, the value kept as text).
     */
    @JvmStatic
    fun sendAddEventLog(key: String?, value: Any?) {
        if (key.isNullOrBlank()) return
        val name = normalizeName(key)
        val text = value?.toString()
        synchronized(properties) { properties[name] = text }
        CLog.d(TAG, "property $name = $text")
    }

    /**
     * Logs "app_install" once per installation, with the package's first install time.
     */
    @JvmStatic
    fun checkInstallLog(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_INSTALL_LOGGED, false)) return
        val firstInstall = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }
        val bundle = Bundle()
        bundle.putLong("first_install_time", firstInstall)
        sendEventLog("app_install", bundle)
        prefs.edit().putBoolean(KEY_INSTALL_LOGGED, true).apply()
    }
}
