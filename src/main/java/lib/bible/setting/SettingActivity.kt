/*
 * Runs the settings screen: onCreate reads the intent extras and a remote-config banner entry,
 * inflates the layout through view binding, builds the helper objects that each work on that
 * binding, and then wires the AI toggles, popup, theme, banner and permission alerts. The boolean
 * extra "CLICK_ICON" selects one of two flows. With it, a slide-up popup shows either the newest
 * favorite verse or today's read count, and leaving goes straight to the main screen. Without it,
 * an ad keyed "close_setting" is preloaded and shown in full screen on back press before main
 * opens. onResume refreshes the permission alerts, the open-ad status and the profile image each
 * time the screen returns.
 */
package lib.bible.setting

import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.data.BookItem
import lib.bible.databinding.ActivitySetting2Binding
import lib.page.core.AdConfig
import lib.page.core.AdController
import lib.page.core.AlarmSettings
import lib.page.core.App
import lib.page.core.AppInfoSub
import lib.page.core.BibleApp
import lib.page.core.DeliverySub
import lib.page.core.DatabaseHelper
import lib.page.core.FontUtil
import lib.page.core.GeneralSub
import lib.page.core.HeaderSub
import com.bumptech.glide.request.transition.Transition
import lib.page.core.LastReadPosition
import lib.page.core.SettingsBinder
import lib.page.core.ModeConstants
import lib.page.core.NotiSub
import lib.page.core.OtherSub
import lib.page.core.Prefs
import com.bumptech.glide.request.target.CustomTarget
import lib.page.core.SettingController
import lib.page.core.ThemeManager
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * preloadAd, showNativeFullScreenAds, checkPhoneCallPermission, startPermissionRequest and
 * adController are used here without a receiver but are not declared in this class, so they come
 * from LockScreenActivity2 or its ancestors.
 */
class SettingActivity : LockScreenActivity2(){

    /**
     * These helper fields are assigned only in initSub; reading one before initSub has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAppInfoSub: AppInfoSub
    lateinit var mDeliverySub: DeliverySub
    lateinit var mGeneralSub: GeneralSub
    lateinit var mHeader: HeaderSub
    lateinit var mLockscreenSub: SettingsBinder
    lateinit var mNotiSub: NotiSub
    lateinit var mOtherSub: OtherSub
    lateinit var mScreenSub: SettingController

    /**
     * Set by setBanner and used only inside it.
     */
    private var mSettingFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Filled from the "current_item_list" extra by parsingData and exposed through
     * getCurrentItemList; it stays empty when the extra is missing, empty or cannot be cast.
     */
    var mCurrentItemList: MutableList<BookItem> = mutableListOf()

    /**
     * The banner fields are written by setBanner and read by getBanner and the shortcut click
     * handler; with these defaults the banner stays hidden and a click does nothing.
     */
    private var isShowBanner = false
    private var bannerUrl = ""
    private var bannerText = ""
    private var bannerImg = ""

    // ViewBinding
    val binding by lazy {
        // Inflated on first access, which is the setContentView call in onCreate; every later
        // access returns the same binding instance.
        ActivitySetting2Binding.inflate(layoutInflater)
    }

    private val RC_SIGN_IN_BACKUP = 123
    private val RC_SIGN_IN_SYNC = 124

    private val TAG = "SettingActivity2"


    /**
     * Colors the background, the lock-screen button container, the start and close buttons, and
     * the popup's today count from the current ThemeManager values, and sets a bundled font on
     * that count.
     */
    private fun applyTheme() {
        // 테마 적용
        binding.bg.setBackgroundColor(ThemeManager.appBarColor)
        binding.btnLockscreenContainer.setBackgroundColor(ThemeManager.appBarColor)

        // 바로 시작
        binding.popupSlideMain.btnLockscreen.setBackgroundResource(ThemeManager.startLockscreenBg)
        binding.buttonClose.setBackgroundResource(ThemeManager.dialogButton)

        // 폰트
        FontUtil.setFont(binding.popupSlideMain.todayCount, "font/Barlow-Bold.ttf")
        binding.popupSlideMain.todayCount.setTextColor(ThemeManager.appBarColor)
    }


    /**
     * Sets up the AI section. It is shown only when the "is_show_gpt" preference (default
     * AiChatActivity.DEFAULT_SHOW_GPT) is true and AiChatActivity.checkEnableGpt() also passes;
     * otherwise it is hidden and no click handlers are attached. The ?. calls mean each of these
     * views may be absent from the inflated layout, and a missing view is simply skipped.
     */
    private fun initGptField(){

        val isShowGpt : Boolean = Prefs.getBoolean("is_show_gpt", AiChatActivity.DEFAULT_SHOW_GPT)
        binding.fieldGpt?.visibility = if(isShowGpt && AiChatActivity.checkEnableGpt()) View.VISIBLE else View.GONE

        if(isShowGpt && AiChatActivity.checkEnableGpt()) {
            binding.btnProfile?.onThrottleClick {
                // The boolean extras tell AiChatActivity which view to open: profile, history
                // ("isHisotry" true) or a new question ("isHisotry" false).
                val aiIntent = Intent(this, AiChatActivity::class.java).putExtra("isProfile", true)
                startActivity(aiIntent)
            }
            binding.fieldAiHistory?.onThrottleClick {
                val aiIntent = Intent(this, AiChatActivity::class.java).putExtra("isHisotry", true)
                startActivity(aiIntent)
            }
            binding.fieldAiQuestion?.onThrottleClick {
                val aiIntent = Intent(this, AiChatActivity::class.java).putExtra("isHisotry", false)
                startActivity(aiIntent)
            }

            // The master switch defaults to true; when it is off, both sub-toggles and fieldAi
            // start hidden.
            val isShowAll : Boolean = Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_ALL, true)

            if(!isShowAll) {
                binding.itemGptSettingOnlyMain?.root?.visibility = View.GONE
                binding.itemGptSettingOnlyExplaination?.root?.visibility = View.GONE
                binding.fieldAi?.visibility = View.GONE
            }

            binding.itemGptSettingAll?.textItemSettingTitle?.text = resources.getString(R.string.str_setting_ai_all_title)
            binding.itemGptSettingAll?.textItemSettingSummary?.text = resources.getString(R.string.str_setting_ai_all_ment)
            binding.itemGptSettingAll?.imageItemSettingIcon?.setImageResource(R.drawable.setting_ai_icon)

            binding.itemGptSettingAll?.checkItemSettingToggle?.visibility = View.VISIBLE
            binding.itemGptSettingAll?.checkItemSettingToggle?.isChecked = Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_ALL, true)

            // Inverts the master toggle, shows or hides the sub-toggles and fieldAi to match the
            // new state, and saves it. Example: checked true becomes false, the sub-items go GONE,
            // and IS_SHOW_AI_BTN_ALL is stored as false.
            binding.itemGptSettingAll?.root?.onThrottleClick {
                val isCheck = binding.itemGptSettingAll!!.checkItemSettingToggle.isChecked
                binding.itemGptSettingAll!!.checkItemSettingToggle.isChecked = !isCheck

                val isCheckVisibility = if(!isCheck) View.VISIBLE else View.GONE
                binding.itemGptSettingOnlyMain?.root?.visibility = isCheckVisibility
                binding.itemGptSettingOnlyExplaination?.root?.visibility = isCheckVisibility
                binding.fieldAi?.visibility = isCheckVisibility

                Prefs.putBoolean(AiChatActivity.IS_SHOW_AI_BTN_ALL, !isCheck)
            }

            binding.itemGptSettingOnlyMain?.textItemSettingTitle?.text = resources.getString(R.string.str_setting_ai_title)
            binding.itemGptSettingOnlyMain?.textItemSettingSummary?.text = resources.getString(R.string.str_setting_ai_ment)
            binding.itemGptSettingOnlyMain?.imageItemSettingIcon?.setImageResource(R.drawable.setting_ai_main_icon)

            // Unlike the master switch, the sub-toggles only flip their check box and save the
            // preference; they change no other view.
            binding.itemGptSettingOnlyMain?.root?.onThrottleClick {
                val isCheck = binding.itemGptSettingOnlyMain!!.checkItemSettingToggle.isChecked
                binding.itemGptSettingOnlyMain!!.checkItemSettingToggle.isChecked = !isCheck

                Prefs.putBoolean(AiChatActivity.IS_SHOW_AI_BTN_MAIN, !isCheck)
            }
            // The stored state is applied after the listener is attached; the order does not
            // matter because the listener runs only on a click.
            binding.itemGptSettingOnlyMain?.checkItemSettingToggle?.visibility = View.VISIBLE
            binding.itemGptSettingOnlyMain?.checkItemSettingToggle?.isChecked = Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_MAIN, true)

            binding.itemGptSettingOnlyExplaination?.textItemSettingTitle?.text = resources.getString(R.string.str_setting_ai_explanation_title)
            binding.itemGptSettingOnlyExplaination?.textItemSettingSummary?.text = resources.getString(R.string.str_setting_ai_explanation_ment)
            binding.itemGptSettingOnlyExplaination?.imageItemSettingIcon?.setImageResource(R.drawable.setting_ai_explaination_icon)

            binding.itemGptSettingOnlyExplaination?.root?.onThrottleClick {
                val isCheck = binding.itemGptSettingOnlyExplaination!!.checkItemSettingToggle.isChecked
                binding.itemGptSettingOnlyExplaination!!.checkItemSettingToggle.isChecked = !isCheck

                Prefs.putBoolean(AiChatActivity.IS_SHOW_AI_BTN_EXPLANATION, !isCheck)
            }

            binding.itemGptSettingOnlyExplaination?.checkItemSettingToggle?.visibility = View.VISIBLE
            binding.itemGptSettingOnlyExplaination?.checkItemSettingToggle?.isChecked = Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_EXPLANATION, true)
        }
    }

    /**
     * The cast to MutableList<BookItem> checks only that the extra is a list, not the type of its
     * elements. If it is not a list, the ClassCastException is caught and the current list is
     * kept. A non-empty list replaces the contents; an empty one leaves them unchanged.
     */
    private fun parsingData() {
        // 초기 데이터 : 전달받은 BookItem 목록 받음
        if (intent.hasExtra("current_item_list")) {
            try {
                val currentItem = intent.getSerializableExtra("current_item_list") as MutableList<BookItem>
                if (currentItem.size > 0) {
                    mCurrentItemList.clear()
                    mCurrentItemList.addAll(currentItem)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the banner settings for this build from remote config. The market code is the last
     * dot-separated segment of the package name; for example, a package "a.b.c" gives the key
     * "c_banner". The value is parsed with Gson into AdConfig, and any failure turns the banner
     * off.
     */
    private fun setBanner() {

        try {
            mSettingFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
            mSettingFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
            // fetchAndActivate runs asynchronously and is not awaited, so the getString below
            // reads whatever values are active at this moment.
            mSettingFirebaseRemoteConfig!!.fetchAndActivate()

            val packageName = App.getAppContext().packageName
            val packageNames = packageName.split(".")
            val locPos = packageNames.size - 1
            val marketCode = packageNames[locPos]

            val bannerConfigure = mSettingFirebaseRemoteConfig!!.getString(marketCode+"_banner")
            CLog.d("gmldus", "bannerConfigure    " +bannerConfigure.length)
            // Gson returns null for an empty string, which is what getString yields for an unknown
            // key, so a missing entry reaches the else branch; malformed JSON throws and is
            // handled by the catch.
            val adConfig: AdConfig? = Gson().fromJson(bannerConfigure, AdConfig::class.java)

            if (adConfig != null) {
                CLog.d("gmldus", "adConfig != null    adConfig.is_show_banner   " +adConfig.isShowBanner()+ "   bannerText    "+bannerText+ "    bannerUrl    "+bannerUrl)

                isShowBanner = adConfig.isShowBanner()
                bannerText = adConfig.bannerText()
                bannerUrl = adConfig.bannerUrl()
                bannerImg = adConfig.bannerImg()
            } else {
                CLog.d("gmldus", "adConfig = null")
                isShowBanner = false
            }

        } catch (e: Exception) {
            CLog.d("gmldus", "e   :::   "+e)
            isShowBanner = false
        }
    }

    /**
     * Applies the banner fields. With an image URL, Glide loads it into a custom target that sets
     * it as the shortcut background, and the text and button are hidden. Without one, the bundled
     * bg_banner drawable is used with bannerText and the button. This must run after setBanner, or
     * it sees only the defaults.
     */
    fun getBanner() {
        binding.layoutShortcut.visibility = if (this.isShowBanner) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (bannerImg != ""){
            Glide.with(this).load(bannerImg).placeholder(R.drawable.bg_banner).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.layoutShortcut.background = resource
                }

                // Runs when Glide clears the request, putting back the placeholder, which may be
                // null, so that the background no longer refers to a released drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.layoutShortcut.background = placeholder
                }
            })

            binding.textShortcut.text = ""
            binding.btnShortcut.visibility = View.GONE
        } else {
            binding.layoutShortcut.background = applicationContext.getDrawable(R.drawable.bg_banner)
            binding.textShortcut.text = bannerText
            binding.btnShortcut.visibility = View.VISIBLE
        }


    }

    /**
     * Labels the lock-screen buttons for the current mode: Quran, other books, or the default.
     * Both buttons finish this screen and open main. For the other-book and default modes, only
     * the popup button text is changed.
     */
    fun getPopup() {

        if(BibleApp.settings().mode == BibleApp.settings().modeQuran) {
            binding.btnLockscreen.text = resources.getString(R.string.start_lock_screen_quran)
            binding.popupSlideMain.btnLockscreen.text = resources.getString(R.string.start_lock_screen_quran)
        } else if(BibleApp.settings().mode == BibleApp.settings().modeOther) {
            binding.popupSlideMain.btnLockscreen.text = resources.getString(R.string.start_lock_screen_book)
        } else {
            binding.popupSlideMain.btnLockscreen.text = resources.getString(R.string.start_lock_screen)
        }

        binding.popupSlideMain.btnLockscreen.setOnClickListener {
            this.finish()
            BibleApp.openMain(this@SettingActivity)
        }
        binding.btnLockscreen.setOnClickListener {
            this.finish()
            BibleApp.openMain(this@SettingActivity)
        }
        binding.popupDim.setOnClickListener {
            binding.popupSlideMain.root.visibility = View.GONE
            binding.popupDim.visibility = View.GONE
        }
        // An empty listener makes the popup clickable, so taps inside it are consumed and do not
        // reach the dim view behind it, which would close the popup.
        binding.popupSlideMain.root.setOnClickListener {
            //없음. blocking
        }

        // Opened from the icon: the close button is swapped for the lock-screen container and the
        // popup is shown over the dim.
        if(intent.getBooleanExtra("CLICK_ICON", false)) {
            binding.btnLockscreenContainer.visibility = View.VISIBLE
            binding.buttonClose.visibility = View.GONE
            binding.popupSlideMain.btnLockscreen.visibility = View.VISIBLE
            binding.popupSlideMain.root.visibility = View.VISIBLE
            binding.popupDim.visibility = View.VISIBLE

            var lastRead: Cursor? = null
            var lastReadBook = ""
            var lastReadChapter = 0
            var lastReadVerse = 0
            var lastReadBookContent = ""
            // Reads every favorite-level row in the edited table; each pass overwrites the
            // variables, so only the last row's values survive the loop.
            lastRead = DatabaseHelper.getInstance().editedTable.queryAllByLevel(ModeConstants.FavoriteLevel.favoriteLevel)

            while (lastRead.moveToNext()) {
                lastReadBook = lastRead
                    .getString(lastRead.getColumnIndex(ModeConstants.EditedColumns.getBookTitle()))
                lastReadChapter = lastRead.getInt(lastRead.getColumnIndex(ModeConstants.EditedColumns.getChapter()))
                lastReadVerse = lastRead.getInt(lastRead.getColumnIndex(ModeConstants.EditedColumns.getVerse()))
                lastReadBookContent = lastRead.getString(lastRead.getColumnIndex(ModeConstants.EditedColumns.getContent()))
            }
            lastRead.close()


            // An empty content means no favorite row was found (or the last row had empty
            // content), so today's and yesterday's counts are shown instead of a verse.
            if(lastReadBookContent == "") {
                binding.popupSlideMain.todayLayout.visibility = View.VISIBLE
                binding.popupSlideMain.layoutFavorite.visibility = View.GONE

                // The displayed count is today's read count plus the extra count; for example, 12
                // read plus 3 extra shows "15".
                binding.popupSlideMain.todayCount.text = (LastReadPosition.getTodayReadCount().toInt() + AlarmSettings.getExtraCount()).toString()
                binding.popupSlideMain.yesterdayCount.text = LastReadPosition.getYesterdayCount()
            } else {
                binding.popupSlideMain.todayLayout.visibility = View.GONE
                binding.popupSlideMain.layoutFavorite.visibility = View.VISIBLE

                binding.popupSlideMain.textFavorite.text = lastReadBookContent
                binding.popupSlideMain.bookFavorite.text = "$lastReadBook   $lastReadChapter : $lastReadVerse"
            }
        } else {
            preloadAd("close_setting")
        }

    }

    /**
     * Hides the dim view as well, so it also removes the dim behind the popup.
     */
    fun hideLoading() {
        binding.popupDim.visibility = View.GONE
        binding.progressField.visibility = View.GONE
    }

    /**
     * On Android 12 (API 31) and above, the call alert is shown when READ_PHONE_STATE is not
     * granted; on older versions its visibility is left as the layout sets it. A tap asks for the
     * permission through checkPhoneCallPermission with isScreenshot = true.
     */
    fun initCallPermission() {
        // ========== 전화 권한 알림 ==========
        // Android 12+ 에서만 체크
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasCallPermission = ContextCompat.checkSelfPermission(
                binding.root.context,
                android.Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED

            if (!hasCallPermission) {
                binding.itemCallAlert.root.visibility = View.VISIBLE
            }
        }

        // 아이콘 설정
        binding.itemCallAlert.imageItemSettingIcon.setImageResource(R.drawable.ic_call_permission)
        binding.itemCallAlert.textItemSettingTitle.text =  getString(R.string.txt_bb_title_call_permission)
        binding.itemCallAlert.textItemSettingSummary.setText(R.string.sub_title_dialog_permission)

        // 클릭 시 권한 요청 다이얼로그 표시
        binding.itemCallAlert.root.onThrottleClick {
            checkPhoneCallPermission(isScreenshot = true)
        }
    }

    /**
     * The initial visibility here comes from the READ_PHONE_STATE check, but onResume, which runs
     * after onCreate, replaces it with the result of Utils.isRequirePermissionOK.
     */
    fun initLockScreenPermissionAlert() {
        // ========== 전화 권한 알림 ==========
        // Android 12+ 에서만 체크
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasCallPermission = ContextCompat.checkSelfPermission(
                binding.root.context,
                android.Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED

            if (!hasCallPermission) {
                binding.itemPermissionAlert.root.visibility = View.VISIBLE
            }
        }


        // 아이콘 설정
        binding.itemPermissionAlert.imageItemSettingIcon.setImageResource(R.drawable.ic_importance)
        binding.itemPermissionAlert.textItemSettingTitle.setText(lib.page.core.R.string.label_notice_lockscreen_require)
        binding.itemPermissionAlert.textItemSettingSummary.setText(lib.page.core.R.string.txt_click_to_allow_permission)

        // 클릭 시 권한 요청 화면 표시
        binding.itemPermissionAlert.root.onThrottleClick {
            EventLogger.sendEventLog("click_setting_permission_request")
            // The class name is passed to startPermissionRequest so that the request flow receives
            // this screen's identity.
            startPermissionRequest(SettingActivity::class.java.name)
        }
    }


    /**
     * Each helper gets the shared binding, and some also get this activity. initGptField is also
     * called in onCreate just before this, so its values and listeners are set twice, with the
     * second call replacing the first.
     */
    fun initSub() {
        mHeader = HeaderSub(binding, this)
        mNotiSub = NotiSub(binding)
        mDeliverySub = DeliverySub(binding)
        mAppInfoSub = AppInfoSub(binding)
        mOtherSub = OtherSub(binding, this)
        mScreenSub = SettingController(binding, this)
        mLockscreenSub = SettingsBinder(binding)
        mGeneralSub = GeneralSub(binding, this)

        initGptField()
    }

    /**
     * Needs setBanner and parsingData to have run already. It also preloads the "close_setting" ad
     * when not opened from the icon, so that onBackPressed can show it.
     */
    fun initView() {
        // 팝업창 띄우기
        getPopup()

        // 테마 적용
        applyTheme()

        // 배너 띄우기 및 설정
        getBanner()

        if(!intent.getBooleanExtra("CLICK_ICON", false)) {
            preloadAd("close_setting")
        }

        // 설정페이지 닫기
        binding.buttonClose.onThrottleClick {
            this.onBackPressed()
        }

        // The banner click does nothing while bannerUrl is empty, which is the case when the
        // config had no URL or could not be read.
        binding.layoutShortcut.onThrottleClick {
            if (bannerUrl != "") {
                BibleApp.openUrl(bannerUrl)
            }
        }
    }

    /**
     * Returns the live mutable list typed as List, so the caller sees any later changes made by
     * parsingData.
     */
    fun getCurrentItemList(): List<BookItem> {
        return mCurrentItemList
    }

    /**
     * Picks the start and repeat raw resources for the Quran mode or the default mode, and passes
     * them to the full-screen ad. When not opened from the icon, main opens only after the ad is
     * dismissed or fails. super.onBackPressed is never called, so the default finish happens only
     * through these branches. The close button also routes through here.
     */
    override fun onBackPressed() {
        val isQuran = BibleApp.settings().mode.equals(BibleApp.settings().modeQuran)
        val openingRaw = if (isQuran) {
            R.raw.quran_basic_start
        } else {
            R.raw.basic_start
        }
        val repeatingRaw = if (isQuran) {
            R.raw.quran_basic_repeat
        } else {
            R.raw.basic_repeat
        }

        if(!intent.getBooleanExtra("CLICK_ICON", false)) {
            showNativeFullScreenAds(object : AdDialog.Listener {
                override fun onDismiss() {
                    CLog.d("JHCHOI_NT_AD", "onDismiss")
                    BibleApp.openMain(this@SettingActivity)
                    this@SettingActivity.finish()
                }

                override fun onFail() {
                    CLog.d("JHCHOI_NT_AD", "onFail")
                    BibleApp.openMain(this@SettingActivity)
                    this@SettingActivity.finish()
                }

            }, "close_setting", openingRaw, repeatingRaw,"")
        } else {
            BibleApp.openMain(this@SettingActivity)
            finish()
        }
    }



    /**
     * setContentView triggers the lazy inflation. parsingData and setBanner run before the helpers
     * and initView because getBanner and getCurrentItemList read the values they set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BibleApp.setCurrentActivity(this);

        // ViewBinding 연결
        setContentView(binding.root)

        parsingData()
        setBanner()

        ThemeManager.applyStatusBarColor(this);

        initGptField()
        initSub();
        initView();
        initCallPermission()
        initLockScreenPermissionAlert()
    }

    /**
     * Runs on every return to this screen, so granting a permission in system settings hides its
     * alert as soon as the user comes back.
     */
    override fun onResume() {
        super.onResume()
        BibleApp.onActivityResumed(this)

        adController!!.setColor(ThemeManager.appBarColor)

        // Open ad status
        val isOpenAdEnabled = Prefs.getBoolean(AdController.getOpenAdStatusKey(), false)
        binding.openAdStatus.visibility = if (isOpenAdEnabled) View.VISIBLE else View.GONE
        adController!!.setColor(ThemeManager.appBarColor)

        // ========== 권한 알림 실시간 업데이트 ==========
        // 전화 권한 업데이트
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasCallPermission = ContextCompat.checkSelfPermission(
                binding.root.context,
                android.Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED

            // On versions below Android 12, the call alert keeps the visibility it was given
            // earlier.
            binding.itemCallAlert.root.visibility = if (hasCallPermission) View.GONE else View.VISIBLE
        }

        // 필수 권한 업데이트
        val hasNotificationPermission =   Utils.isRequirePermissionOK(binding.root.context)
        binding.itemPermissionAlert.root.visibility = if (hasNotificationPermission) View.GONE else View.VISIBLE

        // AI소개에 사용자 프로필 적용
        val userProfile = Prefs.getString(AiChatActivity.USER_PHOTO_URL, "")
        if(userProfile.isNotEmpty()) {
            binding.btnProfile?.let {
                Glide.with(this)
                    .load(userProfile)
                    .placeholder(R.drawable.bg_profile_sample)
                    .into(it)
            }
        } else {
            binding.btnProfile?.let {
                Glide.with(this)
                    .load(R.drawable.bg_profile_sample)
                    .into(it)
            }
        }

    }

    /**
     * Scrolls the settings list back to the top.
     */
    fun resetUi() {
        binding.scroll.fullScroll(ScrollView.FOCUS_UP)

    }

    /**
     * Shows the dim and the progress view together; hideLoading hides both.
     */
    fun showLoading() {
        binding.popupDim.visibility = View.VISIBLE
        binding.progressField.visibility = View.VISIBLE
    }


}
