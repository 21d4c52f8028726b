/*
 * Reads the old bookmark JSON from private preferences and never writes to it. Both lookups parse
 * a fresh copy of the stored string on every call, and missing or bad JSON reads as an empty list.
 */
package lib.page.core

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bookmarks kept by earlier versions of the app, as JSON in SharedPreferences "bookmark":
 * "folders" holds an array of folders ({id, name}) and "items_<id>" the verses of a folder
 * ({title, chapter, verse, db_name, position, ...}). Read once when user.db is created, to move the
 * old favourites into the "edited" table.
 */
class BookmarkManager(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The folder called [name], or null when there is none. */
    fun getFolder(name: String): JSONObject? {
        val folders = parse(prefs.getString("folders", null))
        for (i in 0 until folders.length()) {
            val folder = folders.optJSONObject(i) ?: continue
            // Folders are scanned in stored order, so with duplicate names the first one wins;
            // entries that are not objects are skipped.
            if (folder.optString("name") == name) return folder
        }
        return null
    }

    /** The items of folder [folderId], sorted by the numeric or text field [orderBy]. */
    fun getBookmarkItems(folderId: Int, orderBy: String): JSONArray {
        val items = parse(prefs.getString("items_$folderId", null))
        val list = (0 until items.length()).mapNotNull { items.optJSONObject(it) }
        val sorted = list.sortedWith { a, b ->
            val x = a.opt(orderBy)
            val y = b.opt(orderBy)
            // Numbers compare by value (2 before 10). Anything else compares as text, and a
            // missing field counts as empty text, so it sorts first.
            if (x is Number && y is Number) x.toDouble().compareTo(y.toDouble())
            else (x?.toString() ?: "").compareTo(y?.toString() ?: "")
        }
        return JSONArray().apply { sorted.forEach { put(it) } }
    }

    private fun parse(json: String?): JSONArray {
        // Any parse error gives an empty array, so callers never see a JSON exception.
        if (json.isNullOrEmpty()) return JSONArray()
        return try {
            JSONArray(json)
        } catch (e: Exception) {
            JSONArray()
        }
    }

    companion object {
        const val PREFS_NAME = "bookmark"
    }
}
