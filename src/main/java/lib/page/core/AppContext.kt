/*
 * Picks the Bible translation to use from the saved Bible type preference, and returns it paired
 * with whether the G Bible type is selected.
 */
package lib.page.core

import lib.bible.tutorial.BibleSelectActivity

object AppContext {

    fun getSelectedTranslation(): Pair<String, Boolean> {


        val bibleType = Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false)
        // The Boolean in the result is true only on this branch, so callers can tell which of the
        // two translation sources was used.
        if (bibleType == BibleSelectActivity.gbibleType) {
            return Pair(BibleApp.constants.getGBibleTranslation(), true)
        } else {
            return Pair(BibleApp.constants.getDefaultTranslation(), false)

        }
    }
}
