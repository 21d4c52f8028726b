/*
 * Records a tapped suggested question in a Firestore document keyed by the advertising ID and the
 * stored question count. It returns early, with no lookups, on null or empty text.
 */
package lib.bible.aichat

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import lib.bible.aichat.user.UserAiQuestionRepository
import lib.page.core.App

/**
 * 추천 질문 중 하나를 누른 경우, 해당 질문 텍스트를 Firebase Firestore 에 전송하는 메소드입니다.
 */
suspend fun uploadClickedQuestion(clickedQuestion: String?) {
    clickedQuestion ?: return
    if (clickedQuestion.isEmpty()) return

    val repo: UserAiQuestionRepository? = UserAiQuestionRepository.getInstance()
    val itemTotalCount: Int? = repo?.getContentCount()
    // getAdvertisingIdInfo blocks, so callers must run this off the main thread.
    val deviceId: String = AdvertisingIdClient.getAdvertisingIdInfo(App.getAppContext()).id.toString()

    val document: DocumentReference = FirebaseFirestore.getInstance()
        .collection(ChatViewmodel.FIRESTORE_COLLECTION_NAME)
        .document(deviceId + "_" + itemTotalCount)
    // update fails if the document does not exist; the write runs asynchronously after this
    // returns.
    document
        .update("clicked_question", clickedQuestion)
        .addOnSuccessListener(::onUpdateSuccess)
        .addOnFailureListener(::onUpdateFailure)
}

private fun onUpdateSuccess(v: Void?) {

}

private fun onUpdateFailure(e: Exception) {

}
