/*
 * Lets an adapter call the fragment's requestInterpertation through a plain (String, Int) function
 * value.
 */
package lib.bible.aichat.ui.fragment

/**
 * 해석 요청 콜백
 */
class InterpretationAdapterCallback(val fragment: AnswerFragment) :
    (String, Int) -> Unit {
    override operator fun invoke(notes: String, verse: Int) {
        fragment.requestInterpertation(notes, verse)
    }

}
