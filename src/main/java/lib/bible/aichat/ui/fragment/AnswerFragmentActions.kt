/*
 * Top-level factories that turn AnswerFragment's own functions into the lambdas, adapter callbacks
 * and flow collectors that its adapters, sheets, dialogs and flows expect. Each wrapper only
 * forwards its arguments to the fragment, so the behaviour lives in the fragment's extensions and
 * changing a wrapper never changes what is done. clearGptText is the one piece with logic of its
 * own: it blanks every answer view before a new answer is written.
 */
package lib.bible.aichat.ui.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import lib.bible.aichat.data.AnswerMode
import lib.bible.aichat.room.QuestionContent
import lib.bible.aichat.util.Status
import lib.bible.data.BookItem

/*
 * The callbacks and collectors AnswerFragment wires up, each handing over to the fragment's
 * extension of the same role.
 */

/** A chosen recommended question. */
internal fun recommendClick(fragment: AnswerFragment): (QuestionContent) -> Unit =
    RecommendAdapterCallback(fragment)

/** A chosen kind of interpretation (text, position). */
internal fun interpretationClick(fragment: AnswerFragment): (String, Int) -> Unit =
    InterpretationAdapterCallback(fragment)

/** Each new content level ends the loading of that level's section. */
internal fun contentLevelCollector(fragment: AnswerFragment): suspend (Int) -> Unit = { level ->
    fragment.loadingForContentLevel(level)
}

/** LOADING clears the answer, END saves it. */
internal fun uiStateCollector(fragment: AnswerFragment): suspend (Status) -> Unit = { status ->
    fragment.handleUiState(status)
}

/** The streamed text goes to the view of the current content level. */
internal fun gptApiCollector(fragment: AnswerFragment): FlowCollector<String> =
    ContentLevelCollector<String>(fragment)

/**
 * Unlike the wrappers around it, this is an extension, so it is called on the fragment itself;
 * each emitted verse list is passed straight to handleVerseData.
 */
internal fun AnswerFragment.verseDataCollector(): suspend (List<BookItem>) -> Unit = { items ->
    handleVerseData(items)
}

/**
 * Suspends until the fragment's screen-image download finishes, so callers must run it from a
 * coroutine.
 */
internal suspend fun prayDownloadAction(fragment: AnswerFragment, view: View) {
    fragment.downloadScreenImage(view)
}

/**
 * Suspends for the whole share of the screen image, so the caller's coroutine waits for it.
 */
internal suspend fun prayShareAction(fragment: AnswerFragment, view: View) {
    fragment.shareScreenImage(view)
}

/** The continue sheet hands back the follow-up question. */
internal fun bottomDismiss(fragment: AnswerFragment): (String) -> Unit =
    fragment.continueGetDataCallback()

/** Runs after the ad of the send dialog: sends the question in the given mode. */
internal fun sendDialogAd(
    fragment: AnswerFragment,
    mode: AnswerMode,
    text: String,
    questionContent: QuestionContent?
): () -> Unit = {
    fragment.launchSendQuestion(mode, text, questionContent)
}

/** The pause between two typed characters. */
internal suspend fun inputStringStep() {
    pauseBriefly()
}

/** Empties every answer text before a new answer is written. */
internal fun AnswerFragment.clearGptText() {
    // Returns without touching any view when the fragment's view is gone, so a late call after
    // onDestroyView does nothing.
    val b = _binding ?: return
    b.textLife.text = ""
    b.textTalk.text = ""
    b.textPray.text = ""
    b.textRelation1.text = ""
    b.textRelation2.text = ""
    b.textRelation3.text = ""
}
