/*
 * Fetches random questions for the given categories, stores their id list, then emits the
 * questions to the view model.
 */
package lib.bible.aichat

import lib.bible.aichat.room.AIQuestionRepository

suspend fun getRandomQuestion(categoryCodeList: List<Int>, viewmodel: ChatViewmodel) {
    // Without a repository instance, nothing is stored or emitted.
    val repository = AIQuestionRepository.getInstance() ?: return

    repository.getRandomQuestion(categoryCodeList)?.let {
        viewmodel.setStoreData("recommended_questions", it.map { it.id }.toString())
        viewmodel._randomQuestion.emit(it)
    }
}
