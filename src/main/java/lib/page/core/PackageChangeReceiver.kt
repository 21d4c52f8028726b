/*
 * Receives package add, remove and replace broadcasts, reads the action and package name from the
 * intent, and logs each change once. When the replaced package is this app itself, it calls
 * BibleApp to bring the lock screen service back up.
 */
package lib.page.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import lib.page.core.util.CLog

/**
 * Receiver of package installs, removals and updates, registered by the lock screen service while
 * it runs. The removal and re-install that make up an update (EXTRA_REPLACING) are skipped, so
 * each change is handled once. When this app's own package was updated, the lock screen service
 * is started again so its receivers and foreground notification come back.
 */
class PackageChangeReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "PackageChangeReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with no action or no data URI is dropped without logging.
        val action = intent.action ?: return
        // Package broadcasts carry the package as a "package:<name>" data URI.
        val packageName = intent.data?.schemeSpecificPart ?: return
        // EXTRA_REPLACING is true on the removed/added pair sent during an update; when the extra
        // is absent, the value is false.
        val replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)

        when (action) {
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED -> {
                if (replacing) return
                CLog.i(TAG, "$action : $packageName")
            }
            Intent.ACTION_PACKAGE_REPLACED -> {
                CLog.i(TAG, "$action : $packageName")
                // Only this app's own replacement starts the service; other packages are just
                // logged.
                if (packageName == context.packageName) {
                    BibleApp.startLockScreenService()
                }
            }
        }
    }
}
