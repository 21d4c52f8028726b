/*
 * Pairs a picker entry with its index in the catalog's bible list; both are fixed when the row is
 * made.
 */
package lib.page.core

/**
 * A row of the version picker: the version and its key, its position in the catalog's bible list
 * (the same index the catalog keeps as the primary index).
 */
class BibleItem(private val bible: BibleInfo, private val key: Int) {
    fun getKey(): Int = key

    fun getBible(): BibleInfo = bible
}
