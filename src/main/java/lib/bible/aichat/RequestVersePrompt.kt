/*
 * Builds a verse prompt from the selected book items or a typed question, records the question to
 * show, switches to verse answer mode and requests the answer on the main dispatcher.
 */
package lib.bible.aichat

import lib.bible.aichat.data.AnswerMode
import lib.bible.aichat.data.ChatRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import lib.page.core.util.CLog
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.requestVersePrompt(
    viewmodel: ChatViewmodel,
    inputQuestion: String?,
    isRecommend: Boolean,
    type: String,
    formatString: String
) {
    // No selected verses means no request, even when an input question is given.
    if(viewmodel._mCurrentBookItemList.value.isEmpty()) return
    if (!isActive) return

    /** 성경구절 선택건에 대한 요청질문 만들기 **/

    val question = if(inputQuestion == null || isRecommend)
    {
        // A recommended question is emitted as given; otherwise a question text is generated from
        // type and formatString, and either way the verse list forms the prompt.
        if(isRecommend)
        {
            inputQuestion?.let {
                viewmodel._lastRequestQuestion.emit(inputQuestion)
            }
        }
        else
        {
            val newQuestion = viewmodel.getLastQuestionMent(type, formatString)
            viewmodel._lastRequestQuestion.emit(newQuestion)
        }

        //구절들에 대한 질문만들기
        buildString {
            // Each verse adds a "title chapter:verse" line followed directly by its contents.
            viewmodel._mCurrentBookItemList.value.forEachIndexed { index, BookItem ->
                append("${BookItem.title} ${BookItem.chapter}:${BookItem.verse}\n")
                append(BookItem.contents.toString())
            }
            append("=> $type")
        }
    }
    else
    {
        // A typed question is sent without the verse text, followed by the type.
        viewmodel._lastRequestQuestion.emit(inputQuestion)
        "$inputQuestion => $type"
    }

    viewmodel.currentAnserMode = AnswerMode.VERSE

    CLog.d("DEVLOG_0820", "type -> ${viewmodel.lastClickType}")

    withContext(Dispatchers.Main){
        //구절들에 대한 요청질문 생성 및 데이터요청
        val requestModel = ChatRequestModel.getVersePrompt(question.toString())
        viewmodel.getAnswerVerse(requestModel)
    }
}
