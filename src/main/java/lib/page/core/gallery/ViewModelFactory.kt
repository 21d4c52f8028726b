package lib.page.core.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Returns a new PagingViewModel for any requested class, ignoring modelClass, through an unchecked
 * cast.
 */
internal class ViewModelFactory: ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PagingViewModel() as T
    }
}
