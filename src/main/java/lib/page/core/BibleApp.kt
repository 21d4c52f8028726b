package lib.page.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.bible.MainActivity
import lib.bible.editedlist.ContentPopupActivity
import lib.bible.editedlist.FavoriteActivity
import lib.bible.monitoring.LockScreenService
import lib.bible.pray.PraySearchResultPopupActivity
import lib.bible.search.SearchActivity
import lib.bible.search.SearchResultPopupActivity
import lib.bible.setting.SettingActivity
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.tutorial.TutorialActivity
import lib.page.core.util.EventLogger

/**
 * Process-wide navigation helpers. mConstants and mBibleSet are lateinit, so reading either before
 * it is assigned throws.
 */
object BibleApp : ActivityTracker() {
    lateinit var mConstants: AppConstants
    lateinit var mBibleSet: BibleCatalog

    /**
     * Values stored under startActivityTypeKey.
     */
    const val START_TYPE_MAIN = 0
    const val START_TYPE_LOCK = 1
    const val START_TYPE_TUTORIAL = 2

    const val startActivityTypeKey = "KEY_START_ACTIVITY_TYPE"
    const val lockScreenKey = "LOCK_SCREEN_KEY"

    /**
     * The AppState mode and state are set before the launch. They stay set even if startActivity
     * throws, since the failure is swallowed.
     */
    fun openMainLockMode(context: Context) {

        try {
            AppState.mode = AppState.Mode.LOCK_MODE
            AppState.state = AppState.State.READY

            val intent = Intent(context.applicationContext, MainActivity::class.java)
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(lockScreenKey, true)
            intent.putExtra(startActivityTypeKey, START_TYPE_MAIN)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * From Android O on, the service is started in the foreground. A failure is recorded to
     * Crashlytics and logged as an event naming which grants were missing.
     */
    fun startLockScreenService() {
        val context = AppState.getAppContext()
        val intent = Intent(context, LockScreenService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.startForegroundService(intent)
            } catch (e: Exception) {
                e.printStackTrace()

                FirebaseCrashlytics.getInstance().recordException(e)

                try {
                    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

                    val overlay = Settings.canDrawOverlays(context)
                    val battery = powerManager.isIgnoringBatteryOptimizations(context.packageName)

                    // Four outcomes: neither overlay nor battery exemption, no overlay, no battery
                    // exemption, or both granted.
                    if (!overlay && !battery) {
                        EventLogger.sendEventLog("FS_FAILED_WITH_NO_OVERLAY_NO_BATTERY")
                    } else if (!overlay && battery) {
                        EventLogger.sendEventLog("FS_FAILED_WITH_NO_OVERLAY")
                    } else if (overlay && !battery) {
                        EventLogger.sendEventLog("FS_FAILED_WITH_NO_BATTERY")
                    } else {
                        EventLogger.sendEventLog("FS_FAILED_PERMISSION_OK")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Before O there are no background start limits, so a plain startService is enough.
            context.startService(intent)
        }
    }

    /**
     * A null context falls back to the app context. CLEAR_TASK with NEW_TASK empties the existing
     * task, so MainActivity becomes its only activity.
     */
    fun openMain(context: Context?) {

        try {
            val openContext = context ?: AppState.getAppContext()
            val intent = Intent(openContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            openContext.startActivity(intent)
        } catch (e: Exception) {
        }

    }

    /**
     * Same as openMainLockMode, plus "delivery_pass" set to true.
     */
    fun openMainWithDelivery(context: Context) {

        try {
            AppState.mode = AppState.Mode.LOCK_MODE
            AppState.state = AppState.State.READY

            val intent = Intent(context.applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(lockScreenKey, true)
            intent.putExtra(startActivityTypeKey, START_TYPE_MAIN)
            intent.putExtra("delivery_pass", true)
            context.startActivity(intent)
        } catch (e: Exception) {
        }

    }

    /**
     * Does nothing when there is no app context. Parse or launch errors, such as no handler for
     * the URI, are printed, not thrown.
     */
    fun openUrl(mUrl: String) {
        try {
            val context = AppState.getAppContext()
            context?.let {
                val uri = Uri.parse(mUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openTutorial() {
        val context = AppState.getAppContext()
        val intent = Intent(context, TutorialActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Goes through MainActivity with "force_tutorial" instead of opening TutorialActivity
     * directly, and clears the task.
     */
    fun openTutorialForced() {
        val context = AppState.getAppContext()
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("force_tutorial", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun openBibleSelect(change: Int) {
        val context = AppState.getAppContext()
        val intent = Intent(context, BibleSelectActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("CHANGE", change)
        context.startActivity(intent)
    }

    /**
     * With the Quran as primary, the chapter is dropped: ("Book", 2, 5) gives "Book 5" instead of
     * "Book 2:5".
     */
    fun formatVerseTitle(bookTitle: String, chapter: Int, verse: Int): String {
        return if( mBibleSet.primaryBible == mBibleSet.quranType){
            bookTitle + " " + verse
        } else{
            bookTitle + " " + chapter + ":" + verse
        }
    }

    fun openSettings(extra: Bundle) {
        val context = AppState.getAppContext()
        val intent = Intent(context, SettingActivity::class.java)
        intent.putExtras(extra)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Uses the current activity rather than the app context, so nothing opens when there is none.
     * startContentPopup and openSearchResult behave the same.
     */
    fun openFavorites() {
        val context = getCurrentActivity()
        context?.let {
            val intent = Intent(it, FavoriteActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(intent)
        }
    }

    fun startContentPopup(extra: Bundle) {
        val context = getCurrentActivity()
        context?.let {
            val intent = Intent(it, ContentPopupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(extra)
            it.startActivity(intent)
        }
    }

    fun openSearchResult(extra: Bundle) {
        val context = getCurrentActivity()
        context?.let {
            val intent = Intent(it, SearchResultPopupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(extra)
            it.startActivity(intent)
        }
    }

    /**
     * Unlike the two popups above, this one starts from the app context.
     */
    fun openPraySearchResult(extra: Bundle) {
        val context = AppState.getAppContext()
        context?.let {
            val intent = Intent(it, PraySearchResultPopupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(extra)
            it.startActivity(intent)
        }
    }

    fun openSearch(extra: Bundle) {
        val context = AppState.getAppContext()
        val intent = Intent(context, SearchActivity::class.java)
        intent.putExtras(extra)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
