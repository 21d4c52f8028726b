/*
 * Turns view-model events into activity actions. Edit requests open UserEditActivity through the
 * activity's result launcher. UI state changes switch the activity's controls between the delivery
 * view and the full-list view. emit is called by the collection that MemoDeliveryActivity starts
 * in its lifecycleScope, so handlers run on the main thread and can touch views directly.
 */
package lib.bible.userdelivery

import android.content.Intent
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class UserContentEventCollector(private val activity: MemoDeliveryActivity) : FlowCollector<UserContentViewModel.FlowEvent> {



    private suspend fun handleEvent(event: UserContentViewModel.FlowEvent) {
        // Click events do nothing here.
        when (event) {
            is UserContentViewModel.FlowEvent.ItemClick -> {

            }
            is UserContentViewModel.FlowEvent.ItemEdit -> {
                // Passes the item under user_content; the returned result is then routed by the
                // launcher's is_new and is_remove flags.
                val i = Intent(activity, UserEditActivity::class.java)
                i.putExtra("type",  activity.viewModel.type)
                i.putExtra("user_content", event.userContent)
                activity.activityResultLauncher.launch(i)

            }
            is UserContentViewModel.FlowEvent.UiStateChanged -> {
                when (event.uiState) {
                    // The delivery view shows the extra buttons and hides the section headers,
                    // hidden list, edit field and back button. The all-list state reverses each of
                    // these, and other states change nothing.
                    UserContentViewModel.UiState.STATE_DELIVERY -> {
                        activity.binding.fieldExtraButtons.visibility = View.VISIBLE
                        activity.binding.fieldExpandContinue.visibility = View.GONE
                        activity.binding.fieldExpandDone.visibility = View.GONE
                        activity.binding.rcDoneView.visibility = View.GONE
                        activity.binding.fieldEdit.visibility = View.GONE
                        activity.binding.btnBack.visibility = View.GONE
                    }
                    UserContentViewModel.UiState.STATE_ALL_LIST -> {
                        activity.binding.fieldExtraButtons.visibility = View.GONE
                        activity.binding.fieldExpandContinue.visibility = View.VISIBLE
                        activity.binding.fieldExpandDone.visibility = View.VISIBLE
                        activity.binding.rcDoneView.visibility = View.VISIBLE
                        activity.binding.fieldEdit.visibility = View.VISIBLE
                        activity.binding.btnBack.visibility = View.VISIBLE
                    }
                    else -> {}
                }

            }


        }
    }


    /**
     * Each event is handled fully before the upstream flow can emit the next one.
     */
    override suspend fun emit(value: UserContentViewModel.FlowEvent) {
        handleEvent(value)
    }
}
