package lib.bible.aichat

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import lib.bible.aichat.user.UserAiQuestionRepository
import lib.page.core.App

/**
 * Stores a follow-up question in the same per-device Firestore document used for clicked
 * questions, under continue_question. It returns early on null or empty text.
 */
suspend fun uploadContinueQuestion(continueQuestion: String?) {
    continueQuestion ?: return
    if (continueQuestion.isEmpty()) return

    val repo: UserAiQuestionRepository? = UserAiQuestionRepository.getInstance()
    // A null repository makes the document ID end in "_null", as the count is concatenated
    // directly.
    val itemTotalCount: Int? = repo?.getContentCount()
    val deviceId: String = AdvertisingIdClient.getAdvertisingIdInfo(App.getAppContext()).id.toString()
    val document: DocumentReference = FirebaseFirestore.getInstance()
        .collection(ChatViewmodel.FIRESTORE_COLLECTION_NAME)
        .document(deviceId + "_" + itemTotalCount)
    // Only this field changes, so a clicked_question written earlier to the same document stays.
    document
        .update("continue_question", continueQuestion)
        .addOnSuccessListener(::onUpdateSuccess)
        .addOnFailureListener(::onUpdateFailure)
}

private fun onUpdateSuccess(v: Void?) {

}

private fun onUpdateFailure(e: Exception) {

}
