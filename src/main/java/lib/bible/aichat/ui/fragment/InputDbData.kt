/*
 * Fills the answer screen from a stored QuestionContent. It records the question in the view
 * model's store and requests one random question. It then writes the question text and each
 * content and relevant-question field into its view through inputString, saves the converted
 * record, and shows the continue field.
 */
package lib.bible.aichat.ui.fragment

import android.view.View
import lib.bible.aichat.data.AnswerMode
import lib.bible.aichat.room.QuestionContent
import lib.page.core.TextConverter

private suspend fun AnswerFragment.inputDbData(data: QuestionContent?) {
    // A null record leaves both the view and the view model unchanged.
    if (data === null) return

    // The click is reported only when an answer mode is active or a question was already shown, so
    // the very first fill is not counted.
    if (viewModel.currentAnserMode != AnswerMode.NONE || viewModel.previeousQuestionContent != null) {
        viewModel.clickRecommendQuestion(data.id.toString())
    }
    // Clearing first drops any earlier entries, so the store holds only this question's data.
    viewModel.storeMap.clear()
    viewModel.setStoreData("recommended_question", data.id.toString())
    // This is set after the check above, so the next call treats this question as the previous
    // one.
    viewModel.previeousQuestionContent = data
    val randomQuestions = listOf(1)
    viewModel.getRandomQuestion(randomQuestions)

    binding.textQuestion.text = data.question?.let { TextConverter.convert(it) }
    inputString(
        data.content1,
        binding.textLife,
        binding.fieldLoadingLife,
        binding.lottieLoadingLife
    )
    inputString(
        data.content2,
        binding.textTalk,
        binding.fieldLoadingTalk,
        binding.lottieLoadingTalk
    )
    inputString(
        data.content3,
        binding.textPray,
        binding.fieldLoadingPray,
        binding.lottieLoadingPray
    )

    binding.lottieLoadingReleation.visibility = View.GONE
    inputString(
        data.relevant_question1,
        binding.textRelation1,
        null,
        binding.lottieLoadingReleation
    )
    // The second and third relevant questions get no loading field or animation.
    inputString(data.relevant_question2, binding.textRelation2, null, null)
    inputString(data.relevant_question3, binding.textRelation3, null, null)

    val question = questionContentToQuestionUserContent(data)
    viewModel.saveStoreData(question)
    binding.fieldContinue.visibility = View.VISIBLE
}
