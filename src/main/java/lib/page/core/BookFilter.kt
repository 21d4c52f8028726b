/*
 * Maps bible book titles from several editions onto English names, and builds the SQL test that
 * picks one book's rows. The lookup table is built lazily on the first convert, from two parallel
 * lists whose positions must line up plus some extra spellings. condition accepts any title text
 * and quotes it for SQL.
 */
package lib.page.core

import android.database.DatabaseUtils

/**
 * Book-name helpers for the bible text databases (tables book_contents / books, joined on title).
 */
object BookFilter {

    /** English book names in canonical order (39 + 27). */
    private val englishNames = listOf(
        "Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
        "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra",
        "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon",
        "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos",
        "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah",
        "Malachi",
        "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians",
        "Galatians", "Ephesians", "Philippians", "Colossians", "1 Thessalonians",
        "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews", "James",
        "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude", "Revelation"
    )

    /** Traditional Chinese (Union Version) book titles, same order as [englishNames]. */
    private val chineseNames = listOf(
        "創世記", "出埃及記", "利未記", "民數記", "申命記", "約書亞記", "士師記", "路得記",
        "撒母耳記上", "撒母耳記下", "列王紀上", "列王紀下", "歷代志上", "歷代志下", "以斯拉記",
        "尼希米記", "以斯帖記", "約伯記", "詩篇", "箴言", "傳道書", "雅歌",
        "以賽亞書", "耶利米書", "耶利米哀歌", "以西結書", "但以理書", "何西阿書", "約珥書", "阿摩司書",
        "俄巴底亞書", "約拿書", "彌迦書", "那鴻書", "哈巴谷書", "西番雅書", "哈該書", "撒迦利亞書",
        "瑪拉基書",
        "馬太福音", "馬可福音", "路加福音", "約翰福音", "使徒行傳", "羅馬書", "哥林多前書", "哥林多後書",
        "加拉太書", "以弗所書", "腓立比書", "歌羅西書", "帖撒羅尼迦前書",
        "帖撒羅尼迦後書", "提摩太前書", "提摩太後書", "提多書", "腓利門書", "希伯來書", "雅各書",
        "彼得前書", "彼得後書", "約翰一書", "約翰二書", "約翰三書", "猶大書", "啟示錄"
    )

    /** Other spellings of some titles (Catholic and Korean editions), mapped to English. */
    private val aliases = mapOf(
        "創世紀" to "Genesis", "瑪竇福音" to "Matthew", "若望福音" to "John",
        "창세기" to "Genesis", "마태복음" to "Matthew", "마태오 복음서" to "Matthew",
        "요한복음" to "John", "요한 복음서" to "John"
    )

    /**
     * Built once, on first use. Chinese titles map by index, English names map to themselves, and
     * aliases go in last, so an alias replaces any earlier entry with the same key. The two lists
     * must keep the same order, and a Chinese list longer than the English one would throw on
     * englishNames[i].
     */
    private val toEnglish: Map<String, String> by lazy {
        val map = HashMap<String, String>()
        chineseNames.forEachIndexed { i, name -> map[name] = englishNames[i] }
        englishNames.forEach { map[it] = it }
        map.putAll(aliases)
        map
    }

    /**
     * English name of a book title ("創世記" -> "Genesis"); an English name is returned as is.
     * Null for an unknown or null title.
     */
    @JvmStatic
    fun convert(title: String?): String? {
        if (title == null) return null
        // Trimmed but case-sensitive: " Genesis " gives "Genesis", while "genesis" gives null.
        return toEnglish[title.trim()]
    }

    /**
     * SQL condition selecting the rows of one book in book_contents. The title is quoted as an
     * SQL literal, so any text is safe to pass.
     */
    @JvmStatic
    fun condition(book: String): String {
        // sqlEscapeString wraps the text in single quotes and doubles any quote inside it: Song's
        // becomes 'Song''s'.
        return "book_contents.title = " + DatabaseUtils.sqlEscapeString(book)
    }
}
