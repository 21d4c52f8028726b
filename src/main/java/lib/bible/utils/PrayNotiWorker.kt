package lib.bible.utils

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class PrayNotiWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Only logs and reports success; no notification is posted here.
     */
    override fun doWork(): Result {

        Log.d("JHCHOI_WORK", "PRAY_NOTI!!")

        return Result.success()
    }
}
