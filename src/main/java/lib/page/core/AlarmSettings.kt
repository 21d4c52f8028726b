/*
 * A typed wrapper over Prefs. Each getter reads one key with a fixed default, and each setter
 * writes its value straight back without validating it. Content size and verse count share their
 * keys and defaults with CacheSettings. Their setters also copy the value into AppState.prefs, so
 * changes made through them reach both places. Some getters derive from others: the other-bible
 * verse count falls back to the verse count, and the chapter alarm counts as on for any index of
 * zero or more.
 */
package lib.page.core

/**
 * The user's lock-screen and reading settings that the settings screen edits: text size and
 * weight, verses shown on the lock screen, the unlock word, the show order, the "off app" pause
 * (mode and end time), quiet hours, the chapter alarm, the side-by-side bible and the delivery
 * switches. All values live in [Prefs].
 */
object AlarmSettings {
    /**
     * Borrowed from CacheSettings, so both objects read and write the same stored values.
     */
    private const val KEY_CONTENT_SIZE = CacheSettings.KEY_CONTENT_SIZE
    private const val KEY_VERSE_COUNT = CacheSettings.KEY_VERSE_COUNT
    private const val KEY_CONTENT_BOLD = "KEY_CONTENT_BOLD"
    private const val KEY_UNLOCK_WORD = "KEY_UNLOCK_WORD"
    private const val KEY_UNLOCK_WORD_TEXT = "KEY_UNLOCK_WORD_TEXT"
    private const val KEY_SORT_WORD = "KEY_SORT_WORD"
    private const val KEY_OFF_APP_MODE = "KEY_OFF_APP_MODE"
    private const val KEY_OFF_APP_UNTIL = "KEY_OFF_APP_UNTIL"
    private const val KEY_QUIET_HOURS_ENABLED = "KEY_QUIET_HOURS_ENABLED"
    private const val KEY_QUIET_HOURS = "KEY_QUIET_HOURS"
    private const val KEY_ALARM_INDEX = "KEY_ALARM_INDEX"
    private const val KEY_SIDE_INDEX = "KEY_SIDE_INDEX"
    private const val KEY_SUMMARY_ENABLED = "KEY_SUMMARY_ENABLED"
    private const val KEY_QUIZ_ENABLED = "KEY_QUIZ_ENABLED"
    private const val KEY_NEXT_BOOKMARK_ENABLED = "KEY_NEXT_BOOKMARK_ENABLED"
    private const val KEY_NEXT_BOOKMARK = "KEY_NEXT_BOOKMARK"
    private const val KEY_DEFAULT_TIME = "KEY_DEFAULT_TIME"
    private const val KEY_PAGE_OFFSET = "KEY_PAGE_OFFSET"
    private const val KEY_OTHER_VERSE_COUNT = "KEY_OTHER_VERSE_COUNT"
    private const val KEY_EXTRA_COUNT = "KEY_EXTRA_COUNT"

    /** Off-app modes: none, pause for 10 minutes, pause for 30 minutes. */
    const val OFF_APP_NONE = "0"
    const val OFF_APP_REPEAT_10 = "repeat_10"
    const val OFF_APP_REPEAT_30 = "repeat_30"

    /** Text size of the reading content, in sp. */
    @JvmStatic
    fun getContentSize(): Int = Prefs.getInt(KEY_CONTENT_SIZE, CacheSettings.DEFAULT_CONTENT_SIZE)

    /** The content size as a TextView text size. */
    @JvmStatic
    fun getTextSize(): Float = getContentSize().toFloat()

    /**
     * Writes the size to Prefs, then mirrors it into AppState.prefs. Any value is accepted,
     * including zero or a negative one.
     */
    @JvmStatic
    fun setContentSize(size: Int) {
        Prefs.putInt(KEY_CONTENT_SIZE, size)
        AppState.prefs.contentSize = size
    }

    /**
     * Text stays regular weight until bold is stored as true.
     */
    @JvmStatic
    fun isBold(): Boolean = Prefs.getBoolean(KEY_CONTENT_BOLD, false)

    /**
     * Only the bold flag is stored; unlike size and count, nothing is mirrored into
     * AppState.prefs.
     */
    @JvmStatic
    fun setContentBold(bold: Boolean) {
        Prefs.putBoolean(KEY_CONTENT_BOLD, bold)
    }

    /** Verses shown per page / on the lock screen. */
    @JvmStatic
    fun getVerseCount(): Int = Prefs.getInt(KEY_VERSE_COUNT, CacheSettings.DEFAULT_VERSE_COUNT)

    /**
     * Same pattern as setContentSize: Prefs first, then the AppState.prefs copy.
     */
    @JvmStatic
    fun setVerseCount(count: Int) {
        Prefs.putInt(KEY_VERSE_COUNT, count)
        AppState.prefs.verseCount = count
    }

    /** Verses of the other (side) bible shown next to each delivery verse. */
    @JvmStatic
    fun otherVerseCount(): Int = Prefs.getInt(KEY_OTHER_VERSE_COUNT, getVerseCount())

    /** Word the user types or taps to unlock ("amen", "hallelujah", "read", ... or "edit"). */
    @JvmStatic
    fun getUnlockWord(): String = Prefs.getString(KEY_UNLOCK_WORD, "amen")

    /** The user's own unlock text, stored with the "edit" key. */
    @JvmStatic
    fun getUnlockWordText(): String = Prefs.getString(KEY_UNLOCK_WORD_TEXT, "")

    /**
     * A null text keeps the stored custom text, so switching to a built-in word leaves the user's
     * own text in place for a later switch back. JvmOverloads lets Java callers pass the key
     * alone.
     */
    @JvmStatic
    @JvmOverloads
    fun setUnlockWord(key: String, text: String? = null) {
        Prefs.putString(KEY_UNLOCK_WORD, key)
        if (text != null) Prefs.putString(KEY_UNLOCK_WORD_TEXT, text)
    }

    /** Show order of the lock-screen verses: "planned" or "random". */
    @JvmStatic
    fun getSortWord(): String = Prefs.getString(KEY_SORT_WORD, "planned")

    /**
     * Stored as given; getSortWord does not check that it is "planned" or "random".
     */
    @JvmStatic
    fun setSortWord(key: String) {
        Prefs.putString(KEY_SORT_WORD, key)
    }

    /** The "off app" pause mode ([OFF_APP_NONE], [OFF_APP_REPEAT_10], [OFF_APP_REPEAT_30]). */
    @JvmStatic
    fun getOffAppTimeout(): String = Prefs.getString(KEY_OFF_APP_MODE, OFF_APP_NONE)

    /** End of the current pause in ms since the epoch, as text ("0" when none). */
    @JvmStatic
    fun getOffAppUntil(): String = Prefs.getString(KEY_OFF_APP_UNTIL, "0")

    /**
     * Mode and end time are always written as a pair. Nothing here checks that the end time fits
     * the mode, so the caller must compute it.
     */
    @JvmStatic
    fun setOffApp(mode: String, until: String) {
        Prefs.putString(KEY_OFF_APP_MODE, mode)
        Prefs.putString(KEY_OFF_APP_UNTIL, until)
    }

    /**
     * Off by default. getQuietHours can still hold a range while this is false, because
     * setQuietHours writes both values as given.
     */
    @JvmStatic
    fun isQuietHoursEnabled(): Boolean = Prefs.getBoolean(KEY_QUIET_HOURS_ENABLED, false)

    /** Quiet hours as "HH:mm-HH:mm" (e.g. "22:00-07:00"); empty when not set. */
    @JvmStatic
    fun getQuietHours(): String = Prefs.getString(KEY_QUIET_HOURS, "")

    /**
     * Writes the switch and the range together. The range is not parsed here, and an empty string
     * stays empty.
     */
    @JvmStatic
    fun setQuietHours(enabled: Boolean, range: String) {
        Prefs.putBoolean(KEY_QUIET_HOURS_ENABLED, enabled)
        Prefs.putString(KEY_QUIET_HOURS, range)
    }

    /** Index of the chosen chapter alarm time; -1 when the alarm is off. */
    @JvmStatic
    fun getAlarmIndex(): Int = Prefs.getInt(KEY_ALARM_INDEX, -1)

    /**
     * Passing -1 turns the chapter alarm off, because isChapterAlarmEnabled treats only indexes of
     * 0 or more as on.
     */
    @JvmStatic
    fun setAlarm(index: Int) {
        Prefs.putInt(KEY_ALARM_INDEX, index)
    }

    /**
     * Example: index 0, the first alarm time, is on; -1, the default, is off.
     */
    @JvmStatic
    fun isChapterAlarmEnabled(): Boolean = getAlarmIndex() >= 0

    /** Index of the side-by-side bible in the catalog; -1 for none. */
    @JvmStatic
    fun getSavedSideIndex(): Int = Prefs.getInt(KEY_SIDE_INDEX, -1)

    /**
     * Stored without a range check; -1 means no side bible, as getSavedSideIndex reads it.
     */
    @JvmStatic
    fun setSelectedPosition(position: Int) {
        // The catalog reads this when its own side index is unset (BibleCatalog.getSideIndex).
        Prefs.putInt(KEY_SIDE_INDEX, position)
    }

    /**
     * Summary and quiz both start on; only a stored false turns either off.
     */
    @JvmStatic
    fun isSummaryEnabled(): Boolean = Prefs.getBoolean(KEY_SUMMARY_ENABLED, true)

    @JvmStatic
    fun isQuizEnabled(): Boolean = Prefs.getBoolean(KEY_QUIZ_ENABLED, true)

    /** Whether the next reading position is picked at random ("next bookmark" setting). */
    @JvmStatic
    fun isNextBookMarkEnabled(): Boolean = Prefs.getBoolean(KEY_NEXT_BOOKMARK_ENABLED, false)

    /** How many verses the next bookmark moves ahead. */
    @JvmStatic
    fun getNextBookMark(): Int = Prefs.getInt(KEY_NEXT_BOOKMARK, 1)

    /** Minutes of reading credited when the progress is reset to its default. */
    @JvmStatic
    fun defaultTime(): Int = Prefs.getInt(KEY_DEFAULT_TIME, 0)

    /** Offset added to the stored page number when it is shown to the user (pages count from 1). */
    @JvmStatic
    fun offset(): Int = Prefs.getInt(KEY_PAGE_OFFSET, 1)

    /** Extra verses read today outside the counted pages (added to today's count). */
    @JvmStatic
    fun getExtraCount(): Int = Prefs.getInt(KEY_EXTRA_COUNT, 0)

    /**
     * Adds count to the stored total. Example: with 3 stored, addExtraCount(2) stores 5, and a
     * negative count lowers the total. Nothing in this object resets it.
     */
    @JvmStatic
    fun addExtraCount(count: Int) {
        Prefs.putInt(KEY_EXTRA_COUNT, getExtraCount() + count)
    }
}
