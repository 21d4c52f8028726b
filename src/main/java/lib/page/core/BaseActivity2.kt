/*
 * Abstract base activity that ties remote configuration, full-screen and rectangle ads, consent,
 * permission prompts and usage tracking to the activity lifecycle. onCreate registers with
 * EventBus and runs initialize, which reads remote-config JSON entries into Prefs and config
 * fields and then builds the AdController and RectAdController. onResume starts them through
 * startAds, and onPause and onDestroy pause and tear them down. Interstitial dialogs are cached
 * per action string in adDialogMap: the preload calls fill it, and showNativeFullScreenAds routes
 * a request to a cached dialog, to NativeAdHelper, or to an instant variant that creates and shows
 * a dialog at once. Permission prompts travel as a token list that runRequirePermission works off
 * one token per call, with requestNotification and requestOverlay waiting for the grant before
 * calling it again with the rest.
 */
package lib.page.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.permissions.CallPermissionBottomSheetDialog
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.permissions.NotificationPermissionBottomSheetDialog
import lib.page.core.permissions.OverlayPermissionBottomSheetDialog
import lib.page.core.util.BaseLockScreenReceiver
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Subclasses inherit the helpers below; the lateinit fields adDialogMap, handler and
 * userRepository are assigned only in onCreate, so any member that touches them before onCreate
 * has run throws UninitializedPropertyAccessException.
 */
abstract class BaseActivity2 : AppCompatActivity() {

    val SAMPLE_AD_VIDEO_KEY = "ca-app-pub-3940256099942544/1044960115"
    val SAMPLE_AD_IMAGE_KEY = "ca-app-pub-3940256099942544/2247696110"
    val SAMPLE_AD_KEY = "ca-app-pub-3940256099942544/2247696110"

    /**
     * Interstitial AD
     */
    lateinit var adDialogMap: HashMap<String, AdDialog>

    /**
     * Main-looper handler created in onCreate; startAds calls removeCallbacksAndMessages(null) on
     * it before posting, which also drops anything else posted here, including a pending overlay
     * sheet from showOverScreenPermission or the delayed ExtraPermissionActivity launch from
     * requestOverlay.
     */
    lateinit var handler: Handler

    /**
     * Stamped in onResume and read in onPause to add the foreground span to the daily total; while
     * it is still 0 (no resume yet) onPause skips the tally.
     */
    var startTime: Long = 0

    /**
     * Assigned in onCreate from Repository.getInstance(); launchWithMemo reads the current user
     * from it on the IO dispatcher, and onDestroy calls clear on it.
     */
    lateinit var userRepository: Repository
    /**
     * Set true by startAds and false by onPause; the delayed start in startAds checks it, so a
     * pause within the 200 ms delay cancels that start.
     */
    var isResume = false

    /**
     * Holds runRequirePermission's result from onResume: true when the launching intent carried a
     * non-empty PERMISSION_REQUEST_LIST.
     */
    var isRunningReqPermission = false

    /**
     * ad
     */
    var lastActionTime: Long = 0L

    /**
     * Together with lastActionTime, rejects a showNativeFullScreenAds call for the same action
     * that comes within 1000 ms of the last accepted one.
     */
    var lastAction = ""

    var adReleaseJob: Job? = null

    /**
     * Polling coroutine started by requestNotification or requestOverlay; onResume cancels it,
     * which ends the loop through its isActive check.
     */
    var mainAccessJob: Job? = null

    var isRunning = false

    /**
     * Non-null while a sheet from showOverScreenPermission is pending or showing; its dismiss
     * callback resets it to null and calls showOverScreenPermission again, so the sheet comes back
     * as long as overlay permission is missing.
     */
    var overlayBottomSheetDialog: OverlayPermissionBottomSheetDialog? = null

    /**
     * Assigned once by checkOverlay and not reset in this class, so checkOverlay adds its sheet at
     * most once per activity instance.
     */
    var overlayDialog: OverlayPermissionBottomSheetDialog? = null

    /**
     * Keeps checkPhoneCallPermission from stacking sheets; the dialog's onDismiss resets it to
     * null.
     */
    var callPermissionBottomSheet: CallPermissionBottomSheetDialog? = null

    /**
     * Shown by checkPhoneStatePermission and cleared on dismiss; onResume calls refresh(true) on
     * it while it exists.
     */
    var phonePermissionDialog: PhonePermissionDialog? = null

    /**
     * Smart Lock
     */

    var mLockDialog: LockDialog? = null

    /**
     * FireBase Remote Config
     */

    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Created at the end of initialize; startAds starts it, onPause and a REQUIRED consent form
     * pause it, and onDestroy stops, destroys and nulls it.
     */
    var adController: AdController? = null
    /**
     * Built in initialize with the same start time, preload model and refresh interval as
     * adController; startAds attaches it, and onPause, loadForm and onDestroy pause or destroy it.
     */
    var rectAdController: RectAdController? = null

    /**
     * Taken from the package-named remote entry and passed to both controllers; stays null when
     * that entry is empty or fails to parse.
     */
    var preAdModel: AdPreloadHolder.Model? = null

    /**
     * When its enabled() holds, loadInterstitialAd appends its keysets after the primary admob
     * keyset.
     */
    var extraOpenAdConfig: ExtraOpenAdConfig? = null

    /**
     * Appended after extraOpenAdConfig's keysets in loadInterstitialAd under the same enabled()
     * rule.
     */
    var extra2OpenAdConfig: ExtraOpenAdConfig? = null

    /**
     * Parsed from the <appName>_open_ad entry; every interstitial path reads interstitionNativeAd
     * from it, and a null value means no ad is shown (onFail, onDismiss or no call, depending on
     * the path).
     */
    var openAdConfig: FirebaseOpenAdConfig? = null

    /**
     * When enable is true, preloadAd only refills NativeAdHelper and showNativeFullScreenAds shows
     * through NativeAdHelper for non-AI requests instead of through an AdDialog.
     */
    var nativeFullAdConfig: NativeFullAdConfig? = null

    /**
     * Copied from RemoteAdConfig in initialize together with emergencyAppVersion; both stay null
     * when that config is missing.
     */
    var crrAppVersion: String? = null

    var emergencyAppVersion: String? = null

    /**
     * Copied from openAdConfig.multiUnit.alwaysOpen in initialize; keeps false when multiUnit is
     * null.
     */
    var alwaysOpen = false

    var checkGDPR = false

    /**
     * Assigned by callUMPGDPR; loadForm reads it, so loadForm may run only after callUMPGDPR has
     * set it.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Set by loadForm's success callback just before the form is shown.
     */
    private lateinit var consentForm: ConsentForm

    /**
     * Must be set before onStart to take effect: onStart registers contentObserver only when it is
     * non-null and onStop unregisters under the same test. It receives each queried image URI that
     * differs from the previous one.
     */
    var onScreenShotTrigger: ((Uri) -> Unit)? = null

    /**
     * Adapts an AdDialog.Listener to the DismissCallback that NativeAdHelper.show takes,
     * forwarding only dismissal; with a null listener dismiss does nothing.
     */
    class FullDialogDismissCallback(
        private val dismissCallback: AdDialog.Listener?
    ) : DismissCallback {
        override fun dismiss() {
            dismissCallback?.onDismiss()
        }
    }

    /**
     * Posts the same AppOpenEvent("", 4) that getOpenAD posts on its failure paths, so subscribers
     * get one event type whether the open ad completed or never started.
     */
    class ShowAdCompleteListener : ShowAdCompleteCallback {
        override fun showAdComplete() {
            EventBus.getDefault().post(AppOpenEvent("", 4))
        }
    }

    /**
     * Watches the external image store with callbacks on the main looper; a change reaches
     * onScreenShotTrigger only when its URI can be queried and differs from the last one
     * forwarded, so repeat notifications for one URI are dropped.
     */
    val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {

        override fun onChange(selfChange: Boolean, uri: Uri?) {

            CLog.e("OnChange : $uri")

            try {
                // A null uri makes the !! throw, which the catch logs before returning without
                // calling super; a query that returns null skips the trigger but still reaches
                // super.
                contentResolver.query(uri!!, arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null)?.use { _ ->
                    if (lastPath != uri.toString()) {
                        lastPath = uri.toString()
                        onScreenShotTrigger?.invoke(uri)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            try {
                super.onChange(selfChange, uri)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Last URI handed to onScreenShotTrigger; it lives as long as this observer, which is tied
        // to the activity instance.
        private var lastPath: String? = null
    }

    /**
     * True only when READ_PHONE_STATE is missing and the stored MAIN_CREATE_COUNT is exactly 3;
     * e.g. with the permission missing, a count of 2 or 4 gives false, and once the permission is
     * granted it is always false.
     */
    private fun checkPhoneCallPermissionCondition(): Boolean {
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            false
        } else {
            Prefs.getInt("MAIN_CREATE_COUNT", 0) == 3
        }
    }

    /**
     * Reads the current remote-config values synchronously, mirrors parts into Prefs and fills the
     * config fields. Any exception in the outer try resets adRefreshTime to DEFAULT_AD_TIME but
     * still builds both controllers below, keeping whatever fields were set before the failure.
     */
    private fun initialize() {
        var adRefreshTime: Long = DEFAULT_AD_TIME
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder().build()
            mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)

            // weather_bg_resource_setting
            val json: String? = mFirebaseRemoteConfig?.getString("weather_bg_resource")
            val bgResourceConfig: WeatherBgConfig? = Gson().fromJson(json, WeatherBgConfig::class.java)

            // Box settings have their own try, so a missing or malformed box_configure does not
            // stop the later entries; an empty string parses to null, which fails at the non-null
            // BoxConfig assignment and is swallowed here.
            try {
                // box delivery setting
                val boxJson = mFirebaseRemoteConfig?.getString("box_configure")
                val config: BoxConfig = Gson().fromJson(boxJson, BoxConfig::class.java)

                Prefs.putBoolean(BoxConfig.prefKeyEnabled(), config.enabled())
                Prefs.putString(BoxConfig.prefKeyConfigure(), config.configure())
            } catch (e: java.lang.Exception) {
            }

            val tokenStatus = mFirebaseRemoteConfig?.getString("delivery_configure")
            CLog.e("FETCH RC SETTINGS :: $tokenStatus")
            // Empty values are skipped, so an absent delivery entry leaves the stored delivery
            // prefs as they were; a parse failure is logged and likewise changes nothing.
            if (tokenStatus != null && tokenStatus.isNotEmpty()) {
                try {
                    val deliveryConfig = Gson().fromJson(tokenStatus, DeliveryConfig::class.java)
                    Prefs.putString("delivery_queue", deliveryConfig.deliveryQueue)
                    val isEnable = deliveryConfig.deliveryQueueEnable
                    Prefs.putBoolean("delivery_queue_enable", isEnable)
                    Prefs.putString("new_delivery_configure", deliveryConfig.newDeliveryConfigure)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            val overlayStatus = mFirebaseRemoteConfig?.getString("overlay_configure")
            CLog.e("FETCH RC SETTINGS :: $overlayStatus")
            // Same empty-skip rule as the delivery entry: the overlay prefs are written only from
            // a non-empty, parseable value.
            if (overlayStatus != null && overlayStatus.isNotEmpty()) {
                try {
                    val overlayConfig = Gson().fromJson(overlayStatus, OverlayConfig::class.java)
                    Prefs.putBoolean("SPECIFIC_OS_NOT_SHOW_AD", overlayConfig.notShowAdOnSpecificOs)
                    Prefs.putInt("OVERLAY_POPUP_REPEAT", overlayConfig.popupRepeat)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // The per-app entry key is the package name with every dot replaced by an underscore,
            // e.g. package a.b.c reads entry a_b_c.
            val appConfigName = "${App.getAppContext().packageName.replace(".", "_")}"
            val configJson = mFirebaseRemoteConfig!!.getString(appConfigName)

            CLog.d(configJson)
            // An empty string parses to null, which takes the else branch and keeps adRefreshTime
            // at DEFAULT_AD_TIME.
            val remoteAdConfig: RemoteAdConfig? = Gson().fromJson(configJson, RemoteAdConfig::class.java)
            if (remoteAdConfig != null) {
                adRefreshTime = remoteAdConfig.adRefreshTime
                crrAppVersion = remoteAdConfig.crrAppVersion
                emergencyAppVersion = remoteAdConfig.emergencyAppVersion
                preAdModel = remoteAdConfig.preAdModel
                // Writes the app-wide history flag, so every part of the app that reads
                // App.FLAG_WRITE_HISTORY sees this remote value.
                App.FLAG_WRITE_HISTORY = remoteAdConfig.writeHistory
                Log.d("AdCore_AD", "FLAG_WRITE_HISTORY :: ${remoteAdConfig.writeHistory}")
            } else {
                adRefreshTime = DEFAULT_AD_TIME
            }

            // ad_configure is parsed with JSONObject, so an empty or malformed value throws and is
            // swallowed with the four prefs untouched; for a valid object, absent keys fall back
            // to true for the three booleans and 0 for adpopcorn_timeout.
            try {
                val adConfigure = mFirebaseRemoteConfig?.getString("ad_configure")
                if (adConfigure != null) {
                    val jsonObject = JSONObject(adConfigure)

                    jsonObject.optLong("ad_refresh_time")

                    Prefs.putBoolean("native_admob_video_mute", jsonObject.optBoolean("native_admob_video_mute", true))
                    Prefs.putBoolean("active_preload", jsonObject.optBoolean("active_preload", true))
                    Prefs.putBoolean("install_ad_day_off", jsonObject.optBoolean("install_ad_day_off", true))
                    Prefs.putLong("adpopcorn_timeout", jsonObject.optLong("adpopcorn_timeout"))
                }
            } catch (e: java.lang.Exception) {
            }

            /**
             * Firebase Open Ad Configure
             */
            val packageArr = App.getAppContext().packageName.split(".")
            // appName is the last package segment, e.g. package a.b.c gives c, so the open-ad
            // entry read below is c_open_ad and the extra entries are c_extra_open_ad and
            // c_extra2_open_ad.
            val appName = packageArr.get(packageArr.size - 1)
            var prefix = appName
            prefix = prefix.replace("2", "")
            val openAdConfigName = "${appName}_open_ad"
            val openComfing = mFirebaseRemoteConfig!!.getString(openAdConfigName)

            CLog.d("OpenAd", "openAdConfigure    " + openComfing.length)

            // An empty entry parses to null and is stored as such; the !! on openAdConfig before
            // multiUnit then throws into the outer catch, so the extra, extra2 and native-full
            // configs are not read in that case.
            val localOpenAdConfig = Gson().fromJson(openComfing, FirebaseOpenAdConfig::class.java)

            this.openAdConfig = localOpenAdConfig

            if (localOpenAdConfig != null) {
                // compatibleAndroidGo, onlyRectangle and showWeather are read with !!, so a config
                // lacking any of them throws into the outer catch and the later configs are
                // skipped.
                if (Prefs.getBoolean(
                        "compatible_android_go",
                        App.defaultAndroidGo
                    ) != localOpenAdConfig.compatibleAndroidGo!!
                ) {
                    Prefs.putBoolean(
                        "compatible_android_go",
                        localOpenAdConfig.compatibleAndroidGo!!
                    )
                }
                Prefs.putBoolean("only_rectangle", localOpenAdConfig.onlyRectangle!!)
                Prefs.putBoolean("show_weather_delivery", localOpenAdConfig.showWeather!!)

            }

            // The two-parameter forEach resolves to Java's Map.forEach, which exists only from API
            // 24, hence the N check around this logging loop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                openAdConfig?.interstitionNativeAd?.keyset?.forEach { _, value ->
                    CLog.i("openAdConfig : ${value.name}, ${value.type}")
                }
            }

            openAdConfig!!.multiUnit?.let {
                this.alwaysOpen = it.alwaysOpen
            }


            // An empty entry parses to null, which leaves extraOpenAdConfig null and removes its
            // keysets from loadInterstitialAd.
            this.extraOpenAdConfig =
                mFirebaseRemoteConfig!!.getString("${appName}_extra_open_ad")?.let {
                    Gson().fromJson(it, ExtraOpenAdConfig::class.java)
                }

            this.extraOpenAdConfig?.keysets()?.forEach {
                CLog.i("extraOpenAd : ${it.name}, ${it}")
            }

            // Parsed the same way as the first extra config; a null result drops these keysets
            // from loadInterstitialAd.
            this.extra2OpenAdConfig =
                mFirebaseRemoteConfig!!.getString("${appName}_extra2_open_ad")?.let {
                    Gson().fromJson(it, ExtraOpenAdConfig::class.java)
                }

            this.extra2OpenAdConfig?.keysets()?.forEach {
            }

            // The native full-screen config key is appName plus the helper's suffix; its
            // adRefreshTime is stored under the helper's pref key, or the helper's default when
            // the config is null.
            NativeAdHelper.let { adHelper ->
                this.nativeFullAdConfig =
                    mFirebaseRemoteConfig!!.getString("${appName}${adHelper.remoteConfigSuffix()}")
                        ?.let {
                            Gson().fromJson(it, NativeFullAdConfig::class.java)
                        }
                adHelper.prefKey().let { prefKey ->
                    Prefs.putInt(
                        prefKey,
                        this.nativeFullAdConfig?.adRefreshTime ?: adHelper.defaultValue()
                    )
                }
            }


        } catch (e: Exception) {
            adRefreshTime = DEFAULT_AD_TIME
        }

        // Built after the try, so the controller exists even when remote config reading failed; it
        // gets a null callback, the preload model (possibly null) and the refresh time settled
        // above.
        adController = AdController().apply {
            initTime(System.currentTimeMillis())
            bindCallback(null)
            bindPreAdModel(preAdModel)
            bindRefreshTime(adRefreshTime)
            prepare(this@BaseActivity2)
        }

        // Applied only when the default_ad_setting value is non-empty; this block runs outside the
        // try above.
        mFirebaseRemoteConfig?.getString("default_ad_setting")?.let {
            adController?.let { adController ->
                CLog.d("AdCore_DEFAULT", "DATA :: \n$it")
                if (it.isNotEmpty()) {
                    adController.applyDefaultSetting(Gson().fromJson(it, DefaultAdSetting::class.java))
                }
            }
        }

        // Mirrors is_show_gpt into Prefs on every initialize call.
        mFirebaseRemoteConfig?.let {
            Prefs.putBoolean("is_show_gpt", it.getBoolean("is_show_gpt"))
        }

        /**
         * Rectangle Ad Controller
         */
        rectAdController = RectAdController().apply {
            // Set up with no banner and with the same start time, preload model and refresh
            // interval as adController.
            setLastTime(System.currentTimeMillis())
            setBanner(null)
            setModel(preAdModel)
            setRefreshInterval(adRefreshTime)
            setActivity(this@BaseActivity2)
        }
    }

    /**
     * When the memo-running pref is on (default true), stores the current user as JSON on the IO
     * dispatcher and then runs c on the main thread; otherwise it runs c at once. A null user
     * leaves the stored JSON as it was, and because the launch is in lifecycleScope, c is dropped
     * if the activity is destroyed first.
     */
    private fun launchWithMemo(c: () -> Unit) {
        if (Prefs.getBoolean(AdDialog.memoRunningKey(), true)) {
            lifecycleScope.launch(Dispatchers.IO) {

                val userEntity = userRepository.currentUser()

                userEntity?.let {
                    Prefs.putString(AdDialog.userInfoKey(), Gson().toJson(it))
                }

                withContext(Dispatchers.Main) {
                    c.invoke()
                }
            }
        } else {
            c.invoke()
        }
    }

    /**
     * Starts the consent flow: refreshes consent info and, when a form is available, hands off to
     * loadForm; the failure path only logs an event. It must run before loadForm, which reads
     * consentInformation.
     */
    fun callUMPGDPR() {
        val params: ConsentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(this@BaseActivity2,
            params, {
                CLog.d("AdCore_GDPR", "OnConsentInfoUpdateSuccess")
                if (consentInformation.isConsentFormAvailable) {
                    loadForm()
                }
            }, {
                CLog.d("AdCore_GDPR", "OnConsentInfoUpdateFailure")
                EventLogger.sendEventLog("gdpr_not_required")
            })
    }

    /**
     * On API 33 and later without POST_NOTIFICATIONS, shows at most one notification sheet per
     * fragment manager, identified by its tag; on older releases, or once granted, it reports
     * onGranted.
     */
    fun checkNotificationPermission(needDelay: Boolean = true, listener: PermissionListener) {
        if (!needDelay) {
            listener.onDenied()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                // Returns without any listener callback when the fragment manager is destroyed or
                // a sheet with this tag is already added, so the caller's listener stays silent in
                // those cases.
                if (supportFragmentManager.isDestroyed) {
                    return
                }

                val existingFragment =
                    supportFragmentManager.findFragmentByTag("bottom_sheet_notification")
                if (existingFragment is NotificationPermissionBottomSheetDialog && existingFragment.isAdded) {
                    return
                }
                try {
                    val dialog = NotificationPermissionBottomSheetDialog.newInstance(listener)

                    // Checked again after building the dialog so that show is never called on a
                    // destroyed manager.
                    if (supportFragmentManager.isDestroyed) {
                        return
                    }

                    dialog.show(supportFragmentManager, "bottom_sheet_notification")
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onDenied()
                }
            } else {
                listener.onGranted()
            }
        } else {
            listener.onGranted()
        }
    }

    /**
     * Adds the overlay sheet through a transaction committed with state loss allowed, so it does
     * not throw when called after state has been saved; it runs only while overlay permission is
     * missing.
     */
    fun checkOverlay() {
        if (overlayDialog == null && !Utils.hasOverlay(this)) {
            overlayDialog = OverlayPermissionBottomSheetDialog.create().also { dialog ->
                supportFragmentManager.beginTransaction()
                    .add(dialog, "OverlayDialog")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * With isScreenshot true the condition check is skipped and the sheet is shown even if
     * READ_PHONE_STATE is already granted; otherwise it shows only at MAIN_CREATE_COUNT 3 with the
     * permission missing.
     */
    fun checkPhoneCallPermission(isScreenshot: Boolean = false) {
        if (!isScreenshot && !checkPhoneCallPermissionCondition()) {
            return
        }

        if (callPermissionBottomSheet == null) {
            callPermissionBottomSheet = CallPermissionBottomSheetDialog.newInstance().also { dialog ->
                dialog.show(supportFragmentManager, null)
                dialog.onDismiss = {
                    callPermissionBottomSheet = null
                }
            }
        }
    }

    /**
     * From Android 12 on, reports granted only when READ_PHONE_STATE is held and the app is exempt
     * from battery optimizations; if either is missing it shows PhonePermissionDialog with the
     * listener. Below Android 12 it reports granted without checking.
     */
    fun checkPhoneStatePermission(listener: PermissionListener) {
        val powerManager = App.getAppContext().getSystemService(Context.POWER_SERVICE) as PowerManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && powerManager.isIgnoringBatteryOptimizations(App.getAppContext().packageName)) {

                listener.onGranted()
                return
            }

            phonePermissionDialog = PhonePermissionDialog(this, listener).also { dialog ->
                dialog.setOnDismissListener { _ ->
                    CLog.e("Dismissed")
                    phonePermissionDialog = null
                }
            }
            phonePermissionDialog?.show()
        } else {
            listener.onGranted()
        }
    }

    /**
     * Fetches the FCM token asynchronously and logs only success or failure; the token value
     * itself is neither logged nor stored here.
     */
    fun fcmTokenCheck() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Core", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            CLog.d("Core", "fcm token received")
        }
    }

    /**
     * Posts AppOpenEvent("", 4) on every path that does not reach showOpenAd: a null config, a
     * null or empty multiUnit list, or an exception from the call. On the normal path
     * ShowAdCompleteListener posts the same event.
     */
    fun getOpenAD() {
        try {
            if (this.openAdConfig == null || this.openAdConfig?.multiUnit?.list.isNullOrEmpty()) {
                EventBus.getDefault().post(AppOpenEvent("", 4))
                return
            }

            try {
                Log.d("AdCore", "APP OPEN AD START ")

                AppOpenAdManager.showOpenAd(
                    this@BaseActivity2,
                    ShowAdCompleteListener(),
                    this.openAdConfig?.multiUnit
                )

            } catch (e: Exception) {
                EventBus.getDefault().post(AppOpenEvent("", 4))
                e.printStackTrace()
            }
        } catch (e: Exception) {
            EventBus.getDefault().post(AppOpenEvent("", 4))
            Log.d("AdCore", "onShowAdComplete error  $e")
        }
    }

    /**
     * Reads weather_bg_resource fresh from remote config, selects the map for the stored
     * background type and returns the list under name. It returns null when the config is empty,
     * the type has no map, or name is not a key; e.g. config {t: {rain: [...]}} with stored type t
     * returns the rain list for name rain.
     */
    fun getWeatherBGResrouce(name: String): List<Any>? {
        var resource: List<Any>? = null
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val json: String = mFirebaseRemoteConfig.getString("weather_bg_resource")
        val bgResourceConfig: WeatherBgConfig? =
            Gson().fromJson(json, WeatherBgConfig::class.java)
        if (bgResourceConfig != null) {
            val bgType: String =
                Prefs.getString(WeatherBgType.prefKey(), WeatherBgType.defaultType())
            // containsKey is checked first so that a missing name returns null instead of reaching
            // the cast below.
            if (bgResourceConfig.map[bgType]?.containsKey(name) == true) {
                val map =
                    bgResourceConfig.map[bgType] as HashMap<String, List<Any>>?
                resource = map?.get(name)
            }
        }
        return resource
    }

    /**
     * Checks only fine location; a grant of coarse location alone counts as not granted.
     */
    @Suppress("deprecation")
    fun hasLocationPermission() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Mirrors active_preload from ad_configure and defaults to true when initialize never stored
     * it; it selects the preload path in preloadAd, preloadAdForAI and showNativeFullScreenAds.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun isPreload(): Boolean {
        return Prefs.getBoolean("active_preload", true)
    }

    /**
     * Returns PowerManager's interactive state as soon as any display is not OFF, and false when
     * every display is OFF or none is listed; so a display that is on while the device is not
     * interactive also gives false.
     */
    fun isScreenOn(context: Context): Boolean {
        val dm: DisplayManager =
            context.getSystemService(DISPLAY_SERVICE) as DisplayManager
        for (display in dm.displays) {
            if (display.state != Display.STATE_OFF) {
                val pm =
                    context.getSystemService(POWER_SERVICE) as PowerManager
                return pm.isInteractive
            }
        }
        return false
    }

    /**
     * Loads the form and shows it only while consent status is REQUIRED, pausing both ad
     * controllers first. On dismissal, consent OBTAINED restarts ads through startAds, and the
     * form is loaded again either way, so it keeps coming back until the status is no longer
     * REQUIRED. It needs consentInformation from callUMPGDPR.
     */
    fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(this, { consentForm ->
            this.consentForm = consentForm
            val status: Int = consentInformation.consentStatus
            CLog.d("AdCore_GDPR", "OnConsentFormLoadSuccess :: $status")

            if (status == ConsentInformation.ConsentStatus.REQUIRED) {
                adController?.pause()
                rectAdController?.pause()
                this@BaseActivity2.consentForm.show(this) { _ ->
                    // Handle dismissal by reloading form.
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        startAds()
                    }

                    loadForm()
                }

                EventLogger.sendEventLog("gdpr_required")
            }
        }, {
            CLog.d("AdCore_GDPR", "OnConsentFormLoadFailure")
            EventLogger.sendEventLog("gdpr_load_form_fail")
        })
    }

    /**
     * Preloads a dialog for action when action is a token of the comma-separated event_list and
     * has a keyset. The keyset list is built in order: the primary keyset (only if isShow and type
     * is admob), then extra, then extra2 keysets from enabled configs. A cached dialog for the
     * action is reused, and load runs either way.
     */
    fun loadInterstitialAd(action: String) {
        CLog.w("Core_LOG", "loadInter1111 : $action")
        if (this.openAdConfig != null) {
            openAdConfig?.interstitionNativeAd?.let { model ->
                CLog.w("Core_LOG", "loadInter2222")
                model.event_list?.let { eventList ->
                    CLog.w("Core_LOG", "loadInter3333")
                    // Tokens are compared without trimming, e.g. event_list "a,b" matches action
                    // b, but "a, b" yields the token " b" and does not.
                    if (eventList.split(",").contains(action)) {

                        model.keyset?.get(action)?.let { keysetModel ->

                            val keysets = ArrayList<FirebaseOpenAdConfig.KeysetModel>()

                            if (keysetModel.isShow && keysetModel.type == "admob") {
                                keysets.add(keysetModel)
                            }

                            extraOpenAdConfig?.let {
                                if (it.enabled()) {
                                    it.keysets()?.forEach { keyset ->
                                        keysets.add(keyset)
                                    }
                                }
                            }

                            extra2OpenAdConfig?.let {
                                if (it.enabled()) {
                                    it.keysets()?.forEach { keyset ->
                                        keysets.add(keyset)
                                    }
                                }
                            }

                            CLog.e("Core_LOG", "listSize : ${keysets.size}")
                            // Caching by action lets showInterstitialAd find this dialog later
                            // under the same key.
                            var adDialog = adDialogMap[action]
                            if (adDialog == null) {
                                adDialog = AdDialog.createInstant(action)
                                adDialogMap[action] = adDialog
                            }
                            adDialog.load(action, keysets, this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same keyset selection as the one-argument overload, but a new dialog is built with
     * createWithAnimation using text or an empty string; a dialog already cached for the action
     * keeps the animation it was created with.
     */
    fun loadInterstitialAd(action: String, animation: Int, text: String?) {
        openAdConfig?.interstitionNativeAd?.let { model ->
            val eventList = model.event_list
            if (eventList != null && eventList.split(",").contains(action)) {

                model.keyset?.get(action)?.let { keysetModel ->

                    val keysets = ArrayList<FirebaseOpenAdConfig.KeysetModel>()

                    if (keysetModel.isShow && keysetModel.type == "admob") {
                        keysets.add(keysetModel)
                    }

                    extraOpenAdConfig?.let {
                        if (it.enabled()) {
                            it.keysets()?.forEach { keyset ->
                                keysets.add(keyset)
                            }
                        }
                    }

                    extra2OpenAdConfig?.let {
                        if (it.enabled()) {
                            it.keysets()?.forEach { keyset ->
                                keysets.add(keyset)
                            }
                        }
                    }

                    CLog.e("Core_LOG", "listSize : ${keysets.size}")
                    var adDialog = adDialogMap[action]
                    if (adDialog == null) {
                        adDialog = AdDialog.createWithAnimation(action, animation, text ?: "")
                        adDialogMap[action] = adDialog
                    }
                    adDialog.load(action, keysets, this)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdInfoEvent(event: AdInfoEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdStart(adStartEvent: AdStartEvent) {
        CLog.d("AdCore", "AD ON/OFF EVENT?")
    }

    /**
     * adDialogMap, handler and userRepository are assigned after initialize, so they become usable
     * only once super.onCreate has returned; the daily activity event is sent here as well.
     */
    override fun onCreate(p0: Bundle?) {
        super.onCreate(p0)
        CLog.v("Core_0709", "onCreate : $this")
        CLog.w("PERMISSION_REQUEST_LIST : ${intent.getStringArrayListExtra("PERMISSION_REQUEST_LIST")?.size}")
        // Clearing runs after the superclass has restored from the bundle, so a subclass's own
        // onCreate receives the same bundle object empty.
        p0?.clear()
        EventBus.getDefault().register(this)
        initialize()

        adDialogMap = HashMap()

        handler = Handler(Looper.getMainLooper())

        // 디바이스 잠금 해제
        setLockFlag()

        userRepository = Repository.getInstance()

        // Only day-of-month is compared, in the device time zone: a last log on the 5th of one
        // month and a launch on the 5th of the next count as the same day and send no event, while
        // a stored 0 maps to the epoch date.
        val lastTimeStamp = Prefs.getLong("LAST_DAILY_LOGGING", 0L)

        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.DAY_OF_MONTH)

        calendar.timeInMillis = lastTimeStamp
        val lastTime = calendar.get(Calendar.DAY_OF_MONTH)

        if (today != lastTime) {
            EventLogger.sendEventLog("DAILY_ACTIVE_LOG")
            Prefs.putLong("LAST_DAILY_LOGGING", System.currentTimeMillis())

            CLog.e("Core_LOG", "Daily Logging : $today, $lastTime")
        }
    }

    /**
     * Lets the activity appear above the lock screen: setShowWhenLocked from API 27, window flags
     * before that; only the older path also adds FLAG_DISMISS_KEYGUARD.
     */
    private fun setLockFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {

            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
    }

    /**
     * Unregisters from EventBus, stops, destroys and nulls both controllers, and clears the
     * repository; userRepository is lateinit, so this relies on onCreate having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        CLog.e("WTF_0702", "onDestroy : $this")
        EventBus.getDefault().unregister(this)

        adController?.stop()
        adController?.destroy()
        adController = null

        rectAdController?.destroy()
        rectAdController = null

        userRepository.clear()
    }

    /**
     * Clears isResume so a pending delayed start in startAds does nothing, pauses both
     * controllers, then adds the time since onResume to today's total under key dt:yyyy-MM-dd.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        CLog.d("Core_0702", "onPause : $this")
        CLog.d("ad Pause")
        CLog.d("Core_0709", "onPause : $this ")
        adController?.pause()
        rectAdController?.pause()

        adReleaseJob = lifecycleScope.launch(Dispatchers.IO) {
        }

        if (startTime != 0L) {
            val elapsed = System.currentTimeMillis() - startTime

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            val cal = Calendar.getInstance()
            val key = sdf.format(cal.time)

            cal.add(Calendar.DATE, -1)
            val beforeKey = sdf.format(cal.time)

            // A total of 0 marks today's first tally, and only then is yesterday's total reported
            // in minutes, e.g. 5,400,000 ms gives 90.
            var dt = Prefs.getLong("dt:$key", 0)
            if (dt == 0L) {
                val beforeDt = Prefs.getLong("dt:$beforeKey", 0)
                if (beforeDt != 0L) {
                    val stayMin = (beforeDt / 1000 / 60).toInt()
                    CLog.i("전날 이용 시간 : $stayMin")
                    EventLogger.sendAddEventLog("PREV_MIN_DT", stayMin)
                }
            }

            // The whole span is credited to the day of the pause, so a session that crosses
            // midnight counts entirely toward the new day.
            dt += elapsed // 사용자가 머문 시간 추가
            CLog.i("오늘 누적 이용시간 : " + java.lang.Long.toString(dt / 1000))
            Prefs.putLong("dt:$key", dt)
        }
    }

    /**
     * Cancels any permission-polling job, starts ads, clears the full-screen notification,
     * refreshes the phone dialog and stamps startTime before handling the intent's permission
     * list.
     */
    override fun onResume() {
        super.onResume()
        mainAccessJob?.cancel()
        CLog.w("Core_0709", "onResume() : $this")
        Log.d("AdCore", "onResume() : $this")
        startAds()

        SessionTracker.track()

        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(BaseLockScreenReceiver.FULLSCREEN_NOTI_ID)

        phonePermissionDialog?.refresh(true)

        startTime = System.currentTimeMillis()

        intent?.let {
            it.getStringArrayListExtra("PERMISSION_REQUEST_LIST")?.let { list ->
                CLog.e("111 : $list")
                // Removing the extra before running the list keeps the same list from being
                // replayed on the next resume of this intent.
                intent.removeExtra("PERMISSION_REQUEST_LIST")
                isRunningReqPermission = runRequirePermission(list)
            }
        }

        // requestOverlay sets this key before opening settings; the first resume afterwards logs
        // whether overlay was granted and clears the key, so each request is logged once.
        if (Prefs.getBoolean(CommonPermissionBottomSheetDialog.overlayRequestKey(), false)) {

            if (Utils.hasOverlay(this)) {
                EventLogger.sendEventLog("new_overlay_permission_allow")
                CLog.e("OVERLAY_ALLOW")
            } else {
                EventLogger.sendEventLog("new_overlay_permission_disallow")
                CLog.e("OVERLAY_DISALLOW")
            }

            Prefs.putBoolean(CommonPermissionBottomSheetDialog.overlayRequestKey(), false)
        }

        NativeAdHelper.markResumed()
    }

    /**
     * Registers for descendant URIs as well (the true flag), so item URIs under the image
     * collection reach onChange; this happens only when onScreenShotTrigger is already set.
     */
    override fun onStart() {
        super.onStart()
        try {
            onScreenShotTrigger?.let {
                contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls onStop on this activity's Glide request manager and unregisters the observer under the
     * same onScreenShotTrigger test used in onStart; any exception is ignored.
     */
    override fun onStop() {
        super.onStop()
        CLog.d("ad stopOnPause")
        try {
            Glide.with(this).onStop()
            onScreenShotTrigger?.let {
                contentResolver.unregisterContentObserver(contentObserver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the ordered list of tokens still missing: notification, then overlay, then
     * battery-optimization exemption only in guide mode. The list is what runRequirePermission
     * works through.
     */
    fun permissionListUp(isGuide: Boolean): ArrayList<String> {
        val requestPermissionList = ArrayList<String>()
        if (!Utils.hasNotiPermission(this)) {
            requestPermissionList.add(CommonPermissionBottomSheetDialog.notificationPermission())
        }

        if (!Utils.hasOverlay(this)) {
            requestPermissionList.add(CommonPermissionBottomSheetDialog.overlayPermission())
        }

        if (isGuide) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                requestPermissionList.add(CommonPermissionBottomSheetDialog.batteryPermission())
            }
        }

        /**
         * Reverse Order
         */
        val perfetOrder = Prefs.getString(CommonPermissionBottomSheetDialog.orderKey(), "")

        // With the reverse order stored and both tokens present, notification and overlay trade
        // places, e.g. [noti, overlay, battery] becomes [overlay, noti, battery]; any other stored
        // order keeps the list as built.
        if (perfetOrder == CommonPermissionBottomSheetDialog.reverseOrder()) {
            if (requestPermissionList.indexOf(
                    CommonPermissionBottomSheetDialog.notificationPermission()
                ) >= 0 && requestPermissionList.indexOf(CommonPermissionBottomSheetDialog.overlayPermission()) >= 0
            ) {
                Collections.swap(
                    requestPermissionList,
                    requestPermissionList.indexOf(CommonPermissionBottomSheetDialog.notificationPermission()),
                    requestPermissionList.indexOf(CommonPermissionBottomSheetDialog.overlayPermission())
                )
            }
        } else if (perfetOrder == CommonPermissionBottomSheetDialog.normalOrder()) {

        }
        return requestPermissionList
    }

    /**
     * Runs once the lifecycle reaches STARTED. With nativeFullAdConfig enabled it only asks
     * NativeAdHelper to request again when it holds no ads and skips AdDialog preloading;
     * otherwise it preloads through the loadInterstitialAd overload that matches whether an
     * animation was given.
     */
    fun preloadAd(action: String, animation: Int? = null, text: String? = null) {
        CLog.e("NativeAdmob PreloadAd: $this")
        if (isPreload()) {
            lifecycleScope.launchWhenStarted {
                if (nativeFullAdConfig?.enable == true) {
                    NativeAdHelper.let { adHelper ->
                        if (!adHelper.hasAds()) {
                            CLog.v("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ NativeAdDialog :: All Empty, Request Again")
                            adHelper.requestAgain()
                        }
                    }
                    return@launchWhenStarted
                }
                if (animation == null) {
                    loadInterstitialAd(action)
                } else {
                    loadInterstitialAd(action, animation, text)
                }
            }
        }
    }

    /**
     * Set by startPermissionRequest; while it is blank and App.foreground() is null,
     * requestNotification and requestOverlay open settings but start no polling job.
     */
    var requestClassName = ""
    /**
     * Same as preloadAd without the NativeAdHelper branch, matching showNativeFullScreenAds, which
     * skips NativeAdHelper for isAi requests.
     */
    fun preloadAdForAI(action: String, animation: Int? = null, text: String? = null) {
        CLog.e("NativeAdmob PreloadAd: $this")
        if (isPreload()) {
            lifecycleScope.launchWhenStarted {
                if (animation == null) {
                    loadInterstitialAd(action)
                } else {
                    loadInterstitialAd(action, animation, text)
                }
            }
        }
    }

    /**
     * Drops the cached dialog without stopping or dismissing it; the instant show paths return
     * early while a key is present, so this lets them run for the action again.
     */
    fun releaseAd(action: String) {
        adDialogMap.remove(action)
    }

    /**
     * Stops every cached dialog, destroys and dismisses those still added, and removes each entry
     * through the iterator so the map can change while it is walked; an exception stops the walk
     * and leaves the remaining entries cached.
     */
    fun releaseAllAdMap() {
        try {
            val it = adDialogMap.entries.iterator()
            while (it.hasNext()) {
                val adDialog = it.next().value
                adDialog.forceStop()
                if (adDialog.isAdded) {
                    adDialog.destroy()
                    adDialog.dismissAllowingStateLoss()
                }
                it.remove()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InlinedApi")
    fun requestNotification(remainList: ArrayList<String>) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)

            // Without a requesting class and with no foreground activity from App, settings is
            // opened but no polling runs, so remainList is not continued.
            if (requestClassName.isBlank() && App.foreground() == null) {
                return
            }

            try {
                mainAccessJob = lifecycleScope.launch(Dispatchers.IO) {
                    var counter = 0
                    // Checks once a second up to 20 times, so the wait ends after about 20
                    // seconds, on grant, or when onResume cancels the job.
                    while (isActive && !Utils.hasNotiPermission(this@BaseActivity2) && counter < 20) {
                        CLog.d("Loop Loop")
                        delay(1000)
                        counter++
                    }

                    // If the permission is still missing when the loop ends, remainList is left
                    // unprocessed.
                    if (Utils.hasNotiPermission(this@BaseActivity2)) {
                        withContext(Dispatchers.Main) {
                            runRequirePermission(remainList)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return
        }

        // Both outcomes continue with remainList, so a denial does not stop the tokens after it.
        PermissionRequester.create()
            .permissions(Manifest.permission.POST_NOTIFICATIONS)
            .callback(object : PermissionCallback {
                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    EventLogger.sendEventLog("permission_noti_denied")
                    runRequirePermission(remainList)
                }

                override fun onPermissionGranted() {
                    EventLogger.sendEventLog("permission_noti_granted")
                    runRequirePermission(remainList)
                }
            })
            .request()

    }

    /**
     * Marks the request in Prefs for onResume's logging, opens this package's overlay settings and
     * then polls canDrawOverlays the same way requestNotification polls for notifications.
     */
    fun requestOverlay(remainList: ArrayList<String>) {
        Prefs.putBoolean(CommonPermissionBottomSheetDialog.overlayRequestKey(), true)
        startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
        )
        // On every release except Android 8.0 (API 26), ExtraPermissionActivity with type
        // permission_overlay is started 200 ms after the settings screen.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            handler.postDelayed({
                val intent = Intent(this@BaseActivity2, ExtraPermissionActivity::class.java)
                intent.putExtra("type", "permission_overlay")
                startActivity(intent)
            }, 200)
        }

        // Without a requesting class and with no foreground activity, no polling runs, so
        // remainList is not continued here.
        if (requestClassName.isBlank() && App.foreground() == null) {
            return
        }

        try {
            mainAccessJob = lifecycleScope.launch(Dispatchers.IO) {
                var counter = 0
                // Up to 20 one-second checks; remainList continues on the main thread only if
                // overlay is granted within that window.
                while (isActive && !Settings.canDrawOverlays(this@BaseActivity2) && counter < 20) {
                    CLog.d("Loop Loop")
                    delay(1000)
                    counter++
                }

                if (Settings.canDrawOverlays(this@BaseActivity2)) {
                    withContext(Dispatchers.Main) {
                        runRequirePermission(remainList)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Takes one token off the front of intentList and dispatches it; the notification and overlay
     * handlers get the shortened list and call back here, e.g. [noti, overlay] goes to
     * requestNotification([overlay]) and later to requestOverlay([]). Returns false only for an
     * empty list, true otherwise, even when the step throws.
     */
    fun runRequirePermission(intentList: ArrayList<String>): Boolean {
        if (intentList.isEmpty()) {
            return false
        }

        try {
            val target = intentList.first()
            // The list is changed in place, so the caller's list shrinks with each step.
            intentList.remove(target)

            when (target) {
                CommonPermissionBottomSheetDialog.notificationPermission() -> {
                    // Permission Popup
                    requestNotification(intentList)
                }

                CommonPermissionBottomSheetDialog.overlayPermission() -> {
                    // Permission Popup
                    requestOverlay(intentList)
                }

                // The battery step opens the exemption request with no continuation, so any tokens
                // after it are not processed.
                CommonPermissionBottomSheetDialog.batteryPermission() -> {
                    // Settings Popup
                    val intent = Intent().apply {
                        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        data = Uri.parse("package:$packageName")
                    }
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }

        return true
    }


    /**
     * Hides the action bar and system bars: on API 30 and later through the insets controller,
     * with bars shown transiently on swipe; before that through immersive systemUiVisibility
     * flags.
     */
    fun setFullScreen() {
        val actionbar = supportActionBar
        actionbar?.hide()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
        }
    }

    /**
     * Shows a dialog cached by loadInterstitialAd, first writing animation and text into its
     * arguments when given and when arguments exist. onFail is called when action is null, nothing
     * is cached, or show throws; when the config is null or action is not in event_list, nothing
     * is shown and the listener gets no call.
     */
    fun showInterstitialAd(
        mListener: AdDialog.Listener?,
        action: String?,
        animation: Int? = null,
        text: String? = null
    ) {
        CLog.d("Core_LOG", "showInterstitialAd111")
        if (action != null) {
            CLog.d("Core_LOG", "showInterstitialAd222 : $action")
            val adDialog = adDialogMap[action]
            if (adDialog != null) {
                CLog.d("Core_LOG", "showInterstitialAd33 : $adDialog")
                try {
                    openAdConfig?.interstitionNativeAd?.let { model ->
                        model.event_list?.let { eventList ->
                            if (eventList.split(",").contains(action)) {
                                // Putting values into the existing arguments bundle changes the
                                // cached dialog, so the new animation and text stay for later
                                // shows of the same dialog.
                                animation?.let {
                                    adDialog.arguments?.putInt("animation", it)
                                }
                                text?.let {
                                    adDialog.arguments?.putString("text", it)
                                }
                                adDialog.show(supportFragmentManager, "ADMOB_NATIVE", mListener)
                            } else {
                                CLog.d("Core_LOG", "showInterstitialAd444")
                            }
                        }
                    }
                } catch (e: Exception) {
                    CLog.e("Core_LOG", "showInterstitialAd555")
                    mListener?.onFail()
                }
            } else {
                CLog.e("Core_LOG", "showInterstitialAd666")
                mListener?.onFail()
            }
        } else {
            CLog.e("Core_LOG", "showInterstitialAd777")
            mListener?.onFail()
        }

    }

    /**
     * Forwards to the three-argument overload with isAi false.
     */
    fun showInterstitialAdInstant(mListener: AdDialog.Listener?, action: String) {
        showInterstitialAdInstant(mListener, action, false)
    }

    /**
     * Creates and shows a dialog at once. It returns with no callback while the action is cached,
     * which also blocks repeats until releaseAd or releaseAllAdMap removes it. After
     * launchWithMemo it shows when action is in event_list and has a keyset, and calls onFail
     * otherwise; unlike loadInterstitialAd it does not check isShow or type.
     */
    fun showInterstitialAdInstant(mListener: AdDialog.Listener?, action: String, isAi: Boolean = false) {
        CLog.e("NativeAdmob :: ${adDialogMap.containsKey(action)}, action, size : ${adDialogMap.size}")
        if (adDialogMap.containsKey(action)) {
            return
        }

        // The pref defaults to true, so on Android Go this fails at once until the overlay config
        // stores false.
        if (Utils.checkAndroidGo() && Prefs.getBoolean("SPECIFIC_OS_NOT_SHOW_AD", true)) {
            mListener?.onFail()
            return
        }

        // The dialog is cached before show, so a second call for the same action during the memo
        // step still passes the containsKey check above.
        launchWithMemo {
            this@BaseActivity2.openAdConfig?.interstitionNativeAd?.let { model ->

                model.event_list?.let { eventList ->
                    if (eventList.split(",").contains(action)) {
                        CLog.d("AdCore_NT_AD", "ACTION CONTAIN? $action")
                        // Only the primary keyset is passed to show; the extra configs are not
                        // used on this path.
                        val keysetModel = model.keyset?.get(action)

                        if (keysetModel != null) {
                            AdDialog.createInstant(action, isAi).let { adDialog ->
                                adDialogMap.put(action, adDialog)
                                adDialog.show(
                                    model = keysetModel,
                                    fm = this@BaseActivity2.supportFragmentManager,
                                    tag = "ADMOB_NATIVE",
                                    l = mListener
                                )
                            }
                        } else {
                            mListener?.onFail()
                        }
                    } else {
                        mListener?.onFail()
                    }
                } ?: mListener?.onFail()
            } ?: mListener?.onFail()
        }
    }

    /**
     * Same flow as the isAi overload, but the dialog is built with createWithAnimation and isAi is
     * not passed.
     */
    fun showInterstitialAdInstant(
        mListener: AdDialog.Listener?,
        action: String, animation: Int, text: String = ""
    ) {
        CLog.e("NativeAdmob :: ${adDialogMap.containsKey(action)}, action, size : ${adDialogMap.size}")
        if (adDialogMap.containsKey(action)) {
            return
        }

        if (Utils.checkAndroidGo() && Prefs.getBoolean("SPECIFIC_OS_NOT_SHOW_AD", true)) {
            mListener?.onFail()
            return
        }

        launchWithMemo {
            this@BaseActivity2.openAdConfig?.interstitionNativeAd?.let { model ->

                model.event_list?.let { eventList ->
                    if (eventList.split(",").contains(action)) {
                        CLog.d("AdCore_NT_AD", "ACTION CONTAIN? $action")
                        val keysetModel = model.keyset?.get(action)

                        if (keysetModel != null) {
                            AdDialog.createWithAnimation(action, animation, text).let { adDialog ->
                                adDialogMap.put(action, adDialog)
                                adDialog.show(
                                    model = keysetModel,
                                    fm = this@BaseActivity2.supportFragmentManager,
                                    tag = "ADMOB_NATIVE",
                                    l = mListener
                                )
                            }
                        } else {
                            mListener?.onFail()
                        }
                    } else {
                        mListener?.onFail()
                    }
                } ?: mListener?.onFail()
            } ?: mListener?.onFail()
        }
    }

    /**
     * Same flow again, with the dialog built by createWithRepeat from both animations and the
     * text.
     */
    fun showInterstitialAdInstant(
        mListener: AdDialog.Listener?,
        action: String,
        animation: Int,
        animation2: Int,
        text: String
    ) {
        CLog.e("NativeAdmob :: ${adDialogMap.containsKey(action)}, action, size : ${adDialogMap.size}")
        if (adDialogMap.containsKey(action)) {
            return
        }

        if (Utils.checkAndroidGo() && Prefs.getBoolean("SPECIFIC_OS_NOT_SHOW_AD", true)) {
            mListener?.onFail()
            return
        }

        launchWithMemo {
            this@BaseActivity2.openAdConfig?.interstitionNativeAd?.let { model ->

                model.event_list?.let { eventList ->
                    if (eventList.split(",").contains(action)) {
                        CLog.d("AdCore_NT_AD", "ACTION CONTAIN? $action")
                        val keysetModel = model.keyset?.get(action)

                        if (keysetModel != null) {
                            AdDialog.createWithRepeat(action, animation, animation2, text)
                                .let { adDialog ->
                                    adDialogMap.put(action, adDialog)
                                    adDialog.show(
                                        model = keysetModel,
                                        fm = this@BaseActivity2.supportFragmentManager,
                                        tag = "ADMOB_NATIVE",
                                        l = mListener
                                    )
                                }
                        } else {
                            mListener?.onFail()
                        }
                    } else {
                        mListener?.onFail()
                    }
                } ?: mListener?.onFail()
            } ?: mListener?.onFail()
        }
    }

    /**
     * Wraps afterWork in a listener that runs it on both dismiss and fail, so the caller continues
     * either way.
     */
    fun showNativeAd(
        action: String, rawRes: Int? = null, repeatRes: Int? = null, message: String? = null,
        isAi: Boolean = false, afterWork: () -> Unit) {
        showNativeFullScreenAds(object : AdDialog.Listener {
            override fun onDismiss() {
                afterWork.invoke()
            }

            override fun onFail() {
                afterWork.invoke()
            }
        }, action, rawRes, repeatRes, message, isAi)
    }

    /**
     * Entry point for full-screen ads. In preload mode it shows only when action is in event_list
     * with an isShow keyset, through NativeAdHelper when nativeFullAdConfig is enabled and the
     * request is not AI, else through the cached dialog; a miss calls onDismiss, not onFail.
     * Without preload it creates a dialog at once, choosing the overload by which animations are
     * given.
     */
    fun showNativeFullScreenAds(
        mListener: AdDialog.Listener?,
        action: String,
        animation: Int? = null,
        repeatAnimation: Int? = null,
        text: String? = null,
        isAi: Boolean = false
    ) {

        //중복 실행 자단
        if (lastAction == action) {
            //한번 실행후 1초내로 실행 실패 처리
            if (System.currentTimeMillis() - lastActionTime < 1000) {
                CLog.w("Duplicate Deny")
                EventLogger.sendEventLog("Duplicate_RequestAd_Deny_$action")
                return
            }
        }

        // Only accepted calls update the stamp: calls at 0, 600 and 1200 ms for one action give
        // accepted, denied, accepted (1200 − 0 ≥ 1000), while A, B, A within a second all pass
        // because each call replaces lastAction.
        lastAction = action
        lastActionTime = System.currentTimeMillis()

        if (isPreload()) {
            val interstitionNativeAd = openAdConfig?.interstitionNativeAd
            // isShow is checked only here, not in showInterstitialAd, so a keyset with isShow
            // false ends in onDismiss on this path.
            if (openAdConfig != null &&
                interstitionNativeAd != null &&
                interstitionNativeAd?.event_list != null &&
                interstitionNativeAd?.event_list?.split(",")?.contains(action) == true &&
                interstitionNativeAd?.keyset?.get(action)?.isShow == true
            ) {
                if (nativeFullAdConfig?.enable == true && !isAi) {
                    NativeAdHelper.show(
                        this@BaseActivity2.supportFragmentManager,
                        FullDialogDismissCallback(mListener)
                    )
                } else {
                    CLog.d("Native_0528", "showNativeAd ")
                    showInterstitialAd(mListener, action, animation, text)
                }

            } else {
                // A preload miss ends in onDismiss, so callers that continue on dismissal proceed
                // with no ad.
                mListener?.onDismiss()
            }
        } else if (animation == null) {
            // A repeat animation counts only when animation is also given; animation null always
            // takes this overload.
            showInterstitialAdInstant(mListener, action)
        } else if (repeatAnimation != null) {
            showInterstitialAdInstant(mListener, action, animation, repeatAnimation, text ?: "")
        } else {
            showInterstitialAdInstant(mListener, action, animation, text ?: "")
        }
    }


    /**
     * Overload without a repeat animation, forwarding null for it.
     */
    fun showNativeFullScreenAds(
        mListener: AdDialog.Listener?,
        action: String,
        animation: Int? = null,
        text: String? = null,
        isAi: Boolean = false,
    ) {
        showNativeFullScreenAds(mListener, action, animation, null, text, isAi)
    }

    /**
     * Dismisses any lock dialog, then, while overlay permission is missing and no sheet is
     * pending, posts creating and showing the sheet to the handler. The sheet's dismiss clears the
     * field and calls this again, so it reappears until permission is granted or the fragment
     * manager is destroyed.
     */
    fun showOverScreenPermission() {
        if (mLockDialog != null) {
            mLockDialog!!.dismiss()
        }
        if (!Utils.hasOverlay(this)) {
            CLog.e("$this overlayBottomSheetDialog : $overlayBottomSheetDialog")
            if (overlayBottomSheetDialog == null) {
                // A zero delay still defers the work to a later turn of the main loop; the field
                // is set inside the posted block, so a second call before it runs can post another
                // sheet.
                handler.postDelayed({
                    overlayBottomSheetDialog =
                        OverlayPermissionBottomSheetDialog.create().also { dialog ->
                            dialog.setOnDismiss {
                                CLog.e("Dismissing Permission")
                                overlayBottomSheetDialog = null
                                showOverScreenPermission()
                            }
                        }

                    try {
                        if (supportFragmentManager.isDestroyed) {
                            return@postDelayed
                        }

                        overlayBottomSheetDialog?.show(
                            supportFragmentManager,
                            "bottom_sheet_overlay"
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }, 0)
            }
        }
    }

    /**
     * Builds LockScreenPopupDialog with fixed string resources and the listener and stores it in
     * mLockDialog, where showOverScreenPermission can dismiss it; any failure while showing is
     * ignored.
     */
    fun showUseLockScreenPopup(listener: LockDialog.Listener) {
        try {
            mLockDialog = LockScreenPopupDialog(
                this,
                R.string.dialog_ask_use_app_ver_10,
                R.string.goto_setting,
                true,
                listener
            )
            mLockDialog!!.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Sets isResume, then starts adController and attaches rectAdController at once when the
     * screen is on; otherwise it retries after 200 ms, only if still resumed, without checking the
     * screen again. It is called from onResume and after consent is obtained in loadForm.
     */
    fun startAds() {
        try {
            isResume = true
            if (isScreenOn(this)) {
                adController?.start(this)
                rectAdController?.attachActivity(this)
            } else {
                // Clearing all pending callbacks keeps repeated calls from queuing more than one
                // delayed start.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    CLog.d("AdCore", "ad start")
                    if (isResume) {
                        adController?.start(this)
                        rectAdController?.attachActivity(this)
                    }
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the requesting class name, which allows requestNotification and requestOverlay to
     * poll, and starts the token chain with a freshly built list.
     */
    fun startPermissionRequest(className: String, isGuide: Boolean = false) {
        requestClassName = className
        runRequirePermission(permissionListUp(isGuide))
    }

    companion object {
        /**
         * Refresh interval in ms (20 s) used when the remote ad config is missing or initialize
         * fails; it is a var, so a change affects later initialize calls in every instance.
         */
        var DEFAULT_AD_TIME = 20000L
    }

}
