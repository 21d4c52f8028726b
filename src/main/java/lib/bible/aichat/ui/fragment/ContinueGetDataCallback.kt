/*
 * Wraps the fragment's continueGetData as a function reference taking a String.
 */
package lib.bible.aichat.ui.fragment

internal fun AnswerFragment.continueGetDataCallback(): (String) -> Unit {
    return ::continueGetData
}
