/*
 * Reads and writes the reading screen's display switches through Prefs, each under its own key
 * with a fixed default. It also takes the page size from AlarmSettings and the text direction from
 * the current locale. Every getter goes to Prefs on each call, so the next read sees a setter's
 * value at once.
 */
package lib.page.core

import android.text.TextUtils
import android.view.View

/**
 * Display preferences of the reading screen: the chosen theme ("random" or a theme name), how
 * many verses one page loads (the verse count kept by [AlarmSettings]), the verse gap, the
 * progress bar switch and the plain mode that leaves deliveries out. Text size, weight, verse count and the side bible are kept by
 * [AlarmSettings]; values live in [Prefs].
 */
object ThemePrefsHolder {
    /**
     * These are the Prefs keys. Renaming one leaves the value already stored under the old name
     * unread.
     */
    private const val KEY_THEME_NAME = "KEY_THEME_NAME"
    private const val KEY_VERSE_GAP = "KEY_VERSE_GAP"
    private const val KEY_SHOW_PROGRESS = "KEY_SHOW_PROGRESS"
    private const val KEY_PLAIN_MODE = "KEY_PLAIN_MODE"

    /** Theme used when nothing (or an unknown name) is stored. */
    const val DEFAULT_THEME = "night"

    /** Theme name that makes ThemeManager pick one theme at random per session. */
    const val RANDOM_THEME = "random"

    /**
     * Returns the stored string as is, with no check against known theme names.
     */
    @JvmStatic
    fun getThemeName(): String = Prefs.getString(KEY_THEME_NAME, DEFAULT_THEME)

    @JvmStatic
    fun setThemeName(name: String) {
        // ThemeManager reads the name on every access; only a "random" pick is cached there.
        Prefs.putString(KEY_THEME_NAME, name)
    }

    /**
     * Verses the reading list loads per page (at least one): the verses-per-page setting, 1 to 5,
     * the verse slots the reading view has.
     */
    @JvmStatic
    fun defaultLimit(): Int = AlarmSettings.getVerseCount().coerceAtLeast(1)

    /** Extra space between verses in dp; negative means "no gap" (verses run together). */
    @JvmStatic
    fun verseGap(): Int = Prefs.getInt(KEY_VERSE_GAP, 0)

    /**
     * Stored as given; negative values are kept, not clamped.
     */
    @JvmStatic
    fun setVerseGap(gap: Int) {
        Prefs.putInt(KEY_VERSE_GAP, gap)
    }

    /**
     * Defaults to true, so the progress bar shows until it is turned off.
     */
    @JvmStatic
    fun isShowProgress(): Boolean = Prefs.getBoolean(KEY_SHOW_PROGRESS, true)

    @JvmStatic
    fun setShowProgress(show: Boolean) {
        Prefs.putBoolean(KEY_SHOW_PROGRESS, show)
    }

    /** Plain mode: the reading screen only, no deliveries (the delivery categories stay locked). */
    @JvmStatic
    fun isEnabled(): Boolean = Prefs.getBoolean(KEY_PLAIN_MODE, false)

    /**
     * Plain mode defaults to off.
     */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        Prefs.putBoolean(KEY_PLAIN_MODE, enabled)
    }

    /** Whether the content language is written right to left (Arabic, Hebrew, ...). */
    @JvmStatic
    fun isRtl(): Boolean {
        // Direction comes from the locale that AppState reports, through the platform's
        // locale-to-direction lookup; for example, a Hebrew locale yields RTL.
        val locale = AppState.constants.currentLocale()
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    }
}
