/*
 * Holds one catalog row as Gson fills it from the remote list. Every field names its JSON key
 * explicitly, so renaming a property does not change the format.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

/**
 * One bible version of the catalog, as the remote config list "bible_list_<flavour>" carries it
 * (JSON array, parsed with Gson) and as [ServiceModule] stores it in the catalog's entries.
 * [fileName] is the downloadable file ("bible_1126.db.zip"); [shortName] the key the catalog
 * files the version under ("CCB").
 */
class BibleEntry {
    @SerializedName("shortName")
    var shortName: String = ""

    @SerializedName("fileName")
    var fileName: String = ""

    @SerializedName("language")
    var language: String = ""

    /** "chr" (Protestant), "cck" (Catholic), or the catalog type code. */
    @SerializedName("bibleType")
    var bibleType: String = ""

    /** Name of the first book in this version's language. */
    @SerializedName("bookName")
    var bookName: String = ""

    @SerializedName("subTitle")
    var subTitle: String = ""

    @SerializedName("title")
    var title: String = ""

    /**
     * Gson builds the object through its no-argument constructor, so a list entry without a
     * version keeps 1 and missing text fields stay empty.
     */
    @SerializedName("version")
    var version: Int = 1

    @SerializedName("extra")
    var extra: String? = null

    override fun toString(): String = "BibleEntry($shortName, $fileName, $bibleType, $language, v$version)"
}
