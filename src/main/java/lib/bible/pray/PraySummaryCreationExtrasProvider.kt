/*
 * Returns the caller's creation extras, or the host activity's default extras when no producer is
 * given or it yields null.
 */
package lib.bible.pray

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PraySummaryCreationExtrasProvider(private val extrasProducer:(() -> CreationExtras?)?, private val fragment: Fragment):() -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
