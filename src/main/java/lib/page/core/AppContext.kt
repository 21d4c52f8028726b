package lib.page.core

import lib.bible.tutorial.BibleSelectActivity

object AppContext {

    fun getSelectedTranslation(): ValuePair<String, Boolean> {


        // A missing preference means GBIBLE_TYPE. The returned flag is true only for that type.
        val bibleType = Prefs.getInt(BibleSelectActivity.KEY_BIBLE_TYPE, BibleSelectActivity.GBIBLE_TYPE, false)
        if (bibleType == BibleSelectActivity.GBIBLE_TYPE) {
            return ValuePair(BibleApp.getConstants().getGBibleTranslation(), true)
        } else {
            return ValuePair(BibleApp.getConstants().getDefaultTranslation(), false)

        }
    }
}
