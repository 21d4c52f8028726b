package lib.page.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import java.util.Locale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.page.core.util.EventLogger

/**
 * Process-wide navigation helpers. bibleSet throws when read before the Application set the
 * service module.
 */
object BibleApp : ActivityTracker() {
    /** The build's fixed values (held by AppState, installed by Bootstrap). */
    @JvmStatic
    val constants: AppConstants
        get() = AppState.constants

    /** The app's bible catalog: the service module the Application handed to AppState. */
    @JvmStatic
    val bibleSet: BibleCatalog
        get() = AppState.getServiceModule() as? BibleCatalog
            ?: throw IllegalStateException("The bible catalog (service module) is not set yet")

    private val modeSettings = ModeSettings()

    fun hasConstants(): Boolean = AppState.hasConstants()

    fun hasBibleSet(): Boolean = AppState.getServiceModule() is BibleCatalog

    /** The user's bible type, language and reading-position settings. */
    @JvmStatic
    fun settings(): ModeSettings = modeSettings

    /** The app's package name, which names its flavour (for example "...quickquran"). */
    @JvmStatic
    val appPackageName: String?
        get() = if (AppContextHolder.isReady()) AppContextHolder.getAppContext().packageName else null

    /** An Intent for one of the app's screens (or services), named by class. */
    private fun screen(context: Context, className: String): Intent = Intent().setClassName(context, className)

    /** Returns from a delivery screen: a screen opened from a notification goes on to main. */
    fun onDeliveryFinish(activity: android.app.Activity) {
        AppState.handleFromNoti(activity)
    }

    /** API keys the app reads from its remote configuration (empty until fetched). */
    val keys: AppKeys = AppKeys()

    /** Default AI prompts and key, overridden by the remote prompt model when it arrives. */
    fun promptDefaults(): PromptDefaults = PromptDefaults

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

            val intent = screen(context.applicationContext, "lib.bible.MainActivity")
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
        val intent = screen(context, "lib.bible.monitoring.LockScreenService")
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
            val intent = screen(openContext, "lib.bible.MainActivity")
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

            val intent = screen(context.applicationContext, "lib.bible.MainActivity")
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
        val intent = screen(context, "lib.bible.tutorial.TutorialActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * Goes through MainActivity with "force_tutorial" instead of opening TutorialActivity
     * directly, and clears the task.
     */
    fun openTutorialForced() {
        val context = AppState.getAppContext()
        val intent = screen(context, "lib.bible.MainActivity")
        intent.putExtra("force_tutorial", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun openBibleSelect(change: Int) {
        val context = AppState.getAppContext()
        val intent = screen(context, "lib.bible.tutorial.BibleSelectActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("CHANGE", change)
        context.startActivity(intent)
    }

    /**
     * With the Quran as primary, the chapter is dropped: ("Book", 2, 5) gives "Book 5" instead of
     * "Book 2:5".
     */
    fun formatVerseTitle(bookTitle: String, chapter: Int, verse: Int): String {
        return if( bibleSet.primaryBible == bibleSet.quranType){
            bookTitle + " " + verse
        } else{
            bookTitle + " " + chapter + ":" + verse
        }
    }

    fun openSettings(extra: Bundle) {
        val context = AppState.getAppContext()
        val intent = screen(context, "lib.bible.setting.SettingActivity")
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
            val intent = screen(it, "lib.bible.editedlist.FavoriteActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(intent)
        }
    }

    fun startContentPopup(extra: Bundle) {
        val context = getCurrentActivity()
        context?.let {
            val intent = screen(it, "lib.bible.editedlist.ContentPopupActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(extra)
            it.startActivity(intent)
        }
    }

    fun openSearchResult(extra: Bundle) {
        val context = getCurrentActivity()
        context?.let {
            val intent = screen(it, "lib.bible.search.SearchResultPopupActivity")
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
            val intent = screen(it, "lib.bible.pray.PraySearchResultPopupActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(extra)
            it.startActivity(intent)
        }
    }

    fun openSearch(extra: Bundle) {
        val context = AppState.getAppContext()
        val intent = screen(context, "lib.bible.search.SearchActivity")
        intent.putExtras(extra)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}

/**
 * The user's bible-type, language and reading-position settings, as BibleApp.settings() hands
 * them out. The bible type is the catalog's primary type ("bible", "cck", "quran", "tanakh", ...),
 * stored under [KEY_BIBLE_TYPE_CODE] so that it survives a restart; the reading position (book,
 * chapter) under its own keys.
 */
class ModeSettings internal constructor() {
    /** Reading modes by bible type, compared against [mode]. */
    val modeBible: Int = 0
    val modeQuran: Int = 1
    val modeOther: Int = 2

    val languageEnglish: String = "en"
    val languageEnglishUs: String = "en_US"
    val languageEnglishUk: String = "en_GB"

    /** Language code of the app's content (the app's current locale). */
    val language: String
        get() = locale().let { if (it.country.isNullOrEmpty()) it.language else it.language + "_" + it.country }

    /** Language the catalog falls back to when the current one has no bible. */
    val defaultLanguage: String
        get() = catalog()?.getLangEn() ?: languageEnglish

    private fun catalog(): BibleCatalog? = if (BibleApp.hasBibleSet()) BibleApp.bibleSet else null

    /** The primary bible type in use (catalog's primary type, else the stored one). */
    fun mainBibleType(): String {
        catalog()?.let { return it.getPrimaryBible() }
        return Prefs.getString(KEY_BIBLE_TYPE_CODE, BIBLE)
    }

    fun bibleType(): String = catalog()?.bibleType ?: BIBLE

    fun quranBibleType(): String = catalog()?.quranType ?: QURAN

    fun tanakhBibleType(): String = catalog()?.tanakhType ?: TANAKH

    fun catholicBibleType(): String = catalog()?.codeCck ?: CATHOLIC

    /** Current reading mode: [modeQuran] for the Quran, [modeBible] for the bible, else [modeOther]. */
    val mode: Int
        get() = when (mainBibleType()) {
            quranBibleType() -> modeQuran
            bibleType() -> modeBible
            else -> modeOther
        }

    /** Switches the bible type (the catalog's primary) and keeps it for the next start. */
    fun setBibleType(type: String) {
        Prefs.putString(KEY_BIBLE_TYPE_CODE, type)
        catalog()?.setPrimaryBible(type)
    }

    /** Type code of the "all books" view (search over every book). */
    val allType: String = "all"

    /**
     * Types for which the bible choice screen offers the Catholic edition first (the types
     * outside the Protestant bible).
     */
    fun typeOne(): String = catholicBibleType()

    fun typeTwo(): String = tanakhBibleType()

    fun typeThree(): String = quranBibleType()

    /** The text size a new install reads with. */
    fun getDefaultContentSize(): Int = CacheSettings.DEFAULT_CONTENT_SIZE

    /** Most verses a recommended reading unit may span (the verses-per-page setting). */
    fun maxVerse(): Int = AlarmSettings.getVerseCount()

    fun locale(): Locale = if (BibleApp.hasConstants()) BibleApp.constants.currentLocale() else Locale.getDefault()

    fun setBookIndex(index: Int) {
        Prefs.putInt(KEY_BOOK_INDEX, index)
    }

    fun getBookIndex(): Int = Prefs.getInt(KEY_BOOK_INDEX, 0)

    fun setChapterIndex(index: Int) {
        Prefs.putInt(KEY_CHAPTER_INDEX, index)
    }

    fun getChapterIndex(): Int = Prefs.getInt(KEY_CHAPTER_INDEX, -1)

    /** Forgets the chosen book and chapter (back to the first book, no chapter). */
    fun resetSelection() {
        setBookIndex(0)
        setChapterIndex(-1)
    }

    /** Forgets what was read with the previous bible type (position and side bible index). */
    fun resetReadingData() {
        resetSelection()
        Prefs.remove(KEY_SIDE_INDEX)
        catalog()?.setSideIndex(-1)
    }

    companion object {
        const val KEY_BIBLE_TYPE_CODE = "KEY_BIBLE_TYPE_CODE"
        const val KEY_BOOK_INDEX = "KEY_BOOK_INDEX"
        const val KEY_CHAPTER_INDEX = "KEY_CHAPTER_INDEX"
        const val KEY_SIDE_INDEX = "KEY_SIDE_INDEX"
        const val BIBLE = "bible"
        const val QURAN = "quran"
        const val TANAKH = "tanakh"
        const val CATHOLIC = "cck"
    }
}
