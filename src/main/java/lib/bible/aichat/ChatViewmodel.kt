/*
 * Drives the AI chat screens. A request cancels the previous one, publishes its question, then
 * streams the answer through collectors built with this view model, while storeMap gathers the
 * values of the current answer. When an answer is saved, its question and text join the turns kept
 * for a continued question, and a copy of storeMap is queued for upload with WorkManager. Ratings
 * and opinions update a Firestore document keyed by device and answer count. Stored questions and
 * history items reach the answer screen through conflated channels.
 */
package lib.bible.aichat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import lib.bible.aichat.data.AnswerMode
import lib.bible.aichat.data.ChatRequestModel
import lib.bible.aichat.data.HistoryUserContent
import lib.bible.aichat.data.MessageModel
import lib.bible.aichat.room.QuestionContent
import lib.bible.aichat.user.QuestionUserContent
import lib.bible.aichat.user.UserAiQuestionRepository
import lib.bible.aichat.util.Status
import lib.bible.data.BookItem
import lib.page.core.App
import lib.page.core.util.CLog

/**
 * State holder of the AI chat, shared by every fragment of AiChatActivity.
 *
 * The answer arrives as a character stream: [chat] carries the text of the section being written,
 * [contentLevel] says which section that is (1 life, 2 talk, 3 pray, 5..7 related questions), and
 * [uiState] carries LOADING/END of the request. The underscore flows are the writable ones the
 * collectors and top-level helpers of this package emit into.
 */
class ChatViewmodel(private val chatRepository: ChatRepository) : ViewModel() {

    companion object {
        /** Firestore collection that receives the asked questions and their answers. */
        const val FIRESTORE_COLLECTION_NAME = "ai_chat_questions"
    }

    // region flows
    val _contentLevel = MutableStateFlow(0)
    /**
     * A StateFlow skips equal values, so setting the same level twice notifies collectors once;
     * resetAllStateFlow sets it back to 0.
     */
    val contentLevel: StateFlow<Int> = _contentLevel.asStateFlow()

    /**
     * No replay: a status emitted while nobody collects is lost. The buffer of 16 lets emit return
     * without waiting for slow collectors until it fills.
     */
    val _uiState = MutableSharedFlow<Status>(extraBufferCapacity = 16)
    val uiState: Flow<Status> = _uiState.asSharedFlow()

    // The last text is replayed, so a fragment that starts collecting after the first characters
    // still shows the section being written.
    private val _chat = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 256)
    /**
     * Each value is the whole text of the section so far, so a collector that misses some values
     * still shows the latest text.
     */
    val chat: Flow<String> = _chat.asSharedFlow()
    /**
     * Shared by emitChatChar and resetAllStateFlow, always under its own lock.
     */
    private val chatBuffer = StringBuilder()

    val _randomQuestion = MutableStateFlow<List<QuestionContent>>(emptyList())
    val randomQuestion: Flow<List<QuestionContent>> = _randomQuestion.asStateFlow()

    /**
     * Replays the last question to a screen that starts collecting after the question was asked.
     */
    val _lastRequestQuestion = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 4)
    val lastRequestQuestion: Flow<String> = _lastRequestQuestion.asSharedFlow()

    /**
     * getLastQuestionMent reads only the first and last entries to build the verse range.
     */
    val _mCurrentBookItemList = MutableStateFlow<List<BookItem>>(emptyList())
    val mCurrentBookItemList: StateFlow<List<BookItem>> = _mCurrentBookItemList.asStateFlow()

    // One-shot events: buffered until the answer screen collects them, and delivered once.
    private val localQuestionChannel = Channel<QuestionContent?>(Channel.CONFLATED)
    /**
     * CONFLATED: send never suspends, and a newer event replaces one that has not been received
     * yet. receiveAsFlow hands each event to a single collector, once.
     */
    val clickLocalQuestionEvent: Flow<QuestionContent?> = localQuestionChannel.receiveAsFlow()

    private val historyChannel = Channel<HistoryUserContent?>(Channel.CONFLATED)
    /**
     * Delivered the same way as clickLocalQuestionEvent: only the newest unreceived history event
     * is kept.
     */
    val clickHistoryEvent: Flow<HistoryUserContent?> = historyChannel.receiveAsFlow()

    private val _history = MutableStateFlow<List<QuestionUserContent>>(emptyList())
    val history: Flow<List<QuestionUserContent>> = _history.asStateFlow()

    /** Reading this (re)loads the saved history into [history]. */
    val historyCotentList: Job
        get() = viewModelScope.launch(Dispatchers.IO) { loadHistory() }
    // endregion

    // region state
    /** Values of the current answer, uploaded by GptWorker once the answer is complete. */
    val storeMap: MutableMap<String, String> = HashMap()

    /**
     * Filled by addAssistantList and emptied when a history item is opened or the state is reset.
     */
    private val assistantMessages = mutableListOf<MessageModel>()
    /** Earlier turns of the conversation sent with a continued question. */
    val continueAssistantList: List<MessageModel>
        get() = assistantMessages.toList()

    /**
     * Set by each request and click before its coroutine starts, so it tells how the current
     * answer was produced.
     */
    var currentAnserMode: AnswerMode = AnswerMode.NONE
    var currentType: Int = 0
    var lastClickType: String? = null
    var previeousQuestionContent: QuestionContent? = null
    /**
     * Conversation group of the opened history item; resetAllStateFlow sets it back to null.
     */
    var lastGroupId: Int? = null

    /**
     * lazy caches the first result, so when getInstance throws, the exception is recorded once and
     * null stays for the view model's lifetime. Every use goes through ?. and treats null as no
     * data.
     */
    val userRepository: UserAiQuestionRepository? by lazy {
        try {
            UserAiQuestionRepository.getInstance()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Each new request and each history click cancel this job first, so the previous answer stops
     * streaming into chat.
     */
    var requestApiJob: Job? = null
    // endregion

    // region setters and queries
    fun setCurrentBookItemList(list: List<BookItem>) {
        _mCurrentBookItemList.value = list
    }

    fun setStoreData(key: String, value: String) {
        storeMap[key] = value
    }

    /**
     * The question for the selected verses, e.g. format "%1$s %2$s" with type "Explain" gives
     * "Explain John 3:16 ~ John 3:18".
     */
    fun getLastQuestionMent(type: String, format: String): String {
        // With no verses selected, the format gets an empty range; one verse gives "title
        // chapter:verse", and more verses add " ~ " and the last one. A format that String.format
        // rejects falls back to type and range joined by a space.
        val items = _mCurrentBookItemList.value
        val first = items.firstOrNull() ?: return String.format(format, type, "")
        var range = "${first.title} ${first.chapter}:${first.verse}"
        if (items.size > 1) {
            val last = items.last()
            range += " ~ ${last.title} ${last.chapter}:${last.verse}"
        }
        return try {
            String.format(format, type, range)
        } catch (e: Exception) {
            "$type $range"
        }
    }

    /** Loads new recommended questions of the given categories into [randomQuestion]. */
    fun getRandomQuestion(categoryCodeList: List<Int>) {
        // Runs on IO, and a failure is only logged through CLog.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                lib.bible.aichat.getRandomQuestion(categoryCodeList, this@ChatViewmodel)
            } catch (e: Exception) {
                CLog.e("ChatViewmodel", "random question: ${e.message}")
            }
        }
    }
    // endregion

    // region requests
    /** Asks a free question; the answer comes in two streamed steps. */
    fun requestChatPrompt(question: String) {
        requestApiJob?.cancel()
        currentAnserMode = AnswerMode.CHAT
        requestApiJob = viewModelScope.launch {
            // The question is published before the request starts, so the screen can show it while
            // the answer is awaited.
            _lastRequestQuestion.emit(question)
            // Calls the package's top-level requestChatPrompt with the launched coroutine as
            // receiver; it is not this member, whose parameters differ. Coroutines it starts in
            // that scope end when requestApiJob is cancelled.
            this.requestChatPrompt(this@ChatViewmodel, question)
        }
    }

    /**
     * Asks about the selected verses. [type] is the kind of explanation, [category] the question
     * format, [question] an explicit question (null builds one from the verses) and
     * [biblicalHistory] marks a question that is shown as given but asked about the verses.
     */
    fun requestVersePrompt(type: String, category: String, question: String?, biblicalHistory: Boolean) {
        requestApiJob?.cancel()
        lastClickType = type
        currentAnserMode = AnswerMode.VERSE
        requestApiJob = viewModelScope.launch {
            // With no explicit question, the stored text is built from the selected verses, and
            // category serves as the format string.
            setStoreData("verse_question", question ?: getLastQuestionMent(type, category))
            // The top-level requestVersePrompt runs on this coroutine's scope, as in
            // requestChatPrompt, and receives the explicit question, which may be null.
            this.requestVersePrompt(this@ChatViewmodel, question, biblicalHistory, type, category)
        }
    }

    suspend fun getAnswerChatStepOne(requestModel: ChatRequestModel, question: String) {
        // A mutable box shared with the collector, so the step-one text builds up across
        // emissions; each call starts with an empty one.
        val stepOneAnswer = Ref.ObjectRef<StringBuilder>().apply { element = StringBuilder() }
        try {
            // Step one calls the repository with no key argument, while step two and verse answers
            // pass their own keys.
            chatRepository(requestModel).collect(ChatViewmodelAnswerStepOneCollector(this, stepOneAnswer, question))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Any other failure is recorded and ends the request with ERROR on uiState.
            _uiState.emit(Status.ERROR)
        }
    }

    suspend fun getAnswerChatStepTwo(requestModel: ChatRequestModel) {
        try {
            chatRepository(requestModel, GptConnection.promptChatApiKey).collect(
                ChatStepTwoCollector(this, newBuilderRef(), Ref.IntRef(), Ref.IntRef(), newBuilderRef())
            )
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            _uiState.emit(Status.ERROR)
        }
    }

    suspend fun getAnswerVerse(requestModel: ChatRequestModel) {
        try {
            chatRepository(requestModel, GptConnection.promptExplainationApiKey).collect(
                ChatVerseCollector(this, newBuilderRef(), Ref.IntRef(), Ref.IntRef(), newBuilderRef())
            )
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            _uiState.emit(Status.ERROR)
        }
    }

    private fun newBuilderRef() = Ref.ObjectRef<StringBuilder>().apply { element = StringBuilder() }

    /**
     * Appends one character to the section being written and publishes the text so far. Null
     * starts a new section (the level has just moved on).
     */
    suspend fun emitChatChar(c: Char?) {
        // Append and snapshot happen under one lock, so each caller publishes a consistent text.
        // The emit stays outside the lock because a suspension point cannot sit inside
        // synchronized. With "Lo" buffered, 'v' publishes "Lov", and null publishes "".
        val text = synchronized(chatBuffer) {
            if (c == null) chatBuffer.setLength(0) else chatBuffer.append(c)
            chatBuffer.toString()
        }
        _chat.emit(text)
    }
    // endregion

    // region clicks
    fun clickRecommendQuestion(question: String) {
        // The upload runs on IO, and a failure is only recorded; nothing in this view model
        // changes.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                uploadClickedQuestion(question)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun clickContinueQuestion(question: String) {
        // Stored before the upload starts, so the continued question is among the values uploaded
        // when the answer is saved.
        setStoreData("continue_question", question)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                uploadContinueQuestion(question)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /** Rating of the answer: 1 so-so, 2 good, 3 best. */
    fun clickEvaluateQuestion(rating: Int) {
        // The rating is both kept with the answer's values and written to the answer's Firestore
        // document.
        setStoreData("evaluation", rating.toString())
        updateQuestionDocument("evaluation", rating.toString())
    }

    /** Free-text opinion about the answer. */
    fun clickEvaluateQuestion(opinion: String) {
        // An empty opinion changes nothing.
        if (opinion.isEmpty()) return
        setStoreData("opinion", opinion)
        updateQuestionDocument("opinion", opinion)
    }

    /** A stored question was chosen: its stored answer is typed out on the answer screen. */
    fun clickLocalQuestionItem(question: QuestionContent) {
        currentAnserMode = AnswerMode.LOCAL
        // storeMap is emptied and refilled with this question's id and text, since a stored answer
        // starts a new set of values; a null question text is stored as "".
        storeMap.clear()
        setStoreData("recommended_question", question.id.toString())
        setStoreData("question", question.question ?: "")
        previeousQuestionContent = question
        viewModelScope.launch {
            // With no question text nothing is emitted, so the previously replayed question stays.
            question.question?.let { _lastRequestQuestion.emit(it) }
            localQuestionChannel.send(question)
        }
    }

    /** Reopens a saved answer; continuing from it stays in its conversation group. */
    fun clickHistoryItem(item: HistoryUserContent): Deferred<Unit> {
        // Stops any running answer and drops the current conversation turns; lastGroupId ties a
        // continued question to the opened item's group.
        requestApiJob?.cancel()
        currentAnserMode = AnswerMode.HISTORY
        assistantMessages.clear()
        lastGroupId = item.data.groupId
        // Returned as a Deferred so the caller can wait until the event is queued for the answer
        // screen.
        return viewModelScope.async {
            item.data.question?.let { _lastRequestQuestion.emit(it) }
            historyChannel.send(item)
        }
    }

    /** Hides a saved answer from the history list. */
    fun deleteHistoryContent(data: QuestionUserContent?) {
        // A null item does nothing.
        data ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Soft delete: the item is marked disabled and saved through the repository, then
                // the history is reloaded so the list no longer shows it.
                data.dataEnable = false
                userRepository?.deleteEnableUserData(data)
                loadHistory()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
    // endregion

    // region conversation
    /** Adds a finished question and its answer to the turns sent with a continued question. */
    fun addAssistantList(content: QuestionUserContent) {
        // Example: question "Why?" with content1 "A", content2 "" and content3 null adds a user
        // turn "Why?" and an assistant turn "A"; with content3 "C" the assistant turn would be
        // "A\nC". Empty parts add no turn.
        content.question?.takeIf { it.isNotEmpty() }?.let {
            assistantMessages.add(MessageModel("user", it))
        }
        val answer = listOfNotNull(content.content1, content.content2, content.content3)
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        if (answer.isNotEmpty()) {
            assistantMessages.add(MessageModel("assistant", answer))
        }
    }

    /**
     * Saves a finished answer to the history, keeps it for a continued question and uploads the
     * collected values through GptWorker.
     */
    fun saveStoreData(content: QuestionUserContent) {
        // The turns are added on the caller's thread first. storeMap is then copied, so a reset or
        // clear after this call cannot change what is uploaded.
        addAssistantList(content)
        val values = HashMap(storeMap)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                lib.bible.aichat.saveStoreData(content, this@ChatViewmodel)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Queued even when saving to the history failed, because it runs after the try.
            enqueueUpload(values)
        }
    }

    /**
     * Each stored value goes into the worker's input Data under its own key. Data.Builder.build
     * throws when the data is over WorkManager's size limit, and any such failure is recorded, not
     * rethrown.
     */
    private fun enqueueUpload(values: Map<String, String>) {
        try {
            val data = Data.Builder()
            values.forEach { (key, value) -> data.putString(key, value) }
            val request = OneTimeWorkRequest.Builder(GptWorker::class.java)
                .setInputData(data.build())
                .build()
            WorkManager.getInstance(App.getAppContext()).enqueue(request)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /** Clears the answer state before a new question. */
    fun resetAllStateFlow() {
        // Clears the answer text, level, conversation turns, group and stored values.
        // resetReplayCache keeps a screen that starts collecting from being handed the last
        // answer's text. currentAnserMode and the selected verses are kept.
        requestApiJob?.cancel()
        synchronized(chatBuffer) { chatBuffer.setLength(0) }
        _chat.resetReplayCache()
        _contentLevel.value = 0
        assistantMessages.clear()
        lastGroupId = null
        storeMap.clear()
    }
    // endregion

    private suspend fun loadHistory() {
        try {
            // A missing repository gives an empty history.
            _history.value = userRepository?.selectUserData() ?: emptyList()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Updates one field of the document named by the advertising id, an underscore and the
     * saved-answer count, e.g. the id followed by _12. getAdvertisingIdInfo blocks and must not
     * run on the main thread, hence IO. update returns a task that is not awaited, so the catch
     * only sees errors thrown before the request is sent.
     */
    private fun updateQuestionDocument(field: String, value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val count = userRepository?.getContentCount()
                val deviceId = AdvertisingIdClient.getAdvertisingIdInfo(App.getAppContext()).id.toString()
                FirebaseFirestore.getInstance()
                    .collection(FIRESTORE_COLLECTION_NAME)
                    .document(deviceId + "_" + count)
                    .update(field, value)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
