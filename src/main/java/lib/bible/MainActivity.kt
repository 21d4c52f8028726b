/*
 * Runs the app's main reading screen: it hosts a MainFragment, schedules background work, and on
 * every resume walks a permission check that ends either in a prompt or in nextStep. nextStep
 * launches at most one pending "delivery" screen through activityResult, choosing among quiz,
 * chapter end, chapter start and a queued daily delivery in that order. EventBus subscribers draw
 * animated floating banners over the fragment for quizzes, chapter starts, plan starts and the
 * next delivery. The flags deliveryEnable, notDelivery and notiRequested are shared across these
 * paths. Intent extras, activity results and events change them, and later checks read them. The
 * usual order is onCreate, then initView, then onResume, checkPermissions, nextStep and
 * showLockScreenDelivery.
 */
package lib.bible

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import lib.bible.databinding.ActivityMain2Binding
import lib.bible.overlay.OverlayAdActivity
import lib.bible.overlay.OverlayWorker
import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySummaryFragment
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.tutorial.TutorialActivity
import lib.bible.userdelivery.MemoDeliveryActivity
import lib.bible.userdelivery.MyMemoDeliverySettingActivity
import lib.bible.utils.EmotionNotiWorker
import lib.bible.utils.PrayNotiWorker
import lib.bible.utils.RecordWorker
import lib.bible.utils.RestartWorker
import lib.page.core.AlarmSettings
import lib.page.core.AppContext
import lib.page.core.AppLaunchTracker
import lib.page.core.AppState
import lib.page.core.BaseApplication2
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BoxConfig
import lib.page.core.ChapterStartEvent
import lib.page.core.ContentDatabase
import lib.page.core.DatabaseHelper
import lib.page.core.DeliveryData
import lib.page.core.DialogManager
import lib.page.core.FullScreenAdDialog
import lib.page.core.IconFlagEvent
import lib.page.core.ItemController
import lib.page.core.LastReadPosition
import lib.page.core.MainPresenter
import lib.page.core.ModeConstants
import lib.page.core.NotificationHelper
import lib.page.core.OverlayConfig
import lib.page.core.OverlayHelper
import lib.page.core.PermissionListener
import lib.page.core.PrayContainer
import lib.page.core.Prefs
import lib.page.core.QuizFlagEvent
import lib.page.core.RecommendRepository
import lib.page.core.ThemeManager
import lib.page.core.TutorialHelper
import lib.page.core.permissions.BibleSelectBottomSheetDialog
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions
import lib.page.core.weather.DialogWeatherSettingCore
import lib.page.core.weather.WeatherActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main screen activity built on LockScreenActivity2; it serves as the presenter's view and also
 * handles MainFragment's quiz and chapter callbacks (onQuizClick, onChapterClick), launching
 * PrayActivity for each.
 */
class MainActivity : LockScreenActivity2(), MainPresenter.MainView, MainFragment.QuizCallback {
    /**
     * Assigned twice: onCreate creates one instance and initView replaces it before any
     * transaction runs, so the fragment startFragment adds in onResume is always the initView
     * instance.
     */
    lateinit var mMainFragment: MainFragment

    /**
     * Read only in initView; nothing in this class assigns it, so it stays false unless set from
     * elsewhere before onCreate finishes.
     */
    var isForceTutorial: Boolean = false
    /**
     * When false with the "delivery_queue_enable" pref on, showLockScreenDelivery shows the
     * overlay guide instead of a queued delivery. It is cleared by the "delivery_pass" or
     * "force_tutorial" extras and by a "delivery_done" result. It is set true again by a
     * "delivery_reset" new intent or a tap on the floating delivery banner.
     */
    var deliveryEnable = true
    /**
     * Cleared when the launching intent or a new intent carries NOTI_REQUEST_PASS; this class
     * writes it but does not read it.
     */
    var isNotiRequire = true
    /**
     * Reset to true on every onResume before the permission check runs. The chapter-end and
     * chapter-start deliveries only fire while it is true. IconFlagEvent sets it to the inverse of
     * isShowing, and tapping the chapter-start banner sets it false until the next resume.
     */
    private var notDelivery = true
    /**
     * Passed to Utils.getLockScreenStatus on every check; it becomes true the first time
     * STATUS_NOTI is reached, so later checks in this activity instance report that the
     * notification prompt was already made.
     */
    var notiRequested = false
    /**
     * Created on first access; initView attaches this activity as its view.
     */
    val mPresenter: MainPresenter by lazy { MainPresenter() }
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later binding
     * use reads the same view tree.
     */
    val binding by lazy { ActivityMain2Binding.inflate(layoutInflater) }
    /**
     * Its dismiss listener resets it to null, so a later resume that still reports
     * STATUS_PERMISSION can open a fresh dialog.
     */
    var permissionDialog: CommonPermissionBottomSheetDialog? = null // 권한 다이얼로그 인스턴스 추적
    private var mainLockDialog: FullScreenAdDialog? = null
    /**
     * Set whenever the permission dialog path is taken and consumed on the first STATUS_COMPLETE,
     * so "permission_complete" is logged once per grant rather than on every resume.
     */
    var permissionRequested = false // 권한 요청 상태 추적
    private var showNotiPermissionDialog = false

    companion object {
        const val PRELOAD_BOX_CLICK = "delivery_box_click_bottom"
        const val PRELOAD_BOX_CLICK_TOP = "delivery_box_click_top"
    }
    /**
     * Posted five seconds after initView by callLockScreenService and removed in onDestroy, so the
     * lock screen service is not started by this activity after it is destroyed.
     */
    val delayRunnable = Runnable {
        BibleApp.startLockScreenService()
    }
    /**
     * Lets sendLoggingIfCreate send only the first of its messages for each activity instance; the
     * flag never turns back on.
     */
    var createEventLogging = true
    /**
     * Cleared by a "delivery_done" result when the first loaded item is a verse-1 item in a
     * database with category 152 and the chapter alarm is off; it is not read anywhere in this
     * class.
     */
    var chatperStartEnable = true

    /**
     * Used with dayformat to turn a clock time into today's timestamp: dayformat prints the
     * current date, a space and "HH:mm" are appended, and format parses the result in the device
     * time zone. For example "09:00" yields the epoch millis of 09:00 today.
     */
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    val dayformat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Runs on the main thread when a launched screen returns. PrayActivity.RESULT_CODE_SLIDE closes
     * this activity too; RESULT_OK with "delivery_done" marks today's delivery as handled so
     * showLockScreenDelivery will not queue another one.
     */
    val activityResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A slide-close result from PrayActivity closes the main screen as well, so the user
        // leaves both screens together.
        if (it.resultCode == PrayActivity.RESULT_CODE_SLIDE) {
            finish()
        } else if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                if (data.getBooleanExtra("delivery_done", false)) {
                    deliveryEnable = false

                    // With a full delivery location configured, the next queued delivery is
                    // offered as a floating banner right after this one is finished.
                    if (BoxConfig.isFullLocation()) {
                        startFloatingNextDelivery()
                    }

                    // Only the first loaded item matters; an empty item list or a missing database
                    // skips the chapter-alarm check.
                    BibleApp2.loadItemsIfEmpty().getOrNull(0)?.let { item ->
                        val has1152 =
                            (item.verse == 1) && ContentDatabase.currentInstance()?.hasCategory152() == true

                        if (has1152) {
                            if (!AlarmSettings.isChapterAlarmEnabled()) {
                                chatperStartEnable = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called once from onCreate after the layout is set. The order is: attach the presenter,
     * schedule the lock screen service, register workers, set up the tutorial banner and its
     * click, create the fragment, record the launch, then check phone-call permission.
     */
    override fun initView() {
        CLog.w("WTF_ROBIN", "InitView")
        // 프리젠터 연결
        mPresenter.attachView(this)
        // Only posts delayRunnable on the handler; the service itself starts five seconds later on
        // the handler's thread.
        callLockScreenService()

        // 주기 실행 워커 등록
        workStart()

        // The banner text depends on the package name. "quicktanakh" gets click_qt_tutorial and a
        // themed background, "quickquran" gets click_mo_tutorial, and any other package gets
        // click_tutorial. The regular ad view is hidden while the banner shows.
        if (TutorialHelper.shouldShowTutorial(packageManager, packageName) ) {
            binding.tutorialAdView.root.visibility = View.VISIBLE
            binding.tutorialAdView.textTitle.text =
                if (packageName.contains("quicktanakh")) {
                    getString(R.string.click_qt_tutorial)
                } else {
                    if (packageName.contains("quickquran")) {
                        getString(R.string.click_mo_tutorial)
                    } else {
                        getString(R.string.click_tutorial)
                    }
                }
            binding.adView.root.visibility = View.GONE
            if (packageName.contains("quicktanakh")) {
                binding.tutorialAdView.root.setBackgroundResource(ThemeManager.dialogButton)
            }
        }

        // The tutorial-clicked key is written before shouldShowTutorial is asked again below. When
        // that second call returns false, the regular ad view replaces the tutorial banner. The
        // fragment used here is whatever mMainFragment holds at click time.
        ViewExtensions.onThrottleClick(binding.tutorialAdView.root) {
            EventLogger.sendEventLog("click_tutorial_button")
            Prefs.putBoolean(TutorialHelper.tutorialClickedKey, true)
            Intent(this@MainActivity, TutorialActivity::class.java).apply {
                startActivity(this)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            if (!TutorialHelper.shouldShowTutorial(
                    packageManager,
                    packageName
                )
            ) {
                binding.adView.root.visibility = View.VISIBLE
                binding.tutorialAdView.root.visibility = View.GONE
            }
            mMainFragment.isShowTutorial = false
            mMainFragment.showBtnTutorial()
        }

        // No transaction has added the instance created in onCreate yet, so this one is the
        // instance startFragment will add in onResume.
        mMainFragment = MainFragment()
        // record runs first, so getLaunchCount already includes this launch; a count of 0 or 1
        // after recording marks the launch as early.
        AppLaunchTracker.run {
            record()
            if (getLaunchCount() < 2) markEarlyLaunch()
        }
        if (isForceTutorial) {
            if (!isForceTutorial) {
                EventLogger.sendEventLog("start_tutorial_create")
            }
            // The 500 ms wait is done inside withContext(Dispatchers.IO), and the coroutine then
            // resumes on lifecycleScope's main dispatcher, where showBtnTutorial touches the
            // fragment. The coroutine is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(500)
                }

                mMainFragment.showBtnTutorial()
            }
        }

        // 전화 권한 체크
        checkPhoneCallPermission()
    }

    /**
     * Sets the layout before anything reads binding views, applies intent flags before initView
     * uses them, and then hands off to initView; the permission and delivery flow starts later, in
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        CLog.i("onCreate")

        // 상태바 로직 ThemeManager에서 처리
        ThemeManager.applyStatusBarTheme(this)


        mMainFragment = MainFragment()

        // Either extra turns off the queued delivery for this launch, but only "delivery_pass" is
        // removed from the intent, so "force_tutorial" stays on it.
        if (getIntent().getBooleanExtra(("delivery_pass"), false) || intent.getBooleanExtra("force_tutorial", false)) {
            deliveryEnable = false
            getIntent().removeExtra(("delivery_pass"))
        }
        // The extra is removed once consumed, so recreating the activity from the same intent does
        // not clear isNotiRequire again.
        if (getIntent().getBooleanExtra("NOTI_REQUEST_PASS", false)) {
            isNotiRequire = false
            getIntent().removeExtra("NOTI_REQUEST_PASS")
        }
        // 최초 설치 로그
        EventLogger.checkInstallLog(this)

        // Only a failed token fetch is handled here, by logging and returning; a successful result
        // is read into a local value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                CLog.e("ALEX_PUSH","Fetching FCM registration token failed")
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result
        }


        // Runs the consent check before initView, so the consent step begins before workers and
        // the tutorial banner are set up.
        callUMPGDPR()
        // Counts every onCreate across launches, starting at 0; the first creation stores 1.
        Prefs.putInt("MAIN_CREATE_COUNT", Prefs.getInt("MAIN_CREATE_COUNT", 0) + 1)
        initView()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * super is not called, so the back key never finishes this activity.
     */
    override fun onBackPressed() {
        // no return
    }

    /**
     * Marks the app state as destroyed in app mode and enqueues the overlay worker. That worker
     * uses the REPLACE policy, so a pending one is replaced by a fresh schedule. A lock screen
     * start that is still pending is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppState.mode = AppState.Mode.APP_MODE
        AppState.state = AppState.State.DESTROY
        startOverlayWorker()
        handler.removeCallbacks(delayRunnable)
    }

    /**
     * The new intent is not passed to setIntent, so getIntent() and the intent property elsewhere
     * in this class still return the intent that created the activity; only these two flags are
     * taken from the new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null && intent.getBooleanExtra(("delivery_reset"), false)) deliveryEnable = true
        if (intent != null && intent.getBooleanExtra(("NOTI_REQUEST_PASS"), false)) { isNotiRequire = false }

    }

    /**
     * Runs on every return to the screen. It cancels notification 33, adds the fragment if needed,
     * records state and top activity, then resets notDelivery before checkPermissions. That order
     * lets a chapter delivery reached through nextStep see the reset value.
     */
    override fun onResume() {
        super.onResume()
        CLog.d("SAMSET","onResume")
        val mNM = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNM.cancel(33)

        BibleApp.onActivityResumed(this)
        startFragment()

        AppState.state = AppState.State.RESUME

        val application = this.application
        (application as BaseApplication2).setTopActivity(this)

        notDelivery = true

        checkPermissions()
    }

    /**
     * Does nothing unless the fragment is attached; commitAllowingStateLoss lets the removal run
     * even after state has been saved.
     */
    private fun removeFragment() {
        if (mMainFragment.isAdded) {
            CLog.d("MainActivity remove ==> MainFragment")
            supportFragmentManager.beginTransaction().remove(mMainFragment).commitAllowingStateLoss()
        }
    }

    /**
     * Adds the fragment into fragment_container only when it is not attached yet, so repeated
     * resumes do not stack copies. commitAllowingStateLoss lets it run after state is saved.
     */
    internal fun startFragment() {
        if (!mMainFragment.isAdded) {
            removeFragment()
            CLog.d("MainActivity add ==> MainFragment")
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, mMainFragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Handles one status per call, and only STATUS_COMPLETE or a "later" or unchanged bible choice
     * reaches nextStep. The other branches wait for a dialog, a confirm or the next onResume. The
     * notification branch calls this method again from its listener.
     */
    fun checkPermissions() {
        BibleApp.setCurrentActivity(this)
        val isQuran = !packageName.contains("quickquran")
        val permission = Utils.getLockScreenStatus(this, isQuran, notiRequested) // 환경 체크
        when(permission) {
            // The tutorial screen is opened instead of the main flow; this activity stays
            // underneath.
            Utils.LockPermissionStatus.STATUS_TUTORIAL -> {
                BibleApp.openTutorial()
            }
            // Once everything is granted, the one-time completion log is sent if a permission
            // prompt was shown earlier, then the delivery flow starts.
            Utils.LockPermissionStatus.STATUS_COMPLETE -> {
                if (permissionRequested) {
                    permissionRequested = false
                    EventLogger.sendEventLog("permission_complete")
                }
                nextStep()
            }
            // The dialog opens only when none is tracked. PERMISSION_AUTO_START is removed after
            // it is read, so a later resume shows the dialog without auto start.
            // SHOW_CATEGORY_REQUEST is left on the intent for nextStep.
            Utils.LockPermissionStatus.STATUS_PERMISSION -> {
                fixLocale()
                permissionRequested = true
                if (permissionDialog == null) { // 중복 방지
                    val isAutoStart = intent.getBooleanExtra("PERMISSION_AUTO_START", false)
                    val isCategoryReq = intent.getBooleanExtra("SHOW_CATEGORY_REQUEST", false)
                    CLog.e("CommonPermissionBottomSheetDialog Start in AutoStart: $isAutoStart, categoryReq: $isCategoryReq")
                    if (isAutoStart) {
                        intent.removeExtra("PERMISSION_AUTO_START")
                    }
                    // Dialog 생성 및 리스너 설정을 한 곳에서 처리
                    permissionDialog = CommonPermissionBottomSheetDialog.newInstance(MainActivity::class.java.name, isAutoStart, true, isCategoryReq).apply {
                        addDismissListener {
                            permissionDialog = null
                        }
                        show(supportFragmentManager, "PermissionDialog")
                    }
                }
            }
            Utils.LockPermissionStatus.STATUS_OVERLAY -> {
                checkOverlay()
            }
            // Granted and denied both run the check again. Because notiRequested is now true, the
            // next status can differ and the chain moves on instead of prompting forever.
            Utils.LockPermissionStatus.STATUS_NOTI -> {
                notiRequested = true
                checkNotificationPermission(listener = object : PermissionListener {
                    override fun onGranted() {
                        checkPermissions()
                    }
                    override fun onDenied() {
                        checkPermissions()
                    }
                })
            }
            Utils.LockPermissionStatus.STATUS_HUAWEI_OS -> {
                DialogManager.showLockScreenPermission(
                    supportFragmentManager,
                    Utils.LockPermissionStatus.STATUS_HUAWEI_OS,
                    object : DialogManager.LockPermissionListener {
                        override fun onConfirm() {
                            // Confirming the lock-screen checklist counts as granted. The status check is
                            // not run again here; the next onResume does that.
                            Prefs.putBoolean("lockscreen_permission_granted", true)
                            NotificationHelper.cancelLockscreenNotification(this@MainActivity)
                        }
                    }
                )
            }
            // Same handling as the Huawei branch: confirming stores the granted flag and cancels
            // the lock screen notification, and the next onResume re-checks.
            Utils.LockPermissionStatus.STATUS_XIAOMI_OS -> {
                DialogManager.showLockScreenPermission(
                    supportFragmentManager,
                    Utils.LockPermissionStatus.STATUS_XIAOMI_OS,
                    object : DialogManager.LockPermissionListener {
                        override fun onConfirm() {
                            Prefs.putBoolean("lockscreen_permission_granted", true)
                            NotificationHelper.cancelLockscreenNotification(this@MainActivity)
                        }
                    }
                )
            }
            // The done flag is stored before the sheet is shown, whatever the user picks.
            // isEnglish is true for any of the three English language settings.
            Utils.LockPermissionStatus.STATUS_BIBLE_SELECT -> {
                fixLocale()
                Prefs.putBoolean(Utils.CONST_BIBLE_SELECT_REQUEST_DONE, true)
                val isEnglish = BibleApp.settings().language == BibleApp.settings().languageEnglish || BibleApp.settings().language == BibleApp.settings().languageEnglishUs || BibleApp.settings().language == BibleApp.settings().languageEnglishUk

                // The callback gets null for "later", true for the Catholic NAB option and false
                // for the KJV option. English users who pick Catholic and non-English users who
                // pick KJV keep their current data and continue with nextStep. The other two
                // choices switch the bible type, reset data and restart the app.
                BibleSelectBottomSheetDialog.newInstance(
                    isEnglish,
                    getString(R.string.txt_catholic_nab),
                    getString(R.string.txt_christian_kjv),
                    { isCatholic ->
                        if (isCatholic == null) {
                            // 나중에
                            nextStep()
                            CLog.e("Call BookTutorial")
                        } else if(isCatholic) {
                            if (isEnglish) {
                                nextStep()
                            } else {
                                // The bible-type pref and settings are changed after dataReset has
                                // closed the database, then the app restarts from SplashActivity.
                                // The restart clears the task so no screen built on the old bible
                                // stays on the stack.
                                Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.kbibleType)
                                dataReset()
                                BibleApp.settings().resetSelection()
                                BibleApp.settings().resetReadingData()
                                BibleApp.settings().setBibleType("cck")
                                Intent(BaseApplication2.getAppContext(), SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    // The restarted main screen reads this extra in onCreate and
                                    // clears isNotiRequire.
                                    putExtra("NOTI_REQUEST_PASS", true)
                                    startActivity(this)
                                }
                                finish()
                            }
                        } else {
                            if (isEnglish) {
                                // English users choosing the KJV option switch to the "bible" type
                                // with the same reset and restart sequence as the Catholic branch
                                // above.
                                Prefs.putInt(
                                    BibleSelectActivity.keyBibleType,
                                    BibleSelectActivity.gbibleType
                                )
                                dataReset()
                                BibleApp.settings().resetSelection()
                                BibleApp.settings().resetReadingData()
                                BibleApp.settings().setBibleType("bible")

                                Intent(BaseApplication2.getAppContext(), SplashActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    putExtra("NOTI_REQUEST_PASS", true)
                                    startActivity(this)
                                }
                                finish()
                            } else {
                                // 나중에
                                nextStep()
                            }
                        }
                    }
                ).show(supportFragmentManager, "bibleselect")
            }
            else -> {
            }
        }
    }


    /**
     * Works on an IO coroutine. With no random popup in the database, or with no database at all,
     * nothing happens. The guide shows only after the first overlay popup has been seen and before
     * the guide is marked complete. The completion flag is written once the main-thread block
     * returns, so the guide shows at most once.
     */
    fun checkOverlayGuideDialog() {
        lifecycleScope.launch(Dispatchers.IO) {
            val popupData = ContentDatabase.currentInstance()
                ?.queryRandomPopup()
            if (popupData == null) {
                return@launch
            }
            if (Prefs.getBoolean(OverlayAdActivity.OVERLAY_FIRST_POPUP_KEY, false) && !Prefs.getBoolean(OverlayAdActivity.OVERLAY_GUIDE_COMPLETE_KEY, false)) {
                // 오버레이 안내 화면 노출
                withContext(Dispatchers.Main) {
                    overlayGuideCoroutine(this@MainActivity)
                }
                Prefs.putBoolean(OverlayAdActivity.OVERLAY_GUIDE_COMPLETE_KEY, true)
            }
        }
    }

    /**
     * The arrival time comes from WEATHER_DELIVERY_ARRIVE_TIME, or today's DEFAULT_WEATHER_TIME
     * (09:00 unless stored) when unset. For example, with nothing stored and the feature enabled,
     * a call at 10:15 returns true and a call at 08:30 returns false.
     */
    fun checkWeatherDelivery(): Boolean {
        val defaultWeatherTime =
            Prefs.getString("DEFAULT_WEATHER_TIME", "09:00")
        val deliveryTime = format.parse(dayformat.format(Date()) + " " + defaultWeatherTime).time
        val todoTime = Prefs.getLong(
            DialogWeatherSettingCore.WEATHER_DELIVERY_ARRIVE_TIME,
            deliveryTime
        )
        val isTodoAuthority =
            Prefs.getBoolean(
                DialogWeatherSettingCore.WEATHER_DELIVERY_ENABLED,
                DialogWeatherSettingCore.WEATHER_DEFAULT_BOOLEAN
            )

        return isTodoAuthority  && (todoTime < System.currentTimeMillis())
    }

    fun getMyDeliveryCount(): Pair<Int, String> {
        var userSetCount = 0
        var myDelivery = ""

        val todoTime = Prefs.getLong(
            MyMemoDeliverySettingActivity.keyTodoDeliveryTime,
            format.parse(dayformat.format(Date()) + " " + "10:00").time
        )
        val isTodoAuthority =
            Prefs.getBoolean(
                MyMemoDeliverySettingActivity.myPrayTodoDefaltBooleanStr,
                MyMemoDeliverySettingActivity.todoDefaultBoolean
            )

        if (isTodoAuthority  && todoTime < System.currentTimeMillis()) {
            myDelivery = "todo"
            userSetCount++
        }

        val wishTime = Prefs.getLong(
            MyMemoDeliverySettingActivity.keyWishDeliveryTime,
            format.parse(dayformat.format(Date()) + " " + "14:00").time
        )
        val isWishAuthority =  Prefs.getBoolean(
            MyMemoDeliverySettingActivity.myPrayWishDefaltBooleanStr,
            MyMemoDeliverySettingActivity.wishDefaultBoolean
        )

        if (isWishAuthority  && (wishTime < System.currentTimeMillis())) {
            myDelivery = "wish"
            userSetCount++
        }

        val noteTime = Prefs.getLong(MyMemoDeliverySettingActivity.keyNoteDeliveryTime,
            format.parse(dayformat.format(Date()) + " " + "12:30").time)

        val isNoteAuthority = Prefs.getBoolean(
            MyMemoDeliverySettingActivity.myPrayNoteDefaltBooleanStr,
            MyMemoDeliverySettingActivity.noteDefaultBoolean
        )

        if (isNoteAuthority  && (noteTime < System.currentTimeMillis())) {
            myDelivery = "note"
            userSetCount++
        }

        val prayTime = Prefs.getLong(MyMemoDeliverySettingActivity.keyGoalDeliveryTime,
            format.parse(dayformat.format(Date()) + " " + "21:00").time)
        val isPrayAuthority =  Prefs.getBoolean(
            MyMemoDeliverySettingActivity.myPrayGoalDefaltBooleanStr,
            MyMemoDeliverySettingActivity.goalDefaultBoolean
        )

        if (isPrayAuthority  && (prayTime < System.currentTimeMillis())) {
            myDelivery = "pray"
            userSetCount++
        }

        return Pair(userSetCount, myDelivery)
    }

    /**
     * Suspends until a coroutine launched on IO in lifecycleScope completes the deferred, then
     * returns true; it resolves as soon as that coroutine gets to run.
     */
    suspend fun recommendReset(): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        lifecycleScope.launch(Dispatchers.IO) {
            // 추천 초기화 완료 신호
            deferred.complete(true)
        }
        return deferred.await()
    }

    /**
     * Blocks the calling thread with runBlocking until recommendReset returns, then clears state
     * in order. It drops the recommend repository, closes the database instance, resets the last
     * read position to bible mode and clears loaded items. It then moves to book 0, chapter -1,
     * and sets alarm -1. Callers change the bible type only afterwards.
     */
    fun dataReset() {
        runBlocking {
            recommendReset()
        }

        RecommendRepository.clearInstance()

        ContentDatabase.currentInstance()?.run {
            closeInstance()
        }
        LastReadPosition.reset()

        LastReadPosition.setCurrentType(ModeConstants.ItemType.ItemTypeValues.bible)

        BibleApp2.clearCurrentItems()
        BibleApp.settings().setBookIndex(0)
        BibleApp.settings().setChapterIndex(-1)

        AlarmSettings.setAlarm(-1)

    }
    /**
     * Every delivery screen starts through activityResult, so its "delivery_done" result can
     * switch deliveryEnable off. The four memo types open the same MemoDeliveryActivity and differ
     * only by the "type" extra. "daily" passes prayData as JSON and launches nothing when prayData
     * is null. Unknown types are ignored.
     */
    fun showDelivery(data: DeliveryData) {
        CLog.d("SAMDM", "Delivery " + data.type)
        when(data.type) {
            "todo" -> {
                Intent(this, MemoDeliveryActivity::class.java).apply {
                    putExtra("type", data.type)
                    putExtra("isDelivery",true)
                    activityResult.launch(this)
                }
            }
            "wish" -> {
                Intent(this, MemoDeliveryActivity::class.java).apply {
                    putExtra("type", data.type)
                    putExtra("isDelivery",true)
                    activityResult.launch(this)
                }
            }
            "note" -> {
                Intent(this, MemoDeliveryActivity::class.java).apply {
                    putExtra("type", data.type)
                    putExtra("isDelivery",true)
                    activityResult.launch(this)
                }
            }
            "pray" -> {
                Intent(this, MemoDeliveryActivity::class.java).apply {
                    putExtra("type", data.type)
                    putExtra("isDelivery",true)
                    activityResult.launch(this)
                }
            }
            "daily" -> {
                data.prayData?.let {
                    Intent(this, PrayActivity::class.java).apply {
                        putExtra("daily_praies", Gson().toJson(it))
                        activityResult.launch(this)
                    }
                }
            }
            "weather" -> {
                Intent(this, WeatherActivity::class.java).apply {
                    putExtra("isDelivery",true)
                    activityResult.launch(this)
                }
            }
            else -> {}
        }
    }

    /**
     * Re-enables the ad_layout view found in the current content.
     */
    fun setEnableAdlayout() {
        findViewById<View>(R.id.ad_layout).isEnabled = true
    }

//----------------------------------------------------
    override fun onQuizClick() {
        Intent(this, PrayActivity::class.java).apply {
            BibleApp2.loadItemsIfEmpty().getOrNull(0)?.let {
                CLog.d("SAM", "onquiz click ")
                val bookId = BibleApp2.getBookId(it.title).toString()

                val quizCount = ContentDatabase.currentInstance()?.countQuizByChapter(
                    bookId.toInt(),
                    it.chapter
                )
                CLog.d("SAM", "bookId = $bookId  quizCount =$quizCount")
                if (quizCount != 0) {
                    CLog.d("SAM", "onquiz click quizCount != 0 ")
                    putExtra("is_preload", true)
                    putExtra("quiz_chapter", it.chapter)
                    putExtra("book_id", BibleApp2.getBookId(it.title))

                    activityResult.launch(this)
                }
            }
        }
    }

    /**
     * Only the first message per activity instance is logged, so the delivery priority checks in
     * showLockScreenDelivery record at most one creation event.
     */
    fun sendLoggingIfCreate(msg: String) {
        if (createEventLogging) {
            createEventLogging = false
            EventLogger.sendEventLog(msg)
        }
    }

//----------------------------------------------------
    private fun nextStep() {
        handler.postDelayed({
            mMainFragment.initBookTutorial()
        }, 500)


        showLockScreenDelivery()
        val isRestricted = !Utils.hasOverlay(this)
        CLog.e("nextStep : " + isRestricted + ", oneTimePass : " + Prefs.getBoolean("ONETIME_FREE_PASS", false))
        // Without overlay permission the banner normally shows. ONETIME_FREE_PASS skips it once:
        // the pass is cleared unless a permission request is running. Example: the user taps
        // close, the pass becomes true, and the next call skips the banner and clears it. The call
        // after that shows the banner again.
        if (isRestricted) {
            if (Prefs.getBoolean("ONETIME_FREE_PASS", false)) {
                if (!isRunningReqPermission) Prefs.putBoolean("ONETIME_FREE_PASS", false)
            } else {
                EventLogger.sendEventLog("show_restrict")
                binding.fieldRestrictMode.root.visibility = View.VISIBLE
                // The description changes when exactly one permission remains; any other remaining
                // count uses the two-permission text.
                binding.fieldRestrictMode.textDesc.text =
                    getString(
                        if (Utils.remainPermissionCount(this) == 1) R.string.txt_limit_mode_desc else R.string.txt_limit_mode_two_desc
                    )
                ViewExtensions.onThrottleClick(binding.fieldRestrictMode.root) {
                    EventLogger.sendEventLog("click_restrict")
                    startPermissionRequest(MainActivity::class.java.name)
                }
                // Closing still starts the permission request after granting the one-time pass, so
                // the banner is hidden while the prompt opens.
                ViewExtensions.onThrottleClick(binding.fieldRestrictMode.btnClose) {
                    Prefs.putBoolean("ONETIME_FREE_PASS", true)
                    EventLogger.sendEventLog("click_restrict_close")
                    binding.fieldRestrictMode.root.visibility = View.GONE
                    startPermissionRequest(MainActivity::class.java.name)
                }
            }
        } else {
            binding.fieldRestrictMode.root.visibility = View.GONE
        }
        // 화면 메인 대분류 버튼 클릭 상태
        if (intent.getBooleanExtra("SHOW_CATEGORY_REQUEST", false)) {
            // The extra is removed after use, so only the first nextStep after launch opens the
            // book selector.
            mMainFragment.mActionBar.onClickBookButton(true)
            intent.removeExtra("SHOW_CATEGORY_REQUEST")
        }

        // The floating quiz stays as it is only when the first item is a verse-1 item, the
        // database has category 152, the chapter alarm is off and the mode is bible; any other
        // case hides it.
        val item = BibleApp2.loadItemsIfEmpty().getOrNull(0)
        val has1152 =
            item != null && (item.verse == 1) && ContentDatabase.currentInstance()?.hasCategory152() == true
        if (!has1152 || AlarmSettings.isChapterAlarmEnabled() || LastReadPosition.getCurrentType() != ModeConstants.ItemType.ItemTypeValues.bible) {
            binding.floatingQuiz.root.visibility = View.INVISIBLE
        }

        // 광고창 설정
        adController!!.setColor(ThemeManager.statusBarColor)
    }

    /**
     * The first check that applies wins. The quiz, chapter end and chapter start helpers launch
     * their screen and clear the stored id when they return true. Otherwise a non-full box
     * location flushes prefs. A queue pref that is on with deliveries off shows the overlay guide.
     * In any other case, including a queue pref that is off, the queued daily delivery is read on
     * IO and shown on the main thread if present.
     */
    private fun showLockScreenDelivery() {
        if (showQuizDeliveery()) {
            sendLoggingIfCreate("main_with_delivery_quiz")
        } else if (showChapterEndDelivery()) {
            sendLoggingIfCreate("main_with_delivery_chapter_end")
        } else if (showChapterStartDelivery()) {
            sendLoggingIfCreate("main_with_delivery_chapter_start")
        } else if (!BoxConfig.isFullLocation()) {
            CLog.d("SAMDM", "배달 블로킹 isUserSetFull ")
            Prefs.flush()
        } else if (Prefs.getBoolean("delivery_queue_enable", true) && !deliveryEnable) {
            checkOverlayGuideDialog()
        } else {
            // 대기 중인 배달을 조회해 노출
            var isShown = false
            lifecycleScope.launch(Dispatchers.IO) {
                val data = LastReadPosition.dailyDelivery
                if (data != null) {
                    isShown = true
                    withContext(Dispatchers.Main) {
                        showDelivery(data)
                    }
                }
            }
        }
    }

    /**
     * Runs only when the secondary content is unlocked and a quiz id is stored. The id goes
     * through toIntOrNull, and it is cleared right after launching so the same quiz is not
     * delivered twice.
     */
    private fun showQuizDeliveery(): Boolean {
        //Quiz
        if (DatabaseHelper.getInstance().isSecondaryUnlocked()) {
            BibleApp2.let { app ->
                val quizId = app.getLastQuizId()

                if (quizId != null) {
                    CLog.d("startPrayActivity 222")
                    Intent(this, PrayActivity::class.java).apply {
                        putExtra("quiz_id", quizId.toIntOrNull())
                        activityResult.launch(this)
                    }
                    app.setLastQuizId(null)
                    return true
                }
            }
        }

        return false
    }

    /**
     * Needs the ENDCHAPTER pref (default false), notDelivery still true and a stored summary id;
     * the id is cleared after launching so the summary shows once.
     */
    private fun showChapterEndDelivery(): Boolean {
        //Chapter end
        if (Prefs.getBoolean(PraySummaryFragment.ENDCHAPTER, false) && notDelivery) {
            BibleApp2.let { app ->
                val chapterId = app.getLastChapterEndSummaryId()
                if (chapterId != null) {
                    Intent(this, PrayActivity::class.java).apply {
                        putExtra("chapter_summary_End", chapterId)
                        activityResult.launch(this)
                    }
                    app.setLastChapterEndSummaryId(null)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Qualifies only when the first item is verse 1 of a chapter other than 1. For example,
     * chapter 3 verse 1 qualifies, while chapter 3 verse 5 and chapter 1 verse 1 do not. It also
     * needs notDelivery true, the premium unlock, the STARTCHAPTER pref (default true) and a
     * stored start-summary id, which is cleared after launching.
     */
    private fun showChapterStartDelivery(): Boolean {
        //Chapter start : 첫데이터일 때만 노출
        BibleApp2.let { app ->
            val model = app.loadItemsIfEmpty().getOrNull(0)
            val previdx = model?.let {
                // An item of chapter 1 (no chapter before it) clears the pending start summary;
                // only items with verse == 1 and chapter != 1
                // qualify.
                if (it.chapter == 1) {
                    app.setLastChapterStartSummaryId(null)
                }
                it.verse == 1 && it.chapter != 1
            } ?: false

            CLog.d("SAM", "isfirst - > " + previdx)
            if (previdx &&
                notDelivery && DatabaseHelper.getInstance()
                    .isPremiumUnlocked() && Prefs.getBoolean(PraySummaryFragment.STARTCHAPTER, true)
            ) {
                val chapterStartId = app.getLastChapterStartSummaryId()
                if (chapterStartId != null) {
                    Intent(this, PrayActivity::class.java).apply {
                        putExtra("is_preload", true)
                        putExtra("chapter_summary_Start", chapterStartId)
                        CLog.d("SAM", "summaryId - > " + chapterStartId)
                        activityResult.launch(this)
                    }
                    app.setLastChapterStartSummaryId(null)
                    return true
                }
            }
        }
        return false
    }

    /**
     * On the first call it stores the current time, so nothing shows until 86,400,000 ms (24
     * hours) later. After that the grouped items are sent to PrayActivity as a JSON PrayContainer
     * when the map is non-empty. This method writes REG_DAILY_PRAY only when it was unset.
     */
    private fun showDailyDelivery(): Boolean {
        //Daily pray
        var lastPrayTime = Prefs.getLong("REG_DAILY_PRAY", 0L)

        if (lastPrayTime == 0L) {
            lastPrayTime = System.currentTimeMillis()
            Prefs.putLong("REG_DAILY_PRAY", lastPrayTime)
        }

        // 묵상은 하루 1번
        CLog.e("isShowDelivery : " + deliveryEnable)
        var isShown = false
        if (System.currentTimeMillis() - lastPrayTime >= 86400000) {
            val map = DatabaseHelper.getInstance()
                .getGroupedItems(true)

            if (map.isNotEmpty()) {
                CLog.e("PraySize : " + map.size)
                Intent(this, PrayActivity::class.java).apply {
                    putExtra(
                        "daily_praies",
                        Gson().toJson(PrayContainer(map))
                    )
                    activityResult.launch(this)
                }
                isShown = true
            }

            CLog.d("ALEX_PRAY", "CONTENT :: $map")
        }
        return isShown
    }

    /**
     * Hides and disables the floating quiz banner so it neither shows nor takes taps.
     */
    fun clearQuizAnim() {
        binding.floatingQuiz.root.run {
            visibility = View.INVISIBLE
            isEnabled = false
        }
    }

    /**
     * Does nothing without a database instance. A shown event in bible mode fills the banner with
     * the chapter title and quiz count, then runs the flag animations; any other event hides and
     * disables it. The count starts at 0 and keeps that value if the item is missing or the lookup
     * throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startQuizFlag(event: QuizFlagEvent) {
        ContentDatabase.currentInstance()?:return
        if (event.isShow && LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible) {
            binding.floatingQuiz.root.run {
                visibility = View.VISIBLE
                isEnabled = true
            }
            var quizCount = 0
            val bgField = binding.floatingQuiz.bgField
            val textField = binding.floatingQuiz.textField
            val flagComment = binding.floatingQuiz.flagComment
            val textFlagCount = binding.floatingQuiz.textFlagCount

            BibleApp2.loadItemsIfEmpty().getOrNull(0)?.let {
                try {
                    // Any exception in the title, book id or count lookup is swallowed, leaving
                    // the comment and count fields as they were.
                    var bookId = BibleApp2.getBookId(it.title).toString()
                    if (BibleApp.appPackageName!!.contains("quickquran")) {
                        flagComment.text =
                            resources.getString(
                                R.string.quiz_animation_comment_quran,
                                BibleApp.bibleSet
                                    .getChapterName(it.chapter)
                            )
                    } else {
                        flagComment.text =
                            resources.getString(
                                R.string.quiz_animation_comment,
                                it.title,
                                it.chapter
                            )
                    }

                    ContentDatabase.currentInstance()?.countQuizByChapter(
                        bookId.toInt(),
                        it.chapter
                    )?.let { count ->
                        quizCount = count
                        textFlagCount.text = quizCount.toString()
                        textFlagCount.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }

            val iconFlagLeft = binding.floatingQuiz.iconFlagLeft
            val iconFlagComment = binding.floatingQuiz.iconFlagComment
            iconFlagComment.setImageResource(R.drawable.ani_flag_left)
            iconFlagLeft.setImageResource(R.drawable.ani_flag_left)

            val quizFlagBtn = binding.floatingQuiz.quizFlagBtn
            val aniFlagWide1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_wide1)
            val aniFlagAlpha1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha1)
            val aniFlagAlpha2 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha2)

            // Copies the count at event time, so the click handler uses this value even if
            // quizCount changed later.
            val currentQuizCount = quizCount
            // Opens the quiz only when the secondary content is still locked and the chapter has
            // quizzes. Every tap hides the banner and moves the fragment to the next item.
            quizFlagBtn.setOnClickListener {
                EventLogger.sendEventLog("delivery_quiz_bottom_click")
                if (!DatabaseHelper.getInstance()
                        .isSecondaryUnlocked() && currentQuizCount != 0
                ) {
                    onQuizClick()
                }
                binding.floatingQuiz.root.visibility = View.INVISIBLE
                mMainFragment.subscribeItem(ItemController.MoveType.NEXT)
            }

            // ani1 belongs to this listener instance and counts animation ends; only the first end
            // hides the background and text, and the icon button stays visible.
            aniFlagWide1.setAnimationListener(object : Animation.AnimationListener {
                private var ani1 = 0
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    ani1++
                    if (ani1 == 1) {
                        bgField.visibility = View.INVISIBLE
                        textField.visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })

            bgField.startAnimation(aniFlagWide1)
            textField.startAnimation(aniFlagAlpha1)
            quizFlagBtn.startAnimation(aniFlagAlpha2)
        } else {
            binding.floatingQuiz.root.run {
                isEnabled = false
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread. A showing icon sets
     * notDelivery false, which blocks the chapter-end and chapter-start deliveries until the next
     * resume.
     */
    @Subscribe
    fun startIconFlag(event: IconFlagEvent) {
        notDelivery = !event.isShowing
    }

    // notification start job
    private fun workStart() {
        val restartWorker: WorkRequest =
            PeriodicWorkRequest.Builder(RestartWorker::class.java, 6, TimeUnit.HOURS)
                .setInitialDelay(6, TimeUnit.HOURS).build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            packageName, ExistingPeriodicWorkPolicy.KEEP, restartWorker as PeriodicWorkRequest
        )

        try {
            val recordWorker: WorkRequest =
                PeriodicWorkRequest.Builder(RecordWorker::class.java, 6, TimeUnit.HOURS)
                    .setInitialDelay(1, TimeUnit.DAYS).build()
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "${packageName}_dailyRecord",
                ExistingPeriodicWorkPolicy.KEEP,
                recordWorker as PeriodicWorkRequest
            )

            // The pray and emotion reminders run every 240 minutes (4 hours) starting 10 seconds
            // after enqueueing while their pref is on; turning a pref off cancels that unique
            // work. An exception here is swallowed, leaving the later requests unregistered.
            if (Prefs.getBoolean("NOTIFICATION_PRAY", false)) {
                val notiPrayWorker: WorkRequest =
                    PeriodicWorkRequest.Builder(PrayNotiWorker::class.java, 240, TimeUnit.MINUTES)
                        .setInitialDelay(10, TimeUnit.SECONDS).build()
                WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                    "$packageName.noti.pray",
                    ExistingPeriodicWorkPolicy.KEEP,
                    notiPrayWorker as PeriodicWorkRequest
                )
            } else {
                WorkManager.getInstance(this).cancelUniqueWork("$packageName.noti.pray")
            }

            if (Prefs.getBoolean("NOTIFICATION_EMOTION", false)) {
                val notiEmotionWorker: WorkRequest =
                    PeriodicWorkRequest.Builder(
                        EmotionNotiWorker::class.java,
                        240,
                        TimeUnit.MINUTES
                    )
                        .setInitialDelay(10, TimeUnit.SECONDS).build()
                WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                    "$packageName.noti.emotion",
                    ExistingPeriodicWorkPolicy.KEEP,
                    notiEmotionWorker as PeriodicWorkRequest
                )
            } else {
                WorkManager.getInstance(this).cancelUniqueWork("$packageName.noti.emotion")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Waits 5000 ms before delayRunnable runs; onDestroy removes it if it has not run yet.
     */
    fun callLockScreenService() {
        handler.postDelayed(delayRunnable, 5000)
    }

    fun clearAnim() {
        binding.floatingDelivery.root.visibility = View.INVISIBLE
    }

    /**
     * Returns early without overlay permission, within 24 hours of REG_DAILY_PRAY, or with no
     * queued daily delivery. The first call only stores the current time. Otherwise it shows a
     * banner with the total count and the delivery's category. Tapping the banner re-enables
     * deliveries and opens the delivery.
     */
    fun startFloatingNextDelivery() {
        CLog.e("WTF 11111")
        if (!Utils.hasOverlay(this)) return
        CLog.e("WTF 222222")
        var lastPrayTime = Prefs.getLong("REG_DAILY_PRAY", 0L)

        if (lastPrayTime == 0L) {
            lastPrayTime = System.currentTimeMillis()
            Prefs.putLong("REG_DAILY_PRAY", lastPrayTime)
        }

        if (System.currentTimeMillis() - lastPrayTime < 86400000) return
        CLog.e("WTF 33333")
        val data = LastReadPosition.dailyDelivery
        val infoCount = DatabaseHelper.getInstance().getTotalCount()
        val myInfoCount = getMyDeliveryCount()
        val weatherInfoCount =
            if (checkWeatherDelivery())
                1
            else
                0

        // Sums database items, due personal memo deliveries and a due weather delivery. For
        // example 3 items, (2, "wish") and weather due give 6, shown in both count labels.
        val totalDeliveryCount = infoCount + myInfoCount.first + weatherInfoCount
        // The total is computed before this null check, so a missing queued delivery still costs
        // the three count lookups before returning.
        val d = data ?: return
        CLog.e("WTF 44444")
        binding.floatingDelivery.root.visibility = View.VISIBLE
        binding.floatingQuiz.root.visibility = View.VISIBLE

        val bgField = binding.floatingDelivery.bgField
        val textField = binding.floatingDelivery.textField

        val flagComment = binding.floatingDelivery.flagComment

        val flagSubComment = binding.floatingDelivery.flagSubComment

        val textFlagCount = binding.floatingDelivery.textDeliveryCount.apply {
            visibility = View.VISIBLE
        }

        val textFlagCount2 = binding.floatingDelivery.textDeliveryCount2

        textFlagCount.text = totalDeliveryCount.toString()
        textFlagCount2.text = totalDeliveryCount.toString()

        flagComment.text = getString(R.string.txt_show_delivery)

        val icResId: Int
        // Throws if appPackageName was never set; quran packages get their own delivery icon.
        val pkg = BibleApp.appPackageName!!
        if(pkg.contains("quickquran")) {
            icResId = R.drawable.delivery_icon_quran2
        } else {
            icResId = R.drawable.delivery_icon
        }

        var commentName: String? = null
        flagSubComment.visibility = View.VISIBLE
        // For "daily" the sub comment shows the category name of the first entry under the first
        // key of prayMap. An empty map, a missing category code or an unknown category leaves the
        // sub comment text as it was. The memo types and weather use fixed string resources.
        when (d.type) {
            "daily" -> {
                val info = d.prayData

                info?.let { prayItem ->
                    val keySet = prayItem.prayMap.keys.iterator()

                    if (!keySet.hasNext()) return@let

                    val key = keySet.next()
                    val categoryCode = prayItem.prayMap[key]?.get(0)?.data?.get(("category_code"))
                    if (categoryCode == null) return@let

                    commentName = ContentDatabase.currentInstance()?.queryCategoryByCode(categoryCode)?.get("category_name") ?: return@let
                    flagSubComment.run {
                        visibility = View.VISIBLE
                        text = "($commentName)"
                    }
                }
            }

            "todo" -> {
                flagSubComment.text = "(${resources.getString(R.string.my_delivery_main_mytodo_title)})"
            }
            "wish" -> {
                flagSubComment.text = "(${resources.getString(R.string.my_delivery_main_mywish_title)})"
            }
            "note" -> {
                flagSubComment.text = "(${resources.getString(R.string.my_delivery_main_mynote_title)})"
            }
            "pray" -> {
                flagSubComment.text = "(${resources.getString(R.string.my_delivery_main_mylist_title)})"
            }
            "weather" -> {
                flagSubComment.text = resources.getString(R.string.weather_delivery_name)
            }
            else -> {}
        }

        val iconFlagLeft = binding.floatingDelivery.iconFlagLeft
        val iconFlagComment = binding.floatingDelivery.iconFlagComment
        iconFlagComment.setImageResource(icResId)
        iconFlagLeft.setImageResource(icResId)

        val quizFlagBtn = binding.floatingDelivery.quizFlagBtn
        val aniFlagWide1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_wide1)
        val aniFlagAlpha1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha1)
        val aniFlagAlpha2 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha2)

        CLog.d("333333333 : $totalDeliveryCount, ${textFlagCount.text}, visibility : ${textFlagCount2.visibility}")
        CLog.d("333333333 :visibility ${binding.floatingQuiz.root.visibility == View.VISIBLE}")

        // showDelivery goes through activityResult, so finishing that delivery with
        // "delivery_done" turns deliveryEnable off again.
        quizFlagBtn.setOnClickListener {
            deliveryEnable = true
            showDelivery(d)
            binding.floatingDelivery.root.visibility = View.GONE
        }

        // Unlike the quiz banner, the first animation end here also hides the delivery count
        // label.
        aniFlagWide1.setAnimationListener(object : Animation.AnimationListener {
            private var ani1 = 0
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                ani1++
                if (ani1 == 1) {
                    bgField.visibility = View.INVISIBLE
                    textField.visibility = View.INVISIBLE
                    textFlagCount.visibility = View.INVISIBLE
                }
            }
            override fun onAnimationRepeat(p0: Animation?) {}
        })
        CLog.d("444444444")

        bgField.startAnimation(aniFlagWide1)
        textField.startAnimation(aniFlagAlpha1)
        quizFlagBtn.startAnimation(aniFlagAlpha2)
        CLog.d("5555555555")

        CLog.d("2222222")
    }

    /**
     * Needs a database instance. A recommend chapter-start event in recommend mode shows the plan
     * banner, and a chapter-start event in bible mode shows the summary banner. Any other event
     * hides and disables the floating view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startChapterStartFlag(event: ChapterStartEvent) {
        CLog.d("SAMFLAG", "start QUiz Flag")
        ContentDatabase.currentInstance()?:return
        // The recommend flag shows at a plan's start in recommend (plan) mode; the plain chapter
        // start flag needs bible mode.
        if (event.isRecommend && event.isChapterStart && LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.recommend) {
            EventLogger.sendEventLog("delivery_recommend_info_show")
            binding.floatingQuiz.root.run {
                visibility = View.VISIBLE
                isEnabled = true
            }
            val bgField = binding.floatingQuiz.bgField
            val textField = binding.floatingQuiz.textField
            val flagComment = binding.floatingQuiz.flagComment
            val textFlagCount = binding.floatingQuiz.textFlagCount.apply {
                visibility = View.GONE
            }
            flagComment.text =
                getString(R.string.txt_recoomend_flating_ment, event.categoryName)

            val iconFlagLeft = binding.floatingQuiz.iconFlagLeft
            val iconFlagComment = binding.floatingQuiz.iconFlagComment
            iconFlagComment.setImageResource(R.drawable.icon_recommend_floating)
            iconFlagLeft.setImageResource(R.drawable.icon_recommend_floating)

            val quizFlagBtn = binding.floatingQuiz.quizFlagBtn
            val aniFlagWide1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_wide1)
            val aniFlagAlpha1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha1)
            val aniFlagAlpha2 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha2)

            // The current category is loaded on IO and the dialog is shown on the main thread. The
            // button hides right away even when the repository or category is null and no dialog
            // opens.
            quizFlagBtn.setOnClickListener {
                EventLogger.sendEventLog("delivery_recommend_info_click")
                val repository = RecommendRepository.getOrCreate(AppContext.getSelectedTranslation())
                repository?.let {
                    lifecycleScope.launch(Dispatchers.IO) {
                        it.getCurrentCategoryItem()?.let { category ->
                            withContext(Dispatchers.Main) {
                                val dialog = ChapterStartDialog.newInstance(repository, category)
                                dialog.show((this@MainActivity).supportFragmentManager, "ChapterStartDialog")
                            }
                        }
                    }
                }

                quizFlagBtn.visibility = View.GONE
            }
            aniFlagWide1.setAnimationListener(object : Animation.AnimationListener {
                private var ani1 = 0
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    ani1++
                    if (ani1 == 1) {
                        bgField.visibility = View.INVISIBLE
                        textField.visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })

            bgField.startAnimation(aniFlagWide1)
            textField.startAnimation(aniFlagAlpha1)
            quizFlagBtn.startAnimation(aniFlagAlpha2)
        } else if (event.isChapterStart && (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible)) {
            binding.floatingQuiz.root.visibility = View.VISIBLE
            val bgField = binding.floatingQuiz.bgField
            val textField = binding.floatingQuiz.textField
            val flagComment = binding.floatingQuiz.flagComment
            val textFlagCount = binding.floatingQuiz.textFlagCount.apply {
                visibility = View.GONE
            }

            // The label shows the book title and chapter of the first loaded item; with no item
            // the text becomes null.
            flagComment.text =
                    BibleApp2.loadItemsIfEmpty().getOrNull(0)?.let {
                        run {
                            val bookId = BibleApp2.getBookId(it.title)
                            getString(
                                R.string.chapter_animation_comment,
                                BibleApp2.getBookTitle(
                                    bookId.toString()
                                )
                                , it.chapter)
                        }
                    }

            val iconFlagLeft = binding.floatingQuiz.iconFlagLeft

            val iconFlagComment = binding.floatingQuiz.iconFlagComment
            iconFlagComment.setImageResource(R.drawable.pray_content_ani)
            iconFlagLeft.setImageResource(R.drawable.pray_content_ani)

            val quizFlagBtn = binding.floatingQuiz.quizFlagBtn
            val aniFlagWide1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_wide1)
            val aniFlagAlpha1 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha1)
            val aniFlagAlpha2 = AnimationUtils.loadAnimation(this, R.anim.ani_flag_alpha2)
            // The summary opens only with the premium unlock. Every tap hides the banner and sets
            // notDelivery false, so chapter deliveries skip until the next resume.
            quizFlagBtn.setOnClickListener {
                EventLogger.sendEventLog("delivery_summary_bottom_click")
                if (DatabaseHelper.getInstance().isPremiumUnlocked()) {
                    onChapterClick(true)
                }
                binding.floatingQuiz.root.visibility = View.INVISIBLE
                notDelivery = false
            }

            aniFlagWide1.setAnimationListener(object : Animation.AnimationListener {
                private var ani1 = 0
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    ani1++
                    if (ani1 == 1) {
                        bgField.visibility = View.INVISIBLE
                        textField.visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })

            bgField.startAnimation(aniFlagWide1)
            textField.startAnimation(aniFlagAlpha1)
            quizFlagBtn.startAnimation(aniFlagAlpha2)
        }
        else {
            binding.floatingQuiz.root.run {
                isEnabled = false
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The one-time overlay work uses REPLACE, so each call resets the schedule. A positive
     * interval delays it by that many minutes, for example 30 gives a run about 30 minutes later.
     * Zero or a negative value runs it without delay.
     */
    fun startOverlayWorker() {
        val interval = OverlayHelper.intervalMinutes()
        val builder = OneTimeWorkRequest.Builder(OverlayWorker::class.java)
        if (interval > 0) {
            builder.setInitialDelay(interval.toLong(), TimeUnit.MINUTES)
        }
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork("$packageName.overlay", ExistingWorkPolicy.REPLACE, builder.build())
        CLog.d("ALEX_OVERLAY :: startOverlayWorker")
    }

    /**
     * The chapter number is sent as "chapter_summary_id" with the book id; isRight adds the
     * 152-icon flag. Nothing launches when no item is loaded.
     */
    override fun onChapterClick(isRight: Boolean) {
        Intent(this, PrayActivity::class.java).apply {
            BibleApp2.loadItemsIfEmpty().getOrNull(0)?.let {
                putExtra("is_preload", true)
                putExtra("chapter_summary_id", it.chapter)
                putExtra("book_id", BibleApp2.getBookId(it.title))
                if (isRight) {
                    putExtra("delivery_pray_152_icon", true)
                }
                activityResult.launch(this)
            }
        }
    }
}
