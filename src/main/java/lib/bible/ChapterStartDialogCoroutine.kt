/*
 * Builds a VerseInfoDialog from the given activity and category state and shows it right away.
 */
package lib.bible

import lib.page.core.CategoryState
import lib.page.core.VerseInfoDialog

fun chapterStartDialogCoroutine(activity: MainActivity, sourceState: CategoryState) {
    val verseInfoDialog =
        VerseInfoDialog(activity, sourceState)
    verseInfoDialog.show()
}
