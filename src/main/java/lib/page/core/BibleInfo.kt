package lib.page.core

/**
 * One bible version as the version picker (DialogSelectBible) lists it: the catalog's
 * [BibleEntry], read through the names the picker uses.
 */
class BibleInfo(val entry: BibleEntry) {
    /** The key the catalog files the version under ("CCB"). */
    fun getName(): String = entry.shortName

    /** The version's full title ("聖經當代譯本修訂版"), empty when the list gives none. */
    fun getFullName(): String = entry.title

    /** The downloadable database file of this version ("bible_1126.db.zip"). */
    fun getFileName(): String = entry.fileName

    /** Order of the picker rows: by short name, ignoring case. */
    fun getSortKey(): String = entry.shortName.lowercase()
}
