/*
 * Reacts to the view model's status. On LOADING it waits for any active local input job, then
 * clears the answer text and starts loading. On END it stores each shown field under a key, saves
 * all of them as one history entry and shows the continue button. Other statuses do nothing.
 */
package lib.bible.aichat.ui.fragment

import android.view.View
import lib.bible.aichat.user.QuestionUserContent
import lib.bible.aichat.util.Status
import lib.page.core.util.CLog

internal suspend fun AnswerFragment.handleUiState(status: Status) {
    when (status) {
        Status.LOADING -> {
            CLog.d("DEVLOG_082", "uiState")
            // Waiting first means the clear below never overlaps a still-active local input job.
            localInpuJob?.also {
                if (it.isActive) {
                    it.join()
                }
            }

            clearGptText()
            startLoading()
        }
        Status.END -> {
            // Each value is read from its view at END, so the stored text is exactly what the
            // screen shows then.
            viewModel.setStoreData("advice", binding.textLife.text.toString())
            viewModel.setStoreData("bible_verse", binding.textTalk.text.toString())
            viewModel.setStoreData("prayer", binding.textPray.text.toString())
            viewModel.setStoreData("relevant_question1", binding.textRelation1.text.toString())
            viewModel.setStoreData("relevant_question2", binding.textRelation2.text.toString())
            viewModel.setStoreData("relevant_question3", binding.textRelation3.text.toString())
            // ui의 값으로 내역 생성
            val historyData = QuestionUserContent(
                question = binding.textQuestion.text.toString(),
                content1 = binding.textLife.text.toString(),
                content2 = binding.textTalk.text.toString(),
                content3 = binding.textPray.text.toString(),
                relevant_question1 = binding.textRelation1.text.toString(),
                relevant_question2 = binding.textRelation2.text.toString(),
                relevant_question3 = binding.textRelation3.text.toString()
            )
            viewModel.saveStoreData(historyData)

            // show continue button
            binding.fieldContinue.visibility = View.VISIBLE
        }
        else -> Unit
    }
}
