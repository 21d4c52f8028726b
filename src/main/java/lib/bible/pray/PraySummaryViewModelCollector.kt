/*
 * Collects pray flow events and passes each ShowDateEvent's date string to the host activity's
 * view model; every other event is ignored.
 */
package lib.bible.pray

import kotlinx.coroutines.flow.FlowCollector

class PraySummaryViewModelCollector(private val fragment: PraySummaryFragment):FlowCollector<PrayViewModel.PrayFlowEvent> {
    override suspend fun emit(value: PrayViewModel.PrayFlowEvent) {
        handleState(value)
    }
    private suspend fun handleState(state: PrayViewModel.PrayFlowEvent) {
        when (state) {
            is PrayViewModel.PrayFlowEvent.ShowDateEvent -> {
                (fragment.requireActivity() as PrayActivity).viewModel.setDateStr(state.dateStr)
            }

            else -> {}
        }
    }
}
