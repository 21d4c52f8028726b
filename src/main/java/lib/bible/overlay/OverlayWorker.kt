/*
 * Runs as a WorkManager task whose work is to start OverlayService from the application context,
 * logging the run and then reporting success.
 */
package lib.bible.overlay

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import lib.page.core.util.CLog

class OverlayWorker (appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        CLog.d("DEV_OVERLAY :: doWork!!")
        applicationContext.startService(Intent(applicationContext, OverlayService::class.java))
        return Result.success()
    }
}
