/*
 * Each getter reads the preferences afresh; nothing is cached. The string getters also fall back
 * to the default if getString returns null. The app context must be available before the first
 * call.
 */
package lib.page.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The settings kept by earlier versions of the app (SharedPreferences "setting"), read once when
 * user.db is created so that SettingDao can carry them into its "setting" table. Every getter
 * answers the table's seeded default when the old value is absent (a fresh install).
 */
object P {
    const val PREFS_NAME = "setting"

    /**
     * The preferences are fetched through AppContextHolder on every call.
     */
    private fun prefs(): SharedPreferences =
        AppContextHolder.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Off-app interval: "per10min", "per30min", "per60min", "-1" (rest of today) or "0". */
    @JvmStatic
    fun getOffAppInterval(): String = prefs().getString("off_app_interval", "0") ?: "0"

    @JvmStatic
    fun getOffAppTimestamp(): String = prefs().getString("off_app_timestamp", "0") ?: "0"

    @JvmStatic
    fun getDisplayOrder(): String = prefs().getString("display_order", "planned") ?: "planned"

    @JvmStatic
    fun getContentSize(): String = prefs().getString("content_size", "23") ?: "23"

    @JvmStatic
    fun isContentBold(): Boolean = prefs().getBoolean("content_bold", false)

    @JvmStatic
    fun getVerseCount(): String = prefs().getString("verse_count", "1") ?: "1"

    /** Name of the side-by-side bible; "없음" (none) when unset. */
    @JvmStatic
    fun getShowTogether(): String = prefs().getString("show_together", "없음") ?: "없음"

    /**
     * Unlike the other boolean settings, progress defaults to true.
     */
    @JvmStatic
    fun isShowProgress(): Boolean = prefs().getBoolean("show_progress", true)

    @JvmStatic
    fun isButtonSwap(): Boolean = prefs().getBoolean("button_swap", false)
}
