/*
 * Reads single verses of one named bible version, and each version has its own shared instance
 * from getInstance. Until ensureOpen succeeds, the database file name is asked from the catalog on
 * every lookup; after that, every lookup reuses the open helper.
 */
package lib.page.core

import lib.bible.data.BookItem

/**
 * The verses of one bible version (a side name of the catalog, e.g. the primary bible), for the
 * verse popups: by verse id, by position in the whole book (the verse id, which numbers the rows of
 * the version's database in reading order), or by book title, chapter and verse. The database is
 * opened on first use, so an instance may be made before the catalog is ready.
 */
class BibleDataManager private constructor(val version: String) : BookItemManager() {

    /** A manager serves one version only; there is nothing to select. */
    override fun selectDatabaseIndex(idx: Int) {
    }

    /**
     * Null while the catalog is missing, so ensureOpen fails and tries again on the next lookup.
     */
    override fun getDbFileName(): String? {
        if (!BibleApp.hasBibleSet()) return null
        return BibleApp.bibleSet.dbFileNameOf(version)
    }

    override fun getBibleName(): String = version

    /** True once the version's database file is known and its helper is open. */
    @Synchronized
    private fun ensureOpen(): Boolean {
        // Once a file name is stored, the helper is kept and the catalog is not asked again.
        if (currentDbFileName != null) return true
        val fileName = getDbFileName() ?: return false
        currentDbFileName = fileName
        bibleDbHelper = BibleDbHelper(fileName, 1)
        return true
    }

    /** The verse with this id, or null when it does not exist or the database is not there. */
    fun getBookItem(id: Int): BookItem? {
        if (!ensureOpen()) return null
        return getItemById(id)
    }

    /** The verse at this position of the whole book (positions are the verse ids). */
    fun getItemAt(index: Int): BookItem? {
        // A negative position returns null without opening the database.
        if (index < 0) return null
        return getBookItem(index)
    }

    /** The verse of this book title, chapter and verse number, or null. */
    fun findItem(chapter: Int, verse: Int, title: String?): BookItem? {
        // A null title returns null before any database is opened; when several rows match, the
        // first one is returned.
        if (title == null || !ensureOpen()) return null
        return findItemsByTitle(chapter, verse, title).firstOrNull()
    }

    companion object {
        /**
         * One manager per version name, never removed; all access goes through the synchronized
         * getInstance.
         */
        private val managers = HashMap<String, BibleDataManager>()

        /** The shared manager of [version]. */
        @JvmStatic
        @Synchronized
        fun getInstance(version: String): BibleDataManager {
            return managers.getOrPut(version) { BibleDataManager(version) }
        }
    }
}
