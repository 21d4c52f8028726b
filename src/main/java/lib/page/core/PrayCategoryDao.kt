/*
 * Keeps the pray_category SQLite table, one row per prayer category, holding its delivery time,
 * the content it has reached (current) and when it was last read (read_date). createTable,
 * insertDefaults and syncCategories copy category definitions from
 * ContentDatabase.queryAllCategories into the table. getActiveItems, getArrivedItems and
 * countUnread each take a category's time (user_setting when set, else default_time) and place it
 * on today's date. They then check whether that time has passed since read_date, and ask
 * ContentDatabase.queryNextContentInCategory for the next content. The setters write read_date and
 * current, and a read_date later than the latest arrival keeps a category out of those results
 * until its next arrival; two further methods seed delivery times in Prefs.
 */
package lib.page.core

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Pair
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale
import lib.bible.pray.PrayActivity
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.userdelivery.MyMemoDeliverySettingActivity
import lib.page.core.util.CLog

class PrayCategoryDao(var helper: DatabaseHelper) {
    /**
     * Returns true when read_date falls in a window from today 05:00:00 to tomorrow 02:00:00,
     * compared through TimeUtils.isBetween on "yyyy-MM-dd HH:mm:ss" strings. Example for day D: a
     * read at D 23:30 is inside, and a read at D 04:10 is before the window, so false. Any
     * exception is printed and gives false.
     */
    @Synchronized
    fun isReadToday(categoryCode: String): Boolean {
        try {
            val formatDate = SimpleDateFormat("yyyy-MM-dd")
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val queryRead = "SELECT " + "read_date" +
                    " FROM " + "pray_category" +
                    " WHERE " + "category_code" + "=?;"
            val db = helper.readableDatabase
            val cursorRead = db.rawQuery(queryRead, arrayOf(categoryCode))
            // The result of moveToFirst is not checked. When no row has this code, getLong throws
            // on the empty cursor and the catch turns that into false.
            if (cursorRead != null) {
                cursorRead.moveToFirst()
                val readTime = cursorRead.getLong(0)
                // A read_date of 0 or less counts as never read, so no window check is made.
                if (readTime <= 0) {
                    return false
                }
                val today = Date(System.currentTimeMillis())
                val cal: Calendar = Calendar.getInstance()
                cal.setTime(today)
                // The window is built from the current clock's date plus one calendar day. At
                // 01:00 on D+1 the window is D+1 05:00 to D+2 02:00, so a read at D+1 00:30 falls
                // outside it.
                cal.add(Calendar.DATE, 1)
                val tomorrow: Date = cal.getTime()
                return TimeUtils.isBetween(formatDate.format(today) + " " + "05:00:00", formatDate.format(tomorrow) + " " + "02:00:00", format.format(Date(readTime)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true when read_date lies after today 00:00:00 and before a cut-off fixed per
     * category code: 11:59, 14:59, 16:59 or 18:59 today for 551 to 554, and 04:00 tomorrow for
     * 555. Any other code leaves the cut-off string empty, parsing it throws, and the catch ends
     * in false. A missing row also gives false, and so does a read_date of 0 or less.
     */
    @Synchronized
    fun isNotificationDue(categoryCode: String): Boolean {
        try {
            val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val queryRead = "SELECT " + "read_date" +
                    " FROM " + "pray_category" +
                    " WHERE " + "category_code" + "=?;"
            val db = helper.readableDatabase
            val cursorRead = db.rawQuery(queryRead, arrayOf(categoryCode))
            if (cursorRead != null) {
                cursorRead.moveToFirst()
                val readTime = cursorRead.getLong(0)
                if (readTime <= 0) {
                    return false
                }

                val today = Date(System.currentTimeMillis())
                val cal: Calendar = Calendar.getInstance()
                cal.setTime(today)
                cal.add(Calendar.DATE, 1)
                val tomorrow: Date = cal.getTime()

                var arrivedTimeString = ""
                if (categoryCode == "551") {
                    arrivedTimeString = formatDate.format(today) + " 11:59:00"
                } else if (categoryCode == "552") {
                    arrivedTimeString = formatDate.format(today) + " 14:59:00"
                } else if (categoryCode == "553") {
                    arrivedTimeString = formatDate.format(today) + " 16:59:00"
                } else if (categoryCode == "554") {
                    arrivedTimeString = formatDate.format(today) + " 18:59:00"
                } else if (categoryCode == "555") {
                    // Only 555 uses tomorrow's date, so its range runs past midnight to 04:00 the
                    // next morning.
                    arrivedTimeString = formatDate.format(tomorrow) + " 04:00:00"
                }

                val stringTodayStart = formatDate.format(today) + " 00:00:00"
                val arrivedTime = format.parse(arrivedTimeString).time
                val todayStart = format.parse(stringTodayStart).time
                // Formatting and reparsing drops the milliseconds, since the pattern stops at
                // seconds. A read at 12:00:00.750 becomes 12:00:00.000 before the comparison.
                val readTimeDate = format.parse(format.format(Date(readTime))).time

                // Both bounds are strict. Example for 551 on day D: a read at D 09:00 gives 11:59
                // > 09:00 and 09:00 > 00:00, so true. A read at D 12:30 gives false, and so does a
                // read exactly at D 00:00:00.
                return arrivedTime > readTimeDate && readTimeDate > todayStart
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a null cursor or a caught exception; the early returns inside the try
        // skip this log.
        CLog.d("GHLEENOTI", "실행")
        return false
    }
    /**
     * Creates the thirteen-column table, then fills it at once through insertDefaults on the same
     * db. So db must be writable, and ContentDatabase.currentInstance() must already return an
     * instance, or the table stays empty. fix_date defaults to 1. read_date is declared UNSIGNED
     * INTEGER, which SQLite treats with integer affinity.
     */
    @Synchronized
    fun createTable(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE " +
                "\"" + "pray_category" + "\" ( " +
                "\"" + "type" + "\" INTEGER, " +
                "\"" + "group_code" + "\" INTEGER, " +
                "\"" + "subject_code" + "\" INTEGER, " +
                "\"" + "category_code" + "\" INTEGER, " +
                "\"" + "category_index" + "\" INTEGER, " +
                "\"" + "category_name" + "\" TEXT, " +
                "\"" + "ver" + "\" INTEGER, " +
                "\"" + "enable" + "\" INTEGER, " +
                "\"" + "default_time" + "\" TEXT, " +
                "\"" + "fix_date" + "\" INTEGER DEFAULT 1, " +
                "\"" + "current" + "\" INTEGER, " +
                " \"" + "read_date" + "\" UNSIGNED INTEGER,\n" +
                "\t\"user_setting\"\t" + "TEXT" + " );")

        insertDefaults(db)
    }
    /**
     * An empty where clause makes SQLiteDatabase.delete remove every row and return how many it
     * removed. The table itself stays, so insertDefaults or syncCategories can refill it.
     */
    @Synchronized
    fun deleteAll(): Int {
        var deleteCount = 0
        val db = helper.writableDatabase
        deleteCount = db.delete("pray_category", "", null)
        CLog.e("deleteCount :  $deleteCount")
        return deleteCount
    }
    /**
     * Reads the first row for categoryCode into a column-to-text map, leaving out NULL and blank
     * values. It is not synchronized itself; syncCategories calls it while holding the lock and
     * treats an empty map as no such row. With no match, moveToFirst fails and each getString
     * throws and is caught per column, so the map comes back empty.
     */
    fun getCategoryRow(db: SQLiteDatabase, categoryCode: String): Hashtable<String, String> {
        val query = "SELECT * FROM ${"pray_category"} WHERE category_code=?"
        val cursor = db.rawQuery(query, arrayOf(categoryCode));
        val rowValues = Hashtable<String, String>()
        if (cursor != null) {
            cursor.moveToFirst()
            val tableColumns = cursor.columnNames
            for (column in tableColumns) {
                try {
                    val index = cursor.getColumnIndex(column)
                    if (index >= 0) {
                        val value = cursor.getString(index)
                        CLog.d("JHCHOI_PRAY", column + " :: " + value)
                        // Hashtable rejects null values with a NullPointerException, so only
                        // non-null text is stored.
                        if (value != null) {
                            if (!value.isBlank()) {
                                rowValues[column] = value.toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        cursor.close()
        return rowValues
    }

    /**
     * Lists enabled categories, in category_index order, whose latest arrival has not been read
     * since. Each item carries the date that arrival belongs to and the category's next content
     * from ContentDatabase. Rows of PrayActivity.getExcludedType() and code 152 are skipped. For
     * an arrival already passed today, it also calls DatabaseHelper.getInstance().updateTimestamp
     * with that arrival instant. Any exception stops the loop and returns the items gathered so
     * far.
     */
    @Synchronized
    fun getActiveItems(): ArrayList<PrayItem> {
        val db = helper.readableDatabase
        val items = ArrayList<PrayItem>()
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val formatInnerDate = SimpleDateFormat("MM-dd", Locale.ENGLISH)
        val formatTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // 활성 상태인 카테고리만 조회
        val query = String.format("SELECT * FROM pray_category WHERE enable=1 ORDER BY category_index")
        val cursor = db.rawQuery(query, null)
        try {
            while (cursor.moveToNext()) {
                val colType = cursor.getColumnIndexOrThrow("type")
                val colGroupCode = cursor.getColumnIndexOrThrow("group_code")
                val colSubjectCode = cursor.getColumnIndexOrThrow("subject_code")
                val colCategoryCode = cursor.getColumnIndexOrThrow("category_code")
                val colCategoryName = cursor.getColumnIndexOrThrow("category_name")
                val colCurrent = cursor.getColumnIndexOrThrow("current")
                val colTime = cursor.getColumnIndexOrThrow("default_time")
                val colReadTime = cursor.getColumnIndexOrThrow("read_date")
                val colFixDate = cursor.getColumnIndexOrThrow("fix_date")
                val colUserSetting = cursor.getColumnIndexOrThrow("user_setting")
                val nType = cursor.getInt(colType)
                val nGroupCode = cursor.getInt(colGroupCode)
                val nSubjectCode = cursor.getInt(colSubjectCode)
                val categoryCode = cursor.getString(colCategoryCode)
                val categoryName = cursor.getString(colCategoryName)
                val current = cursor.getString(colCurrent)
                val arriveTime = cursor.getString(colTime) // Text
                val readTime = cursor.getLong(colReadTime) // unsigned INTEGER
                val fixDate = if (cursor.isNull(colFixDate)) null else cursor.getInt(colFixDate)
                val userSetting = if (cursor.isNull(colUserSetting)) null else cursor.getString(colUserSetting)

                if (nType == PrayActivity.getExcludedType()) continue
                if (categoryCode == "152") continue


                // Parsing "HH:mm" yields that clock time on the epoch day in the default time
                // zone. The calendar takes that instant, and the three set calls below move it to
                // today while keeping hour and minute. A non-empty user_setting wins over
                // default_time. A time that fails to parse, or a NULL default_time with no
                // user_setting, throws into the outer catch and ends the whole scan.
                val arrivedTime = Calendar.getInstance()
                if (userSetting == null || userSetting.isEmpty()) {
                    arrivedTime.timeInMillis = formatTime.parse(arriveTime)?.time ?: arrivedTime.timeInMillis
                }
                else {
                    arrivedTime.timeInMillis = formatTime.parse(userSetting)?.time ?: arrivedTime.timeInMillis
                }

                // 연월일은 오늘 값으로 세팅
                arrivedTime.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                arrivedTime.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
                arrivedTime.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE))

                // DB time 설정 시각 확인
                val arrivedMilis = arrivedTime.timeInMillis
                val today = Calendar.getInstance()
                var nextIndexDate: String
                // Two cases decide which arrival counts. If today's arrival has already passed,
                // the category is kept unless it was read after that arrival, and the item belongs
                // to today. If today's arrival is still ahead, yesterday's arrival is the latest
                // one: the category is kept unless read after that, and the item belongs to
                // yesterday. Example with arrival 07:00 and a read yesterday at 08:00: at 10:00 it
                // is kept, and at 06:00 it is skipped. Here > is used, so a read_date equal to the
                // arrival still counts as unread; getArrivedItems and countUnread use >=.
                if (today.timeInMillis > arrivedMilis) {
                    if (readTime > arrivedMilis) continue
                    nextIndexDate = formatDate.format(today.time)
                }
                else {
                    // 전일쪽 반환
                    arrivedTime.add(Calendar.DATE, -1)
                    if (readTime > arrivedTime.timeInMillis) continue
                    // today is moved back a day here, so both nextIndexDate and the fixed
                    // month-day below use yesterday's date in this case.
                    today.add(Calendar.DATE, -1)
                    nextIndexDate = formatDate.format(today.time)
                }

                // next pray item 조회
                var fixedDate = ""
                // With fix_date 1, the MM-dd of the chosen date goes to
                // queryNextContentInCategory. For any other value, fixedDate stays an empty
                // string.
                if (fixDate != null && fixDate == 1) {
                    fixedDate = formatInnerDate.format(today.time)
                }
                val contentDatabase = ContentDatabase.currentInstance()
                var prayItemMap: Hashtable<String, String>? = null
                // When currentInstance() returns null, the map stays null and the category is
                // dropped at the next check.
                if (contentDatabase != null) prayItemMap = contentDatabase.queryNextContentInCategory(categoryCode, fixedDate, current)

                // 다음 pray item 이 없을 경우 스킵
                if (prayItemMap.isNullOrEmpty()) continue

                // Guarded because Hashtable rejects null values. These entries, with categoryName
                // and readTime, are added to the content map the caller receives.
                if (arriveTime != null) prayItemMap.put("default_time", arriveTime)
                if (userSetting != null) prayItemMap.put("user_setting", userSetting)
                // 카테고리 이름
                prayItemMap.put("categoryName", categoryName)
                // readTime(날자+시간) 을 put 한다
                prayItemMap.put("readTime", readTime.toString())
                CLog.d("WTF_JDI", "Loop : $categoryName : ${arrivedTime.time}")
                // This can only be true in the first branch above. arrivedMilis was taken before
                // arrivedTime moved back a day, and in the second branch it is still ahead of now.
                // The map's readTime is then replaced with the arrival instant instead of the
                // stored read_date.
                if (arrivedMilis < System.currentTimeMillis()) {
                    DatabaseHelper.getInstance().updateTimestamp(categoryCode, arrivedMilis)
                    prayItemMap.put("readTime", arrivedMilis.toString())
                }

                items.add(PrayItem(nGroupCode, nextIndexDate, prayItemMap))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cursor.close()
        return items
    }


    /**
     * Picks one category to present, using the skip rules of getActiveItems plus
     * PrayActivity.getHiddenType(), and writes nothing back. dif is now minus arrival. The
     * positive map keeps the item whose arrival passed most recently, and the negative map keeps
     * the item whose arrival is furthest ahead today. The positive map is returned when it has an
     * entry. Each map is cleared before every put, so the result is either empty or holds one
     * group code with a one-item list.
     */
    @Synchronized
    fun getArrivedItems(isAll: Boolean): LinkedHashMap<Int, ArrayList<PrayItem>> {
        val db = helper.readableDatabase
        // 가장 가까운 타입의 작 정보 반환
        val typeToItemsPositive = LinkedHashMap<Int, ArrayList<PrayItem>>()
        // 10000000000 ms is about 115.7 days, more than any positive dif can reach since arrivals
        // are placed on today, so the first passed arrival always takes the slot.
        var minDif: Long = 10000000000L
        val typeToItemsNegative = LinkedHashMap<Int, ArrayList<PrayItem>>()
        // maxDif starts at 0, so the first upcoming arrival always fills the negative slot. Later
        // ones replace it only when their dif is more negative, that is, further ahead.
        var maxDif: Long = 0L
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val formatInnerDate = SimpleDateFormat("MM-dd", Locale.ENGLISH)
        val formatTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // 활성 상태인 카테고리만 조회
        val query = String.format("SELECT * FROM pray_category WHERE enable=1 ORDER BY category_index")
        val cursor = db.rawQuery(query, null)
        try {
            while (cursor.moveToNext()) {
                val colType = cursor.getColumnIndexOrThrow("type")
                val colGroupCode = cursor.getColumnIndexOrThrow("group_code")
                val colSubjectCode = cursor.getColumnIndexOrThrow("subject_code")
                val colCategoryCode = cursor.getColumnIndexOrThrow("category_code")
                val colCurrent = cursor.getColumnIndexOrThrow("current")
                val colTime = cursor.getColumnIndexOrThrow("default_time")
                val colReadTime = cursor.getColumnIndexOrThrow("read_date")
                val colFixDate = cursor.getColumnIndexOrThrow("fix_date")
                val colUserSetting = cursor.getColumnIndexOrThrow("user_setting")
                val nType = cursor.getInt(colType)
                val nGroupCode = cursor.getInt(colGroupCode)
                val nSubjectCode = cursor.getInt(colSubjectCode)
                val categoryCode = cursor.getString(colCategoryCode)
                val current = cursor.getString(colCurrent)
                val arriveTime = cursor.getString(colTime) // Text
                val readTime = cursor.getLong(colReadTime) // unsigned INTEGER
                val fixDate = if (cursor.isNull(colFixDate)) null else cursor.getInt(colFixDate)
                val userSetting = if (cursor.isNull(colUserSetting)) null else cursor.getString(colUserSetting)

                if (nType == PrayActivity.getExcludedType()) continue
                if (nType == PrayActivity.getHiddenType()) continue
                if (categoryCode == "152") continue


                val arrivedTime = Calendar.getInstance()
                if (userSetting == null || userSetting.isEmpty()) {
                    arrivedTime.timeInMillis = formatTime.parse(arriveTime)?.time ?: arrivedTime.timeInMillis
                }
                else {
                    arrivedTime.timeInMillis = formatTime.parse(userSetting)?.time ?: arrivedTime.timeInMillis
                }

                // 연월일은 오늘 값으로 세팅
                arrivedTime.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                arrivedTime.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
                arrivedTime.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE))

                // DB time 설정 시각 확인
                val arrivedMilis = arrivedTime.timeInMillis
                val today = Calendar.getInstance()
                var nextIndexDate: String
                if (today.timeInMillis > arrivedMilis) {
                    // >= is used here, so a read stamped exactly at the arrival instant counts as
                    // read.
                    if (readTime >= arrivedMilis) continue
                    nextIndexDate = formatDate.format(today.time)
                }
                else {
                    // 전일쪽 반환
                    arrivedTime.add(Calendar.DATE, -1)
                    if (readTime > arrivedTime.timeInMillis) continue
                    today.add(Calendar.DATE, -1)
                    nextIndexDate = formatDate.format(today.time)
                }

                // next pray item 조회
                var fixedDate = ""
                if (fixDate != null && fixDate == 1) {
                    fixedDate = formatInnerDate.format(today.time)
                }
                val contentDatabase = ContentDatabase.currentInstance()
                var prayItemMap: Hashtable<String, String>? = null
                if (contentDatabase != null) prayItemMap = contentDatabase.queryNextContentInCategory(categoryCode, fixedDate, current)

                // 다음 pray item 이 없을 경우 스킵
                if (prayItemMap.isNullOrEmpty()) continue


                // 최소 시간값 설정
                val dif = System.currentTimeMillis() - arrivedMilis
                CLog.d("GHLEEdif","dif ${dif}")
                CLog.d("GHLEEdif","contentMap ${prayItemMap}")
                // Example at 10:00 with unread arrivals at 07:00, 09:00, 15:00 and 20:00: the difs
                // are +3h, +1h, -5h and -10h. The positive map ends with the 09:00 item and the
                // negative map with the 20:00 item, and the 09:00 item is returned. The dif is
                // stored in milliseconds under arrive_time, and a dif of exactly 0 goes into
                // neither map.
                if (dif > 0 && minDif > dif) {
                    typeToItemsPositive.clear()
                    prayItemMap.put("arrive_time", dif.toString())
                    typeToItemsPositive.put(nGroupCode, arrayListOf(PrayItem(nGroupCode, nextIndexDate, prayItemMap)))
                    minDif = dif
                }
                else if (dif < 0 && maxDif > dif) {
                    typeToItemsNegative.clear()
                    prayItemMap.put("arrive_time", dif.toString())
                    typeToItemsNegative.put(nGroupCode, arrayListOf(PrayItem(nGroupCode, nextIndexDate, prayItemMap)))
                    maxDif = dif
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cursor.close()
        return if (typeToItemsPositive.isEmpty()) {
            typeToItemsNegative
        } else {
            typeToItemsPositive
        }
    }

    /**
     * Counts the categories getArrivedItems would consider: enabled rows, minus excluded and
     * hidden types and code 152. A row counts only if no read follows its latest arrival and
     * queryNextContentInCategory returns content for it. The method only reads, and any exception
     * stops the count at its current value.
     */
    @Synchronized
    fun countUnread(): Int {
        var nCount = 0
        val db = helper.readableDatabase
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val formatInnerDate = SimpleDateFormat("MM-dd", Locale.ENGLISH)
        val formatTime = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // 활성 상태인 카테고리만 조회
        val query = String.format("SELECT * FROM pray_category WHERE enable=1 ORDER BY category_index")
        val cursor = db.rawQuery(query, null)
        try {
            while (cursor.moveToNext()) {
                val colType = cursor.getColumnIndexOrThrow("type")
                val colGroupCode = cursor.getColumnIndexOrThrow("group_code")
                val colSubjectCode = cursor.getColumnIndexOrThrow("subject_code")
                val colCategoryCode = cursor.getColumnIndexOrThrow("category_code")
                val colCurrent = cursor.getColumnIndexOrThrow("current")
                val colTime = cursor.getColumnIndexOrThrow("default_time")
                val colReadTime = cursor.getColumnIndexOrThrow("read_date")
                val colFixDate = cursor.getColumnIndexOrThrow("fix_date")
                val colUserSetting = cursor.getColumnIndexOrThrow("user_setting")
                val nType = cursor.getInt(colType)
                val nGroupCode = cursor.getInt(colGroupCode)
                val nSubjectCode = cursor.getInt(colSubjectCode)
                val categoryCode = cursor.getString(colCategoryCode)
                val current = cursor.getString(colCurrent)
                val arriveTime = cursor.getString(colTime) // Text
                val readTime = cursor.getLong(colReadTime) // unsigned INTEGER
                val fixDate = if (cursor.isNull(colFixDate)) null else cursor.getInt(colFixDate)
                val userSetting = if (cursor.isNull(colUserSetting)) null else cursor.getString(colUserSetting)

                if (nType == PrayActivity.getExcludedType()) continue
                if (nType == PrayActivity.getHiddenType()) continue
                if (categoryCode == "152") continue

                val arrivedTime = Calendar.getInstance()
                if (userSetting == null || userSetting.isEmpty()) {
                    arrivedTime.timeInMillis = formatTime.parse(arriveTime)?.time ?: arrivedTime.timeInMillis
                }
                else {
                    arrivedTime.timeInMillis = formatTime.parse(userSetting)?.time ?: arrivedTime.timeInMillis
                }

                // 연월일은 오늘 값으로 세팅
                arrivedTime.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                arrivedTime.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH))
                arrivedTime.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE))

                // DB time 설정 시각 확인
                val arrivedMilis = arrivedTime.timeInMillis
                val today = Calendar.getInstance()
                // 도달시간에 따라서, 오늘전수 || 전일전수 관리
                val nextIndexDate: String
                // Same two-case rule as getArrivedItems, so a category read exactly at its arrival
                // is not counted.
                if (today.timeInMillis > arrivedMilis) {
                    if (readTime >= arrivedMilis) continue
                    nextIndexDate = formatDate.format(today.time)
                }
                else {
                    // 전일쪽 반환
                    arrivedTime.add(Calendar.DATE, -1)
                    if (readTime > arrivedTime.timeInMillis) continue
                    today.add(Calendar.DATE, -1)
                    nextIndexDate = formatDate.format(today.time)
                }

                // next pray item 조회
                var fixedDate = ""
                if (fixDate != null && fixDate == 1) {
                    fixedDate = formatInnerDate.format(today.time)
                }
                val contentDatabase = ContentDatabase.currentInstance()
                var prayItemMap: Hashtable<String, String>? = null
                if (contentDatabase != null) prayItemMap = contentDatabase.queryNextContentInCategory(categoryCode, fixedDate, current)

                // 다음 pray item 이 없을 경우 스킵
                if (prayItemMap.isNullOrEmpty()) continue
                // 읽은 작 아닌 것
                nCount++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cursor.close()
        return nCount
    }

    /**
     * Returns each category's code with the time it is delivered at: user_setting when non-empty,
     * else default_time. All rows are read, enabled or not, except codes 300 and 152. distinct()
     * drops repeated pairs, which android.util.Pair compares by both members. Any exception is
     * swallowed and the pairs read so far are returned.
     */
    @Synchronized
    fun getCategoryPairs(): List<Pair<String, String>> {
        val pairList = mutableListOf<Pair<String, String>>()
        try {
            val query = "SELECT "+ "category_code" + "," + "default_time"  + "," + "user_setting" +
                "  FROM " + "pray_category" + ";"
            val cursorRead = helper.readableDatabase.rawQuery(query, null)
            if (cursorRead != null) {
                while (cursorRead.moveToNext()) {
                    val nCategory = cursorRead.getString(cursorRead.getColumnIndexOrThrow("category_code"))

                    if (nCategory == "300") continue;
                    if (nCategory == "152") continue;

                    val def = cursorRead.getString(cursorRead.getColumnIndexOrThrow("default_time"))
                    val colUserSetting = cursorRead.getColumnIndexOrThrow("user_setting")
                    val custom = if (cursorRead.isNull(colUserSetting)) null else cursorRead.getString(colUserSetting)
                    if (custom == null || custom.isEmpty()) {
                        pairList.add(Pair(nCategory, def))
                    }
                    else {
                        pairList.add(Pair(nCategory, custom))
                    }
                }
                cursorRead.close()
            }
        }
        catch (e: Exception) {}
        return pairList.distinct()
    }

    /**
     * Returns the first row for categoryCode as a PrayCategory, or null when there is no row or
     * reading fails. The ORDER BY only matters if the code appears on several rows, in which case
     * the lowest category_index wins.
     */
    @Synchronized
    fun getCategory(categoryCode: String): PrayCategory? {
        val db = helper.readableDatabase
        var category: PrayCategory? = null
        val query = "SELECT * FROM pray_category where category_code = ? ORDER BY category_index"

        val cursor = db.rawQuery(query, arrayOf(categoryCode))
        try {
            if (cursor.moveToFirst()) {
                val colIndex = cursor.getColumnIndexOrThrow("category_index")
                val colEnable = cursor.getColumnIndexOrThrow("enable")
                val colTime = cursor.getColumnIndexOrThrow("default_time")
                val colCategoryName = cursor.getColumnIndexOrThrow("category_name")
                val colCategoryCode = cursor.getColumnIndexOrThrow("category_code")
                val colFixDate = cursor.getColumnIndexOrThrow("fix_date")
                val colCurrent = cursor.getColumnIndexOrThrow("current")
                val colSubjectCode = cursor.getColumnIndexOrThrow("subject_code")
                val colGroupCode = cursor.getColumnIndexOrThrow("group_code")
                val colType = cursor.getColumnIndexOrThrow("type")
                val colUserSetting = cursor.getColumnIndexOrThrow("user_setting")
                // nCategory holds category_index, not the code; it becomes PrayCategory.index.
                val nCategory = cursor.getInt(colIndex)
                val nEnable = cursor.getInt(colEnable)
                val time = cursor.getString(colTime)
                val name = cursor.getString(colCategoryName)
                val code = cursor.getString(colCategoryCode)
                val isFixEnabled = cursor.getInt(colFixDate)
                val current = cursor.getString(colCurrent)
                val nSubjectCode = cursor.getInt(colSubjectCode)
                val nGroupCode = cursor.getInt(colGroupCode)
                val nType = cursor.getInt(colType)
                val userSetting = cursor.getString(colUserSetting)
                category = PrayCategory(
                    category = code,
                    name = name,
                    index = nCategory,
                    enable = nEnable,
                    defaultTime = time,
                    fixDate = isFixEnabled,
                    current = current,
                    subjectCode = nSubjectCode,
                    groupCode = nGroupCode,
                    type = nType,
                    userSetting = userSetting
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cursor.close()

        return category
    }

    /**
     * Returns every row, enabled or not, in whatever order SQLite gives them. An exception stops
     * the scan and returns the rows built so far.
     */
    @Synchronized
    fun getAllCategories(): ArrayList<PrayCategory> {
        val db = helper.readableDatabase
        val categories = ArrayList<PrayCategory>()
        val query = String.format("SELECT * FROM pray_category")
        val cursor = db.rawQuery(query, null)
        try {
            while (cursor.moveToNext()) {
                val colIndex = cursor.getColumnIndexOrThrow("category_index")
                val colEnable = cursor.getColumnIndexOrThrow("enable")
                val colTime = cursor.getColumnIndexOrThrow("default_time")
                val colCategoryName = cursor.getColumnIndexOrThrow("category_name")
                val colCategoryCode = cursor.getColumnIndexOrThrow("category_code")
                val colFixDate = cursor.getColumnIndexOrThrow("fix_date")
                val colCurrent = cursor.getColumnIndexOrThrow("current")
                val colSubjectCode = cursor.getColumnIndexOrThrow("subject_code")
                val colGroupCode = cursor.getColumnIndexOrThrow("group_code")
                val colType = cursor.getColumnIndexOrThrow("type")
                val colUserSetting = cursor.getColumnIndexOrThrow("user_setting")
                val nCategory = cursor.getInt(colIndex)
                val nEnable = cursor.getInt(colEnable)
                val time = cursor.getString(colTime)
                val name = cursor.getString(colCategoryName)
                val code = cursor.getString(colCategoryCode)
                val isFixEnabled = cursor.getInt(colFixDate)
                val current = cursor.getString(colCurrent)
                val nSubjectCode = cursor.getInt(colSubjectCode)
                val nGroupCode = cursor.getInt(colGroupCode)
                val nType = cursor.getInt(colType)
                val userSetting = cursor.getString(colUserSetting)
                val category = PrayCategory(
                    category = code,
                    name = name,
                    index = nCategory,
                    enable = nEnable,
                    defaultTime = time,
                    fixDate = isFixEnabled,
                    current = current,
                    subjectCode = nSubjectCode,
                    groupCode = nGroupCode,
                    type = nType,
                    userSetting = userSetting
                )
                categories.add(category)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cursor.close()
        return categories
    }

    /**
     * Same mapping as getAllCategories but sorted by category_index, the order the item readers
     * also use.
     */
    @Synchronized
    fun getAllCategoriesOrdered(): ArrayList<PrayCategory> {
        val db = helper.readableDatabase
        val categories = ArrayList<PrayCategory>()
        val query = String.format("SELECT * FROM pray_category ORDER BY category_index")
        val cursor = db.rawQuery(query, null)
        try {
            while (cursor.moveToNext()) {
                val colIndex = cursor.getColumnIndexOrThrow("category_index")
                val colEnable = cursor.getColumnIndexOrThrow("enable")
                val colTime = cursor.getColumnIndexOrThrow("default_time")
                val colCategoryName = cursor.getColumnIndexOrThrow("category_name")
                val colCategoryCode = cursor.getColumnIndexOrThrow("category_code")
                val colFixDate = cursor.getColumnIndexOrThrow("fix_date")
                val colCurrent = cursor.getColumnIndexOrThrow("current")
                val colSubjectCode = cursor.getColumnIndexOrThrow("subject_code")
                val colGroupCode = cursor.getColumnIndexOrThrow("group_code")
                val colType = cursor.getColumnIndexOrThrow("type")
                val colUserSetting = cursor.getColumnIndexOrThrow("user_setting")
                val nCategory = cursor.getInt(colIndex)
                val nEnable = cursor.getInt(colEnable)
                val time = cursor.getString(colTime)
                val name = cursor.getString(colCategoryName)
                val code = cursor.getString(colCategoryCode)
                val isFixEnabled = cursor.getInt(colFixDate)
                val current = cursor.getString(colCurrent)
                val nSubjectCode = cursor.getInt(colSubjectCode)
                val nGroupCode = cursor.getInt(colGroupCode)
                val nType = cursor.getInt(colType)
                val userSetting = cursor.getString(colUserSetting)
                val category = PrayCategory(
                    category = code,
                    name = name,
                    index = nCategory,
                    enable = nEnable,
                    defaultTime = time,
                    fixDate = isFixEnabled,
                    current = current,
                    subjectCode = nSubjectCode,
                    groupCode = nGroupCode,
                    type = nType,
                    userSetting = userSetting
                )
                categories.add(category)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cursor.close()
        return categories
    }

    /**
     * Fills user_setting with defaultTime only while it is still NULL, so a time set through
     * setUserSetting survives every syncCategories pass. A null defaultTime changes nothing, and
     * an empty-string user_setting is not NULL, so it is also left alone.
     */
    @Synchronized
    fun updateUserSetting(db: SQLiteDatabase, categoryCode: String, defaultTime: String?) {
        if (defaultTime != null) {
            val update = "UPDATE pray_category SET user_setting=? WHERE category_code=? AND user_setting IS NULL;"
            db.execSQL(update, arrayOf(defaultTime, categoryCode))
        }
    }
    /**
     * Inserts one row per category definition from ContentDatabase.queryAllCategories(); with no
     * ContentDatabase instance nothing is inserted. The bible-type check only picks a log message,
     * plus a row count in the second case, and both paths insert the same way. user_setting,
     * current and read_date are not written, so new rows start with them NULL.
     */
    @Synchronized
    fun insertDefaults(db: SQLiteDatabase) {
        val contentDatabase = ContentDatabase.currentInstance()
        if (Prefs.getInt(
                BibleSelectActivity.keyBibleType,
                BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType) {
            CLog.w("reset with : GBIBLE")
        } else {
            CLog.w("reset with : Katholic")
            val c = db.rawQuery("select * from pray_category", null)
            CLog.e("count : " + c.count)
            c.close()
        }

        val defaultsMap = if (contentDatabase != null) contentDatabase.queryAllCategories() else null
        if (defaultsMap != null) {
            for (map in defaultsMap) {
                // Values are written into the SQL text by String.format. category_index and
                // fix_date are quoted here, unlike in syncCategories. Their INTEGER columns
                // convert numeric text to integers under SQLite affinity, so both paths store
                // numbers.
                val sql = String.format("INSERT OR IGNORE INTO ${"pray_category"} " +
                        "(type, group_code, category_code, subject_code, category_index, category_name, ver, enable, fix_date, default_time)" +
                        "VALUES (%s, %s, %s, %s, \"%s\", \"%s\", %s, %s, \"%s\", \"%s\");",
                    map["type"],
                        map["group_code"],
                        map["category_code"],
                        map["subject_code"],
                        map["category_index"],
                        map["category_name"],
                        map["ver"],
                        map["enable"],
                        map["fix_date"],
                        map["default_time"])
                db.execSQL(sql)
            }
        }
    }
    /**
     * Brings the table in line with ContentDatabase's definitions. A code with no row is inserted.
     * An existing row gets type, group, subject, index, name, fix_date and ver rewritten, while
     * enable, default_time, current, read_date and user_setting keep their values. Every
     * definition then passes through updateUserSetting. Example: a new category with default_time
     * "06:00" is inserted with user_setting NULL, which is then set to "06:00"; an existing row
     * whose user_setting is "05:30" keeps it.
     */
    @Synchronized
    fun syncCategories(db: SQLiteDatabase) {
        val contentDatabase = ContentDatabase.currentInstance()
        val defaultsMap = if (contentDatabase != null) contentDatabase.queryAllCategories() else null
        if (defaultsMap != null) {
            for (map in defaultsMap) {
                // 존재하는 카테고리 테이블 1개씩 조회
                val code = map["category_code"] as String
                val categoryTable = getCategoryRow(db, code)

                // 일차하는 테이블이 없을 경우 삽입
                if (categoryTable.isEmpty()) {
                    val sql = String.format("INSERT INTO ${"pray_category"} " +
                            "(type, group_code, category_code, subject_code, category_index, category_name, ver, enable, fix_date, default_time)" +
                            "VALUES (%s, %s, %s, %s, %s, \"%s\", %s, %s, %s, '%s');",
                        map["type"],
                        map["group_code"],
                        map["category_code"],
                        map["subject_code"],
                        map["category_index"],
                        map["category_name"],
                        map["ver"],
                        map["enable"],
                        map["fix_date"],
                        map["default_time"])
                    db.execSQL(sql)
                }
                else {
                    // 일차하는 테이블이 있을 경우 중복된 값 업데이트
                    // 구버전 카테고리의 시간 값을 보존한다.
                    val update = String.format("UPDATE ${"pray_category"} SET " +
                            "type=%s, " +
                            "group_code=%s, subject_code=%s, category_index=%s, category_name=\"%s\", " +
                            "fix_date=%s," +
                            "ver=%s " +
                            "WHERE category_code=%s",
                            map["type"],
                            map["group_code"],
                            map["subject_code"],
                            map["category_index"],
                            map["category_name"],
                            map["fix_date"],
                            map["ver"],
                            map["category_code"])
                    db.execSQL(update)
                }
                // 유저설정이 비어 있는 경우에만 기본값을 넣는다.
                updateUserSetting(db, map["category_code"] as String, map["default_time"])
            }
        }
    }
    /**
     * Writes enable for one code. Only rows with enable=1 reach getActiveItems, getArrivedItems
     * and countUnread, while getCategoryPairs and the getAllCategories methods still return
     * disabled rows.
     */
    @Synchronized
    fun setEnabled(nCategory_code: Int, nEnable: Int) {
        val db = helper.readableDatabase
        val values = ContentValues()
        values.put("enable", nEnable)
        db.update(
            "pray_category",
            values,
            "category_code=" + nCategory_code,
            null
        )
    }
    /**
     * Stores 12:30 on the current day, as epoch milliseconds, under the memo delivery key, but
     * only while that key still reads 0. A time already stored is never changed here, and the
     * table is not touched.
     */
    fun initMemoTime() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val update = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val defKey = MyMemoDeliverySettingActivity.keyNoteDeliveryTime
        val defaultsTime0100 = Prefs.getLong(defKey, 0)
        if (defaultsTime0100 == 0L) {
            val s12 : String = update.format(Date()) + " 12:30"
            val s1 = format.parse(s12).time
            Prefs.putLong(defKey, s1)
        }
    }
    /**
     * Stores the read instant for a category. A read_date later than the category's latest arrival
     * keeps it out of getActiveItems, getArrivedItems and countUnread until its next arrival.
     * Example with arrival 07:00 and a read at 07:10: the category is skipped at 10:00 that day
     * and at 06:00 the next day, and is listed again just after 07:00 the next day.
     */
    @Synchronized
    fun setReadDate(categoryCode: String, nReadDate: Long) {
        val db = helper.readableDatabase
        val values = ContentValues()
        values.put("read_date", nReadDate)
        db.update(
            "pray_category",
            values,
            "category_code=?",
            arrayOf(categoryCode)
        )
    }
    /**
     * Moves the category to contentId and stamps read_date in one update. These are the two values
     * the readers use: current as the position passed to queryNextContentInCategory, and read_date
     * for the read check.
     */
    @Synchronized
    fun setCurrentContent(categoryCode: String, contentId: String, nReadDate: Long) {
        val db = helper.readableDatabase
        val values = ContentValues()
        values.put("current", contentId)
        values.put("read_date", nReadDate)

        db.update(
            "pray_category",
            values,
            "category_code=?",
            arrayOf(categoryCode)
        )
    }
    /**
     * Writes the same two columns as setCurrentContent; contentIndex also lands in current.
     */
    @Synchronized
    fun setCurrentIndex(categoryCode: String, contentIndex: String, nReadDate: Long) {
        val db = helper.readableDatabase
        val values = ContentValues()

        values.put("current", contentIndex)
        values.put("read_date", nReadDate)
        db.update(
            "pray_category",
            values,
            "category_code=?",
            arrayOf(categoryCode)
        )
    }

    /**
     * Clears every category's current content, so each one starts again from its first content
     * (queryNextContentInCategory treats a null current as "before the first"). Takes the database
     * being upgraded, since it runs inside onUpgrade.
     */
    @Synchronized
    fun resetIndexes(db: SQLiteDatabase) {
        val values = ContentValues()
        values.putNull("current")
        // A null where clause updates every row; read_date is left as it is.
        db.update("pray_category", values, null, null)
    }

    /**
     * Overwrites user_setting unconditionally, unlike updateUserSetting. The readers parse this
     * value with "HH:mm", so it must have that form, such as "07:30"; anything else makes their
     * parse throw and ends their scan.
     */
    @Synchronized
    fun setUserSetting(category_code: Int, time: String) {
        val db = helper.readableDatabase
        val values = ContentValues()
        values.put("user_setting", time)
        db.update(
            "pray_category",
            values,
            "category_code=" + category_code,
            null
        )
    }
    fun initDefaultTimes() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val update = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        val defKey = MyMemoDeliverySettingActivity.keyGoalDeliveryTime
        var time2100 = Prefs.getLong(defKey, 0)
        if (time2100 == 0L) {
            time2100 = format.parse(update.format(Date()) + " 21:00").time
            Prefs.putLong(defKey, time2100)
        }
        val weatherKey = "WEATHER_DELIVERY_ARRIVE_TIME"
        if (Prefs.getLong(weatherKey, 0) == 0L) {
            val wt = Prefs.getString("DEFAULT_WEATHER_TIME", "09:00")
            val tw = format.parse(update.format(Date()) + " " + wt).time
            Prefs.putLong(weatherKey, tw)
        }
        val wishKey = MyMemoDeliverySettingActivity.keyWishDeliveryTime
        val wishTime1400 = Prefs.getLong(wishKey, 0);
        if (wishTime1400 == 0L) {
            val s14 = update.format(Date()) + " 14:00"
            val s1 = format.parse(s14).time
            Prefs.putLong(wishKey, s1)
        }
        val todoKey = MyMemoDeliverySettingActivity.keyTodoDeliveryTime
        val todoTime1000 = Prefs.getLong(todoKey, 0);
        if (todoTime1000 == 0L) {
            val s10 = update.format(Date()) + " 10:00"
            val s1 = format.parse(s10).time
            Prefs.putLong(todoKey, s1)
        }
    }
}
