/*
 * Lets ViewModelProvider build BookDialogViewModel with the held repository; requests for
 * unrelated classes throw IllegalArgumentException.
 */
package lib.bible.popup.book

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.page.core.RecommendRepository

class BookViewModelFactory(val repository: RecommendRepository) : ViewModelProvider.Factory {

    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself.
        if (modelClass.isAssignableFrom(BookDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BookDialogViewModel(repository) as T
        }
        throw IllegalArgumentException()
    }
}
