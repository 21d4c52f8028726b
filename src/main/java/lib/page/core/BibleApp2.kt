/*
 * Serves the bible text the reading screen shows, read from one database file picked from the
 * catalog. The file name is worked out on demand from the selected side-name index, or from the
 * catalog's primary index while none is selected. ensureOpen creates the helper once, and both
 * switchDatabase and getBookItems open through it. clearCache undoes the choice and the open file
 * name together, so the next call picks the bible afresh. chapterEvent lives beside the text so
 * that it is reset with it.
 */
package lib.page.core

import android.content.Context
import java.io.File

/**
 * The app's bible text: the [BookItemManager] over the database file of the primary bible of the
 * catalog ([BibleApp.bibleSet]), opened on first use, plus the pending chapter events (start and
 * end summaries, quiz) that the reading screen shows when the reader reaches their verse.
 */
object BibleApp2 : BookItemManager() {
    /**
     * -1 means nothing is selected, so the catalog's primary index is used; clearCache sets it
     * back to -1.
     */
    private var selectedIndex: Int = -1

    /** Pending chapter deliveries for the position they were found at (see [ChapterEvent]). */
    @JvmField
    val chapterEvent = ChapterEvent()

    /** Selects the catalog's bible [idx] (index into its side names) as the one read. */
    override fun selectDatabaseIndex(idx: Int) {
        // Only the index changes here; once a file name is open, ensureOpen keeps it until
        // clearCache clears the name.
        selectedIndex = idx
    }

    /** File name of the selected bible's database (the catalog's file name without ".zip"). */
    override fun getDbFileName(): String? {
        if (!BibleApp.hasBibleSet()) return null
        val catalog = BibleApp.bibleSet
        // An index past the side names falls back to the first name: with three names and index 5,
        // getOrNull gives null and getFirstSideName is used.
        val index = if (selectedIndex >= 0) selectedIndex else catalog.getPrimaryIndex()
        val name = catalog.getSideNames().getOrNull(index) ?: catalog.getFirstSideName()
        return catalog.dbFileNameOf(name)
    }

    /** Short name of the bible read now ("CCB", ...). */
    override fun getBibleName(): String {
        if (!BibleApp.hasBibleSet()) return ""
        val catalog = BibleApp.bibleSet
        val index = if (selectedIndex >= 0) selectedIndex else catalog.getPrimaryIndex()
        return catalog.getSideNames().getOrNull(index) ?: catalog.getFirstSideName()
    }

    /** True once a bible database file is known and its helper is open. */
    @Synchronized
    fun ensureOpen(): Boolean {
        // The stored file name is the flag: while it is set, no new helper is made.
        if (currentDbFileName != null) return true
        // Without a catalog nothing is opened and the name stays null, so a later call tries
        // again.
        val fileName = getDbFileName() ?: return false
        currentDbFileName = fileName
        bibleDbHelper = BibleDbHelper(fileName, 1)
        return true
    }

    /** Opens the primary bible on first use (the reading screen's first page comes through here). */
    override fun switchDatabase(bibleName: String) {
        // Its result is not checked, so the superclass call runs even when no catalog is there.
        ensureOpen()
        super.switchDatabase(bibleName)
    }

    /** The items of the current page, loading the saved reading position when none are loaded. */
    @Synchronized
    fun getBookItems(): List<lib.bible.data.BookItem> {
        if (!ensureOpen()) return emptyList()
        return loadItemsIfEmpty()
    }

    /** Forgets the open database and the loaded items (after the bible type changed). */
    @Synchronized
    fun clearCache() {
        clearCurrentItems()
        currentDbFileName = null
        selectedIndex = -1
        // Cleared too, so deliveries found in the old bible cannot match a position read in the
        // new one.
        chapterEvent.clear()
    }

    /** Path of a downloaded bible database in the app's database folder. */
    fun databaseFile(context: Context, fileName: String): File = context.getDatabasePath(fileName)

    /**
     * The chapter deliveries found for one reading position: the summary to show at the start or
     * the end of the chapter, and the quiz. Each is used once (the reader sets it back to null).
     */
    class ChapterEvent {
        var chapter: Int = -1
        var verse: Int = -1
        var bookTitle: String? = null
        var startSummary: String? = null
        var endSummary: String? = null
        var quizId: String? = null

        /** Records the position the pending deliveries belong to. */
        fun set(chapter: Int, verse: Int, bookTitle: String?) {
            // The summaries and the quiz id are left as they are; callers fill them separately.
            this.chapter = chapter
            this.verse = verse
            this.bookTitle = bookTitle
        }

        // Equal only when all three match; a null title matches only a null title.
        fun matches(chapter: Int, verse: Int, bookTitle: String?): Boolean =
            this.chapter == chapter && this.verse == verse && this.bookTitle == bookTitle

        // Back to the state of a fresh instance: no position and nothing pending.
        fun clear() {
            chapter = -1
            verse = -1
            bookTitle = null
            startSummary = null
            endSummary = null
            quizId = null
        }
    }
}
