package lib.bible

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lib.bible.userdelivery.MyMemoDeliverySettingActivity
import lib.page.core.BoxConfig
import lib.page.core.ContentDatabase
import lib.page.core.DatabaseHelper
import lib.page.core.DeliveryInfo
import lib.page.core.DeliveryItemData
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.weather.DialogWeatherSettingCore

class MainFragmentViewModel : ViewModel() {
    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted itemClick; a later call is
     * accepted only once more than 500 ms have passed since then.
     */
    var lastClickTime = 0L

    /**
     * Holds the boxes shown as pages. Each change builds a new list and emits it instead of
     * editing the current one, so collectors always receive a fresh value.
     */
    private val _boxFlow = MutableStateFlow<List<DeliveryItemData>>(emptyList())
    val boxFlow: StateFlow<List<DeliveryItemData>>
        get() = _boxFlow

    /**
     * Holds the selected page. clickNext, clickPrev and updatePageIndex write it, and
     * resetAndLoadBoxes sets it back to 0.
     */
    private val _pageIndex = MutableStateFlow<Int>(0)
    val pageIndex: StateFlow<Int> = _pageIndex
    /**
     * Carries the box the user opened to collectors. With no replay, a click emitted while nothing
     * collects is not kept for later subscribers.
     */
    val clickEvent = MutableSharedFlow<DeliveryInfo>()

    /**
     * Becomes true when a load finds no deliveries or when closing or clearing removes the last
     * box; only resetAndLoadBoxes sets it back to false.
     */
    private val _isBanner = MutableStateFlow<Boolean>(false)
    val isBanner: StateFlow<Boolean> = _isBanner

    /**
     * The close flag is reset on every creation. Boxes load on the IO dispatcher so the database
     * reads in loadBoxes stay off the main thread.
     */
    init {
        Prefs.putBoolean("BOX_CLICK_CLOSE", false)
        viewModelScope.launch(Dispatchers.IO) {
            loadBoxes()
        }
    }

    /**
     * Builds one DeliveryItemData for each loaded delivery and publishes the list. When
     * BoxConfig.isFullLocation() is true it returns before emitting, so boxFlow stays empty and
     * isBanner stays false.
     */
    private suspend fun loadBoxes() {
        if (BoxConfig.isFullLocation()) {
            return
        }

        val deliveries = LastReadPosition.loadDeliveryBoxes()

        CLog.d("GHLEETT", "emit data ${deliveries.size}")
        val list = ArrayList<DeliveryItemData>()
        deliveries.forEach { info ->
            val imageInfo = if (info.type == DeliveryInfo.read) {
                info.imageId?.let { ContentDatabase.currentInstance()?.queryContentImage(it.toString()) }
            } else ContentDatabase.currentInstance()?.queryRandomPrayImage()
            list.add(
                DeliveryItemData(
                    info,
                    imageInfo ?: ""
                )
            )
        }

        _boxFlow.emit(list)
        // Only one follow-up runs: a non-empty list logs that boxes were shown, and an empty one
        // turns on the banner.
        if (deliveries.isNotEmpty()) {
            EventLogger.sendEventLog("deliv_boxes_shown")
        } else {
            _isBanner.emit(true)
        }
    }

    /**
     * Removes the box at a position and renumbers the rest. An out-of-range index throws inside
     * the coroutine, the exception is swallowed and the list stays as it was.
     */
    fun clearCurrent(index: Int) {
        viewModelScope.launch {
            try {
                val newBox = _boxFlow.value.toMutableList()
                newBox.removeAt(index)

                // Labels are 1-based "position/total". Removing the 2nd of three boxes relabels
                // the two left as "1/2" and "2/2". The writes change the same DeliveryInfo objects
                // the previous list also holds.
                newBox.forEachIndexed { i, data ->
                    data.info.index = "${i + 1}/${newBox.size}"
                    CLog.w("newBox : $data")
                }

                _boxFlow.emit(newBox)
                if (newBox.isEmpty()) {
                    _isBanner.emit(true)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * While the USER_CLICK_DELIVERY_BOX preference is false, a close is handled exactly like
     * opening the box and nothing is removed.
     */
    fun clickClose(data: DeliveryItemData) {
        EventLogger.sendEventLog("deliv_box_close_${data.info.type}_${data.info.subType}")

        if (!Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false)) {
            itemClick(data.info)
            return
        }

        // Records that a box was closed; the flag goes back to false whenever the view model is
        // created.
        Prefs.putBoolean("BOX_CLICK_CLOSE", true)

        when (data.info.type) {
            DeliveryInfo.read, DeliveryInfo.emotion -> {
                // A read or emotion close is stored as a record of subType and temperature,
                // stamped with the current time.
                val h = DatabaseHelper.getInstance()
                h.insertRecord(data.info.subType, data.info.temperature, System.currentTimeMillis())
            }
            DeliveryInfo.memo -> {
                // Postpone the next delivery of this memo category by its configured interval
                when (data.info.subType) {
                    "pray" -> {
                        val pref = Prefs.getLong(
                            MyMemoDeliverySettingActivity.goalInterval,
                            MyMemoDeliverySettingActivity.myPraySubjectDefaltTime
                        )
                        // Stores the next delivery time as now plus the interval. For example, an
                        // interval of 3,600,000 ms saved at time T makes the next delivery due at
                        // T + 1 hour.
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
                            System.currentTimeMillis() + pref
                        )
                    }
                    "note" -> {
                        val pref = Prefs.getLong(
                            MyMemoDeliverySettingActivity.noteInterval,
                            MyMemoDeliverySettingActivity.myPrayNoteDefaltTime
                        )
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyNoteDeliveryTime,
                            System.currentTimeMillis() + pref
                        )
                    }
                    "todo" -> {
                        val pref = Prefs.getLong(
                            MyMemoDeliverySettingActivity.todoInterval,
                            MyMemoDeliverySettingActivity.myPrayTodoDefaltTime
                        )
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
                            System.currentTimeMillis() + pref
                        )
                    }
                    "wish" -> {
                        val pref = Prefs.getLong(
                            MyMemoDeliverySettingActivity.wishInterval,
                            MyMemoDeliverySettingActivity.myPrayWishDefaltTime
                        )
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyWishDeliveryTime,
                            System.currentTimeMillis() + pref
                        )
                    }
                }
            }
            DeliveryInfo.weather -> {
                // The weather arrival is set to tomorrow's date joined with the stored time. If
                // tomorrow formats as D and the stored time is "08:30", the text "D 08:30" is
                // parsed with the minute pattern.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                val dateFormatSolo = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.HOUR_OF_DAY, 24)
                val date = calendar.time

                // The saved default time is used only when no weather interval time has been
                // stored.
                val defaultWeatherTime = Prefs.getString("DEFAULT_WEATHER_TIME", null)

                val pref = Prefs.getString(DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME, defaultWeatherTime)
                Prefs.putLong(
                    DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
                    dateFormat.parse(dateFormatSolo.format(date) + " " + pref).time
                )
            }
        }

        // Removes the box by equality rather than by position, then renumbers and handles the
        // empty case in the same way as clearCurrent.
        viewModelScope.launch {
            val newBox = _boxFlow.value.toMutableList()
            newBox.remove(data)
            newBox.forEachIndexed { i, item -> item.info.index = "${i + 1}/${newBox.size}" }
            _boxFlow.emit(newBox)
            if (newBox.isEmpty()) _isBanner.emit(true)
        }
    }

    fun clickNext(data: DeliveryInfo) {
        EventLogger.sendEventLog("deliv_box_next_press")
        if (!Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false)) {
            itemClick(data)
            return
        }

        // Finds the box whose info equals data and moves one page forward, staying on the last
        // page. With three boxes, pressing next on index 2 keeps index 2. The list size is read
        // again when the coroutine runs.
        _boxFlow.value.forEachIndexed { index, deliveryFragmentItem ->
            if (data == deliveryFragmentItem.info) {
                viewModelScope.launch {
                    val newIndex = if (index + 1 >= _boxFlow.value.size) {
                        index
                    } else {
                        index + 1
                    }
                    _pageIndex.emit(newIndex)
                }
            }
        }
    }

    fun clickPrev(data: DeliveryInfo) {
        EventLogger.sendEventLog("deliv_box_prev_press")
        if (!Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false)) {
            itemClick(data)
            return
        }

        _boxFlow.value.forEachIndexed { index, deliveryFragmentItem ->
            if (data == deliveryFragmentItem.info) {
                viewModelScope.launch {
                    // Moves one page back, but never below the first page.
                    val newIndex = if (index - 1 < 0) {
                        0
                    } else {
                        index - 1
                    }
                    _pageIndex.emit(newIndex)
                }
            }
        }
    }

    /**
     * Debounces taps: a click within 500 ms of the last accepted one is ignored without logging or
     * emitting anything.
     */
    fun itemClick(data: DeliveryInfo) {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime()
            CLog.w("Collect in Click : ${data.title}")
            EventLogger.sendEventLog("deliv_box_click_${data.type}_${data.subType}")
            viewModelScope.launch {
                clickEvent.emit(data)
            }
        }
    }

    fun updatePageIndex(index: Int) {
        // Assigns the value directly without suspending, so the pager can report swipes from
        // ordinary callbacks.
        _pageIndex.value = index
    }

    /**
     * Drops every box whose info type matches. The remaining index labels and isBanner are left as
     * they are. Any exception is swallowed.
     */
    fun removeByType(type: String) {
        viewModelScope.launch {
            try {
                val oldList = _boxFlow.value.toMutableList()
                val newList = oldList.filter { it.info.type != type }
                _boxFlow.emit(newList)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Empties the list, resets the page to 0 and turns off the banner first, so collectors see a
     * cleared state before the reload. It then repeats the loading steps of loadBoxes on the
     * caller's dispatcher, because it launches no coroutine of its own.
     */
    suspend fun resetAndLoadBoxes() {
        _boxFlow.emit(emptyList())
        _pageIndex.emit(0)
        _isBanner.emit(false)

        if (BoxConfig.isFullLocation()) {
            return
        }

        val deliveries = LastReadPosition.loadDeliveryBoxes()

        val list = ArrayList<DeliveryItemData>()
        CLog.d("GHLEETT", "emit data ${deliveries.size}")
        deliveries.forEach { info ->
            val imageInfo = if (info.type == DeliveryInfo.read) {
                info.imageId?.let { ContentDatabase.currentInstance()?.queryContentImage(it.toString()) }
            } else ContentDatabase.currentInstance()?.queryRandomPrayImage()
            list.add(
                DeliveryItemData(
                    info,
                    imageInfo ?: ""
                )
            )
        }

        _boxFlow.emit(list)
        if (deliveries.isNotEmpty()) {
            EventLogger.sendEventLog("deliv_boxes_shown")
        } else {
            _isBanner.emit(true)
        }
    }
}
