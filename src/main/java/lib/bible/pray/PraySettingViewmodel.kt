/*
 * Builds and edits the list of prayer delivery settings shown on a settings screen. initPrayData,
 * run from init, reads subjects and categories from DatabaseHelper and ContentDatabase. It
 * publishes a flat list on dataFlow: a header row per subject, then a row per category, with two
 * rows for code "152". The change methods write one setting to the database, Prefs or the event
 * log, edit the item at the given position in place, reassign dataFlow with a copy and emit
 * UiState.Updated. All work runs in viewModelScope on Dispatchers.Default, so a position passed in
 * refers to whatever list is current when the coroutine runs.
 */
package lib.bible.pray

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import lib.page.core.BibleApp2
import lib.page.core.ContentDatabase
import lib.page.core.DatabaseHelper
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import lib.page.core.SettingData
import lib.page.core.PraySettingItem
import lib.page.core.CategoryInfo
import lib.page.core.ViewExtensions2.formatTwoDigits
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

class PraySettingViewmodel : ViewModel() {
    private val _dataFlow: MutableStateFlow<List<PraySettingItem>> =
        MutableStateFlow(emptyList())
    val dataFlow: StateFlow<List<PraySettingItem>> = _dataFlow

    /**
     * Month-day pattern in the English locale, so March 5 formats as "03-05"; it is the date
     * filter for categories whose fixDate is 1.
     */
    val mdFormat = SimpleDateFormat("MM-dd", Locale.ENGLISH)

    /**
     * Has no replay buffer, so an Updated emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _uiState = MutableSharedFlow<UiState>()
    val uiState = _uiState.asSharedFlow()

    /**
     * Computed once on first access, which happens inside initPrayData, from the first entry of
     * BibleApp2.getBookItems(). It is null when that list is empty, and later changes to the list
     * are not seen.
     */
    val currentBookId by lazy {
        BibleApp2.getBookItems().getOrNull(0)?.book?.bookId
    }

    /**
     * Same one-time rule as currentBookId; initPrayData falls back to 1 when either is null.
     */
    val currentChapter by lazy {
        BibleApp2.getBookItems().getOrNull(0)?.chapter
    }

    companion object {
        /**
         * HEADER rows carry a subject map; NORMALIMAGE or NORMALTEXT rows carry a SettingData,
         * chosen by the "delivery_setting_view_type" preference.
         */
        enum class ViewType {
            HEADER,
            NORMALIMAGE,
            NORMALTEXT,
        }
    }

    /**
     * Updated is a class, so each emit sends a new instance with no payload; collectors learn only
     * that some row changed.
     */
    sealed class UiState {
        class Updated : UiState()
    }

    /**
     * Gives the 1/0 form that category.enable stores.
     */
    fun BooleanToInt(data: Boolean): Int {
        return if (data) { 1 } else { 0 }
    }

    /**
     * Only exactly 1 maps to true; 0, 2 or -1 all map to false.
     */
    fun IntToBoolean(data: Int): Boolean {
        return if (data == 1) { true } else { false }
    }

    /**
     * Starts the first load at construction; dataFlow stays empty until the coroutine publishes
     * its result.
     */
    init {
        initPrayData()
    }

    /**
     * Codes "152" and "300" return at once with no database write, list change or event. Otherwise
     * categoryCode must be numeric text, since Integer.parseInt throws on anything else.
     */
    fun changeDeliveryTime(hour: Int, minute: Int, categoryCode: String, position: Int) {
        if (categoryCode == "152" || categoryCode == "300") {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {

            // The stored value is the formatted hour and minute joined by a colon; the same string
            // is put on the row below.
            val deliveryTimeString = hour.formatTwoDigits() + ":" + minute.formatTwoDigits()

            DatabaseHelper.getInstance().setUserSetting(
                Integer.parseInt(categoryCode), deliveryTimeString
            )

            // position must be a valid index in the current list; a header row has null
            // settingData, so the ?. calls make the edit do nothing there.
            val mutableList = _dataFlow.value.toMutableList()
            mutableList[position].settingData?.category?.userSetting =
                hour.formatTwoDigits() + ":" + minute.formatTwoDigits()
            // The copy holds the same item objects, so it equals the old value and StateFlow does
            // not re-emit on this assignment; the Updated event below is what tells the screen to
            // redraw.
            _dataFlow.value = mutableList

            _uiState.emit(UiState.Updated())
        }
    }

    fun changeEnable(categoryCode: String, enable: Boolean, position: Int) {
        viewModelScope.launch(Dispatchers.Default) {

            // Maps the code to the name used in the event key; any code not listed falls back to
            // "today", as "1" does.
            val categoryName: String = when (categoryCode) {
                "2" -> { "morning" }
                "3" -> { "evening" }
                "100" -> { "answer_w" }
                "102" -> { "answer_j" }
                "101" -> { "answer_h" }
                "150" -> { "characters" }
                "6" -> { "child" }
                "7" -> { "parent" }
                "200" -> { "flower" }
                "8" -> { "home" }
                "300" -> { "quiz" }
                "1" -> { "today" }
                else -> { "today" }
            }
            // For code "3" this gives "new_pray_evening_count".
            val key = "new_pray_${categoryName}_count"

            // Both branches log the event, with 1 or 0; only enabling also sets the category's
            // timestamp to the current time.
            if (enable) {
                DatabaseHelper.getInstance().logEvent(Integer.parseInt(categoryCode), key, 1)
                DatabaseHelper.getInstance().updateTimestamp(categoryCode, System.currentTimeMillis())
            } else {
                DatabaseHelper.getInstance().logEvent(Integer.parseInt(categoryCode), key, 0)
            }

            // Same in-place edit and copy as changeDeliveryTime, so the same position rule and
            // Updated signal apply.
            val mutableList = _dataFlow.value.toMutableList()
            mutableList[position].settingData?.category?.enable = BooleanToInt(enable)
            _dataFlow.value = mutableList

            _uiState.emit(UiState.Updated())
        }
    }

    /**
     * Handles the switches of the two "152" rows; unlike changeEnable it stores the state in
     * Prefs, not through DatabaseHelper.
     */
    fun changeEnableSummary(
        categoryCode: String, enable: Boolean, position: Int, summaryKey: Int
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // For code "152" this gives "delivery_switch_count_152".
            val key = "delivery_switch_count_$categoryCode"

            // Only STARTSUMMARY selects STARTCHAPTER; any other summaryKey, ENDSUMMARY included,
            // selects ENDCHAPTER.
            val summaryTag = if (summaryKey == PraySummaryFragment.STARTSUMMARY) {
                PraySummaryFragment.STARTCHAPTER
            } else {
                PraySummaryFragment.ENDCHAPTER
            }

            Prefs.putBoolean(
                summaryTag,
                enable
            )
            CLog.d("DEVTAG_0507", "key $summaryTag enable $enable")

            // The event carries the new switch state as true or false.
            if (enable) {
                EventLogger.sendAddEventLog(key, true)
            } else {
                EventLogger.sendAddEventLog(key, false)
            }

            val mutableList = _dataFlow.value.toMutableList()
            // Both "152" rows hold the same category object; each row's switch shows its own
            // preference key (the view holders read it), so the other row does not change.
            mutableList[position].settingData?.category?.enable = BooleanToInt(enable)
            _dataFlow.value = mutableList

            _uiState.emit(UiState.Updated())
        }
    }

    /**
     * Rebuilds the whole list; observers first get an empty list and then the new one.
     */
    fun initPrayData() {
        viewModelScope.launch(Dispatchers.Default) {
            // 기존의것을 모두 제거합니다.
            _dataFlow.emit(emptyList())

            val list = ArrayList<PraySettingItem>()
            // Each category is matched below to a subject by subjectCode, so a category whose code
            // matches no subject gets no row.
            val prayCategories = DatabaseHelper.getInstance().allItems
            // Explanations are matched to rows by categoryId; a row gets null when none matches or
            // no content database is open.
            val categoryList: List<CategoryInfo>? = ContentDatabase.currentInstance()
                ?.queryCategoriesWithExplanation()

            // With no current ContentDatabase, subjects is null and the published list stays
            // empty.
            val subjects = ContentDatabase.currentInstance()?.queryAllSubjects()
            subjects?.forEachIndexed { index, subject ->

                list.add(PraySettingItem(ViewType.HEADER, subject, null))

                // subject_code is parsed with toInt, which throws on non-numeric text; a missing
                // key gives null and matches no category.
                val categories = prayCategories.filter { category ->
                    category.subjectCode == subject["subject_code"]?.toInt()
                }
                categories.forEach { category ->

                    val todayString = if (category.fixDate == 1) {
                        // fixDate of 1 limits the content query to today's month and day; any
                        // other value passes an empty string.
                        val instance = Calendar.getInstance()
                        mdFormat.format(instance.time)
                    } else {
                        ""
                    }

                    var contentItem: Hashtable<String, String>?
                    var prayerId: Int? = null
                    // Code "152" takes its content from the first prayer in the current chapter
                    // and book, not from the category's next item; if that query returns null,
                    // contentItem and prayerId stay null.
                    if (category.categoryCode == "152") {
                        val db = ContentDatabase.currentInstance()
                        if (db == null) {
                            contentItem = null
                        } else {
                            // A missing chapter or book each defaults to 1.
                            prayerId = db.queryFirstPrayerInChapter(currentChapter ?:1, currentBookId ?: 1)?.toInt()
                            contentItem = if (prayerId == null) {
                                null
                            } else {
                                ContentDatabase.currentInstance()
                                    ?.queryPrayerById(prayerId.toString())
                            }
                        }
                    } else {
                        // Asks for the next item of this category under the date filter, starting
                        // from the category's current value.
                        contentItem = ContentDatabase.currentInstance()
                            ?.queryNextContentInCategory(
                                category.categoryCode, todayString, category.current
                            )
                    }


                    var imageUrl = contentItem?.get("content1_image")

                    // With no content, or content lacking "content1_image", a random image is
                    // used, which may itself be null.
                    if (contentItem == null || imageUrl == null) {
                        imageUrl = ContentDatabase.currentInstance()?.queryRandomPrayImage()
                    }

                    // Null when no content was found, so the row then has no prayer text.
                    val prayerWord = contentItem?.let { item ->
                        LastReadPosition.buildNotificationText(item)
                    }

                    val settingCategory = categoryList?.find { subject ->
                        subject.categoryId == category.categoryCode.toInt()
                    }

                    // Read again for each category; any value other than "image" gives text rows.
                    val viewType = Prefs.getString(
                        "delivery_setting_view_type",
                        "image"
                    )
                    if (viewType == "image") {
                        // "152" yields two rows sharing one category object, tagged STARTSUMMARY
                        // and ENDSUMMARY; every other code yields one row. A subject with codes
                        // "1" and "152" adds four items: header, one row, two rows.
                        if (category.categoryCode == "152") {
                            list.add(
                                PraySettingItem(
                                    ViewType.NORMALIMAGE,
                                    null,
                                    SettingData(
                                        category,
                                        prayerWord,
                                        imageUrl,
                                        prayerId,
                                        summaryTag = PraySummaryFragment.STARTSUMMARY
                                    ),
                                    settingCategory
                                )
                            )
                            list.add(
                                PraySettingItem(
                                    ViewType.NORMALIMAGE,
                                    null,
                                    SettingData(
                                        category,
                                        prayerWord,
                                        imageUrl,
                                        prayerId,
                                        summaryTag = PraySummaryFragment.ENDSUMMARY
                                    ),
                                    settingCategory
                                )
                            )
                        } else {
                            list.add(
                                PraySettingItem(
                                    ViewType.NORMALIMAGE,
                                    null,
                                    SettingData(category, prayerWord, imageUrl, prayerId),
                                    settingCategory
                                )
                            )
                        }
                    } else {

                        // Same split as the image branch, with NORMALTEXT rows.
                        if (category.categoryCode == "152") {
                            list.add(
                                PraySettingItem(
                                    ViewType.NORMALTEXT,
                                    null,
                                    SettingData(
                                        category,
                                        prayerWord,
                                        imageUrl,
                                        prayerId,
                                        summaryTag = PraySummaryFragment.STARTSUMMARY
                                    ),
                                    settingCategory
                                )
                            )

                            list.add(
                                PraySettingItem(
                                    ViewType.NORMALTEXT,
                                    null,
                                    SettingData(
                                        category,
                                        prayerWord,
                                        imageUrl,
                                        prayerId,
                                        summaryTag = PraySummaryFragment.ENDSUMMARY
                                    ),
                                    settingCategory
                                )
                            )
                        } else {
                            list.add(
                                PraySettingItem(
                                    ViewType.NORMALTEXT,
                                    null,
                                    SettingData(category, prayerWord, imageUrl, prayerId),
                                    settingCategory
                                )
                            )
                        }
                    }
                }
            }

            // Publishes the finished list in one step, so a partly built list is never shown.
            _dataFlow.emit(list)
        }
    }
}
