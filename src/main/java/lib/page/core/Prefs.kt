/*
 * Hands out one lazily opened SharedPreferences handle and wraps its typed readers and writers so
 * that a missing or wrongly typed value falls back to the caller's default. Every write uses
 * apply(), which returns before the disk write; flush() waits for queued writes instead. The
 * handle is kept for the whole process until reset() drops it.
 */
package lib.page.core

import android.content.Context
import android.content.SharedPreferences
import kotlin.random.Random

/**
 * Process-wide SharedPreferences wrapper. Every setting of the app (lock screen, delivery, reading
 * position, chosen bible type, ...) lives in the one preference file named [PREF_NAME], read and
 * written through the application context held by [AppContextHolder].
 *
 * The 3-arg readers take a trailing flag `persistDefault`: when it is true and the key is not
 * stored yet, the default is written, so later readers (and other processes' defaults) agree.
 */
object Prefs {
    const val PREF_NAME = "lib_page_core_prefs"

    /**
     * Filled by the first prefs() call and reused until reset().
     */
    private var cached: SharedPreferences? = null

    @JvmStatic
    fun prefs(): SharedPreferences {
        cached?.let { return it }
        val p = AppContextHolder.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        cached = p
        return p
    }

    /** Drops the cached handle, e.g. when the holder got a new application context (tests). */
    @JvmStatic
    fun reset() {
        cached = null
    }

    @JvmStatic
    fun contains(key: String): Boolean = prefs().contains(key)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean, persistDefault: Boolean = false): Boolean {
        val p = prefs()
        // The default is written with apply() and also returned at once, so the caller does not
        // wait for the disk.
        if (persistDefault && !p.contains(key)) p.edit().putBoolean(key, defValue).apply()
        return try {
            p.getBoolean(key, defValue)
        } catch (e: ClassCastException) {
            // A value stored under this key with another type makes SharedPreferences throw
            // ClassCastException; the default is returned and the stored value is left untouched.
            defValue
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defValue: Int, persistDefault: Boolean = false): Int {
        val p = prefs()
        if (persistDefault && !p.contains(key)) p.edit().putInt(key, defValue).apply()
        return try {
            p.getInt(key, defValue)
        } catch (e: ClassCastException) {
            // A value written under the same key as another type (older app versions) reads as
            // the default instead of crashing the caller.
            defValue
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defValue: Long, persistDefault: Boolean = false): Long {
        val p = prefs()
        if (persistDefault && !p.contains(key)) p.edit().putLong(key, defValue).apply()
        return try {
            p.getLong(key, defValue)
        } catch (e: ClassCastException) {
            defValue
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defValue: String, persistDefault: Boolean = false): String {
        val p = prefs()
        if (persistDefault && !p.contains(key)) p.edit().putString(key, defValue).apply()
        return try {
            // The platform's result is nullable; a null still reads as the default.
            p.getString(key, defValue) ?: defValue
        } catch (e: ClassCastException) {
            defValue
        }
    }

    /** Nullable form for callers whose "not set" is null rather than a default text. */
    @JvmStatic
    @JvmName("getStringOrNull")
    fun getString(key: String, defValue: String?): String? {
        return try {
            // Returns null when the key is absent and defValue is null; unlike the 3-arg readers,
            // nothing is ever written.
            prefs().getString(key, defValue)
        } catch (e: ClassCastException) {
            defValue
        }
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs().edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        // A null value removes the key, as SharedPreferences.Editor.putString does with null.
        prefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String) {
        prefs().edit().remove(key).apply()
    }

    /**
     * Picks a count for this round: a random number from 1 up to the stored maximum under [key]
     * ([defMax] when nothing is stored). A stored maximum below 1 gives 0 (nothing to deliver).
     */
    @JvmStatic
    fun randomInRange(key: String, defMax: Int): Int {
        // Example: a stored 3 gives 1, 2 or 3 with equal chance; with nothing stored and defMax 0,
        // the result is 0.
        val max = getInt(key, defMax)
        if (max < 1) return 0
        return Random.nextInt(1, max + 1)
    }

    /** Writes the queued apply() edits to disk now (before the process may be killed). */
    @JvmStatic
    fun flush() {
        // commit() returns only after its write has finished, so this call can block the calling
        // thread.
        prefs().edit().commit()
    }
}
