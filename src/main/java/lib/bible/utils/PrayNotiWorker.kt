/*
 * Shows the pray notification when WorkManager runs it. It always reports success, so WorkManager
 * has nothing to retry.
 */
package lib.bible.utils

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import lib.page.core.NotificationHelper

class PrayNotiWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {

        Log.d("JHCHOI_WORK", "PRAY_NOTI!!")

        NotificationHelper.showPrayNotification()

        return Result.success()
    }
}
