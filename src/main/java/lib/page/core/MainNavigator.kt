/*
 * Drives the bottom controls of the main reading screen owned by MainFragment: the prev and next
 * buttons, the slide-to-finish bar, two floating menus (a memo menu and a pray menu), the progress
 * texts and the intro balloons. setupNavigator must run first, because it themes the views, wires
 * the slider, registers the result launcher and binds the buttons. After that, clicks route to
 * PrayActivity, MemoDeliveryActivity, UserEditActivity and AiChatActivity. Both menus share the
 * inner and outer cover overlays, and opening one collapses the other through isFloatingOpen and
 * isPrayFloatingOpen. Database and progress work runs on Dispatchers.IO in the fragment's
 * lifecycleScope and switches to Main before it touches views.
 */
package lib.page.core

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.MainActivity
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.pray.PrayActivity
import lib.bible.userdelivery.MemoDeliveryActivity
import lib.bible.userdelivery.MyMemoDeliverySettingActivity
import lib.bible.userdelivery.UserEditActivity
import lib.page.core.ui.slidetounlock.SlideLayout
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Keeps the fragment for its whole life and reaches every view through mFragment.binding on each
 * call rather than caching view references.
 */
class MainNavigator(
    val mFragment: MainFragment
) {
    /**
     * Whether the thumb currently shows its done image. updateSliderThumb compares it with
     * sliderFinished so the thumb views change only when the drag crosses the threshold.
     */
    private var sliderImageShown = false
    /**
     * Rewritten on every slide move with whether the drag passed 70%. onSlideDone reads its last
     * value to choose between finishing and springing back.
     */
    private var sliderFinished = false

    /** 메이븐 버튼 초기 상태는 접혀 있기 때문에 isFloatingOpen 초기값은 false */
    private var isFloatingOpen = false
    /**
     * Open state of the pray menu. bindPrayMother flips it and collapsePrayFloating clears it. It
     * is kept apart from isFloatingOpen so each menu toggles on its own.
     */
    private var isPrayFloatingOpen = false

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * A three-second timer created by initIntroMessage that hides the intro balloon when it
     * finishes. showIntroBalloon cancels any timer left from an earlier call.
     */
    private var introTimer: CountDownTimer? = null
    /**
     * How many times the intro balloon may appear. Once the stored count is 3 or more,
     * initIntroMessage keeps the balloon hidden.
     */
    private val maxIntroCount = 3

    /**
     * Whether category 153 has any content at all. checkPrayBibleButton writes it from a
     * background coroutine, and the pray menu and collapsePrayFloating read it to decide whether
     * fieldContent animates together with fieldEasy.
     */
    var isContentShown : Boolean = true
        private set

    /**
     * Starts as true, so hideIntro does nothing until showIntroBalloon has faded the balloon in
     * and set this to false.
     */
    private var isIntroHidden = true

    /**
     * Stores 4, which is above maxIntroCount, so every later initIntroMessage call takes the
     * hidden branch. It then fades the balloon out at once.
     */
    private fun onIntroMsgClick(view: View) {
        Prefs.putInt("INTRO_BALLON_COUNT", 4)
        hideIntro()
    }

    /**
     * Handles results from activities started through activityResultLauncher. A toast appears only
     * for RESULT_OK with a UserInfo under user_content, and its type picks the message. A missing
     * extra, an extra of another class or an unknown type shows nothing.
     */
    private fun onDeliveryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val content =
                intent?.let { it.getSerializableExtra("user_content") as? UserInfo }

            // A detached fragment has no context, so no toast is shown after the fragment has
            // left.
            if (mFragment.context == null) return

            when (content?.type) {
                //말씀되새김
                "note" -> {
                    ToastUtil2.message(R.string.msg_my_delivery_main_mynote_add_done)
                }
                //기도작성
                "pray" -> {
                    ToastUtil2.message(R.string.msg_my_delivery_main_mylist_add_done)
                }
                //해야 할 일 추가
                "todo" -> {
                    ToastUtil2.message(R.string.msg_my_delivery_main_mytodo_add_done)
                }
                //감사 추가
                "wish" -> {
                    ToastUtil2.message(R.string.msg_my_delivery_main_mywish_add_done)
                }

                else -> {}
            }
        }
    }

    /**
     * Asks the fragment for the next item, fades the pager in, resets the progress to its default
     * and closes the memo menu if it is open. bindNextButton routes taps here.
     */
    fun onNextClick(view: View) {
        EventLogger.sendEventLog("click_button_next")
        mFragment.subscribeItem(ItemController.MoveType.NEXT)
        mFragment.setFadeInPager()
        LastReadPosition.resetProgressToDefault()
        collapseFloatingMenu()
    }

    /**
     * Works like onNextClick with MoveType.PRE. Here the item is requested before the event is
     * logged.
     */
    fun onPrevClick(view: View) {
        mFragment.subscribeItem(ItemController.MoveType.PRE)
        EventLogger.sendEventLog("click_button_prev")
        mFragment.setFadeInPager()
        LastReadPosition.resetProgressToDefault()
        collapseFloatingMenu()
    }

    /**
     * Opens PrayActivity on the category-153 list for the book shown in the action bar. The
     * activity starts only when BibleApp2 returns at least one book item, but the refresh event is
     * posted either way. The catch is empty, so an exception, for example while reading the
     * current item, also skips the two collapse calls after it.
     */
    fun openBiblePrayContent() {
        // Logs the click only while the fragment is attached.
        mFragment.context?.let { EventLogger.sendEventLog("click_bible_content") }
        try {
            var contentBookId = mFragment.mActionBar.mCurrentItem.book.bookId
            val prayIntent = Intent(mFragment.activity, PrayActivity::class.java)
            val bible = BibleApp2.getBookItems().getOrNull(0)
            bible?.let {
                prayIntent.apply {
                    //말씀으로 건너뛰기 카테고리는 153 이다.
                    putExtra("category_code", "153")
                    // This passes the book id as content_book_id. openBibleInfoPray passes the
                    // same id as book_id.
                    putExtra("content_book_id", contentBookId)
                    putExtra("is_click_bible", true)
                }
                mFragment.startActivity(prayIntent)
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(RefreshEvent(isRefresh = true))

            collapseFloatingMenu()
            collapsePrayFloating()


        } catch (e: Exception) {
        }
    }

    /**
     * Follows the same flow as openBiblePrayContent, but for the category-151 list, and without
     * the is_click_bible flag. The activity starts only when a first book item exists, and errors
     * are swallowed.
     */
    fun openBibleInfoPray() {
        mFragment.context?.let { EventLogger.sendEventLog("click_bible_info") }
        try {
            var contentBookId = mFragment.mActionBar.mCurrentItem.book.bookId
            val prayIntent = Intent(mFragment.activity, PrayActivity::class.java)
            val bible = BibleApp2.getBookItems().getOrNull(0)
            bible?.let {
                prayIntent.apply {
                    //성경정보 카테고리는 151 이다.
                    putExtra("category_code", "151")
                    putExtra("book_id", contentBookId)
                }
                mFragment.startActivity(prayIntent)
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(RefreshEvent(isRefresh = true))

            collapseFloatingMenu()
            collapsePrayFloating()
        }
        catch (e: Exception) {
        }
    }
    /**
     * Fades the intro balloon out over 500 ms and sets it GONE when the animation ends. The flag
     * is set before the animation starts, so a second call during the fade does nothing.
     */
    fun hideIntro() {
        if(isIntroHidden != true) {
            isIntroHidden = true
            CLog.d("TRACE_HIDE", "hideIntro")
            val animation = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 500
            }

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    mFragment.binding.containerContent.introMsg.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            mFragment.binding.containerContent.introMsg.startAnimation(animation)
        }
    }
    /**
     * Wires every button and field of the content area. setupNavigator calls it once, after the
     * launcher exists. The AI button may be absent from the layout, so it is bound only when the
     * binding has it.
     */
    private fun bindAllButtons() {
        bindFabMother()
        bindPrayMother()
        bindFieldEasy()
        bindFieldContent()
        bindTodoDelivery()
        bindMynoteDelivery()
        bindWishDelivery()
        bindTodoAdd()
        bindWishAdd()
        bindMylistDelivery()
        bindMylistAdd()
        bindMynoteAdd()
        bindShareButton()
        bindContentBibleButton()
        bindFieldInnerCover()
        bindEasyBibleButton()
        bindEmotionButton()
        bindPrevButton()
        bindNextButton()

        mFragment.binding.containerContent.buttonAI?.let {
            it.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_btn")
                mFragment.startActivity(Intent(mFragment.context, AiChatActivity::class.java))
            }
        }
    }

    /** Shows the intro balloons (AI button and emotion bible) if they are still due. */
    fun startIntroMessage() {
        initIntroMessage()
    }

    /**
     * Handles two intro hints. The AI hint appears once: only when HAS_UPDATE_DO is true, the AI
     * button is visible and its stored count is 0. The count then becomes 1 and the hint hides
     * after 5 seconds. The emotion balloon appears at most maxIntroCount times, and only while the
     * pray intro flag is on.
     */
    private fun initIntroMessage() {
        if (Prefs.getBoolean("HAS_UPDATE_DO", false)) {
            mFragment.binding.containerContent.buttonAI?.let { button ->
                if (button.visibility == View.VISIBLE) {
                    if (Prefs.getInt("INTRO_AI_MSG_COUNT", 0) == 0) {
                        mFragment.binding.containerContent.introMsgAi?.visibility = View.VISIBLE
                        Prefs.putInt("INTRO_AI_MSG_COUNT", 1)
                        // The delay runs in lifecycleScope, so if the fragment is destroyed within
                        // the 5 seconds the hide step is cancelled. The visibility change itself
                        // runs on Main.
                        mFragment.lifecycleScope.launch(Dispatchers.IO) {
                            delay(5000)
                            withContext(Dispatchers.Main) {
                                mFragment.binding.containerContent.introMsgAi?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        if (Prefs.getBoolean("HAS_UPDATE_DO", false)) {
            mFragment.binding.containerContent.buttonAI?.let { button ->
                if (button.visibility == View.VISIBLE) {
                    if (Prefs.getInt("INTRO_AI_MSG_COUNT", 0) == 0) {
                        mFragment.binding.containerContent.introMsgAi?.visibility = View.VISIBLE
                        Prefs.putInt("INTRO_AI_MSG_COUNT", 1)
                        mFragment.lifecycleScope.launch(Dispatchers.IO) {
                            delay(5000)
                            withContext(Dispatchers.Main) {
                                mFragment.binding.containerContent.introMsgAi?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // Tapping the balloon stores a count past the limit and hides the balloon.
        mFragment.binding.containerContent.introMsg.setOnClickListener { view -> onIntroMsgClick(view) }
        // Example: stored counts of 0, 1 and 2 each let the balloon through and store 1, 2 and 3.
        // At 3 the check below hides it from then on.
        val INTRO_BALLON_COUNT = Prefs.getInt("INTRO_BALLON_COUNT", 0)
        // 오버레이 제한기능
        if (INTRO_BALLON_COUNT >= maxIntroCount ||
            !Prefs.getBoolean(PrayActivity.KEY_SHOW_INTRO, false)
        ) {
            mFragment.binding.containerContent.introMsg.visibility = View.GONE
        }
        else {

            // The count rises on every qualifying call, even when missing overlay permission keeps
            // the balloon from showing.
            Prefs.putInt("INTRO_BALLON_COUNT", INTRO_BALLON_COUNT + 1)

            // The balloon fades in only when Utils.hasOverlay is true. Otherwise isIntroHidden
            // stays true and the timer's hideIntro call has nothing to do.
            if (Utils.hasOverlay(mFragment.requireActivity())) {
                showIntroBalloon()
            }
            // The timer is created after showIntroBalloon, so that method's cancel only stops a
            // timer left from an earlier call. onTick is empty, and only the finish at 3 seconds
            // matters.
            introTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    hideIntro()
                }
            }
            introTimer!!.start()
        }
    }

    /**
     * Registers the launcher whose results go to onDeliveryResult. AndroidX throws if a fragment
     * registers after it has moved past the created state, so this must run from early lifecycle
     * callbacks.
     */
    fun registerResultLauncher() {
        activityResultLauncher =
            mFragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                onDeliveryResult(
                    result
                )
            }
    }

    /**
     * Call this once the binding exists. Order matters: theme drawables are set before the slider
     * is wired, and registerResultLauncher runs before bindAllButtons, so every click handler that
     * uses the launcher finds it set.
     */
    fun setupNavigator(){
        applyThemeColors()
        bindSlider()

        // The AI button shows only when all four checks are true. For example, is_show_gpt true
        // with IS_SHOW_AI_BTN_ALL false gives GONE.
        mFragment.binding.containerContent.buttonAI?.let { button ->
            val chatEnabled = AiChatActivity.checkEnableGpt()
            val prefsEnabled = Prefs.getBoolean(
                "is_show_gpt",
                AiChatActivity.DEFAULT_SHOW_GPT
            )
            val showMain = Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_MAIN, true)
            val showAll = Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_ALL, true)

            button.visibility = if (chatEnabled && prefsEnabled && showMain && showAll)
                View.VISIBLE else View.GONE
        }

        //넘기기 액션 방향. RTL 언어는 반대 방향으로 진행한다.
        if (ThemePrefsHolder.isRtl()) {
            mFragment.binding.containerContent.navigator.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            mFragment.binding.containerContent.navigator.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        //넘기기 텍스트 번역.
        mFragment.binding.containerContent.navigator.textSliderThumb.text = getUnlockTitle()
        //결과 런처 등록.
        registerResultLauncher()
        //아래 버튼들 바인딩
        bindAllButtons()
    }
    /**
     * Picks the slider label for the current theme. Theme keys are paired by index with a string
     * array, and the quran package uses its own keys and array. When the theme has no entry, or an
     * empty one, the theme name itself is shown. Example: theme edit with the default array
     * returns the array's fourth string.
     */
    private fun getUnlockTitle() : String {
        var currentBibleId = BibleApp.appPackageName!!
        if(currentBibleId.contains("quickquran"))
        {
            val themeKeys = arrayOf("amen", "Pray", "done", "edit")
            val mylistTitles = mFragment.resources.getStringArray(R.array.titles_unlock_word_quran)
            val map : MutableMap<String, String> = HashMap()

            // The map is rebuilt on every call, so a changed theme name is picked up the next time
            // setupNavigator runs.
            for (key in mylistTitles.indices) {
                map[themeKeys[key]] = mylistTitles[key]
            }

            val currentTheme = ThemePrefsHolder.getThemeName()
            val word = map[currentTheme]
            return if (!word.isNullOrEmpty()) {
                word
            } else currentTheme


        } else {
            val themeKeys = arrayOf("amen", "hallelujah", "read", "edit")
            val mylistTitles = mFragment.resources.getStringArray(R.array.titles_unlock_word)
            val map : MutableMap<String, String> = HashMap()

            for (key in mylistTitles.indices) {
                map[themeKeys[key]] = mylistTitles[key]
            }

            val currentTheme = ThemePrefsHolder.getThemeName()
            val word = map[currentTheme]
            return if (!word.isNullOrEmpty()) {
                word
            } else currentTheme
        }
    }

    /**
     * Shares a plain-text message through the system chooser. TooltipHelper builds the message
     * from the fragment and a URL string resource, and the memo menu closes afterwards.
     */
    private fun bindShareButton() {
        mFragment.binding.containerContent.buttonShareNavigator.onThrottleClick {
            CLog.d("TRACE_SHARE", "share -> 버튼온")
            // 공유하기
            val intent = Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                TooltipHelper.buildMessage(
                    mFragment,
                    mFragment.getString(R.string.bitly_url_1)
                )
            )
            mFragment.startActivity(
                Intent.createChooser(
                    intent,
                    mFragment.resources.getString(R.string.des_select_app_for_share)
                )
            )
            collapseFloatingMenu()

        }
    }
    /**
     * The content button on the screen and fieldContent inside the pray menu both open the same
     * category-153 screen.
     */
    private fun bindContentBibleButton() {
        mFragment.binding.containerContent.buttonContentBible.onThrottleClick {
            openBiblePrayContent()
        }
    }
    private fun bindFieldContent() {
        mFragment.binding.containerContent.fieldContent.onThrottleClick {
            openBiblePrayContent()
        }
    }
    /**
     * The inner cover catches taps while a menu is open. Tapping it hides both covers and closes
     * whichever menu is open, because each collapse call does nothing for a closed menu.
     */
    private fun bindFieldInnerCover() {
        mFragment.binding.containerContent.fieldInnerCover?.onThrottleClick {
            mFragment.binding.containerContent.fieldInnerCover?.visibility = View.GONE
            mFragment.binding.fieldCover.visibility = View.GONE
            collapseFloatingMenu()
            collapsePrayFloating()

        }

    }
    /**
     * The info button and fieldEasy inside the pray menu both lead to the category-151 screen.
     */
    private fun bindEasyBibleButton() {
        mFragment.binding.containerContent.buttonEasyBible.onThrottleClick {
            openBibleInfoPray()
        }
    }
    private fun bindFieldEasy() {
        mFragment.binding.containerContent.fieldEasy.onThrottleClick {
            openBibleInfoPray()
        }
    }

    /**
     * Opens PrayActivity on category 500 with is_icon set and closes the memo menu. A failure
     * prints its stack trace and the menu stays as it was.
     */
    private fun bindEmotionButton() {
        mFragment.binding.containerContent.buttonEmotionBible.onThrottleClick {
            try {
                EventLogger.sendEventLog("click_bible_emotion")
                val emotionIntent = Intent(mFragment.activity, PrayActivity::class.java)
                emotionIntent.apply {
                    //감정성경 카테고리는 500 이다.
                    putExtra("category_code", "500")
                    putExtra("is_icon", true)
                }
                mFragment.startActivity(emotionIntent)
                collapseFloatingMenu()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Toggles the memo menu. The four fields are made visible first so both the rising and the
     * dropping animation can be seen, and on close the listener hides them after the drop ends.
     * Opening also shows both covers and collapses the pray menu, so only one menu is open at a
     * time. The flag flips last, after the branch has read its old value.
     */
    private fun bindFabMother() {
        mFragment.binding.containerContent.btnFabMother.onThrottleClick {
            mFragment.binding.containerContent.fieldMylist.visibility = View.VISIBLE
            mFragment.binding.containerContent.fieldWish.visibility = View.VISIBLE
            mFragment.binding.containerContent.fieldTodo.visibility = View.VISIBLE
            mFragment.binding.containerContent.fieldMynote.visibility = View.VISIBLE

            // fromTop plays the opening motion and toBottom the closing one, whatever their
            // resource names say.
            val fromTop = AnimationUtils.loadAnimation(mFragment.context, R.anim.from_bottom_ani)
            val toBottom = AnimationUtils.loadAnimation(mFragment.context, R.anim.to_bottom_ani)
            val clockwiseAnim =
                AnimationUtils.loadAnimation(mFragment.context, R.anim.ani_floating_mother)
            // 닫힘 애니메이션이 끝나면 메모 항목들을 숨긴다.
            toBottom.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    mFragment.binding.containerContent.let {
                        it.fieldMylist.visibility = View.GONE
                        it.fieldMynote.visibility = View.GONE
                        it.fieldWish.visibility = View.GONE
                        it.fieldTodo.visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            if (isFloatingOpen) {
                EventLogger.sendEventLog("my_delivery_pray_open_floating")
                mFragment.binding.containerContent.let {
                    // Closing branch: the main memo icon returns, and the four item images rotate
                    // back from 180 to 0 degrees.
                    it.btnFabMother.setImageResource(ThemeManager.memoDeliveryMainIcon)

                    it.fieldMylist.startAnimation(toBottom)
                    it.fieldWish.startAnimation(toBottom)
                    it.fieldTodo.startAnimation(toBottom)
                    it.fieldMynote.startAnimation(toBottom)

                    it.fieldFabMother.background = null

                    // 회전 애니메이션 역회전
                    ObjectAnimator.ofFloat(it.imgMylist, View.ROTATION, 180f, 0f).start()
                    ObjectAnimator.ofFloat(it.imgWish, View.ROTATION, 180f, 0f).start()
                    ObjectAnimator.ofFloat(it.imgTodo, View.ROTATION, 180f, 0f).start()
                    ObjectAnimator.ofFloat(it.imgMynote, View.ROTATION, 180f, 0f).start()

                    //여기서 레이어 해제
                    it.fieldInnerCover?.visibility = View.GONE
                    mFragment.binding.fieldCover.visibility = View.GONE

                }


            } else {
                mFragment.binding.containerContent.let {
                    // Opening branch: the oval background and the close icon mark the open state,
                    // and the mother button spins while the items rise.
                    it.fieldFabMother.setBackgroundResource(R.drawable.pray_oval)
                    it.btnFabMother.setImageResource(ThemeManager.memoDeliveryCloseIcon)

                    // 시계방향 회전 추가
                    it.fieldMylist.startAnimation(fromTop)
                    it.btnFabMother.startAnimation(clockwiseAnim)
                    it.fieldWish.startAnimation(fromTop)
                    it.fieldMynote.startAnimation(fromTop)
                    it.fieldTodo.startAnimation(fromTop)

                    collapsePrayFloating()

                    //여기서 레이어 설정
                    it.fieldInnerCover?.visibility = View.VISIBLE
                    mFragment.binding.fieldCover.visibility = View.VISIBLE
                }


            }
            // A click on a closed menu opens it and a click on an open menu closes it.
            // collapseFloatingMenu can also clear this flag from elsewhere.
            isFloatingOpen = !isFloatingOpen
        }
    }

    /**
     * In the recommend item type this button opens today's recommendation info and leaves the menu
     * state alone. In other types it toggles the pray menu, and fieldContent takes part only when
     * isContentShown.
     */
    private fun bindPrayMother() {
        mFragment.binding.containerContent.apply {
            btnPrayMother.onThrottleClick {
                // In the recommend type the button shows today's recommendation info instead of
                // the menu, and isPrayFloatingOpen does not change.
                if(LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.recommend) {
                    try {
                        EventLogger.sendEventLog("click_button_nav_recommend_info")
                        val repository = RecommendRepository.getOrCreate(
                            AppContext.getSelectedTranslation())

                        repository?.apply {

                            // showTodayRecommendInfo runs off the main thread. A null repository
                            // means nothing happens.
                            mFragment.lifecycleScope.launch(Dispatchers.IO) {
                                repository.showTodayRecommendInfo(mFragment)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // The fields are made visible before the animations. fieldContent takes part
                    // only when category 153 has content, which matches the end listener and
                    // collapsePrayFloating.
                    fieldEasy.visibility = View.VISIBLE
                    if (isContentShown) {
                        fieldContent.visibility = View.VISIBLE
                    }

                    val fromTop =
                        AnimationUtils.loadAnimation(mFragment.context, R.anim.from_bottom_ani)
                    val toBottom = AnimationUtils.loadAnimation(mFragment.context, R.anim.to_bottom_ani)
                    val clockwiseAnim =
                        AnimationUtils.loadAnimation(mFragment.context, R.anim.ani_floating_mother)
                    // 닫힘 애니메이션이 끝나면 기도 항목들을 숨긴다.
                    toBottom.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            fieldEasy.visibility = View.GONE
                            if (isContentShown) {
                                fieldContent.visibility = View.GONE
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })

                    // Closing path of the pray menu. It uses the same steps as
                    // collapsePrayFloating but is driven by the button.
                    if (isPrayFloatingOpen) {
                        EventLogger.sendEventLog("my_delivery_pray_new_open_floating")
                        btnPrayMother.setImageResource(ThemeManager.prayFloatingIcon)
                        fieldEasy.startAnimation(toBottom)
                        if (isContentShown) {
                            fieldContent.startAnimation(toBottom)
                        }
                        fieldPrayMother.background = null


                        //사각형 회전 애니메이션 역회전
                        ObjectAnimator.ofFloat(imgEasy, View.ROTATION, 180f, 0f).start()
                        if (isContentShown) {
                            ObjectAnimator.ofFloat(imgContent, View.ROTATION, 180f, 0f).start()
                        }

                        // 여기서 레이어 해제
                        fieldInnerCover?.visibility = View.GONE
                        mFragment.binding.fieldCover.visibility = View.GONE
                    } else {
                        fieldPrayMother.setBackgroundResource(R.drawable.pray_oval)
                        btnPrayMother.setImageResource(ThemeManager.memoDeliveryCloseIcon)

                        // 시계방향 회전 적용
                        btnPrayMother.startAnimation(clockwiseAnim)
                        fieldEasy.startAnimation(fromTop)
                        if (isContentShown) {
                            fieldContent.startAnimation(fromTop)
                        }
                        // Opening the pray menu first closes the memo menu.
                        collapseFloatingMenu()

                        //여기서 레이어 설정
                        fieldInnerCover?.visibility = View.VISIBLE
                        mFragment.binding.fieldCover.visibility = View.VISIBLE

                    }
                    // The flip happens only in the non-recommend branch, so the recommend path
                    // leaves the menu state as it was.
                    isPrayFloatingOpen = !isPrayFloatingOpen
                }
            }
        }
    }

    /**
     * Opens MemoDeliveryActivity for notes with plain startActivity, so no result reaches
     * onDeliveryResult.
     */
    private fun bindMynoteDelivery() {
        mFragment.binding.containerContent.fieldMynoteDelivery.onThrottleClick {
            EventLogger.sendEventLog("my_delivery_note_in_floating")

            // MemoDeliveryActivity로 type에 NOTE를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, MemoDeliveryActivity::class.java)
            memoDeliveryPage.putExtra("type", "note")
            mFragment.startActivity(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    /**
     * Opens UserEditActivity for a new note through the launcher. A RESULT_OK carrying
     * user_content of type note then shows the note-added toast.
     */
    private fun bindMynoteAdd() {
        mFragment.binding.containerContent.btnMynoteAdd.onThrottleClick {
            EventLogger.sendEventLog("my_delivery_note_add_in_floating")

            // UserEditActivity로 type에 NOTE를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, UserEditActivity::class.java)
            memoDeliveryPage.putExtra("type", "note")
            activityResultLauncher.launch(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    /**
     * Opens the pray list with plain startActivity, so no toast follows.
     */
    private fun bindMylistDelivery() {
        mFragment.binding.containerContent
            .fieldMylistDelivery.onThrottleClick {
            EventLogger.sendEventLog("my_delivery_pray_in_floating")

            // MemoDeliveryActivity로 type에 Pray를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, MemoDeliveryActivity::class.java)
            memoDeliveryPage.putExtra("type", "pray")
            mFragment.startActivity(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    /**
     * A new pray entry goes through the launcher, so onDeliveryResult can show the list-added
     * toast.
     */
    private fun bindMylistAdd() {
        mFragment.binding.containerContent
            .btnMylistAdd.onThrottleClick{
            EventLogger.sendEventLog("my_delivery_pray_add_in_floating")
            // UserEditActivity로 type에 Pray를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, UserEditActivity::class.java)
            memoDeliveryPage.putExtra("type", "pray")
            activityResultLauncher.launch(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    /**
     * Forwards each tap on the next button to onNextClick.
     */
    private fun bindNextButton() {
        mFragment.binding.containerContent.navigator.buttonNext.setOnClickListener { view ->
            this.onNextClick(
                view
            )
        }
    }

    private fun bindPrevButton() {
        mFragment.binding.containerContent.navigator.buttonPrev.setOnClickListener { view ->
            this.onPrevClick(
                view
            )
        }
    }

    /**
     * This delivery field starts MemoDeliveryActivity through the launcher, so its result also
     * reaches onDeliveryResult. The note, pray and wish fields use startActivity.
     */
    private fun bindTodoDelivery() {
        mFragment.binding.containerContent
            .fieldTodoDelivery.onThrottleClick {
            EventLogger.sendEventLog("my_delivery_todo_in_floating")

            // MemoDeliveryActivity로 type에 TODO를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, MemoDeliveryActivity::class.java)
            memoDeliveryPage.putExtra("type", "todo")
            activityResultLauncher.launch(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    private fun bindTodoAdd() {
        mFragment.binding.containerContent
            .btnTodoAdd.onThrottleClick{
            EventLogger.sendEventLog("my_delivery_todo_add_in_floating")

            // UserEditActivity로 type에 TODO를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, UserEditActivity::class.java)
            memoDeliveryPage.putExtra("type", "todo")
            activityResultLauncher.launch(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    /**
     * Opens the wish list with plain startActivity.
     */
    private fun bindWishDelivery() {
        mFragment.binding.containerContent
            .fieldWishDelivery.onThrottleClick {
            EventLogger.sendEventLog("my_delivery_wish_in_floating")

            // MemoDeliveryActivity로 type에 WISH를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, MemoDeliveryActivity::class.java)
            memoDeliveryPage.putExtra("type", "wish")
            mFragment.startActivity(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    /**
     * A new wish goes through the launcher, and a RESULT_OK with type wish shows the wish-added
     * toast.
     */
    private fun bindWishAdd() {
        mFragment.binding.containerContent
            .btnWishAdd.onThrottleClick {
            EventLogger.sendEventLog("my_delivery_wish_add_in_floating")

            // UserEditActivity로 type에 WISH를 보내면서 이동하는 로직
            val memoDeliveryPage = Intent(mFragment.context, UserEditActivity::class.java)
            memoDeliveryPage.putExtra("type", "wish")
            activityResultLauncher.launch(memoDeliveryPage)
            collapseFloatingMenu()
        }
    }

    /**
     * Used for the bible type. When the theme shows progress, it stores the first entry of
     * BibleApp2.nextItems as the last read position with the primary bible index, then resets the
     * progress to default. An empty list saves nothing, and exceptions are only logged.
     */
    private fun saveNextItem2() {
        if(ThemePrefsHolder.isShowProgress()) {
            // --- progress: 마지막 읽은 위치 업데이트 ---
            try {
                val nextItemList = BibleApp2.nextItems()
                if (nextItemList.size > 0) {
                    val chapter = nextItemList.get(0).chapter
                    val verse = nextItemList.get(0).verse
                    val title = nextItemList.get(0).title
                    val bibleSet = BibleApp.bibleSet.getPrimaryIndex()
                    LastReadPosition.setProgress(chapter,verse,title,bibleSet,nextItemList.get(0).book.bookId)
                    LastReadPosition.resetProgressToDefault()
                }
            } catch (e: Exception) {
                CLog.e("saveNextItem() fail cause last item")
            }
        }
    }

    /**
     * Used for the favorite type. The index is the list index plus AlarmSettings.offset, so index
     * 4 with offset 1 reads favorites at 5. Edit levels are cleared for that index only when it
     * has items.
     */
    private fun saveCurrentItem() {
        if(ThemePrefsHolder.isShowProgress()) {
            // --- progress: 다 읽음 표시 ---
            val idx = LastReadPosition.getListIndex()+ AlarmSettings.offset()
            val contentList = BookmarkStore.getBookItems(idx)
            if (contentList.size > 0) {
                LastReadPosition.setEditLevels("",idx)
                LastReadPosition.resetProgressToDefault()
            }
        }
    }

    /** SlideActionDone 내부에서 분기 처리할 콜백 */
    fun handleSlideAction() {
        // Runs when a slide completes. Bible and favorite save right away. Recommend saves in an
        // IO coroutine of the fragment's lifecycleScope. Any other type saves nothing. The theme
        // cache is cleared in every case.
        when (LastReadPosition.getCurrentType()) {
            ModeConstants.ItemType.ItemTypeValues.bible -> {
                saveNextItem2()
            }
            ModeConstants.ItemType.ItemTypeValues.favorite -> {
                saveCurrentItem()
            }

            ModeConstants.ItemType.ItemTypeValues.recommend -> {
                val repository = RecommendRepository(AppContext.getSelectedTranslation())
                mFragment.lifecycleScope.launch(Dispatchers.IO) {
                    saveNextItemCoroutine(repository)
                }
            }
        }
        // 테마 캐시 초기화
        ThemeManager.clearCachedTheme()
    }

    /**
     * Called from IO coroutines and switches to Main for the text. The percent is truncated:
     * progress 3 of total 50 gives 3/50*100 = 6. A total of 0 or less shows 0 instead of dividing.
     */
    suspend fun setBookProgress(bookTitle: String, progress: Float, total: Float, quranTitle: String) {
        withContext(Dispatchers.Main) {
            val percent = if (total > 0) (progress / total * 100).toInt() else 0
            mFragment.binding.containerContent.textProgressBook.text = "$bookTitle $quranTitle $percent%"
        }
    }

    /**
     * Progress is shown only in the bible item type and only when the theme enables it.
     */
    fun updateProgressLayout() {
        if (ThemePrefsHolder.isShowProgress() &&
            LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible
        ) {
            // Both updates launch their own coroutines, so the layout becomes visible before the
            // texts are filled in.
            updateBookPrgress()
            udpateTotalProgress()
            mFragment.binding.containerContent.layoutProgress.visibility = View.VISIBLE
        } else {
            mFragment.binding.containerContent.layoutProgress.visibility = View.GONE
        }
    }

    /**
     * Listens to the slide bar. A start shows the today-record bubble, every move updates the done
     * state, and a release either completes the slide or springs back, then hides the bubble.
     */
    private fun bindSlider() {
        mFragment.binding.containerContent.navigator.layoutSlider.addSlideListener(object : SlideListener {
            override fun onSlideChanged(slider: SlideLayout, percent: Float) {
                // 70% 넘게 밀면 완료 상태로 본다.
                sliderFinished = percent > 0.7
                // This runs after sliderFinished changes but before sliderImageShown catches up,
                // so updateSliderThumb sees both the old state and the new one.
                updateSliderThumb(sliderFinished)
                sliderImageShown = sliderFinished
            }

            override fun onSlideDone(slider: SlideLayout, done: Boolean) {
                try {
                    // Without overlay permission the host's restrict-mode view is shown on
                    // release. The cast sits inside the try, so a host other than MainActivity is
                    // ignored.
                    if (!Utils.hasOverlay(mFragment.requireContext())) {
                        (mFragment.activity as MainActivity).binding.fieldRestrictMode.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
                mFragment.binding.containerContent.navigator.bgSliderThumb.isPressed = false
                // A completed slide saves progress for the current type and then finishes the
                // activity in front. Otherwise the thumb returns to its start.
                if (sliderFinished) {
                    EventLogger.sendEventLog("slide_button_finished")
                    handleSlideAction()
                    AppState.currentActivity()?.finish()
                } else {
                    mFragment.binding.containerContent.navigator.layoutSlider.reset()
                }
                hideTodayRecordBubble()
            }

            // Hides restrict mode while dragging and shows the memo field according to the user
            // setting. The bubble shows today's read count plus the offset, so "4" with offset 1
            // shows 5.
            override fun onSlideStarted(slider: SlideLayout) {
                try {
                    (mFragment.activity as MainActivity).binding.fieldRestrictMode.root.visibility = View.GONE
                } catch (e: Exception) {
                }
                VisibilityHelper.setVisible(
                    mFragment.binding.bubbleTodayRecord.fieldMyMemo,
                    Prefs.getBoolean(MyMemoDeliverySettingActivity.keyShowMyMemo, true)
                )
                mFragment.binding.containerContent.navigator.bgSliderThumb.isPressed = true
                val todayRecord = LastReadPosition.getTodayReadCount()
                val offset = AlarmSettings.offset()
                mFragment.binding.bubbleTodayRecord.textBubbleTodayRecord.text =
                    (Integer.parseInt(todayRecord) + offset).toString()
                showTodayRecordBubble()
            }
        })
    }

    /**
     * Uses the same percent rule as setBookProgress without titles. 120 read out of 1189 total
     * gives 10.09, shown as 10%.
     */
    suspend fun setTotalProgress(progress: Float, total: Float) {
        withContext(Dispatchers.Main) {
            val percent = if (total > 0) (progress / total * 100).toInt() else 0
            mFragment.binding.containerContent.textProgressTotal.text = "$percent%"
        }
    }

    /**
     * Fades the balloon in over 500 ms and marks it as shown so hideIntro will act on it.
     */
    private fun showIntroBalloon() {
        introTimer?.cancel()
        val animation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 500
        }
        mFragment.binding.containerContent.introMsg.visibility = View.VISIBLE
        mFragment.binding.containerContent.introMsg.startAnimation(animation)
        isIntroHidden = false
    }

    // 슬라이드 완료 여부가 바뀔 때만 썸 텍스트와 이미지를 바꾼다.
    private fun updateSliderThumb(done: Boolean) {
        // Example: dragging to 0.8 sets sliderFinished true while sliderImageShown is still false,
        // so the image replaces the text. Later moves above 0.7 find both true and change nothing.
        // Dropping below 0.7 swaps the views back once.
        if (sliderImageShown != sliderFinished) {
            if (done) {
                mFragment.binding.containerContent.navigator.textSliderThumb.visibility = View.GONE
                mFragment.binding.containerContent.navigator.imgSliderThumb.visibility = View.VISIBLE
            } else {
                mFragment.binding.containerContent.navigator.textSliderThumb.visibility = View.VISIBLE
                mFragment.binding.containerContent.navigator.imgSliderThumb.visibility = View.GONE
            }
        }
    }

    /**
     * Adds up the stored chapter of every book progress entry as read, and every book's
     * totalChapter as total. Two books read to chapters 3 and 5 out of 1189 chapters give 8 of
     * 1189, which shows 0%. Errors from setTotalProgress go to Crashlytics.
     */
    fun udpateTotalProgress() {
        mFragment.lifecycleScope.launch(Dispatchers.IO) {
            var totalCount = 0
            var readCount = 0
            for ((_, pos) in LastReadPosition.getBookProgressMap()) {
                readCount += pos.chapter
            }
            for (book in BibleApp2.getAllBooks()) {
                totalCount += book.totalChapter
            }
            try {
                setTotalProgress(readCount.toFloat(), totalCount.toFloat())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun updateBookPrgress() {
        mFragment.lifecycleScope.launch(Dispatchers.IO) {
            // Uses the first item of the primary content. Nothing is shown when there is no item,
            // no book, or no progress entry under the book's order.
            val item = mFragment.primaryContentSub.firstItem
            val book = item?.book
            if (item != null && book != null) {
                val pos = LastReadPosition.getBookProgressMap()[book.order]
                if (pos != null) {
                    val progress = pos.chapter
                    val total = book.totalChapter
                    val quranTitle =
                        if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType)
                            BibleApp.bibleSet.getChapterName(item.chapter) ?: ""
                        else ""
                    setBookProgress(book.title, progress.toFloat(), total.toFloat(), quranTitle)
                }
            }
        }
    }

    /**
     * The root stays visible so the slide-out and fade-out can be seen. Both animations start with
     * no delay.
     */
    private fun hideTodayRecordBubble() {
        val bubbleTodayRecord = mFragment.binding.bubbleTodayRecord
        bubbleTodayRecord.root.visibility = View.VISIBLE
        BubbleAnimator.slideOutBubble(bubbleTodayRecord.containerBubbleToday, 0L)
        BubbleAnimator.fadeOutMemo(bubbleTodayRecord.fieldMyMemo, 0L)
    }

    /**
     * Recommend type shows the pray button with the recommendation icon. Favorite type hides it.
     * Otherwise the icon follows the inner cover, showing the close icon while a menu is open.
     */
    fun updatePrayButton() {
        val currentType = LastReadPosition.getCurrentType()
        if (currentType == ModeConstants.ItemType.ItemTypeValues.recommend) {
            mFragment.binding.containerContent.buttonEasyBible.visibility = View.GONE
            mFragment.binding.containerContent.buttonContentBible.visibility = View.GONE
            mFragment.binding.containerContent.fieldPrayMother.visibility = View.VISIBLE
            mFragment.binding.containerContent.btnPrayMother.setImageResource(ThemeManager.recommendFloatingSelector)
        } else if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.favorite) {
            mFragment.binding.containerContent.buttonEasyBible.visibility = View.GONE
            mFragment.binding.containerContent.buttonContentBible.visibility = View.GONE
            mFragment.binding.containerContent.fieldPrayMother.visibility = View.GONE
            mFragment.binding.containerContent.btnPrayMother.setImageResource(ThemeManager.prayFloatingIcon)
        } else {
            // The inner cover also serves as the open-menu signal, since either menu shows it
            // while open.
            if (mFragment.binding.containerContent.fieldInnerCover?.visibility == View.VISIBLE) {
                mFragment.binding.containerContent.btnPrayMother.setImageResource(ThemeManager.memoDeliveryCloseIcon)
            } else {
                mFragment.binding.containerContent.btnPrayMother.setImageResource(ThemeManager.prayFloatingIcon)
            }
        }
    }

    /**
     * Counterpart of hideTodayRecordBubble, run when a slide starts.
     */
    private fun showTodayRecordBubble() {
        val bubbleTodayRecord = mFragment.binding.bubbleTodayRecord
        bubbleTodayRecord.root.visibility = View.VISIBLE
        BubbleAnimator.slideInBubble(bubbleTodayRecord.containerBubbleToday, 0L)
        BubbleAnimator.fadeInMemo(bubbleTodayRecord.fieldMyMemo, 0L)
    }

    /**
     * Applies ThemeManager drawables and colors to the slide bar, buttons, progress texts and menu
     * items. The tint calls are wrapped so a failure is sent to Crashlytics instead of being
     * thrown.
     */
    private fun applyThemeColors() {
        val navigator = mFragment.binding.containerContent.navigator
        navigator.containerSlider.setBackgroundResource(ThemeManager.mainSlideBg)
        navigator.bgSliderThumb.setBackgroundResource(ThemeManager.mainSlideThumb)
        navigator.buttonPrev.setImageResource(ThemeManager.prevButtonDrawable)
        navigator.buttonNext.setImageResource(ThemeManager.nextButtonDrawable)
        val containerContent = mFragment.binding.containerContent
        containerContent.textProgressBook.setTextColor(ThemeManager.textMainColor)
        containerContent.textProgressTotal.setTextColor(ThemeManager.textMainColor)
        containerContent.buttonShareNavigator.setImageResource(ThemeManager.shareButton)
        containerContent.buttonEmotionBible.setImageResource(ThemeManager.emotionBibleButton)
        containerContent.buttonEasyBible.setImageResource(ThemeManager.easyBibleButton)
        containerContent.buttonContentBible.setImageResource(ThemeManager.contentBibleButton)
        containerContent.imgMylist.setImageResource(ThemeManager.prayFloatingIcon)
        containerContent.imgTodo.setImageResource(ThemeManager.prayTodoFloatingIcon)
        containerContent.imgWish.setImageResource(ThemeManager.wishFloatingIcon)
        containerContent.btnFabMother.setImageResource(ThemeManager.memoDeliveryMainIcon)
        containerContent.btnPrayMother.setImageResource(ThemeManager.prayFloatingIcon)
        // The quran and tanakh packages replace the mylist icon, overriding the theme icon set
        // just above.
        if (BibleApp.appPackageName!!.contains("quickquran")) {
            containerContent.imgMylist.setImageResource(R.drawable.icon_pray_floating_quran)
        }
        if (BibleApp.appPackageName!!.contains("quicktanakh")) {
            containerContent.imgMylist.setImageResource(R.drawable.icon_pray_floating_tanakh)
        }
        try {
            containerContent.fieldMylist.backgroundTintList = ColorStateList.valueOf(ThemeManager.appBarColor)
            containerContent.fieldWish.backgroundTintList = ColorStateList.valueOf(ThemeManager.appBarColor)
            containerContent.fieldTodo.backgroundTintList = ColorStateList.valueOf(ThemeManager.appBarColor)
            containerContent.fieldFabMother.backgroundTintList = ColorStateList.valueOf(ThemeManager.appBarColor)
            containerContent.fieldPrayMother.backgroundTintList = ColorStateList.valueOf(ThemeManager.appBarColor)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // The bubble font is loaded from the font asset path each time the theme is applied.
        FontUtil.setFont(mFragment.binding.bubbleTodayRecord.textBubbleTodayRecord, "font/Barlow-Bold.ttf")
    }

    /**
     * Shows the emotion button only when the content database exists and has category 500. The
     * query runs on IO and the views change on Main. When the button is shown, initIntroMessage
     * also runs, so the intro balloons depend on this check as well as on startIntroMessage.
     */
    fun checkEmotionBibleButton() {
        if (ContentDatabase.currentInstance() == null) {
            mFragment.binding.containerContent.buttonEmotionBible.visibility = View.GONE
            mFragment.binding.containerContent.introMsg.visibility = View.GONE
        } else {
            mFragment.lifecycleScope.launch(Dispatchers.IO) {
                val store = ContentDatabase.currentInstance()
                val hasEmotionBible = store != null && store.hasCategory500()
                withContext(Dispatchers.Main) {
                    if (hasEmotionBible) {
                        mFragment.binding.containerContent.buttonEmotionBible.visibility = View.VISIBLE
                        initIntroMessage()
                    } else {
                        mFragment.binding.containerContent.buttonEmotionBible.visibility = View.GONE
                        mFragment.binding.containerContent.introMsg.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows the content button when the current book has category-153 content, and sets
     * isContentShown from the category's overall count. Errors inside the coroutine go to the
     * handler. The outer try covers only the launch itself.
     */
    fun checkPrayBibleButton() {
        try {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            mFragment.lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                val item = mFragment.mActionBar.mCurrentItem
                // 해당 책에 연결된 기도 콘텐츠가 없으면 true
                var noContent = true
                // noContent stays true when there is no book, or when the query returns null or an
                // empty result.
                if (item.book != null) {
                    val bookId = item.book.bookId
                    val contents = ContentDatabase.currentInstance()?.queryContentByBookCategory(bookId.toString(), "153")
                    if (!contents.isNullOrEmpty()) {
                        noContent = false
                    }
                }
                // Updated before the early return below, so the pray menu knows whether
                // fieldContent takes part even in the favorite item type.
                isContentShown = (ContentDatabase.currentInstance()?.countContentInCategory("153") ?: 0) > 0
                // In the favorite type the content button stays as updatePrayButton left it, hidden.
                if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.favorite) {
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    mFragment.binding.containerContent.buttonContentBible.visibility =
                        if (noContent) View.GONE else View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the memo menu from outside its button. It uses the same drop animation and rotation
     * reset as the closing branch of bindFabMother, then clears the flag and both covers. It does
     * nothing when the menu is already closed, so callers such as the navigation and share
     * handlers can call it freely.
     */
    fun collapseFloatingMenu() {
        if (isFloatingOpen) {
            mFragment.binding.containerContent.fieldFabMother.background = null
            val animation = AnimationUtils.loadAnimation(mFragment.context, R.anim.to_bottom_ani)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    val containerContent = mFragment.binding.containerContent
                    containerContent.fieldMylist.visibility = View.GONE
                    containerContent.fieldMynote.visibility = View.GONE
                    containerContent.fieldWish.visibility = View.GONE
                    containerContent.fieldTodo.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            val containerContent = mFragment.binding.containerContent
            // The main icon is restored at once, while the items are hidden only when the shared
            // drop animation ends.
            containerContent.btnFabMother.setImageResource(ThemeManager.memoDeliveryMainIcon)
            containerContent.fieldMylist.startAnimation(animation)
            containerContent.fieldMynote.startAnimation(animation)
            containerContent.fieldWish.startAnimation(animation)
            containerContent.fieldTodo.startAnimation(animation)
            ObjectAnimator.ofFloat(containerContent.imgMylist, View.ROTATION, 180f, 0f).start()
            ObjectAnimator.ofFloat(containerContent.imgMynote, View.ROTATION, 180f, 0f).start()
            ObjectAnimator.ofFloat(containerContent.imgWish, View.ROTATION, 180f, 0f).start()
            ObjectAnimator.ofFloat(containerContent.imgTodo, View.ROTATION, 180f, 0f).start()
            // The flag is cleared before the animation ends, so a quick second call does nothing.
            isFloatingOpen = false
            containerContent.fieldInnerCover?.visibility = View.GONE
            mFragment.binding.fieldCover.visibility = View.GONE
        }
    }

    /**
     * Closes the pray menu. It clears the menu backgrounds and drops fieldEasy, plus fieldContent
     * when category 153 has content. The covers are hidden right away and again when the animation
     * ends. It does nothing when the menu is closed.
     */
    fun collapsePrayFloating() {
        if (isPrayFloatingOpen) {
            val containerContent = mFragment.binding.containerContent
            containerContent.fieldPrayMother.background = null
            containerContent.btnPrayMother.background = null
            val animation = AnimationUtils.loadAnimation(mFragment.context, R.anim.to_bottom_ani)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    val content = mFragment.binding.containerContent
                    content.fieldEasy.visibility = View.GONE
                    if (isContentShown) {
                        content.fieldContent.visibility = View.GONE
                    }
                    content.fieldInnerCover?.visibility = View.GONE
                    mFragment.binding.fieldCover.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            val containerContent1 = mFragment.binding.containerContent
            containerContent1.btnPrayMother.setImageResource(ThemeManager.prayFloatingIcon)
            containerContent1.fieldEasy.startAnimation(animation)
            if (isContentShown) {
                containerContent1.fieldContent.startAnimation(animation)
            }
            // Resets the rotation of the whole mother field from 180 to 0. The content image
            // rotates back only when it takes part in the menu.
            ObjectAnimator.ofFloat(containerContent1.fieldPrayMother, View.ROTATION, 180f, 0f).start()
            if (isContentShown) {
                ObjectAnimator.ofFloat(containerContent1.imgContent, View.ROTATION, 180f, 0f).start()
            }
            isPrayFloatingOpen = false
            containerContent1.fieldInnerCover?.visibility = View.GONE
            mFragment.binding.fieldCover.visibility = View.GONE
        }
    }
}
