/*
 * Collects streamed strings and writes each non-empty one into a fragment text view chosen by the
 * view model's content level at arrival, so a level change mid-stream redirects later text; level
 * 4 and unlisted levels discard it.
 */
package lib.bible.aichat.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class ContentLevelCollector<T>(
    private val fragment: AnswerFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // An empty value returns early, leaving the view's earlier text in place.
        if (value.isEmpty()) {
            return
        }
        // The current content level decides which text view receives the text
        when (fragment.viewModel.contentLevel.value) {
            1 -> {
                fragment.binding.textLife.text = value
            }

            2 -> {
                fragment.binding.textTalk.text = value
            }

            3 -> {
                fragment.binding.textPray.text = value
            }

            5 -> {
                fragment.binding.textRelation1.text = value
            }

            6 -> {
                fragment.binding.textRelation2.text = value
            }

            7 -> {
                fragment.binding.textRelation3.text = value
            }
        }
    }
}
