/*
 * Stores the user's question, builds the step-one prompt with the view model's continued assistant
 * list, and asks the view model for the answer.
 */
package lib.bible.aichat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import lib.bible.aichat.data.ChatRequestModel

suspend fun CoroutineScope.requestChatPrompt(viewmodel: ChatViewmodel, input: String) {
    if (!isActive) return

    //데이터저장
    viewmodel.setStoreData("question", input)

    //요청메세지 세팅 및 질문요청
    val requestModel = ChatRequestModel.getStepOnePrompt(input, viewmodel.continueAssistantList)
    viewmodel.getAnswerChatStepOne(requestModel, input)

}
