/*
 * Holds the state of a prayer-and-quiz screen: the prayer content on show and the current quiz,
 * each as a string map in LiveData, step numbers for the quiz and emotion flows, and one-shot
 * events sent through a SharedFlow. Content comes either from a direct ContentDatabase lookup (by
 * category, unit, book, chapter or id) or from the prayMap queue, which loadPray drains one item
 * at a time, group by group. Finishing a prayer records it through DatabaseHelper and emits
 * PrayDoneEvent, and an exhausted queue ends with FinishAdEvent. Quizzes are loaded with loadQuiz,
 * stepped through with requestNextQuiz, and closed with finishQuiz or skipQuiz, which add the
 * accumulated verse count to LastReadPosition.
 */
package lib.bible.pray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale
import lib.page.core.BibleApp2
import lib.page.core.ContentDatabase
import lib.page.core.DatabaseHelper
import lib.page.core.LastReadPosition
import lib.page.core.PrayContainer
import lib.page.core.PrayItem
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

class PrayViewModel : ViewModel() {
    /**
     * Running totals raised by plusNextCount, plusPrevCount and plusBtnCount; initBtnCount resets
     * only nextOrPrevCount.
     */
    var nextTotalCount: Int = 0
    var prevTotalCount: Int = 0
    var nextOrPrevCount: Int = 0

    /**
     * Queue of prayer items grouped by category, taken in insertion order: loadPray pops items
     * from the first key's list and drops the key once its list is empty. When it is null,
     * loadPray ends the flow at once.
     */
    var prayMap: LinkedHashMap<Int, ArrayList<PrayItem>>? = null

    /**
     * Content maps are read here by the keys "category_code", "id" and "content_index".
     */
    private val _prayContent = MutableLiveData<Hashtable<String, String>>()
    private val _prayQuiz = MutableLiveData<Hashtable<String, String>>()

    /**
     * These mutable holders are public, so callers can write them directly as well as through the
     * setters and read-only views below.
     */
    var _datestr = MutableLiveData<String>()
    var _quizstep = MutableLiveData<Int>()
    var _emotionstep = MutableLiveData<Int>()
    var _userSelectEmotion = MutableLiveData<String>()


    val datestr: LiveData<String> get() = _datestr
    val emotionstep: LiveData<Int> get() = _emotionstep
    val prayContent: LiveData<Hashtable<String, String>> get() = _prayContent
    val prayQuiz: LiveData<Hashtable<String, String>> get() = _prayQuiz
    val quizstep: LiveData<Int> get() = _quizstep
    val userSelectEmotion: LiveData<String> get() = _userSelectEmotion

    /**
     * Set by loadPray from the shown item's category code; it is 0 when the code is missing or not
     * an integer, e.g. "12" gives 12 and "abc" gives 0.
     */
    var lastCategoryCode = 0
    /**
     * Reset to 0 by loadQuiz and jumpPrayContent, raised by plusVerseCount, and added to
     * LastReadPosition by finishQuiz and skipQuiz.
     */
    var verseCount: Int = 0

    var quizList: List<Hashtable<String, String>>? = null
    /**
     * Index of the next quiz that requestNextQuiz will show, so the quiz on screen sits at
     * quizIndex - 1.
     */
    var quizIndex: Int = 0
    /**
     * Only loadQuiz(quizId) sets this to true, and no method of this class sets it back to false;
     * it decides whether storeQuiz, finishQuiz and skipQuiz touch the saved last quiz id.
     */
    var quizFromAuto = false

    /**
     * Created with no replay, so an event emitted while nothing collects flowEvent is not
     * delivered later.
     */
    private val _flowEvent = MutableSharedFlow<PrayFlowEvent>()
    val flowEvent: SharedFlow<PrayFlowEvent> = _flowEvent.asSharedFlow()

    sealed class PrayFlowEvent {
        // skip carries the flag passed to donePray; other senders leave it false.
        class PrayDoneEvent(val categoryCode: String?, val type: String?, val skip : Boolean = false) : PrayFlowEvent()

        class ShowDateEvent(val dateStr: String) : PrayFlowEvent()

        /** 기도제목 없음 */
        class EmptyEvent : PrayFlowEvent()

        // finishQuiz and skipQuiz send finishWithAd as true; the prayer-queue paths send false.
        class FinishAdEvent(val finishWithAd: Boolean, val categoryCode: String?, val type: String?) :
            PrayFlowEvent()

        // progressCount is 1-based: showing the first of three quizzes sends (3, 1).
        class QuizProgressEvent(val totalCount: Int, val progressCount: Int) : PrayFlowEvent()

        class SkipQuizEvent(val finishWithAd: Boolean, val categoryCode: String?, val type: String?) :
            PrayFlowEvent()
    }

    /** Moving to the next or previous part of the shown delivery (chapter summaries). */
    sealed class PrayNavEvent : PrayFlowEvent() {
        object Next : PrayNavEvent()
        object Prev : PrayNavEvent()
    }

    /**
     * Each event is emitted from its own coroutine in viewModelScope, so callers need not suspend,
     * and pending emits are cancelled when the ViewModel is cleared.
     */
    private fun sendEvent(c: PrayFlowEvent) {
        viewModelScope.launch {
            _flowEvent.emit(c)
        }
    }

    /**
     * Sends FinishAdEvent without an ad for the content currently shown; the type comes from the
     * category record and stays null when there is no content or category code.
     */
    private fun finishWidthAd() {
        var type: String? = null
        if (prayContent.value != null && prayContent.value?.get("category_code") != null) {
            type = ContentDatabase.currentInstance()
                ?.queryCategoryByCode(prayContent.value!!["category_code"]!!)?.get("type")
        }

        sendEvent(PrayFlowEvent.FinishAdEvent(false, prayContent.value?.get("category_code"), type))
    }


    fun setuserSelectEmotion(unitCode: String) {
        _userSelectEmotion.value = unitCode
    }

    fun initWithEmotionCategoryCode() {
        setEmotionStep(1)
    }

    /**
     * Looks up the stored progress record for the category and asks for the next content in the
     * given unit after that record's current position; when either lookup gives nothing, the shown
     * content stays as it was.
     */
    fun initWithCategoryCodeOnlyEmotion(categoryCode: String, unitCode: String) {

        val current = DatabaseHelper.getInstance().getItemById(categoryCode)

        if (current != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            val nowStr = if (current?.fixDate == 1) sdf.format(Date()) else ""
            CLog.d("GHLEE", "current " + current)
            CLog.d("GHLEE", "categoryCode " + categoryCode)


            val contentMap = ContentDatabase.currentInstance()
                ?.queryNextContentInUnit(categoryCode, current?.current, unitCode)
            CLog.d("GHLEE", "contentMap " + contentMap)

            if (contentMap != null) {
                _prayContent.value = contentMap!!
            }
        }
    }

    /**
     * Shows the content for one book chapter in the category; if none is found the old content
     * stays, but the verse count is reset in either case.
     */
    fun jumpPrayContent(categoryCode: String, book_id: Int, chapter: Int) {
        ContentDatabase.currentInstance()?.queryContentByChapter(book_id, chapter, categoryCode)?.let {
            CLog.d("GHLEE", "praycontent -> " + it)
            setprayContent(it)
        }

        verseCount = 0

    }


    /**
     * When the category record has fixDate == 1, today's date is passed as "MM-dd" (e.g. 5 March
     * gives "03-05"), otherwise an empty string; Locale.ENGLISH keeps the digits ASCII on any
     * device locale. Nothing changes when the record or the next content is missing.
     */
    fun initWithCategoryCode(categoryCode: String) {
        val current = DatabaseHelper.getInstance().getItemById(categoryCode)

        if (current != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            val nowStr = if (current?.fixDate == 1) sdf.format(Date()) else ""
            CLog.d("GHLEE", "current " + current)
            CLog.d("GHLEE", "categoryCode " + categoryCode)


            val contentMap = ContentDatabase.currentInstance()
                ?.queryNextContentInCategory(categoryCode, nowStr, current?.current)
            CLog.d("GHLEE", "contentMap " + contentMap)

            if (contentMap != null) {
                _prayContent.value = contentMap!!
            }
        }
    }


    /**
     * Installs the container's queue and shows its first item at once.
     */
    fun initPrayGroup(prayContainer: PrayContainer) {
        prayMap = prayContainer.prayMap
        loadPray()
    }

    /**
     * The category code only gates the lookup by requiring a progress record; the content itself
     * is fetched by book id alone.
     */
    fun initWithBookId(categoryCode: String, bookId: String) {
        val current = DatabaseHelper.getInstance().getItemById(categoryCode)

        if (current != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            val nowStr = if (current?.fixDate == 1) sdf.format(Date()) else ""
            CLog.d("GHLEEk", "current bookId " + bookId)
            CLog.d("GHLEEk", "categoryCode " + categoryCode)


            ContentDatabase.currentInstance()?.queryContentByBook(bookId)?.let {
                CLog.d("GHLEEk", "contentMap " + it)

                _prayContent.value = it!!

                CLog.d("GHLEEk", "컨텐트 집어넣기완료 category_code = " + it.get("category_code"))
            }
        }
    }

    /**
     * Like initWithBookId, but the content lookup is narrowed by both book id and category code.
     */
    fun initWithBookIdToContent(categoryCode: String, bookId: String) {
        val current = DatabaseHelper.getInstance().getItemById(categoryCode)

        if (current != null) {
            val sdf = SimpleDateFormat("MM-dd", Locale.ENGLISH)
            val nowStr = if (current?.fixDate == 1) sdf.format(Date()) else ""

            ContentDatabase.currentInstance()?.queryContentByBookCategory(bookId,categoryCode)?.let {
                _prayContent.value = it!!
            }
        }
    }


    fun setprayContent(content: Hashtable<String, String>) {
        _prayContent.value = content
    }

    fun setDateStr(date: String) {
        _datestr.value = date
    }

    fun setQuizStep(step: Int) {
        _quizstep.value = step
    }

    fun setEmotionStep(step: Int) {
        _emotionstep.value = step
    }


    // 일반적인 기도제목은 카테고리 내에서 소진되는 방식 ( 끝나면 종료 )
    fun loadPray(finish: Boolean = false) {
        CLog.d("111111")
        prayMap?.let {
            if (it.keys.isNotEmpty()) {
                val pCategory = it.keys.first()
                val g = it[pCategory]
                g?.let {
                    if (it.isNotEmpty()) {
                        if (finish) {
                            prayContent.value?.get("category_code")?.let { categoryCode ->
                                val type: String? = ContentDatabase.currentInstance()
                                    ?.queryCategoryByCode(categoryCode)
                                    ?.get("type")

                                sendEvent(
                                    PrayFlowEvent.PrayDoneEvent(
                                        categoryCode,
                                        type
                                    )
                                )
                            }
                        }

                        CLog.d("22222")
                        val item = it.first()
                        // Removing the item is what advances the queue; without it the same item
                        // would be shown on every call.
                        it.remove(item)
                        _prayContent.value = item.data

                        val category_code = item.data["category_code"]
                        CLog.w("DailyPray :: " + category_code)

                        EventLogger.sendEventLog("delivery_" + category_code + "_by_auto")

                        // Each queued item carries its own date string, which the screen receives
                        // separately from the content.
                        sendEvent(PrayFlowEvent.ShowDateEvent(item.dateStr))
                        lastCategoryCode = category_code?.toIntOrNull() ?: 0

                    } else {
                        CLog.d("333333")
                        // Recursion moves on to the next group with the same finish flag, so empty
                        // groups are skipped in one call.
                        prayMap?.remove(pCategory)
                        var type: String? = null
                        if (prayContent.value != null && prayContent.value?.get("category_code") != null) {
                            type = ContentDatabase.currentInstance()
                                ?.queryCategoryByCode(prayContent.value!!["category_code"]!!)
                                ?.get("type")
                        }


                        if (prayMap?.keys?.isNotEmpty() == true) {
                            loadPray(finish)
                        } else {
                            finishWidthAd()
                        }
                    }
                }
            } else {
                CLog.d("44444")
                var type: String? = null
                // An empty map ends the flow with type "1" whenever the category lookup gives
                // nothing.
                if (prayContent.value?.get("category_code") != null) {
                    type = ContentDatabase.currentInstance()
                        ?.queryCategoryByCode(prayContent.value!!["category_code"]!!)?.get("type")
                }
                CLog.d("GHLEE", "empty data - > ")
                sendEvent(
                    PrayFlowEvent.FinishAdEvent(
                        false,
                        prayContent.value?.get("category_code"),
                        type ?: "1"
                    )
                )
            }
        }

        // Covers the case where no queue was installed, since the let block above is skipped for
        // null.
        if (prayMap == null) {
            finishWidthAd()
        }
    }

    /**
     * Returns an empty list when no content database instance is available.
     */
    fun getAllEmotion(): ArrayList<Hashtable<String, String>> {
        return ContentDatabase.currentInstance()?.queryAllUnits() ?: ArrayList()
    }


    /**
     * For an auto-resumed quiz, saves the id of the quiz on screen: after the first
     * requestNextQuiz quizIndex is 1, so position 0 is saved; before any request the position is
     * clamped to 0.
     */
    fun storeQuiz() {
        if (quizFromAuto) {
            var quizPosition = quizIndex - 1
            if (quizPosition < 0) quizPosition = 0
            quizList?.getOrNull(quizPosition)?.let {
                BibleApp2.setLastQuizId(it["id"])
            }
        }
    }

    /**
     * Marks the emotion content done by updating its record with content_index and the current
     * time; the record call needs both values, while the log events need only the category code.
     * Without a category code, EmptyEvent is sent in place of PrayDoneEvent.
     */
    fun donePrayEmotion() {
        var c = prayContent.value?.get("category_code")
        var index = prayContent.value?.get("content_index")
        c?.let { category_code ->
            index?.let { index ->
                DatabaseHelper.getInstance()
                    .updateRecord(category_code, index, System.currentTimeMillis())
            }
            EventLogger.sendEventLog("delivery_done")
            EventLogger.sendEventLog("delivery_" + category_code + "_done")
            CLog.d("GHLEE", "delivery_" + category_code + "_done")

        }

        prayContent.value?.get("category_code")?.let {
            it?.let { c ->
                val type: String? = ContentDatabase.currentInstance()
                    ?.queryCategoryByCode(c)?.get("type")
                sendEvent(PrayFlowEvent.PrayDoneEvent(prayContent.value?.get("category_code"), type))
            }
        } ?: run {
            sendEvent(PrayFlowEvent.EmptyEvent())
        }
    }

 

    /**
     * Same as donePrayEmotion, except that the record is inserted with the content's id and the
     * skip flag is passed on in PrayDoneEvent.
     */
    fun donePray(skip : Boolean = false) {
        var category_code = prayContent.value?.get("category_code")
        var id = prayContent.value?.get("id")
        category_code?.let { c ->
            id?.let { i ->
                DatabaseHelper.getInstance().insertRecord(c, i, System.currentTimeMillis())

            }
            EventLogger.sendEventLog("delivery_done")
            EventLogger.sendEventLog("delivery_" + category_code + "_done")
            CLog.d("GHLEE", "delivery_" + category_code + "_done")

        }

        prayContent.value?.get("category_code")?.let {
            it?.let { c ->
                val type: String? = ContentDatabase.currentInstance()
                    ?.queryCategoryByCode(c)?.get("type")
                sendEvent(PrayFlowEvent.PrayDoneEvent(prayContent.value?.get("category_code"), type, skip = skip))
            }
        } ?: run {
            sendEvent(PrayFlowEvent.EmptyEvent())
        }
    }


    /**
     * Clearing the saved quiz id for auto quizzes stops the next auto load from resuming a
     * finished set; the event always carries type "1" and the category code of the last quiz
     * shown.
     */
    fun finishQuiz(finishWithAd: Boolean = true) {
        LastReadPosition.addVerseCount(verseCount)

        if (quizFromAuto) {
            BibleApp2.setLastQuizId(null)
        }
        sendEvent(
            PrayFlowEvent.FinishAdEvent(
                true,
                prayQuiz.value?.get("category_code"),
                "1"
            )
        )
    }

    /**
     * Mirrors finishQuiz but emits SkipQuizEvent, so the screen can tell a skip from a completion.
     */
    fun skipQuiz(finishWithAd: Boolean = true) {
        LastReadPosition.addVerseCount(verseCount)

        if (quizFromAuto) {
            BibleApp2.setLastQuizId(null)
        }
        sendEvent(
            PrayFlowEvent.SkipQuizEvent(
                true,
                prayQuiz.value?.get("category_code"),
                "1"
            )
        )
    }




    fun initBtnCount() {
        nextOrPrevCount = 0
    }

    fun plusBtnCount() {
        nextOrPrevCount++
    }

    // 자동화가 없는 퀴즈
    fun loadQuiz(bookId: Int, chapter: Int) {
        quizList = ContentDatabase.currentInstance()?.queryQuizzesByChapter(bookId, chapter)


        verseCount = 0
        quizIndex = 0

    }

    // 자동화가 있는 퀴즈
    fun loadQuiz(quizId : Int) {
        verseCount = 0
        ContentDatabase.currentInstance()?.queryQuizPositionById(quizId)
            ?.let {
                quizFromAuto = true
                quizIndex = it.first
                quizList = it.second
            }

    }

    /**
     * Shows the prayer with the given id when found, and resets the verse count in either case.
     */
    fun jumpPrayContent(contentid: String) {
        ContentDatabase.currentInstance()?.queryPrayerById(contentid)?.let {
            setprayContent(it)
        }

        verseCount = 0
    }

    /**
     * The post-increment reads the quiz at quizIndex and then advances it, which is why the
     * progress event gets the 1-based count. With three quizzes the fourth call finds no item and
     * ends the set through finishQuiz, as it also does when no list is loaded.
     */
    fun requestNextQuiz() {
        CLog.d("Pray requestNextQuiz " + quizList)
        setQuizStep(1)
        quizList?.getOrNull(quizIndex++)?.let {
            sendEvent(PrayFlowEvent.QuizProgressEvent(quizList?.size ?: 0, quizIndex))
            _prayQuiz.value = it!!
            return
        }
        finishQuiz()
    }

    fun plusPrevCount() {
        prevTotalCount++
    }

    fun plusNextCount() {
        nextTotalCount++
    }

    /**
     * Adds to the count that the next finishQuiz or skipQuiz hands to LastReadPosition.
     */
    fun plusVerseCount(count: Int) {
        this.verseCount = this.verseCount + count
    }


}
