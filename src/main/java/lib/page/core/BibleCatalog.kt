package lib.page.core

import lib.page.core.util.CLog

abstract class BibleCatalog : DataSource.Service {
    @JvmField val bookType: String
    @JvmField val bibleType: String
    @JvmField val quranType: String
    @JvmField val tanakhType: String
    @JvmField val codeCck: String

    @JvmField val langChs: String
    @JvmField val langCht: String
    @JvmField val langEn: String
    @JvmField val langEs: String
    @JvmField val langPt: String
    @JvmField val langFrAlt: String
    @JvmField val langIt: String
    @JvmField val langKr: String
    @JvmField val langId: String
    @JvmField val langFr: String
    @JvmField val langDe: String
    @JvmField val langRo: String
    @JvmField val langRu: String
    @JvmField val langSv: String
    @JvmField val langTr: String
    @JvmField val langTl: String
    @JvmField val langNl: String
    @JvmField val langLatn: String
    @JvmField val langAr: String
    @JvmField val langHe: String
    @JvmField val langVul: String

    @JvmField var primaryBible: String = "bible"
    @JvmField var currentLanguage: String = "en"

    @JvmField var entries: MutableList<BibleEntry> = ArrayList()
    @JvmField var chapterNames: MutableList<String> = ArrayList()
    @JvmField var sideNames: MutableList<String> = ArrayList()
    @JvmField var bibleInfoByName: MutableMap<String, List<String>> = HashMap()
    @JvmField var bibleInfoById: MutableMap<Int, List<String>> = HashMap()

    @JvmField var primaryIndex: Int = -1
    @JvmField var mSideIndex: Int = -1

    init {
        langEn = "en"

        langEs = "es"

        langIt = "it"

        langPt = "pt"

        langKr = "kr"

        langId = "id"

        langFr = "fr"

        langDe = "de"

        // langFrAlt carries the same code as langFr, so comparisons against either match the same
        // language.
        langFrAlt = "fr"

        langRo = "ro"

        langRu = "ru"

        langSv = "sv"

        langTr = "tr"

        langTl = "tl"

        langNl = "nl"

        langLatn = "latn"

        langAr = "ar"

        langHe = "he"

        langCht = "cht"

        langChs = "chs"

        langVul = "vul"

        codeCck = "cck"

        tanakhType = "tanakh"

        quranType = "quran"

        bibleType = "bible"

        bookType = "book"

        // initLists runs from the base constructor, before any subclass property initializers, so
        // overrides must not rely on subclass fields being set yet.
        initLists()
    }

    abstract fun loadBibles()
    abstract fun loadCustomBibles()

    abstract fun initLists()

    override fun onReady() {

    }

    fun setPrimaryBible(type: String) {
        this.primaryBible = type
    }

    fun setCurrentLanguage(type: String) {
        this.currentLanguage = type
    }

    /**
     * Unlike setSideIndex, this also persists the index, so getPrimaryIndex returns it after a
     * restart.
     */
    fun setPrimaryIndex(mPrimaryIndex: Int) {
        this.primaryIndex = mPrimaryIndex
        CLog.d("JDOE", "mPrimaryIndex -> $mPrimaryIndex")
        LastReadPosition.savePrimaryIndex(mPrimaryIndex)
    }

    fun setSideIndex(mSideIndex: Int) {
        this.mSideIndex = mSideIndex
    }

    fun getBibleFileName(idx: Int): String? {
        CLog.w(
            "getBibleDbFileName : " + idx
                    + " , idMapSize: " + bibleInfoById.size
                    + ", data : "
                    + bibleInfoById[idx].toString()
        )
        CLog.d(
            "JDOE getBibleDbFileName", "idx -> getBibleDbFileName : " + idx
                    + " , idMapSize: " + bibleInfoById.size
                    + ", data : "
                    + bibleInfoById[idx].toString()
        )

        // Element 0 of the per-id list is returned as the file name. Ids missing from the map give
        // null.
        val list = bibleInfoById[idx]

        if (list != null) {
            return list[0]
        }
        return null
    }

    fun getSideDisplayName(): String? {
        val values = bibleInfoByName[getSideName()]
        if (values != null) {
            return values[0]
        }
        return null
    }

    fun getBibleTitle(name: String): String {
        val values = bibleInfoByName[name]
        return values?.get(0) ?: ""
    }

    fun getBibleDescription(name: String): String {
        val values = bibleInfoByName[name]
        // Reads element 5, so every info list must have at least six entries, or this throws for a
        // known name. Unknown names give "".
        return values?.get(5) ?: ""
    }

    fun getBibleAbbreviation(name: String): String {
        val values = bibleInfoByName[name]
        // Element 4 holds the abbreviation. Elements 0, 1 and 3 are read by the title,
        // subtitle/short name and label getters.
        return values?.get(4) ?: ""
    }

    fun getSideName(): String {
        CLog.d("gmlddis", "getSideIndex()   " + getSideIndex())
        // There is no bounds guard here, unlike getPrimarySideName. An index outside sideNames
        // throws instead of returning an empty name.
        return sideNames[getSideIndex()]
    }

    fun sideIndexOf(name: String): Int {
        return sideNames.indexOf(name)
    }

    fun getEntries(): List<BibleEntry> {
        return entries
    }

    fun getSideNames(): List<String> {
        return sideNames
    }

    fun getBibleShortName(index: Int): String {
        val list = bibleInfoById[index]
        return if (list != null) {
            // The by-id lists share the element layout of the by-name lists: element 1 here
            // matches getBibleSubtitle.
            list[1]
        } else {
            ""
        }
    }

    fun getBibleSubtitle(name: String): String {
        val values = bibleInfoByName[name]
        return values?.get(1) ?: ""
    }

    fun getBibleInfoByName(): Map<String, List<String>> {
        return bibleInfoByName
    }

    fun getChapterNames(): List<String> {
        return chapterNames
    }

    fun getPrimaryBible(): String {
        return primaryBible
    }

    fun getPrimaryBibleName(): String? {
        val values = bibleInfoByName[getPrimarySideName()]
        if (values != null) {
            return values[0]
        }
        return null
    }

    fun getPrimaryBibleLabel(): String? {
        CLog.d("gmkkkkus", "getPrimaryBibleName " + getPrimarySideName())
        val values = bibleInfoByName[getPrimarySideName()]
        if (values != null) {
            return values[3]
        }
        return null
    }

    fun getBookType(): String? {
        return bookType
    }

    fun getDefaultBibleTitle(): String? {
        val values = bibleInfoByName[getFirstSideName()]
        if (values != null) {
            return values[0]
        }
        return null
    }

    fun getFirstSideName(): String {
        var result: String
        try {
            // An empty sideNames gives "" rather than throwing, so the default title and label
            // lookups return null.
            result = sideNames[0]
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            result = ""
        }
        return result
    }

    fun getDefaultBibleLabel(): String? {
        val values = bibleInfoByName[getFirstSideName()]
        if (values != null) {
            return values[3]
        }
        return null
    }

    fun getBibleType(): String? {
        return bibleType
    }

    fun getCurrentLanguage(): String {
        return currentLanguage
    }

    fun getLangEn(): String {
        return langEn
    }

    fun getLangPt(): String {
        return langPt
    }

    fun getLangFrAlt(): String {
        return langFrAlt
    }

    fun getLangCht(): String {
        return langCht
    }

    fun getLangEs(): String? {
        return langEs
    }

    fun getCodeCck(): String? {
        return codeCck
    }

    fun getBibleInfoById(): Map<Int, List<String>> {
        return bibleInfoById
    }

    fun getSideNameList(): List<String> {
        return sideNames
    }

    fun getBibleInfoMap(): Map<String, List<String>> {
        return bibleInfoByName
    }

    fun getEntryList(): List<BibleEntry> {
        return entries
    }

    fun getChapterList(): List<String> {
        return chapterNames
    }

    /**
     * A negative mSideIndex means unset. The first call resolves it from the saved alarm setting
     * and caches it, so later changes to that stored value are not seen until the field is set
     * negative again.
     */
    fun getSideIndex(): Int {
        CLog.d("gmlddis", "mSideIndex   " + mSideIndex)
        if (mSideIndex < 0) {
            mSideIndex = AlarmSettings.getSavedSideIndex()
        }
        CLog.d("gmlddis", "mSideIndex   " + mSideIndex)
        // Nothing stored: fall back to the primary index, loading the saved one if needed.
        if (mSideIndex < 0) {
            CLog.d("JDOESDSDSD", " protect code mSideIndex -1(없음) case 오동작")
            // If no primary index is saved either, this copies a negative value, and
            // getSideName will throw.
            mSideIndex = getPrimaryIndex()
        }
        return mSideIndex
    }

    fun getPrimarySideName(): String {
        var result: String
        try {
            // A negative or stale index lands in the catch and yields "". Looking that up in
            // bibleInfoByName then gives null in the callers.
            result = sideNames[getPrimaryIndex()]
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            result = ""
        }
        return result
    }

    /**
     * A negative primaryIndex means unset. It is loaded lazily from LastReadPosition. If the saved
     * value is also negative, the field stays negative and the lookup repeats on every call.
     */
    fun getPrimaryIndex(): Int {
        if (primaryIndex < 0) {
            primaryIndex = LastReadPosition.getPrimaryBibleIndex2()
        }
        CLog.d("gmldus", "mPrimaryIndex $primaryIndex")
        return primaryIndex
    }

    // Chapter ids start at 1.
    fun getChapterName(position: Int): String? {
        // A position of 0 or less, or one past the list size, throws IndexOutOfBoundsException.
        return chapterNames[position - 1]
    }

    fun getQuranType(): String? {
        return quranType
    }

    fun getTanakhType(): String? {
        return tanakhType
    }

    /** Database file of the bible filed under [name]: its download name without ".zip"/".gz". */
    fun dbFileNameOf(name: String): String? {
        val file = bibleInfoByName[name]?.getOrNull(0) ?: return null
        return file.removeSuffix(".zip").removeSuffix(".gz")
    }

    /** Language code of the bible filed under [name] (element 1 of its record), "" if unknown. */
    fun getLanguage(name: String): String = bibleInfoByName[name]?.getOrNull(1) ?: ""

    /** Loads the bible list if nothing has been read yet, before the version picker reads it. */
    fun prepare() {
        if (entries.isEmpty()) {
            loadBibles()
        }
    }

    /** The bible type the app runs with (its primary type). */
    fun getAppType(): String = primaryBible

    /** The type with one text only (a plain book): no second bible can be shown beside it. */
    fun getSingleType(): String = bookType

    /** Reads the bible list again (remote list, else the cached copy, else the built-in one). */
    fun reloadBibles() {
        loadBibles()
    }

    /** Drops the cached primary index, so the next read takes the saved one. */
    fun reloadSelection() {
        primaryIndex = -1
    }

    /** The versions of the list, in catalog order (the order of [sideNames]). */
    fun getBibleList(): List<BibleInfo> = entries.map { BibleInfo(it) }

    /** Index in [getBibleList] of the version being read, -1 when none is chosen yet. */
    fun getSelectedKey(): Int = getPrimaryIndex()

    /** Logo of the version filed under [name]: an http(s) address in its extra field, else "". */
    fun getLogoPath(name: String): String {
        val extra = bibleInfoByName[name]?.getOrNull(7) ?: return ""
        return if (extra.startsWith("http://") || extra.startsWith("https://")) extra else ""
    }

    /**
     * Where the database file of the version [name] is downloaded from:
     * "<bible_download_base_url>/bible/datas/<fileName>" ("" if the version is unknown). The base
     * address is the string resource bible_download_base_url, read at run time.
     */
    fun getDatabasePath(name: String): String {
        val file = bibleInfoByName[name]?.getOrNull(0) ?: return ""
        return getDataUrl(file)
    }

    /**
     * Address of a file the app's data server keeps under "bible/datas" (bible databases, book
     * and plan pictures): "<bible_download_base_url>/bible/datas/<path>".
     */
    fun getDataUrl(path: String): String {
        val base = AppContextHolder.getAppContext().getString(lib.bible.R.string.bible_download_base_url)
        return base.trimEnd('/') + "/bible/datas/" + path.trimStart('/')
    }

    /** Where the database of the bible [name] lives on this device ("" if unknown). */
    fun getDbPath(name: String): String {
        val file = dbFileNameOf(name) ?: return ""
        return AppContextHolder.getAppContext().getDatabasePath(file).absolutePath
    }

    /**
     * Title of the first book in the primary bible's database, null when it has none. Reads the
     * primary index only when already loaded: LastReadPosition asks for this while loading it.
     */
    fun defaultBookTitle(): String? {
        val file = sideNames.getOrNull(primaryIndex)?.let { dbFileNameOf(it) } ?: dbFileNameOf(getFirstSideName()) ?: return null
        return BibleDbHelper(file, 1).getBookTitle("1").ifEmpty { null }
    }

}
