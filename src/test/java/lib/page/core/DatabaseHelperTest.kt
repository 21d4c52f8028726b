/*
 * Tests the delivery queue of user.db. On first use, DatabaseHelper creates the queue and seeds it
 * with five deliverable categories. insertRecord marks a content read at a given time, and
 * logEvent switches a category off. recentItems, totalCount and getGroupedItems read back what is
 * delivered now. Times are built with todayAt, so the checks on the day boundary give the same
 * result whatever hour the tests run at.
 */
package lib.page.core

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The delivery queue: the pray categories of user.db, seeded from the shipped content database,
 * each delivering its next content once a day until it is read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class DatabaseHelperTest {

    @Before
    fun fresh() = DataStores.reset()

    @After
    fun close() = DataStores.reset()

    private val queue get() = DatabaseHelper.getInstance()

    private val now get() = System.currentTimeMillis()

    /**
     * todayAt(12, -2) is noon two days ago. The finer fields are zeroed, so the result is exactly
     * on the hour.
     */
    private fun todayAt(hour: Int, dayOffset: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DATE, dayOffset)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Pairs of category code and content id for what is delivered now.
     */
    private fun delivered() = queue.recentItems.map { it.data["category_code"] to it.data["id"] }

    @Test
    fun aFreshInstallQueuesTheFirstContentOfEachCategoryAndReadingOneTakesItOut() {
        assertEquals(5, queue.totalCount)

        // Reading 101's content 1 takes 101 out of the queue, so the count drops from 5 to 4.
        queue.insertRecord("101", "1", now)

        assertEquals(4, queue.totalCount)
        assertEquals("1", queue.getItemById("101").current)
        assertEquals(listOf("102" to "4", "200" to "6", "202" to "8", "500" to "15"), delivered())
    }

    @Test
    fun aCategoryReadBeforeItsLastArrivalDeliversItsNextContent() {
        // Both were read two days ago, so each delivers its next content again: 101 moves on from
        // 1 to 2, and 102 wraps from 5 to its first, 4.
        queue.insertRecord("101", "1", todayAt(12, dayOffset = -2))
        queue.insertRecord("102", "5", todayAt(12, dayOffset = -2))

        val next = delivered().toMap()

        assertEquals("2", next["101"])
        assertEquals("4", next["102"])
    }

    @Test
    fun aSwitchedOffCategoryIsNotDelivered() {
        queue.logEvent(200, null, 0)

        assertEquals(4, queue.totalCount)
        assertFalse(delivered().any { it.first == "200" })
    }

    @Test
    fun withOneDeliveryLeftTheArrivedGroupHoldsIt() {
        // Reading four categories now leaves only 200 and its content 6 to arrive.
        for (code in listOf("101", "102", "202", "500")) queue.insertRecord(code, "0", now)

        val arrived = queue.getGroupedItems(true)

        // The one remaining delivery is the only entry, under a single group key.
        assertEquals(listOf(3), arrived.keys.toList())
        assertEquals(listOf("6"), arrived[3]!!.map { it.data["id"] })
    }

    @Test
    fun aCategoryCountsAsReadTodayOnlyForAReadSinceThisMorning() {
        // Never read, then read yesterday at noon: both false. Only a read after this morning's
        // midnight, such as today at noon, counts.
        assertFalse(queue.isEnabledFor("101"))
        queue.updateTimestamp("101", todayAt(12, dayOffset = -1))
        assertFalse(queue.isEnabledFor("101"))
        queue.updateTimestamp("101", todayAt(12))
        assertTrue(queue.isEnabledFor("101"))
    }

    @Test
    fun theAlarmTimesUseTheUsersTimeAndLeaveOutTheChapterSummary() {
        // The user's time replaces 101's default, while 102 keeps its default of 21:00.
        queue.setUserSetting(101, "06:30")

        val times = queue.allNames.associate { it.first to it.second }

        assertEquals("06:30", times["101"])
        assertEquals("21:00", times["102"])
        assertFalse(times.containsKey("152"))
    }

    @Test
    fun anUpgradeAddsNewCategoriesAndKeepsTheUsersTimeAndPosition() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // An old user.db is written by hand before the helper opens, so the helper's first open
        // must upgrade it.
        context.deleteDatabase("user.db")
        val file = context.getDatabasePath("user.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE pray_category (type INTEGER, group_code INTEGER, subject_code INTEGER, " +
                "category_code INTEGER, category_index INTEGER, category_name TEXT, ver INTEGER, enable INTEGER, " +
                "default_time TEXT, fix_date INTEGER DEFAULT 1, current INTEGER, read_date UNSIGNED INTEGER, user_setting TEXT)")
            db.insert("pray_category", null, ContentValues().apply {
                put("type", 1); put("group_code", 1); put("subject_code", 1); put("category_code", 101)
                put("category_index", 1); put("category_name", "old"); put("ver", 0); put("enable", 1)
                put("default_time", "07:00"); put("current", 2); put("user_setting", "06:30")
            })
            // This sets SQLite's user_version, which SQLiteOpenHelper compares with its own
            // version to decide whether to upgrade.
            db.version = 36
        }

        val kept = queue.getItemById("101")
        val added = queue.getItemById("500")

        // The name is taken again from the content database in place of "old", while current and
        // the user's time survive. The new category 500 gets its default of 19:00.
        assertEquals(listOf("今日禱告", "2", "06:30"), listOf(kept.name, kept.current, kept.userSetting))
        assertEquals("19:00", added.userSetting)
        // The kept position 2 makes 101 deliver content 3 next.
        assertEquals(listOf("3"), delivered().filter { it.first == "101" }.map { it.second })
    }

    // The side bible an earlier version kept under its name (SharedPreferences "setting") is
    // carried into user.db's settings as its index, also when that index equals the verse count.
    @Test
    fun aNewUserDbTakesOverTheEarlierSideBible() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AlarmSettings.setVerseCount(1)
        context.getSharedPreferences(P.PREFS_NAME, android.content.Context.MODE_PRIVATE).edit()
            .putString("show_together", "KJV").commit()
        // user.db is deleted so that the next getInstance creates it anew and takes over the
        // stored preference.
        context.deleteDatabase("user.db")

        // Column 1 of the first row holds the value, and use closes the cursor afterwards.
        val side = queue.settingTable.queryStringSetting("key_show_together").use { it.moveToFirst(); it.getString(1) }

        assertEquals(1, BibleApp.bibleSet.sideIndexOf("KJV"))
        assertEquals("1", side)
    }
}
