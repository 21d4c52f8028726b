/*
 * Keeps the reading settings in fields whose setters also store them in Prefs, so reads never
 * touch storage.
 */
package lib.page.core

/**
 * In-memory copies of the reading settings that the databases and screens read often. [load]
 * fills them from [Prefs]; the setters write through.
 */
class CacheSettings {
    var languageCode: String = ""
        set(value) {
            field = value
            Prefs.putString(KEY_LANGUAGE_CODE, value)
        }
    var themeType: Int = 0
        set(value) {
            field = value
            Prefs.putInt(KEY_THEME_TYPE, value)
        }
    var contentSize: Int = DEFAULT_CONTENT_SIZE
        set(value) {
            field = value
            Prefs.putInt(KEY_CONTENT_SIZE, value)
        }
    var verseCount: Int = DEFAULT_VERSE_COUNT
        set(value) {
            field = value
            Prefs.putInt(KEY_VERSE_COUNT, value)
        }

    /**
     * Goes through the setters, so every load also writes the four values back. On a first start
     * nothing is stored, so language is empty, theme is 0, size is 18 and verse count is 5, and
     * these values are written.
     */
    fun load() {
        languageCode = Prefs.getString(KEY_LANGUAGE_CODE, "")
        themeType = Prefs.getInt(KEY_THEME_TYPE, 0)
        contentSize = Prefs.getInt(KEY_CONTENT_SIZE, DEFAULT_CONTENT_SIZE)
        verseCount = Prefs.getInt(KEY_VERSE_COUNT, DEFAULT_VERSE_COUNT)
    }

    companion object {
        const val KEY_LANGUAGE_CODE = "key_language_code"
        const val KEY_THEME_TYPE = "key_theme_type"
        const val KEY_CONTENT_SIZE = "key_content_size"
        const val KEY_VERSE_COUNT = "key_verse_count"
        /**
         * Used both as the field's starting value and as the Prefs default.
         */
        const val DEFAULT_CONTENT_SIZE = 18
        const val DEFAULT_VERSE_COUNT = 5
    }
}
