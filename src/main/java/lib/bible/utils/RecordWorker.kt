/*
 * Each run checks a stored day marker, reads yesterday's stay time from Prefs, sends the minute
 * count and a used or unused event, and only then stores today as done. Later runs on the same day
 * therefore return at once.
 */
package lib.bible.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

/**
 * The daily usage record, run every few hours in the background. Once per calendar day it reports
 * how many minutes the app was used the day before (BaseActivity2 adds up the stay time under
 * "dt:yyyy-MM-dd"), and whether it was used at all, so days without any opening are recorded too.
 */
class RecordWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        const val KEY_LAST_RECORD_DAY = "RECORD_WORKER_LAST_DAY"
    }

    override fun doWork(): Result {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val cal = Calendar.getInstance()
            val today = sdf.format(cal.time)
            if (Prefs.getString(KEY_LAST_RECORD_DAY, "") == today) {
                return Result.success()
            }
            // Calendar.add rolls over month and year ends, so a run on the first of a month
            // reports the last day of the previous month.
            cal.add(Calendar.DATE, -1)
            val yesterday = sdf.format(cal.time)
            val stayMillis = Prefs.getLong("dt:$yesterday", 0L)
            // Whole minutes, rounded down: 119,999 ms reports 1.
            val stayMin = (stayMillis / 1000 / 60).toInt()

            CLog.d("RecordWorker", "record $yesterday : $stayMin min")
            EventLogger.sendAddEventLog("DAILY_RECORD_MIN", stayMin)
            EventLogger.sendEventLog(if (stayMillis > 0L) "DAILY_RECORD_USED" else "DAILY_RECORD_UNUSED")
            // Written last, so an exception before it leaves the day open and the retried run
            // reports again.
            Prefs.putString(KEY_LAST_RECORD_DAY, today)
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.retry()
        }
    }
}
