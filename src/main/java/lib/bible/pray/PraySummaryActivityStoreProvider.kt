/*
 * Supplies the ViewModelStore of the activity hosting the fragment, so view models fetched through
 * it are shared at activity scope.
 */
package lib.bible.pray

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PraySummaryActivityStoreProvider(private val fragment: Fragment):() -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
