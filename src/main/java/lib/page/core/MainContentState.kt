/*
 * Points the inherited BookItemManager machinery at the side bible's database. The side bible's
 * name is resolved in a fixed order: a name passed to setBible, then an index from
 * selectDatabaseIndex, then the catalog's side index. getDbFileName and getBibleName both go
 * through that resolution. setBible and getItem each open a BibleDbHelper when needed, and both
 * are synchronized on the object so that opening and reading do not interleave.
 */
package lib.page.core

import lib.bible.data.BookItem

/**
 * The side ("show together") bible: the [BookItemManager] over the database of the bible chosen
 * to be read beside the primary one (see [BibleApp2] for the primary one), plus the state of the
 * side content view.
 */
object MainContentState : BookItemManager() {
    /** State of the side content: nothing special shown. */
    const val DEFAULT = 0

    /** State of the side content: showing recommendation items. */
    const val RECOMMEND = 1

    private var sideName: String? = null
    private var selectedIndex: Int = -1

    /** Title of the side bible, as shown in the settings summary. */
    var title: String? = null
        private set

    @JvmStatic
    val instance: MainContentState
        get() = this

    val bookItemManager: BookItemManager
        get() = this

    override fun selectDatabaseIndex(idx: Int) {
        selectedIndex = idx
    }

    private fun selectedName(): String? {
        if (!BibleApp.hasBibleSet()) return null
        val catalog = BibleApp.bibleSet
        // Once setBible has stored a name, that name wins over any index, because
        // selectDatabaseIndex never clears it.
        sideName?.let { return it }
        // An index of -1 means no index was chosen. getOrNull turns an out-of-range index into
        // null, for example index 5 with three side names.
        val index = if (selectedIndex >= 0) selectedIndex else catalog.getSideIndex()
        return catalog.getSideNames().getOrNull(index)
    }

    override fun getDbFileName(): String? {
        val name = selectedName() ?: return null
        return BibleApp.bibleSet.dbFileNameOf(name)
    }

    override fun getBibleName(): String = selectedName() ?: ""

    /** Chooses the bible [shortName] as the side bible and opens its database. */
    @Synchronized
    fun setBible(shortName: String) {
        sideName = shortName
        // Keeps selectedIndex in step with the chosen name while a catalog is loaded.
        if (BibleApp.hasBibleSet()) selectedIndex = BibleApp.bibleSet.sideIndexOf(shortName)
        val fileName = getDbFileName() ?: return
        // The database is reopened, and clearCurrentItems is called, only when the file changes.
        // Choosing the same bible again keeps the open helper.
        if (fileName != currentDbFileName) {
            currentDbFileName = fileName
            bibleDbHelper = BibleDbHelper(fileName, 1)
            clearCurrentItems()
        }
    }

    /** Records the side bible's display title (the catalog's title of the chosen bible). */
    fun setTitle(name: String) {
        title = name
    }

    /** The verse with row [id] in the side bible, null when its database is not open. */
    @Synchronized
    fun getItem(id: Int): BookItem? {
        // Opens the database lazily when getItem runs before any setBible call.
        if (currentDbFileName == null) {
            val fileName = getDbFileName() ?: return null
            currentDbFileName = fileName
            bibleDbHelper = BibleDbHelper(fileName, 1)
        }
        return getItemById(id)
    }
}
