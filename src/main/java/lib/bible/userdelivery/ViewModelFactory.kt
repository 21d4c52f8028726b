/*
 * Supplies ViewModelProvider with view models that share the one Repository given to the factory.
 */
package lib.bible.userdelivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.page.core.Repository

class ViewModelFactory(val repository: Repository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        with(modelClass) {
            when {
                // isAssignableFrom also matches a request for a supertype such as ViewModel
                // itself; any other class throws.
                isAssignableFrom(UserContentViewModel::class.java) ->
                    return UserContentViewModel(repository) as T

                else -> throw IllegalArgumentException()
            }
        }
    }

}
