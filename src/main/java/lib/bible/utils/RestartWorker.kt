/*
 * Restarts the lock screen service through BibleApp when WorkManager runs it. It reports success
 * without checking that the service started.
 */
package lib.bible.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import lib.page.core.BibleApp
import lib.page.core.util.CLog

class RestartWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {

        CLog.d("GHLEE", "RestartWorker doWork " )
        BibleApp.startLockScreenService()

        return Result.success()
    }
}
