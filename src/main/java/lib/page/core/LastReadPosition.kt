/*
 * Keeps the reader's last Bible position, reading counts and the state of timed "delivery" boxes,
 * backed by DatabaseHelper tables and the Prefs store. On first access the init block copies
 * flags, the saved position, the per-book progress map and start flags from the database into
 * in-memory fields. Setters write to the database first and then usually reload through
 * loadProgressInfo2, while getters reload lazily whenever a field still holds its sentinel (-1, 0
 * or empty). Delivery scheduling keeps absolute due times in Prefs: dailyDelivery picks the single
 * kind whose due clock time lies nearest to now, and loadDeliveryBoxes turns recent items plus
 * overdue memo and weather deliveries into a sorted, numbered list.
 */
package lib.page.core

import android.annotation.SuppressLint
import android.app.AlarmManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookPos
import lib.bible.userdelivery.MemoDeliveryActivity
import lib.bible.userdelivery.MyMemoDeliverySettingActivity
import lib.page.core.util.CLog
import lib.page.core.util.Utils
import lib.page.core.weather.DialogWeatherSettingCore
import lib.page.core.weather.LocationUtils
import org.json.JSONObject

object LastReadPosition {
    /**
     * Keyed by each entry's bookPos value. The lateinit field is assigned by loadBookProgressMap
     * from init, which runs before any member of the object can be used.
     */
    private lateinit var mBookProgressMap: MutableMap<Int, BookPos>// 몇장을 읽었었는지

    private var chapter: Int = 0  // 몇 장 정보
    /**
     * Chapter and verse use 0 to mean "not loaded": getChapter2 and getVerse reload from the
     * database when they see it, and setProgress ignores non-positive inputs so that a stored
     * value is kept.
     */
    private var verse: Int = 0
    /**
     * Both flags are set to true only from the user-choice row in loadFlags; setHasSecondaryFlag
     * is the only place that can turn the secondary flag back to false.
     */
    private var hasPrimaryFlag: Boolean = false
    private var hasSecondaryFlag: Boolean = false
    /**
     * Restored at start by loadStartFlags when the data2 column of the queryBibleLock row is
     * positive, and written through setNoteEnabled.
     */
    private var noteEnabled: Boolean = false
    /**
     * A single shared DatabaseHelper; every table read and write in this object goes through it or
     * through DatabaseHelper.getInstance().
     */
    private val repository: DatabaseHelper = DatabaseHelper.getInstance()

    /**
     * -1 means the type has not been loaded yet; getCurrentType reloads on this value and falls
     * back to the bible type if it stays negative.
     */
    private var currentType: Int = -1
    private var bookTitle: String = ""

    /**
     * The -1 and empty-string starting values act as sentinels, so the matching getters know a
     * database reload is needed.
     */
    private var primaryBibleIndex: Int = -1
    private var editLevels: String = ""
    private var listIndex: Int = -1


    /**
     * Starts at -2 and is overwritten by loadStartFlags only when the stored value is above -1, so
     * -2 remains whenever no usable start index is stored.
     */
    private var startIndex: Int = -2

    /**
     * Each loader runs its own query and fills its own fields. loadBookProgressMap has to run here
     * because the lateinit map would throw if it were read before being assigned.
     */
    init {
        loadFlags()
        loadProgressInfo2()
        loadBookProgressMap()
        loadStartFlags()
    }

    /**
     * Wipes progress and the recent table, resets the store, and clears INIT_TIME_COMPLETE, so
     * that the next loadDeliveryBoxes call takes its first-run branch again. Synchronized on the
     * object together with clearProgress.
     */
    @Synchronized
    fun reset() {
        CLog.w("reset")
        clearProgress()
        repository.resetStore()
        Prefs.putBoolean("INIT_TIME_COMPLETE", false)
    }

    @Synchronized
    fun clearProgress() {
        repository.run {
            // The deleted-row counts gate each step, so nothing is cleared in memory when the
            // matching table was already empty.
            if (recentTable.clearRecent() > 0) {
                mBookProgressMap.clear()
            }

            if (infoTable.clearProgress() > 0) {
                // The progress row is rebuilt through insertProgress on the writable database
                // before the reload. Without that row, loadProgressInfo2 would fall back to its
                // built-in defaults.
                repository.writableDatabase.run {
                    // rebuild table
                    infoTable.insertProgress(this)
                    loadProgressInfo2()
                }
                BibleApp2.clearCurrentItems()
            }
        }
    }


    /**
     * Changes only the in-memory value; unlike setEditLevels, nothing is written to the database,
     * so a later reload can replace it.
     */
    fun setListIndex(index: Int) {
        listIndex = index
    }

    /**
     * Runs once on first use: marks initialisation complete, stamps each item's timestamp, moves
     * the memo due times forward, and sets the first weather arrival. It throws ParseException
     * when the stored weather time is not in HH:mm form.
     */
    @Throws(ParseException::class)
    fun initDeliveryTimes() {
        // The flag is written before any parsing happens, so it stays true even if the
        // weather-time parse below throws.
        Prefs.putBoolean("INIT_TIME_COMPLETE", true)
        CLog.e("WTF_JDI", "111111-3")

        DatabaseHelper.getInstance().items.forEach { item ->
            val timestamp =
                if (ContentCategoryUtils.PRAY_TYPE == item.categoryCode) 0L else System.currentTimeMillis()
            CLog.e("WTF_JDI", "111111-4 : ${item.categoryCode} : $timestamp")
            DatabaseHelper.getInstance().logEvent(
                10,
                null,
                1
            )
            DatabaseHelper.getInstance()
                .updateTimestamp(item.categoryCode, timestamp)
        }

        updateDeliveryTimes()
        val time = Prefs.getString("DEFAULT_WEATHER_TIME", "09:00")
        // Today's date plus the stored clock time is parsed to epoch milliseconds. For example,
        // with "09:00" stored and the time now 10:15, today's 09:00 has already passed, so one day
        // (86,400,000 ms) is added and the arrival becomes tomorrow at 09:00.
        val timeMillis = dateTimeFormat.parse(dateFormat.format(Date()) + " " + time).time
        val timeMillis2 =
            if (timeMillis < System.currentTimeMillis()) timeMillis + (60 * 60 * 24 * 1000) else timeMillis
        //처음 치기

        Prefs.putLong(
            DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
            timeMillis2
        )
    }

    /**
     * Persists the flag as 1 or 0 through updateBibleLockState and keeps the in-memory copy in
     * step with it.
     */
    fun setNoteEnabled(enabled: Boolean) {
        noteEnabled = enabled
        val flag = if (enabled) 1 else 0
        repository.infoTable.updateBibleLockState(flag)
    }

    /**
     * Merges the inputs into the current position: only a positive chapter or verse, a non-empty
     * title and a non-negative index replace the stored values, while trueIndex is passed through
     * as given. For example, setProgress(0, 5, "", -1, id) keeps the chapter, title and index and
     * changes only the verse. The merged row is then saved as the bible type.
     */
    fun setProgress(
        chapter: Int,
        verse: Int,
        bookTitle: String,
        bibleIndex: Int, // 성경 index
        trueIndex: Int
    ) {
        CLog.d("gmkdus", "chapter   ${chapter}   verse   ${verse}   bookTitle   ${bookTitle}  primaryBibleIndex   $bibleIndex")
        if (chapter > 0) this.chapter = chapter
        if (verse > 0) this.verse = verse
        if (bookTitle.isNotEmpty()) this.bookTitle = bookTitle
        if (bibleIndex >= 0) this.primaryBibleIndex = bibleIndex
        repository.infoTable.saveProgress(
            ModeConstants.ItemType.ItemTypeValues.bible,
            this.chapter,
            this.verse,
            this.bookTitle,
            this.primaryBibleIndex,
            trueIndex
        )


        // The reload makes the fields match the stored row, including the title substitution done
        // in loadProgressInfo2.
        loadProgressInfo2()
    }


    /**
     * Writes only to the database; the in-memory startIndex field is not updated until
     * loadStartFlags runs again.
     */
    fun saveStartIndex(index: Int) {
        repository.infoTable.updateProgressPage(index)
    }

    /**
     * Saves the type to the database first and then stores it in memory, so both always hold the
     * same value.
     */
    fun setCurrentType(currentType: Int) {
        repository.run {
            infoTable.updateProgressPosition(currentType)
            this@LastReadPosition.currentType = currentType
        }
    }

    /**
     * Uses the same merge rule as setProgress: an empty editLevels or a negative index keeps the
     * current value. The row is saved under the favorite type and then reloaded.
     */
    fun setEditLevels(editLevels: String, pListIndex: Int) {
        CLog.d("gmkdus", "editLevels   ${editLevels}   listIndex   ${pListIndex}")
        if (editLevels.isNotEmpty()) this.editLevels = editLevels
        if (pListIndex >= 0) this.listIndex = pListIndex
        repository.infoTable.updateEditedProgress2(
            ModeConstants.ItemType.ItemTypeValues.favorite,
            this.editLevels,
            this.listIndex
        )
        loadProgressInfo2()
    }

    /**
     * Stores the flag in memory and as 1 or 0 in the database through updateUserChoice.
     */
    fun setHasSecondaryFlag(hasSecondaryFlag: Boolean) {
        this.hasSecondaryFlag = hasSecondaryFlag
        val flag = if (hasSecondaryFlag) 1 else 0
        repository.infoTable.updateUserChoice(flag)
    }

    /**
     * Inserts the reading position, then re-queries that book's rows by book.order and caches the
     * first row returned under its bookPos. When the query returns nothing, the map is left
     * unchanged, and the cursor is closed in both cases.
     */
    fun saveBookProgress(
        book: Book,
        chapter: Int,
        verse: Int,
        bibleIndex: Int,
        primaryLevel: Int
    ) {
        repository.recentTable.insertRecent(book, chapter, verse, bibleIndex, primaryLevel)
        val cursor = repository.recentTable.queryByOrder(book.order)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val bookPos = BookPos.fromCursor(cursor)
            mBookProgressMap[bookPos.bookPos] = bookPos
        }
        cursor.close()
    }

    /**
     * Adds AlarmSettings.defaultTime() to both today's and the total read counts; nothing is
     * cleared here.
     */
    fun resetProgressToDefault() {
        val timeDefault: Int = AlarmSettings.defaultTime()
        repository.infoTable.run {
            addTodayCount(timeDefault)
            addTotalCount(timeDefault)
        }
    }

    /**
     * Adds verses read in a delivery (prayer, quiz, chapter summary) to today's and the total read
     * counts. Zero or less adds nothing.
     */
    fun addVerseCount(count: Int) {
        if (count <= 0) return
        repository.infoTable.run {
            addTodayCount(count)
            addTotalCount(count)
        }
    }

    /**
     * Adds i to today's and the total counts. Unlike addVerseCount there is no positivity check,
     * so zero or negative values are passed to the table as they are.
     */
    fun resetProgressTo(i: Int) {
        repository.infoTable.run {
            addTodayCount(i)
            addTotalCount(i)
        }
    }

    //daily에 넣어줄 기도.
    val dailyDelivery: DeliveryData?
        get() {
            // The first access stores the current time under REG_DAILY_PRAY. Until INTERVAL_DAY
            // has passed since that moment, the getter returns null. After that, each candidate
            // kind competes by its distance in milliseconds from now, and the smallest distance
            // sets menu; an empty menu gives null.
            var prayTime = Prefs.getLong(
                "REG_DAILY_PRAY",
                0L
            )
            if (prayTime == 0L) {
                prayTime = System.currentTimeMillis()
                Prefs.putLong(
                    "REG_DAILY_PRAY",
                    prayTime
                )
            }
            // Starts at 10,000,000,000 ms (about 115 days), which is larger than any distance to a
            // time on the same day, so the first eligible candidate always wins unless the "daily"
            // entry has already set a value.
            var forCompare = 10000000000L
            val today = System.currentTimeMillis() - prayTime
            val currentTimeMillis = System.currentTimeMillis()
            return if (today >= AlarmManager.INTERVAL_DAY) {
                var menu = ""
                val map: LinkedHashMap<Int, java.util.ArrayList<PrayItem>> =
                    DatabaseHelper.getInstance().groupedItemsAll
                if (map.isNotEmpty() && map.keys.isNotEmpty()) {
                    // Only the first item of the first group is examined, and the absolute value
                    // of its arrive_time is used directly as the distance to beat, with no
                    // subtraction from now.
                    map.keys.firstOrNull()?.let { key ->
                        map[key]?.let {
                            it[0].data["arrive_time"]?.let { j ->
                                forCompare = Math.abs(j.toString().toLong())
                                menu = "daily"
                            }
                        }
                    }
                }
                val date = Date()

                // When no goal time is stored yet, today at 21:00 is saved as the default. A kind
                // competes only when its stored time has already passed.
                if (Prefs.getBoolean(
                        MyMemoDeliverySettingActivity.myPrayGoalDefaltBooleanStr,
                        MyMemoDeliverySettingActivity.goalDefaultBoolean
                    )
                ) {
                    var time = dateTimeFormat.parse(dateFormat.format(Date()) + " 21:00").time
                    var timeMillis = Prefs.getLong(
                        MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
                        0L
                    )
                    if (timeMillis == 0L) {
                        //기본 값 저장한다.
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
                            time
                        )
                    } else {
                        time = timeMillis
                    }
                    // Only the clock part of the stored time counts. For example, with a goal due
                    // at 21:00 on an earlier day and the time now 08:30, tmpTime is "21:00" and
                    // today's 21:00 is 12.5 h away, giving a tmpVal of 45,000,000 ms.
                    if (time < currentTimeMillis) {
                        date.time=time
                        val tmpTime = houtformat.format(date)

                        CLog.d("GHLEEDM", " pray tmpTime $tmpTime")

                        // The stored date is dropped: the distance is measured to today's instance
                        // of the same HH:mm, which may lie in the future.
                        timeMillis = dateTimeFormat.parse(dateFormat.format(Date()) + " $tmpTime").time
                        val tmpVal = Math.abs(System.currentTimeMillis() - timeMillis)

                        if (tmpVal < forCompare) {
                            forCompare = tmpVal
                            menu = "pray"
                        }
                    }
                }

                if (Prefs.getBoolean(
                        MyMemoDeliverySettingActivity.myPrayNoteDefaltBooleanStr,
                        MyMemoDeliverySettingActivity.noteDefaultBoolean
                    )
                ) {

                    // The note kind follows the same steps as the goal kind, with 12:30 as the
                    // default saved when nothing is stored.
                    var time = dateTimeFormat.parse(dateFormat.format(Date()) + " 12:30").time
                    var timeMillis = Prefs.getLong(
                        MyMemoDeliverySettingActivity.keyNoteDeliveryTime,
                        0L
                    )
                    if (timeMillis == 0L) {
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyNoteDeliveryTime,
                            time
                        )
                    } else {
                        time = timeMillis
                    }
                    if (time < currentTimeMillis) {
                        date.time=time
                        val tmpTime = houtformat.format(date)

                        timeMillis = dateTimeFormat.parse(dateFormat.format(Date()) + " $tmpTime").time

                        CLog.d("GHLEEDM", " note tmpTime $tmpTime")

                        val tmpVal = Math.abs(System.currentTimeMillis() - timeMillis)
                        if (tmpVal < forCompare) {
                            forCompare = tmpVal
                            menu = "note"
                        }
                    }
                }

                var timeMillis = Prefs.getLong(
                    MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
                    0L
                )
                var time = dateTimeFormat.parse(dateFormat.format(Date()) + " 10:00").time
                if (timeMillis == 0L) {
                    Prefs.putLong(
                        MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
                        time
                    )
                    timeMillis = time
                }
                if (Prefs.getBoolean(
                        MyMemoDeliverySettingActivity.myPrayTodoDefaltBooleanStr,
                        MyMemoDeliverySettingActivity.todoDefaultBoolean
                    ) && timeMillis < currentTimeMillis
                ) {
                    date.time=timeMillis
                    val tmpTime = houtformat.format(date)

                    timeMillis = dateTimeFormat.parse(dateFormat.format(Date()) + " $tmpTime").time

                    CLog.d("GHLEEDM", " tmpTime $tmpTime")
                    val tmpVal = Math.abs(System.currentTimeMillis() - timeMillis)
                    if (tmpVal < forCompare) {
                        forCompare = tmpVal
                        menu = "todo"
                    }
                }

                // The wish kind works the same way with a 14:00 default, which is also saved
                // regardless of the toggle.
                timeMillis = dateTimeFormat.parse(dateFormat.format(Date()) + " 14:00").time
                val tmpMillis = Prefs.getLong(
                    MyMemoDeliverySettingActivity.keyWishDeliveryTime,
                    0L)
                if (tmpMillis == 0L) {
                    Prefs.putLong(MyMemoDeliverySettingActivity.keyWishDeliveryTime, timeMillis)
                } else {
                    timeMillis = tmpMillis
                }
                if (Prefs.getBoolean(
                        MyMemoDeliverySettingActivity.myPrayWishDefaltBooleanStr,
                        MyMemoDeliverySettingActivity.wishDefaultBoolean
                    ) &&
                    timeMillis < currentTimeMillis
                ) {
                    date.time=timeMillis

                    val tmpTime = houtformat.format(date)

                    timeMillis = dateTimeFormat.parse(dateFormat.format(Date()) + " $tmpTime").time
                    CLog.d("GHLEEDM", " tmpTime $tmpTime")

                    val tmpVal = Math.abs(System.currentTimeMillis() - timeMillis)
                    if (tmpVal < forCompare) {
                        forCompare = tmpVal
                        menu = "wish"
                    }
                }
                // Weather is the last candidate. It wins when its distance beats forCompare;
                // forCompare is not updated afterwards because no later check reads it.
                val isEnable = Prefs.getBoolean(
                    DialogWeatherSettingCore.WEATHER_DELIVERY_ENABLED,
                    false
                )
                if (isEnable) {
                    val time = Prefs.getString("DEFAULT_WEATHER_TIME", "09:00")
                    //처음 치기
                    var timeMillis = Prefs.getLong(
                        DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
                        0L
                    )
                    // A missing arrival time is saved as today at DEFAULT_WEATHER_TIME and then
                    // used at once for the comparison.
                    if (timeMillis == 0L) {
                        Prefs.putLong(
                            DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
                            dateTimeFormat.parse(dateFormat.format(Date()) + " " + time).time
                        )
                        timeMillis = dateTimeFormat.parse(dateFormat.format(Date()) + " " + time).time
                    }
                    if (timeMillis < System.currentTimeMillis()) {
                        date.time=timeMillis
                        val tmpTime = houtformat.format(date)

                        val tmpVal = dateTimeFormat.parse(dateFormat.format(Date()) + " " + tmpTime).time
                        if (Math.abs(System.currentTimeMillis() - tmpVal) < forCompare) {
                            menu = "weather"
                        }
                    }
                }

                // The full grouped map is handed to PrayContainer whichever kind won.
                if (menu.isNotEmpty()) {
                    DeliveryData(menu, PrayContainer(map))
                } else null
            } else {
                null
            }
        }

    /**
     * Joins the first two non-null values, taken in the order content1–content5 and then
     * verse1–verse10 bottom titles, with a newline between them, and ignores the rest. For
     * example, if content1 is null, content2 is "A" and verse1_bottom_title is "B", the result is
     * "A\nB". Category "500" instead uses the two emotion string resources. Tags are stripped at
     * the end.
     */
    fun buildNotificationText(
        contentMap: Hashtable<String, String>
    ): String {
        val container = listOf(
            contentMap["content1"],
            contentMap["content2"],
            contentMap["content3"],
            contentMap["content4"],
            contentMap["content5"],
            contentMap["verse1_bottom_title"],
            contentMap["verse2_bottom_title"],
            contentMap["verse3_bottom_title"],
            contentMap["verse4_bottom_title"],
            contentMap["verse5_bottom_title"],
            contentMap["verse6_bottom_title"],
            contentMap["verse7_bottom_title"],
            contentMap["verse8_bottom_title"],
            contentMap["verse9_bottom_title"],
            contentMap["verse10_bottom_title"]
        )
        val builder = StringBuilder()
        var index = 0
        for (item in container) {
            if (item != null) {
                if (index == 0)
                    builder.append(item)
                else if (index == 1)
                    builder.append("\n$item")
                else break
                index++
            }

        }
        return HtmlTextUtils.removeAllTags(
            if (contentMap["category_code"] == "500")
                "${AppContextHolder.getCurrentContext().getString(R.string.noti_emotion)}\n${AppContextHolder.getCurrentContext().getString(R.string.noti_emotion_ment1)}"
            else builder.toString()
        )
    }


    /**
     * Builds a box from one item, where the time field holds the milliseconds elapsed since the
     * item's readTime. Any failure, such as a readTime that is not numeric or a field that is not
     * a String, is printed and turns into a null return, which callers drop.
     */
    fun toDeliveryBox(currentTime: Long, pray: PrayItem): DeliveryInfo? {
        try {
            // When readTime is missing the value is the Int 0, so readTime below equals
            // currentTime; both branches go through toString() to be parsed as Long.
            val time = if (pray.data["readTime"] != null) pray.data["readTime"].toString() else 0
            val readTime =
                currentTime - time.toString().toLong()// in millisecond
            val container = arrayOf(
                pray.data["content1"],
                pray.data["content2"],
                pray.data["content3"],
                pray.data["content4"],
                pray.data["content5"],
                pray.data["verse1_bottom_title"],
                pray.data["verse2_bottom_title"],
                pray.data["verse3_bottom_title"],
                pray.data["verse4_bottom_title"],
                pray.data["verse5_bottom_title"],
                pray.data["verse6_bottom_title"],
                pray.data["verse7_bottom_title"],
                pray.data["verse8_bottom_title"],
                pray.data["verse9_bottom_title"],
                pray.data["verse10_bottom_title"]
            )
            var index = 0
            val builder = StringBuilder()
            // Uses the same first-two-values rule as buildNotificationText.
            for (s in container) {
                if (s != null) {
                    if (index == 0)
                        builder.append(s)
                    else if (index == 1)
                        builder.append("\n$s")
                    else break
                    index++
                }
            }

            val text = if (pray.data["category_code"] == "500")
                "${AppContextHolder.getCurrentContext().getString(R.string.noti_emotion)}\n${AppContextHolder.getCurrentContext().getString(R.string.noti_emotion_ment1)}"
            else {
                builder.toString()
            }
            val userS = pray.data["user_setting"]
            val dft = pray.data["default_time"]

            CLog.e("WTF_JDI", "userS: $userS, dft: $dft")

            // Prefers user_setting, then default_time, then "". The cast throws, and is caught
            // below, when the chosen value is not a String.
            val schedule: String = (
                    userS
                        ?: (pray.data["default_time"] ?: "")) as String


            // Category "500" gets the emotion icon type; every other category gets the default
            // type.
            val icon = if (
                "500" == pray.data["category_code"]
            ) {
                DeliveryInfo.emotionType()
            } else {
                DeliveryInfo.defaultType()
            }
            // Tags are stripped before the "..." suffix is added, so the suffix is always present,
            // even when the text is empty.
            return DeliveryInfo(
                readTime,
                (pray.data["categoryName"] as String?) ?: "",
                "${HtmlTextUtils.removeAllTags(text)}...",
                schedule,
                icon,
                pray.data["category_code"] as String?,
                pray.data["id"] as String?,
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reloads from the database when the cache is empty. The returned object is the live cache
     * itself, so callers that change it change this object's state too.
     */
    fun getBookProgressMap(): MutableMap<Int, BookPos> {
        if (mBookProgressMap.size == 0) {
            loadBookProgressMap()
        }
        return mBookProgressMap
    }

    /**
     * Takes the title from bibleSet's default and stores it; the !! throws when that default is
     * null. An empty default triggers a database reload, which replaces it with the stored title.
     */
    fun loadBookTitle(): String {
        val str = BibleApp.bibleSet.defaultBookTitle()!!
        this.bookTitle = str
        CLog.d("gmkkkkus", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! getBookTitle()  $str")
        if (this.bookTitle.isEmpty()) {
            loadProgressInfo2()
        }
        return this.bookTitle
    }

    /**
     * Reloads only while the cached title is empty and otherwise returns the cached value.
     */
    fun getBookTitle(): String {
        CLog.d("GHLEEDM", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! getBookTitle()  $bookTitle")
        if (this.bookTitle.isEmpty()) {
            loadProgressInfo2()
        }
        return this.bookTitle
    }

    /**
     * A negative type triggers a reload and falls back to the bible type. A favorite type is
     * reported as bible while there are no bookmarks; this fallback changes only memory and leaves
     * the stored type unchanged.
     */
    fun getCurrentType(): Int {
        if (currentType < 0) {
            loadProgressInfo2()
            if (currentType < 0)
                currentType = ModeConstants.ItemType.ItemTypeValues.bible
        }

        if (currentType == ModeConstants.ItemType.ItemTypeValues.favorite &&
            BookmarkStore.getBookmarks().size == 0
        ) {
            currentType = ModeConstants.ItemType.ItemTypeValues.bible
        }

        return currentType
    }

    /** Stores [index] as the primary bible's index, keeping the saved reading position. */
    fun savePrimaryIndex(index: Int) {
        // trueIndex is taken from Prefs "CURENT_BOOK_ID", defaulting to 1.
        setProgress(chapter, verse, bookTitle, index, Prefs.getInt("CURENT_BOOK_ID", 1))
    }

    /**
     * Reloads while the index is still negative. If the stored value is itself negative, every
     * call queries the database again.
     */
    fun getPrimaryBibleIndex2(): Int {
        CLog.d("gmkdus", "getPrimaryBibleIndex()  $primaryBibleIndex")
        if (primaryBibleIndex < 0)
            loadProgressInfo2()

        return primaryBibleIndex
    }

    /**
     * A stored chapter of 0 makes every call reload, because 0 is also the sentinel.
     */
    fun getChapter2(): Int {
        CLog.d("gmkdus", "getChapter()  $chapter")
        if (chapter == 0)
            loadProgressInfo2()

        return chapter
    }

    fun getVerse(): Int {
        if (verse == 0) {
            loadProgressInfo2()
        }
        return verse
    }

    /**
     * loadProgressInfo2 sets editLevels only when an edited row exists, so with no such row the
     * value stays empty and each call queries again.
     */
    fun getEditLevels(): String {
        if (editLevels.isEmpty())
            loadProgressInfo2()

        return editLevels
    }

    /**
     * Same reload rule as getEditLevels, with -1 as the sentinel.
     */
    fun getListIndex(): Int {
        if (listIndex < 0)
            loadProgressInfo2()
        return listIndex
    }

    // 각 메모 배달 시간을 지금부터 주기만큼 뒤로 다시 잡는다
    fun updateDeliveryTimes() {
        // All four kinds read their interval from the goalInterval key, with only the fallback
        // default differing per kind. Kinds whose toggle is off keep their stored time. For
        // example, an enabled kind with an interval of 86,400,000 ms becomes due exactly one day
        // from now.
        listOf(
            MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
            MyMemoDeliverySettingActivity.keyWishDeliveryTime,
            MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
            MyMemoDeliverySettingActivity.keyNoteDeliveryTime
        ).forEachIndexed { _, key ->
            when (key) {
                MyMemoDeliverySettingActivity.keyGoalDeliveryTime -> {
                    if (Prefs.getBoolean(
                            MyMemoDeliverySettingActivity.myPrayGoalDefaltBooleanStr,
                            MyMemoDeliverySettingActivity.goalDefaultBoolean
                        )
                    ) {
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
                            System.currentTimeMillis() + Prefs.getLong(
                                MyMemoDeliverySettingActivity.goalInterval,
                                MyMemoDeliverySettingActivity.myPraySubjectDefaltTime
                            )
                        )
                    }
                }
                MyMemoDeliverySettingActivity.keyWishDeliveryTime -> {
                    if (Prefs.getBoolean(
                            MyMemoDeliverySettingActivity.myPrayWishDefaltBooleanStr,
                            MyMemoDeliverySettingActivity.wishDefaultBoolean
                        )
                    ) {
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyWishDeliveryTime,
                            System.currentTimeMillis() + Prefs.getLong(
                                MyMemoDeliverySettingActivity.goalInterval,
                                MyMemoDeliverySettingActivity.myPrayWishDefaltTime
                            )
                        )
                    }
                }
                MyMemoDeliverySettingActivity.keyTodoDeliveryTime -> {
                    if (Prefs.getBoolean(
                            MyMemoDeliverySettingActivity.myPrayTodoDefaltBooleanStr,
                            MyMemoDeliverySettingActivity.todoDefaultBoolean
                        )
                    ) {
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
                            System.currentTimeMillis() + Prefs.getLong(
                                MyMemoDeliverySettingActivity.goalInterval,
                                MyMemoDeliverySettingActivity.myPrayTodoDefaltTime
                            )
                        )
                    }
                }
                MyMemoDeliverySettingActivity.keyNoteDeliveryTime -> {
                    if (Prefs.getBoolean(
                            MyMemoDeliverySettingActivity.myPrayNoteDefaltBooleanStr,
                            MyMemoDeliverySettingActivity.noteDefaultBoolean
                        )
                    ) {
                        Prefs.putLong(
                            MyMemoDeliverySettingActivity.keyNoteDeliveryTime,
                            System.currentTimeMillis() + Prefs.getLong(
                                MyMemoDeliverySettingActivity.goalInterval,
                                MyMemoDeliverySettingActivity.myPrayNoteDefaltTime
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Delegates to Utils.isSawTutorial.
     */
    fun isTutorialSeen(): Boolean {
        return Utils.isSawTutorial()
    }

    /*
     * 하나의 테이블에 정보를 로드한다
     */
    private fun loadStartFlags() {
        // Reads the first bible-lock row. data1 replaces startIndex only when it is above -1, and
        // data2 can only turn noteEnabled on, never off.
        val cursor = repository.infoTable.queryBibleLock()
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val startIndex = cursor.getInt(cursor.getColumnIndex("data1"))
            val userChoice = cursor.getInt(cursor.getColumnIndex("data2"))
            if (startIndex > -1) {
                this.startIndex = startIndex
            }
            if (userChoice > 0) {
                this.noteEnabled = true
            }
        }
        cursor.close()
    }

    /**
     * Replaces the cache with a fresh map on each call. When two rows share a bookPos, the one
     * later in cursor order wins.
     */
    private fun loadBookProgressMap() {
        mBookProgressMap = hashMapOf()
        repository.run {
            val cursor = repository.recentTable.queryAll()
            while (cursor.moveToNext()) {
                val bookPos = BookPos.fromCursor(cursor)
                mBookProgressMap[bookPos.bookPos] = bookPos
            }
            cursor.close()
        }
    }

    suspend fun loadDeliveryBoxes(): MutableList<DeliveryInfo> {
        CLog.e("WTF_JDI", "111111")
        val currentTime = System.currentTimeMillis()

        val recentItems = ArrayList<DeliveryInfo>()

        // A fresh install, meaning no box config, no IS_UPDATE_USER_STRING and no
        // INIT_TIME_COMPLETE, runs initDeliveryTimes. Other users who are not yet marked complete
        // get a scan of all items instead.
        if (!BoxConfig.isConfigured() && !Prefs.getBoolean(
                "IS_UPDATE_USER_STRING",
                false
            ) && !Prefs.getBoolean("INIT_TIME_COMPLETE", false)
        ) {
            CLog.e("WTF_JDI", "111111-2")
            initDeliveryTimes()
        } else if (!Prefs.getBoolean("INIT_TIME_COMPLETE", false)) {
            //기존 유저도 넣어줄게 없는지 체크한번 더
            var isNull = false

            DatabaseHelper.getInstance().allItems.forEach { item ->
                if (!(item.categoryCode == "152" ||
                            item.categoryCode == "300" ||
                            item.count <= 0)
                ) {
                    isNull = true
                    // return@forEach leaves only the lambda for this item; the scan continues with
                    // the remaining items.
                    return@forEach
                }
            }
            if (!isNull) {
                DatabaseHelper.getInstance()
                    .logEvent(
                        10,
                        null,
                        1
                    )
            }
        }
        // Set on every call, so both first-run branches run at most once until reset clears the
        // flag.
        Prefs.putBoolean("INIT_TIME_COMPLETE", true)
        // Items that toDeliveryBox cannot convert return null and are left out of the list.
        repository.getRecentItems().forEach {
            val deliveryInfo = toDeliveryBox(currentTime, it)
            if (deliveryInfo != null) {
                recentItems.add(deliveryInfo)
            }
        }
        val calendar = Date()

        val prayDefalt = Prefs.getBoolean(
            MyMemoDeliverySettingActivity.myPrayGoalDefaltBooleanStr,
            MyMemoDeliverySettingActivity.goalDefaultBoolean
        )
        val prayTodoDefalt = Prefs.getBoolean(
            MyMemoDeliverySettingActivity.myPrayTodoDefaltBooleanStr,
            MyMemoDeliverySettingActivity.todoDefaultBoolean
        )
        val prayWishDefalt = Prefs.getBoolean(
            MyMemoDeliverySettingActivity.myPrayWishDefaltBooleanStr,
            MyMemoDeliverySettingActivity.wishDefaultBoolean
        )
        val prayNoteDefalt = Prefs.getBoolean(
            MyMemoDeliverySettingActivity.myPrayNoteDefaltBooleanStr,
            MyMemoDeliverySettingActivity.noteDefaultBoolean
        )


        // For each enabled memo kind, a missing due time is set to now plus the interval and no
        // box is produced. A due time in the past produces a box whose time is the position within
        // the current cycle: for a due time 25 h ago and a 24 h interval, the time is 1 h, or
        // 3,600,000 ms.
        if (prayDefalt) {
            val interval = Prefs.getLong(
                MyMemoDeliverySettingActivity.goalInterval,
                MyMemoDeliverySettingActivity.myPraySubjectDefaltTime
            )

            val keyTime = "pray"
            val deliveryTime = Prefs.getLong(
                MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
                0L
            )

            if (deliveryTime == 0L) {
                val defaltTime = System.currentTimeMillis() + interval
                Prefs.putLong(
                    MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
                    defaltTime
                )
            } else if (deliveryTime != 0L && deliveryTime < currentTime) {
                // The user's saved content for the kind is shown when it exists; otherwise the
                // kind's sample string resource is used.
                val userInfo = Repository.getInstance().findUserInfo(
                    keyTime
                )

                val time = (currentTime - deliveryTime) % interval
                recentItems.add(
                    DeliveryInfo(
                        time,
                        AppContextHolder.getAppContext().getString(R.string.my_delivery_main_mylist_title),
                        userInfo?.content ?: AppContextHolder.getAppContext().getString(R.string.txt_user_content_pray_sample),
                        MemoDeliveryActivity.formatIntervalLocal(interval),
                        DeliveryInfo.memoType(),
                        keyTime,
                        userInfo?.id?.toString(),
                        ""
                    )
                )
            }
        }

        // The note box takes its interval from noteInterval. Its schedule label reads noteInterval
        // again, with one day as the fallback.
        if (prayNoteDefalt) {

            val interval = Prefs.getLong(
                MyMemoDeliverySettingActivity.noteInterval,
                MyMemoDeliverySettingActivity.myPrayNoteDefaltTime
            )

            val keyTime = "note"
            val deliveryTime = Prefs.getLong(
                MyMemoDeliverySettingActivity.keyNoteDeliveryTime,
                0L
            )
            if (deliveryTime == 0L) {
                val defaltTime = System.currentTimeMillis() + interval

                Prefs.putLong(
                    MyMemoDeliverySettingActivity.keyNoteDeliveryTime,
                    defaltTime
                )

            } else if (deliveryTime != 0L && deliveryTime < currentTime) {
                val userInfo = Repository.getInstance().findUserInfo(
                    keyTime
                )

                val time = (currentTime - deliveryTime) % interval
                recentItems.add(
                    DeliveryInfo(
                        time,
                        AppContextHolder.getAppContext().getString(R.string.my_delivery_main_mynote_title),
                        userInfo?.content ?: AppContextHolder.getAppContext().getString(R.string.txt_user_content_note_sample),
                        MemoDeliveryActivity.formatIntervalLocal(
                            Prefs.getLong(
                                MyMemoDeliverySettingActivity.noteInterval,
                                AlarmManager.INTERVAL_DAY
                            )
                        ),
                        DeliveryInfo.memoType(),
                        keyTime,
                        userInfo?.id?.toString(),
                        ""
                    )
                )
            }
        }
        if (prayTodoDefalt) {
            val interval = Prefs.getLong(
                MyMemoDeliverySettingActivity.todoInterval,
                MyMemoDeliverySettingActivity.myPrayTodoDefaltTime

            )
            val keyTime = "todo"
            val deliveryTime = Prefs.getLong(
                MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
                0L
            )
            if (deliveryTime == 0L) {

                val defaltTime = System.currentTimeMillis() + interval

                Prefs.putLong(
                    MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
                    defaltTime
                )

            } else if (deliveryTime != 0L && deliveryTime < currentTime) {
                val userInfo = Repository.getInstance().findUserInfo(
                    keyTime
                )

                val time = (currentTime - deliveryTime) % interval
                recentItems.add(
                    DeliveryInfo(
                        time,
                        AppContextHolder.getAppContext().getString(R.string.my_delivery_main_mytodo_title),
                        userInfo?.content ?: AppContextHolder.getAppContext().getString(R.string.txt_user_content_todo_sample),
                        MemoDeliveryActivity.formatIntervalLocal(
                            Prefs.getLong(
                                MyMemoDeliverySettingActivity.todoInterval,
                                AlarmManager.INTERVAL_DAY
                            )
                        ),
                        DeliveryInfo.memoType(),
                        keyTime,
                        userInfo?.id?.toString(),
                        ""
                    )
                )
            }
        }

        // The wish box uses wishInterval, with one day as the fallback for the label.
        if (prayWishDefalt) {
            val interval = Prefs.getLong(
                MyMemoDeliverySettingActivity.wishInterval,
                MyMemoDeliverySettingActivity.myPrayWishDefaltTime
            )

            val keyTime = "wish"
            val deliveryTime = Prefs.getLong(
                MyMemoDeliverySettingActivity.keyWishDeliveryTime,
                0L
            )
            if (deliveryTime == 0L) {

                val defaltTime = System.currentTimeMillis() + interval

                Prefs.putLong(
                    MyMemoDeliverySettingActivity.keyWishDeliveryTime,
                    defaltTime
                )

            } else if (deliveryTime != 0L && deliveryTime < currentTime) {
                val userInfo = Repository.getInstance().findUserInfo(
                    keyTime
                )

                val time = (currentTime - deliveryTime) % interval
                recentItems.add(
                    DeliveryInfo(
                        time,
                        AppContextHolder.getAppContext().getString(R.string.my_delivery_main_mywish_title),
                        userInfo?.content ?: AppContextHolder.getAppContext().getString(R.string.txt_user_content_wish_sample),
                        MemoDeliveryActivity.formatIntervalLocal(
                            Prefs.getLong(
                                MyMemoDeliverySettingActivity.wishInterval,
                                AlarmManager.INTERVAL_DAY
                            )
                        ),
                        DeliveryInfo.memoType(),
                        keyTime,
                        userInfo?.id?.toString(),
                        ""
                    )
                )
            }
        }

        // The clock time comes from the interval-time pref, then from DEFAULT_WEATHER_TIME. A
        // missing arrival time is stored as today at that clock time, following the same pattern
        // as initDeliveryTimes.
        val weatherDeliveryEnabled = Prefs.getBoolean(
            "WEATHER_DELIVERY_ENABLED",
            DialogWeatherSettingCore.WEATHER_DEFAULT_BOOLEAN
        )
        if (weatherDeliveryEnabled) {
            val time = Prefs.getString(
                DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME,
                Prefs.getString(
                    "DEFAULT_WEATHER_TIME",
                    null
                )
            )

            var arriveTime = Prefs.getLong(
                DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
                0L
            )
            if (arriveTime == 0L) {
                val defaltTime =
                    dateTimeFormat.parse(dateFormat.format(Date()) + " " + time).time

                Prefs.putLong(
                    DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
                    defaltTime
                )

                arriveTime =
                    dateTimeFormat.parse(dateFormat.format(Date()) + " " + time).time
            }
            val date = Date()

            if (arriveTime < currentTime) {
                val shared = Prefs.getString(
                    "SERVICE_WEATHER",
                    ""
                )
                // A box is made only when cached weather JSON is present. Its icon key and
                // temperature are read from that JSON, and any parsing error skips the box without
                // affecting the others.
                if (shared.isNotEmpty()) {
                    try {
                        val key = JSONObject(shared).optString("icon")
                        val temp =
                            LocationUtils.getTemp(JSONObject(shared).optDouble("temp")) + "°"

                        date.time= arriveTime
                        val tmpTime = houtformat.format(date)

                        // As in dailyDelivery, only the clock part of the arrival counts: time1 is
                        // the distance from now to today's instance of it.
                        val tmpVal =
                            dateTimeFormat.parse(dateFormat.format(Date()) + " " + tmpTime).time
                        val time1 = kotlin.math.abs(System.currentTimeMillis() - tmpVal)
                        val deliveryInfo = DeliveryInfo(
                            time1,
                            AppContextHolder.getAppContext().getString(R.string.txt_weather_box_title),
                            AppContextHolder.getAppContext().getString(R.string.txt_weather_box_desc, time),
                            time ?: "",
                            DeliveryInfo.weatherType(),
                            key,
                            temp,
                            ""
                        )

                        recentItems.add(deliveryInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Ascending by time, so the box with the smallest elapsed time or distance comes first.
        if (recentItems.size > 1)
            recentItems.sortWith(DeliveryBoxComparator())


        //position set
        recentItems.forEachIndexed { index, deliveryInfo ->
            deliveryInfo.index = "${index + 1}/${recentItems.size}"
        }
        CLog.d("WTF_JDI", "boxes size : ${recentItems.size}")
        return recentItems
    }

    /**
     * Orders boxes by their time field alone; equal times compare as 0 and keep their relative
     * order under the stable sortWith.
     */
    internal class DeliveryBoxComparator : Comparator<DeliveryInfo> {
        override fun compare(a: DeliveryInfo, b: DeliveryInfo): Int {
            return compareValues(a.time, b.time)
        }
    }

    //어디를 읽었었는지 데이터에 있는 정보를 받아옴.
    private fun loadProgressInfo2() {
        // The first progress row fills type (data5), chapter (data1), verse (data2), title (data3)
        // and primary index (data4). With no row, defaults are used: bible type, chapter 1 verse
        // 1, the default title and index 0, where the !! throws if no default title exists.
        repository.run {

            var cursor = repository.infoTable.queryProgress()
            if (cursor.count > 0) {
                cursor.moveToFirst()

                currentType = cursor.getInt(cursor.getColumnIndex("data5"))

                chapter = cursor.getInt(cursor.getColumnIndex("data1"))

                verse = cursor.getInt(cursor.getColumnIndex("data2"))

                val title = cursor.getString(cursor.getColumnIndex("data3"))

                // When the stored title equals this one literal, it is replaced by bibleSet's
                // default title, falling back to the literal when that default is null.
                bookTitle = when (title) {
                    "창세기" -> {
                        BibleApp.bibleSet.defaultBookTitle() ?: title
                    }
                    else -> {
                        title
                    }
                }
                primaryBibleIndex = cursor.getInt(cursor.getColumnIndex("data4"))

                CLog.d("gmkkkkus", "mCurrentType   $currentType   mChapter   $chapter   mVerse   ${verse}   mBookTitle    $bookTitle    mPrimaryBibleIndex   $primaryBibleIndex")
            } else {
                CLog.d("gmkkkkus", "loadProgressInfo() null")
                currentType = ModeConstants.ItemType.ItemTypeValues.bible
                chapter = 1
                verse = 1
                val str = BibleApp.bibleSet.defaultBookTitle()!!
                bookTitle = str
                CLog.d("gmkkkkus", "loadProgressInfo() null  $str")
                primaryBibleIndex = 0
            }
            cursor.close()

            // The edited-progress row fills editLevels (data2) and listIndex (data3); when no row
            // exists, both keep their current values.
            cursor = repository.infoTable.queryProgressEdited()
            if (cursor.count > 0) {
                cursor.moveToFirst()

                editLevels = cursor.getString(cursor.getColumnIndex("data2"))

                listIndex = cursor.getInt(cursor.getColumnIndex("data3"))

            }
            cursor.close()

        }

    }

    /**
     * Reads the first user-choice row, where a positive data1 sets the primary flag and a positive
     * data2 sets the secondary flag. Zero or a missing row leaves both as they were.
     */
    private fun loadFlags() {
        val cursor = repository.infoTable.queryUserChoice()
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val primaryFlag = cursor.getInt(cursor.getColumnIndex("data1"))
            val secondaryFlag = cursor.getInt(cursor.getColumnIndex("data2"))
            if (primaryFlag > 0) {
                this.hasPrimaryFlag = true
            }
            if (secondaryFlag > 0) {
                this.hasSecondaryFlag = true
            }
        }
        cursor.close()
    }

    /**
     * Used together with dateFormat: today's "yyyy-MM-dd" plus " HH:mm" is parsed back to epoch
     * milliseconds, and parse throws ParseException when the clock part does not match.
     */
    @SuppressLint("SimpleDateFormat")
    val dateTimeFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Turns an epoch value, set through Date.time, into its "HH:mm" clock part so it can be
     * re-anchored to today.
     */
    @SuppressLint("SimpleDateFormat")
    val houtformat = SimpleDateFormat("HH:mm", Locale.US)

    /**
     * Returns data1 of the last row that queryTodayCount returns, or "0" when there are no rows.
     */
    fun getTodayReadCount(): String {
        var tmpValue = "0"
        val cursor = repository.infoTable.queryTodayCount()
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                tmpValue = cursor.getString(cursor.getColumnIndex("data1"))
            }
        }

        cursor.close()

        return tmpValue
    }

    /**
     * Yesterday's read count (data1 of its row), or "0" when yesterday has no row.
     */
    fun getYesterdayCount(): String {
        var tmpValue = "0"
        val cursor = repository.infoTable.queryYesterdayCount()
        while (cursor.moveToNext()) {
            tmpValue = cursor.getString(cursor.getColumnIndex("data1"))
        }
        cursor.close()
        return tmpValue
    }

    /**
     * Returns data1 of the last total-count row, or "0" when there is none.
     */
    fun getTotalReadCount(): String {
        var tmpValue = "0"
        val cursor = repository.infoTable.queryTotalCount()
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                tmpValue = cursor.getString(cursor.getColumnIndex("data1"))
            }
        }

        cursor.close()

        return tmpValue
    }

    /**
     * Reads the same queryTodayCount rows as getTodayReadCount and returns the same value.
     */
    fun getTodayCompletedCount(): String {
        var tmpValue = "0"
        val cursor = repository.infoTable.queryTodayCount()
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                tmpValue = cursor.getString(cursor.getColumnIndex("data1"))
            }
        }

        cursor.close()

        return tmpValue
    }

    fun getPendingDeliveryCount(): Pair<Int, String> {
        var key = ""
        var count = 0

         if(Prefs.getBoolean(MyMemoDeliverySettingActivity.myPrayTodoDefaltBooleanStr, MyMemoDeliverySettingActivity.todoDefaultBoolean) && Prefs.getLong(MyMemoDeliverySettingActivity.keyTodoDeliveryTime, dateTimeFormat.parse(dateFormat.format(
                Date()) + " 10:00").time) < System.currentTimeMillis()) {
            key = "todo"
            count++
        }
        if(Prefs.getBoolean(MyMemoDeliverySettingActivity.myPrayWishDefaltBooleanStr, MyMemoDeliverySettingActivity.wishDefaultBoolean) && Prefs.getLong(MyMemoDeliverySettingActivity.keyWishDeliveryTime, dateTimeFormat.parse(dateFormat.format(
                Date()) + " 14:00").time) < System.currentTimeMillis()) {
            key = "wish"
            count++
        }
        if(Prefs.getBoolean(MyMemoDeliverySettingActivity.myPrayGoalDefaltBooleanStr, MyMemoDeliverySettingActivity.goalDefaultBoolean) && Prefs.getLong(MyMemoDeliverySettingActivity.keyGoalDeliveryTime, dateTimeFormat.parse(dateFormat.format(
                Date()) + " 21:00").time) < System.currentTimeMillis()) {
            key = "pray"
            count++
        }

        return Pair(count, key)
    }
}
