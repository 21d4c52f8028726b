/*
 * Shows one delivered item (a prayer, a chapter summary, a chapter quiz or the two-step emotion
 * flow) and closes through an ad, the completion screen or the unlock slider. onCreate inflates
 * the binding, decides isQuran, creates PrayViewModel and wires views, slider and buttons. It then
 * routes the launch extras to a single view model loader. The prayContent observer in initView
 * picks the fragment, background and button labels from the stored category's type. Button presses
 * call the view model (donePray, requestNextQuiz, skipQuiz, setEmotionStep), and its flowEvent
 * stream is collected into eventHandler. The fields fromBox and afterAd decide which ad unit is
 * preloaded and shown, and isEmotionOk lets only a daily_praies launch start the emotion flow.
 */
package lib.bible.pray

import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.LockScreenActivity2
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.complete.DeliveryCompleteActivity
import lib.bible.complete.DeliveryCompleteDialog
import lib.bible.databinding.ActivityPrayBinding
import lib.bible.pray.dialog.DialogSelectPray
import lib.bible.tutorial.BibleSelectActivity
import lib.bible.userdelivery.MyMemoDeliverySettingActivity
import lib.page.core.AlarmSettings
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BoxConfig
import lib.page.core.ContentDatabase
import lib.page.core.DatabaseHelper
import lib.page.core.DimenUtil
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import lib.page.core.PrayCategory
import lib.page.core.PrayContainer
import lib.page.core.SlideListener
import lib.page.core.ThemeManager
import lib.page.core.VisibilityHelper
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.ui.slidetounlock.SlideLayout
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Back presses are swallowed, so the user leaves only through the slider, the buttons or the ad
 * and completion paths. Every explicit finish() goes through the override below, which reports
 * RESULT_OK with delivery_done.
 */
class PrayActivity : LockScreenActivity2() {
    /**
     * Assigned only inside the prayContent observer, once content carrying a category_code
     * arrives. Until then it is uninitialized, which is why the settings result callback checks
     * isInitialized before reading it.
     */
    lateinit var category: Hashtable<String, String>
    lateinit var binding: ActivityPrayBinding
    lateinit var viewModel: PrayViewModel
    /**
     * Read from the "from_box" extra in onCreate. When true and afterAd is false, no ad is
     * preloaded and the postpone path finishes directly.
     */
    var fromBox = false
    /**
     * True only when fromBox is true and the afterAdPrefKey pref is stored false. Its default of
     * true keeps this false, for example on a box launch that has never saved the pref.
     */
    var afterAd = false
    /**
     * Set when either notification extra is present, and passed to DeliveryCompleteActivity as
     * "is_noti".
     */
    var isNoti = false
    var deliveryPressed: Boolean = false
    /**
     * Recomputed on every slider move as progress > 0.7 and read in onSlideDone to decide between
     * closing and snapping back. bPreFinish always mirrors it.
     */
    var bFinish: Boolean = false
    var bPreFinish: Boolean = false
    /**
     * Must be computed before initView, because initView chooses the check button's background
     * from it.
     */
    var isQuran: Boolean = false
    /**
     * Set to true for launches with book_id, content_book_id, delivery_pray_152_icon, or is_icon
     * on category "500". Nothing in this class resets it.
     */
    var isIconAd: Boolean=false
    /**
     * Holds the coroutine of the current pulse cycle so removeEmotionAni can cancel it. Each call
     * to cycleEmotionBtn overwrites it with the new job.
     */
    var cycleJob: Job? = null

    /**
     * Set once the emotion flow ends, either by postponing at step 1 or by completing it.
     */
    var emotionFinish = false
    /**
     * Set only on a daily_praies launch. The first "8" or "51" content consumes it to start the
     * emotion flow, then clears it so later prayContent emissions do not restart the flow.
     */
    var isEmotionOk = false

    /**
     * Stays "not" unless the launch carried chapter_summary_Start ("start") or chapter_summary_End
     * ("end").
     */
    var chapterSummaryKind :String="not"

    /** Turns the view model's flow events into ads, the completion screen and finish(). */
    val eventHandler: PrayEventHandler by lazy { PrayEventHandler(this) }

    /** True while a chapter summary shows its folded second part (set through setIsNextClicked). */
    private var summaryOnNextPart = false

    /**
     * Launched from the settings guide bubble. Whatever result comes back, it calls bubbleSetting.
     */
    val resultDeliveryGuide = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        bubbleSetting()
    }

    /**
     * Launched from the settings row of DialogSelectPray. On any result it refreshes the header
     * text for the current category, falling back to code 0 when the category has no code.
     */
    private var activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (::category.isInitialized) {
                // 여기서 관련 UI 업데이트
                initdeliveryTime(category["category_code"]?.toInt() ?: 0)
            }
        }

    fun bubbleSetting() {


    }

    /**
     * Preloads the emotion ad units, then drives the screen from emotionstep: step 1 shows the
     * first fragment, step 2 the second, and any other value the finished state. It is called from
     * selectCategory("500") and from the "8"/"51" branch of the content observer.
     */
    fun ObserveEmotionStep() {
        // Three cases. afterAd preloads only the after-ad unit. A non-box launch preloads the
        // select and postpone units, for example "delivery_pray_500_select" and
        // "delivery_pray_500_postpone" under gbibleType or the "_cck" pair otherwise. A box launch
        // without afterAd preloads nothing.
        if (afterAd) {
            preloadAd(BoxConfig.afterAdUnitId())
        } else {
            if (!fromBox) {
                if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.gbibleType) {
                    preloadAd("delivery_pray_" + "500" + "_select")
                    preloadAd("delivery_pray_" + "500" + "_postpone")
                } else {
                    preloadAd("delivery_pray_" + "500" + "_select_cck")
                    preloadAd("delivery_pray_" + "500" + "_postpone_cck")
                }


            }
        }

        // Observed with this activity as owner, so it fires at once with any value already set and
        // then on each setEmotionStep.
        viewModel.emotionstep.observe(this) {
            when (it) {
                1 -> {
                    binding.emotionTextCheck.setText(resources.getString(R.string.next_do))
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container_pray, PrayEmotionStepOneFragment(), "main").commit()
                    // The Quran theme swaps the button, background and pattern, and hides the
                    // Quran skip button that quranSetting may have shown.
                    if (isQuran) {
                        CLog.d("DEVLOG", "감정상담소임 쿠란")
                        binding.emotionBtnCheck.setBackgroundResource(R.drawable.button_primary_theme29)
                        binding.bgField.setImageResource(R.drawable.pray_type_quran)
                        binding.layoutAllPrayData.setBackgroundResource(R.drawable.bg_pattern_qq)
                        binding.btnQuranSkip.visibility = View.GONE
                    } else {
                        binding.bgField.setImageResource(R.drawable.pray_type_5)
                    }

                }

                2 -> {
                    CLog.d("DEVLOG", "ObserveEmotionStep -> 2")

                    // animate() hands back the view's ViewPropertyAnimator. Cancelling it and
                    // clearing the view animation stops the pulse from cycleEmotionBtn before the
                    // check lottie takes the button's place.
                    if (binding.emotionBtnCheck.animate() != null) {
                        binding.emotionBtnCheck.animate().cancel()
                        binding.emotionBtnCheck.animate()
                        binding.emotionBtnCheck.clearAnimation()
                        binding.lottieBtnCheckOnlyEmotion.playAnimation()
                        binding.lottieBtnCheckOnlyEmotion.visibility = View.VISIBLE
                    }
                    binding.emotionTextCheck.setText(resources.getString(R.string.pray_step_2_done))


                    // The Quran flow uses its own step-two fragment. Both variants replace the
                    // container under the tag "main".
                    if (isQuran) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.container_pray, QuranEmotionStepTwoFragment(), "main")
                            .commit()

                    } else {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.container_pray, PrayEmotionStepTwoFragment(), "main").commit()
                    }

                }

                else -> {
                    // Reached for step 3, which the emotion button sets from step 2. The pulse
                    // restarts after cycleEmotionBtn's 4 s delay and the lottie is hidden while
                    // the label reads done.
                    if (binding.emotionBtnCheck.animate() != null) {
                        binding.emotionBtnCheck.animate().cancel()
                        binding.emotionBtnCheck.animate()
                        binding.emotionBtnCheck.clearAnimation()

                        cycleEmotionBtn()

                        binding.lottieBtnCheckOnlyEmotion.clearAnimation()
                        binding.lottieBtnCheckOnlyEmotion.visibility = View.GONE
                    }
                    binding.emotionTextCheck.setText(resources.getString(R.string.str_done))
                }
            }
        }
    }

    /**
     * The order matters. The binding must exist before any view access, isQuran before initView,
     * and viewModel before initView and the flow collector, because both read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CLog.d("Pray onCreate")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pray)
        isQuran = (BibleApp.settings().bibleType().equals(BibleApp.settings().quranBibleType()))
        viewModel = ViewModelProvider(this).get(PrayViewModel::class.java)
        initView()
        initNavigator()
        initListener()


        if (isQuran) {
            binding.ropeQuran.visibility = View.VISIBLE
            binding.imagePrayDelivery.setImageResource(R.drawable.delivery_icon_quran)
        } else {
            binding.ropeQuran.visibility = View.GONE

        }


        // The count starts at 1 and is stored one higher on each launch until it reaches 5.
        // Launches read 1, 2, 3 and 4 and show the guide image; from the fifth launch on it reads
        // 5, hides the image at once and stops counting.
        val prayGuideImageCount = Prefs.getInt(PRAY_GUIDE_IMAGE_COUNT, 1)

        if (prayGuideImageCount == 5) {
            binding.imagePrayGuide.visibility = View.GONE
        } else {
            Prefs.putInt(PRAY_GUIDE_IMAGE_COUNT, prayGuideImageCount + 1)
        }

        // Even when shown, the guide image is hidden after 3 s. lifecycleScope cancels this on
        // destroy, so the binding is never touched after that.
        lifecycleScope.launch {
            delay(3000)
            withContext(Dispatchers.Main) {
                binding.imagePrayGuide.visibility = View.GONE
            }
        }

        // Keeps a collector active so flowEvent is consumed for the life of the activity. Done,
        // skip, finish and date events go to the event handler, which shows the ad or the
        // completion screen and finishes.
        lifecycleScope.launch {
            viewModel.flowEvent.collect { event ->
                eventHandler.handle(event)
            }
        }




        // Extra parsing sits inside a try whose exceptions are dropped, so a failure leaves
        // isNoti, fromBox and afterAd at whatever they held when it was thrown.
        val intent = intent
        try {
            if (intent.hasExtra("is_noti_pray")) {
                isNoti = true
                EventLogger.sendEventLog("user_click_noti_pray")
                if (intent.hasExtra("category_code")) {
                    EventLogger.sendEventLog("user_click_noti_pray_" + intent.getStringExtra("category_code"))
                }
            } else if (intent.hasExtra("is_noti_emotion")) {
                isNoti = true
                EventLogger.sendEventLog("user_click_noti_emotion")
            }
            fromBox = intent.getBooleanExtra("from_box", false)
            // Example: fromBox true with the pref stored false gives true. fromBox false gives
            // false whatever the pref holds.
            afterAd = fromBox && !Prefs.getBoolean(BoxConfig.afterAdPrefKey(), true)
        } catch (e: Exception) {
        }

        // Only the first matching branch runs. daily_praies carries a Gson-encoded PrayContainer.
        // setIntent(null) clears the launch intent, which is why the later intent reads in the
        // check button and in finish() test for null.
        if (intent.hasExtra("daily_praies")) {
            val json = intent.getStringExtra("daily_praies")
            val prayContainer: PrayContainer = Gson().fromJson(json, PrayContainer::class.java)
            viewModel.initPrayGroup(prayContainer)
            setIntent(null)
            isEmotionOk = true
        } else if (intent.hasExtra("category_code")) {
            val categoryCode = intent.getStringExtra("category_code")
            CLog.e("ssss", "ssss " + categoryCode)
            selectCategory(categoryCode!!, intent)
        } else if (intent.hasExtra("quiz_chapter") && intent.hasExtra("book_id")) {
            CLog.d("Pray onCreate bookId : " + intent.getIntExtra("book_id", 0) + ", quiz_chapter : " + intent.getIntExtra("quiz_chapter", 0))
            EventLogger.sendEventLog("delivery_quiz_by_user")
            initQuizFragment()
            viewModel.loadQuiz(intent.getIntExtra("quiz_chapter", 0), intent.getIntExtra("book_id", 0))
            visibleSkipBtn()
        } else if (intent.hasExtra("quiz_id")) {
            CLog.d("Pray onCreate quiz_id " + intent.getIntExtra("quiz_id", 0))
            EventLogger.sendEventLog("delivery_quiz_by_auto")
            initQuizFragment()
            viewModel.loadQuiz(intent.getIntExtra("quiz_id", 0))
            visibleSkipBtn()
        } else if(intent.hasExtra("chapter_summary_id")){
            EventLogger.sendEventLog("delivery_chapter_summary_by_user")
            CLog.d("DEVLOG", "PraySummaryFragment")
            // Loads category "152" with the summary id and book id (each 0 when absent).
            viewModel.jumpPrayContent("152", intent.getIntExtra("chapter_summary_id", 0), intent.getIntExtra("book_id", 0))


            if(intent.hasExtra("delivery_pray_152_icon")){
                isIconAd=true
            }

            // Checked right after the load. An empty map closes the screen, while a null value
            // leaves it open.
            if (viewModel.prayContent.value?.isEmpty() == true) {
                this@PrayActivity.finish()
            }


        }else if(intent.hasExtra("chapter_summary_Start")){

            CLog.d("DEVLOG", "성경 요약 -장시작")
            chapterSummaryKind="start"
            EventLogger.sendEventLog("delivery_chapter_start_summary_by_auto")

            // A missing string id becomes "" before it is passed to jumpPrayContent. The same
            // empty-content check follows.
            val chapter_summary_ID = intent.getStringExtra("chapter_summary_Start") ?: ""
            viewModel.jumpPrayContent(chapter_summary_ID)


            if (viewModel.prayContent.value?.isEmpty() == true) {
                this@PrayActivity.finish()
            }

        }else if(intent.hasExtra("chapter_summary_End")){

            CLog.d("DEVLOG", "성경 요약 -장끝남")
            chapterSummaryKind = "end"
            EventLogger.sendEventLog("delivery_chapter_End_summary_by_auto")



            // Mirrors the chapter-start case with the end extra.
            val chapter_summary_ID = intent.getStringExtra("chapter_summary_End") ?: ""
            viewModel.jumpPrayContent(chapter_summary_ID)

            if (viewModel.prayContent.value?.isEmpty() == true) {

                this@PrayActivity.finish()
            }
        }

    }

    fun initListener() {
        // Dismissing the dialog on the settings row opens the settings through activityResult. Any
        // other category is loaded in place with an empty Intent, so selectCategory skips the book
        // extras and takes the "500" or category-code path.
        binding.btnPrayDelivery.onThrottleClick {
            DialogSelectPray().apply {
                addDismissListener { category ->
                    if (category.type == TYPE_SETTING) {
                        val intent = Intent(this@PrayActivity, PraySettingActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        activityResult.launch(intent)
                    } else {
                        selectCategory(category.categoryCode, Intent())
                    }
                }
            }.show(supportFragmentManager, "DialogSelectPray")
        }

        binding.btnPraySkip.onThrottleClick {
            viewModel.skipQuiz(false)
        }

        // The action depends on the fragment now in the container. On a quiz, step 1 moves to step
        // 2 and lets the fragment reveal its answer, while any other step asks for the next quiz.
        // On a summary, doNext decides whether the press opens the rest or completes. Any other
        // fragment completes at once.
        binding.btnPrayCheck.onThrottleClick {
            val currentfragment = supportFragmentManager.findFragmentById(R.id.container_pray)
            CLog.d("DEVLOG", "currentfragment " + currentfragment)
            if (currentfragment is PrayQuizFragment || currentfragment is QuranPrayQuizFragment) {
                if (viewModel.quizstep.value != null && viewModel.quizstep.value == 1) {
                    viewModel.setQuizStep(2)
                    performStep2()
                } else {
                    viewModel.requestNextQuiz()
                }
            } else if (currentfragment is PraySummaryFragment) {

                val next = currentfragment.doNext()
                if (!next) {

                    // The launch intent may be null after a daily_praies launch. Clearing the
                    // stored chapter summary id keeps a completed summary from being offered
                    // again.
                    if(intent != null && intent.hasExtra("chapter_summary_Start")){
                        BibleApp2.setLastChapterStartSummaryId(null)
                    }else if(intent != null && intent.hasExtra("chapter_summary_End")){
                        BibleApp2.setLastChapterEndSummaryId(null)
                    }


                    // The read verses are counted once per completing press, before donePray
                    // starts the completion events.
                    LastReadPosition.addVerseCount(viewModel.verseCount)
                    viewModel.donePray()
                } else {
                    // doNext returned true, so more of the summary opened. The button now reads
                    // done and pulses, and the next press that gets false completes.
                    binding.lottieBtnCheck.clearAnimation()
                    binding.txtBtnCheck.setText(getString(R.string.str_done))
                    binding.lottieBtnCheck.visibility = View.GONE
                    val ani = AnimationUtils.loadAnimation(this, R.anim.ani_emotion_alpha)
                    binding.btnPrayCheck.startAnimation(ani)
                }
            } else {

                LastReadPosition.addVerseCount(viewModel.verseCount)
                viewModel.donePray()
            }

        }

        // There are three cases. At step 1 with no prayer content, the press postpones the flow
        // and closes through an ad or directly. At step 2 it advances to step 3. Otherwise it
        // completes through donePrayEmotion.
        binding.emotionBtnCheck.onThrottleClick {
            binding.emotionBtnCheck.animate().cancel()
            binding.emotionBtnCheck.clearAnimation()

            if (viewModel.prayContent.value == null && viewModel.emotionstep.value != null && viewModel.emotionstep.value == 1) {
                emotionFinish = true
                removeEmotionAni();
                // Example: kbibleType gives "cck", so the unit is
                // "delivery_pray_500_postpone_cck". Any other bible type leaves it blank and gives
                // "delivery_pray_500_postpone".
                val categoryCode =
                    if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) "cck" else ""
                val unitId = if (categoryCode.isBlank()) {
                    "delivery_pray_500_postpone"
                } else {
                    "delivery_pray_500_postpone_" + categoryCode
                }
                EventLogger.sendEventLog("delivery_emotion_postpone")

                // only_rectangle takes precedence and goes straight to the completion screen. Next
                // comes the after-ad unit, then the postpone unit for non-box launches. A box
                // launch without afterAd finishes with no ad. Quran and default differ only in
                // animation resources and completion type.
                if (isQuran) {

                    if (Prefs.getBoolean("only_rectangle", false)) {
                        CompleteLottieAndFinish("skip_quran", "", R.raw.quran_skip_start, R.raw.quran_skip_repeat)
                    } else if (afterAd) {
                        showNativeAd(
                            BoxConfig.afterAdUnitId(),
                            R.raw.quran_skip_start,
                            R.raw.quran_skip_repeat,
                            ""
                        ) {
                            finish()
                        }
                    } else if (!fromBox) {
                        showNativeAd(unitId, R.raw.quran_skip_start, R.raw.quran_skip_repeat, "") {
                            finish()
                        }
                    } else {
                        finish()
                    }

                }else{
                    if (Prefs.getBoolean("only_rectangle", false)) {
                        CompleteLottieAndFinish("4", "", R.raw.delivery_pigeon)
                    } else if (afterAd) {
                        showNativeAd(BoxConfig.afterAdUnitId(), R.raw.delivery_pigeon, null, "") {
                            finish()
                        }
                    } else if (!fromBox) {
                        showNativeAd(unitId, R.raw.delivery_pigeon, null, "") {
                            finish()
                        }
                    } else {
                        finish()
                    }
                }



            } else if (viewModel.emotionstep.value != null && viewModel.emotionstep.value == 2) {
                // Moving to step 3 lets the observer restore the pulse and the done label, so the
                // next press falls into the completion branch.
                viewModel.setEmotionStep(3)
            } else {
                removeEmotionAni();
                emotionFinish = true;
                viewModel.donePrayEmotion()
                CLog.d("DEVLOG", "끝남")

            }
        }
    }

    /**
     * Stops both the view animation and the property animator, and cancels any pulse cycle still
     * waiting in its coroutine.
     */
    fun removeEmotionAni() {
        binding.emotionBtnCheck.clearAnimation()
        binding.emotionBtnCheck.animate().cancel()

        cycleJob?.cancel()

    }

    // Refreshes the stored user before running the action when the memo setting is on
    private fun launchWithMemo(action: () -> Unit) {
        // The memo pref defaults to true. The action always runs on the main thread, even when no
        // current user is found and nothing is stored.
        if (Prefs.getBoolean(AdDialog.memoRunningKey(), true)) {
            lifecycleScope.launch(Dispatchers.IO) {
                val user = userRepository.currentUser()
                if (user != null) {
                    Prefs.putString(DeliveryCompleteDialog.getMyMemoCompleteLoadingValue(), Gson().toJson(user))
                }
                withContext(Dispatchers.Main) {
                    action()
                }
            }
        } else {
            action()
        }
    }

    //감정상담소 빵빵 애니
    fun cycleEmotionBtn() {

        // Each cycle waits 4 s in the coroutine, then scales to 1.1 over 3 s after a further 4 s
        // start delay, pauses 1 s, and scales back over 3 s. That is about 15 s in total, after
        // which the cycle relaunches itself while the button is visible.
        cycleJob = lifecycleScope.launch(Dispatchers.IO) {
            val animator = AnimationUtils.loadAnimation(this@PrayActivity, R.anim.ani_emotion_alpha)
            delay(4000)
            try {
                withContext(Dispatchers.Main) {
                    // When the activity is not at least STARTED, the cycle skips its animation and
                    // does not relaunch. The pulse then stays off until cycleEmotionBtn is called
                    // again.
                    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                        binding.emotionBtnCheck.startAnimation(animator)
                        binding.emotionBtnCheck.animate().setStartDelay(4000).setDuration(3000).setInterpolator(LinearInterpolator()).scaleX(1.1f)
                            .scaleY(1.1f).setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: android.animation.Animator) {
                                    binding.emotionBtnCheck.animate().setStartDelay(1000).setDuration(3000).setInterpolator(LinearInterpolator()).scaleX(1.0f) // 원래
                                        // 축소
                                        .scaleY(1.0f).setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                                // Visibility is checked at the end of each cycle, so
                                                // hiding the button through setEmotionBtn(false)
                                                // stops the loop after the current shrink.
                                                if (binding.emotionBtnCheck.visibility == View.VISIBLE) {
                                                    lifecycleScope.launch(Dispatchers.Main) {
                                                        cycleEmotionBtn()
                                                    }
                                                }

                                            }
                                        }).start()
                                }
                            }).start()
                    }
                }

            } catch (e: Exception) {
                // Exceptions thrown on the main-thread part are recorded rather than crashing the
                // screen.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }


    /**
     * isNext shows the "next" label with its arrow. Otherwise the label changes to "complete" and
     * the arrow hides only when quizIndex equals the quiz list size. For example, with 5 quizzes
     * an index of 5 completes, while 3 keeps the current label; in both non-next cases the text
     * turns white.
     */
    fun setQuizStepBtn(isNext: Boolean) {
        if (isNext) {
            binding.txtBtnCheck.setText(resources.getString(R.string.check_btn_next))
            binding.imgBtnCheck.visibility = View.VISIBLE

        } else {
            var lastQuiz = false
            if (viewModel.quizList != null && viewModel.quizList!!.size == viewModel.quizIndex) {
                lastQuiz = true
            }

            if (lastQuiz == true) {
                binding.txtBtnCheck.setText(resources.getString(R.string.check_btn_complete))
                binding.imgBtnCheck.visibility = View.GONE

            }
            binding.txtBtnCheck.setTextColor(resources.getColor(R.color.white, null))

        }
    }

    fun EmotionAd() {

        var codetype = ""
        // Example: kbibleType gives "delivery_pray_500_select_cck"; any other type gives
        // "delivery_pray_500_select".
        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) {
            codetype = "cck"
        }
        var unitId: String = ""
        if (codetype.isBlank()) {
            unitId = "delivery_pray_" + "500" + "_select"
        } else {
            unitId = "delivery_pray_" + "500" + "_select_" + codetype
        }
        Log.d("DEVLOG", unitId)


        var message = ""
        if (!BibleApp.settings().bibleType().equals(BibleApp.settings().quranBibleType())) {
            message = resources.getString(R.string.emotion_result)
        } else {
            message = resources.getString(R.string.emotion_result_quran)
        }
        var emogif = R.raw.emotion_start
        var rectangleGif = R.raw.emotion_repeat
        if (isQuran) {
            emogif = R.raw.emotion_start_quran
            rectangleGif = R.raw.emotion_repeat_quran
        }

        // Both dismissal and failure move to step 2, so the flow continues whether or not the
        // full-screen ad could show.
        showNativeFullScreenAds(object : AdDialog.Listener {
            override fun onDismiss() {
                viewModel.setEmotionStep(2)
            }

            override fun onFail() {
                viewModel.setEmotionStep(2)
            }
        }, unitId, emogif, rectangleGif, message)

    }

    /**
     * Only the type, the view model's verse count and the notification flag are put in the intent.
     * The activity then closes through the finish() override, which sets RESULT_OK.
     */
    fun CompleteLottieAndFinish(type: String, lottieText: String, gif: Int, gif2: Int = -1) {

        val intent = Intent(this, DeliveryCompleteActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("verseCount", viewModel.verseCount)
        intent.putExtra("is_noti", isNoti)
        startActivity(intent)
        this@PrayActivity.finish()

    }

    fun initView() {
        if (isQuran) {
            binding.btnPrayCheck.setBackgroundResource(R.drawable.button_primary_theme29)
        } else {
            binding.btnPrayCheck.setBackgroundResource(ThemeManager.primaryButtonDrawable)
        }
        // Emissions without a category_code are ignored. For the rest, the observer preloads the
        // category's ad unit, loads the category row into category, sets the header, and picks the
        // layout from the row's type.
        viewModel.prayContent.observe(this, Observer { _prayContent ->

            if (_prayContent["category_code"] != null) {
                var database: ContentDatabase? = null;
                database = ContentDatabase.instance()

                database?.let { db ->
                    _prayContent["category_code"]?.let { categoryCode ->

                        if (afterAd) {
                            // Example for category "3": afterAd preloads the after-ad unit,
                            // gbibleType preloads "delivery_pray_3", any other bible type
                            // "delivery_pray_3_cck", and a box launch without afterAd preloads
                            // nothing.
                            preloadAd(BoxConfig.afterAdUnitId())
                        } else {
                            if (!fromBox) {
                                if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.gbibleType) {
                                    preloadAd("delivery_pray_" + categoryCode)
                                } else {
                                    preloadAd("delivery_pray_" + categoryCode + "_cck")
                                }
                            }
                        }
                        // The row comes back from queryCategoryByCode and is cast to a Hashtable
                        // of strings. It stays in category for the settings result callback.
                        category = db.queryCategoryByCode(categoryCode) as Hashtable<String, String>

                        CLog.d("DEVLOGc", "category table -> " + _prayContent)
                        CLog.d("DEVLOGc", "category code -> " + categoryCode)

                        initdeliveryTime(_prayContent["category_code"]?.toInt() ?: 0)


                        // Types "1" to "4" share PrayMainFragment with their own backgrounds; only
                        // "1" and "3" relabel the button to amen, so "2" and "4" keep the previous
                        // label. "12" and "5" use PrayEtcFragment. Any unknown type only shows a
                        // toast.
                        when (category["type"]) {
                            "1" -> {

                                binding.txtBtnCheck.setText(getString(R.string.amen))
                                setEmotionBtn(false)
                                binding.bgField.setImageResource(R.drawable.pray_type_1)
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, PrayMainFragment(), "main").commit()
                            }

                            "2" -> {

                                setEmotionBtn(false)
                                binding.bgField.setImageResource(R.drawable.pray_type_2)
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, PrayMainFragment(), "main").commit()
                            }

                            "3" -> {
                                binding.txtBtnCheck.setText(getString(R.string.amen))
                                setEmotionBtn(false)
                                binding.bgField.setImageResource(R.drawable.pray_type_3)
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, PrayMainFragment(), "main").commit()
                            }

                            "4" -> {

                                setEmotionBtn(false)
                                binding.bgField.setImageResource(R.drawable.pray_type_4)
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, PrayMainFragment(), "main").commit()
                            }


                            "12", "5" -> {
                                setEmotionBtn(false)
                                binding.bgField.setImageResource(R.drawable.pray_type_5)
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, PrayEtcFragment(), "main").commit()
                            }

                            "7" -> {

                                // This sets up the same summary layout as initSummaryFragment and
                                // also stops any running check button animation. The slider is
                                // hidden, so only the check button ends the summary.
                                setEmotionBtn(false)
                                binding.bgField.setImageResource(R.drawable.pray_type_5)
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, PraySummaryFragment(), "main").commit()

                                binding.textPrayDelivery.setText(
                                    resources.getString(R.string.header_setting)
                                )
                                binding.bgField.setImageResource(R.drawable.pray_type_5)
                                binding.imgBtnCheck.visibility = View.GONE
                                binding.layoutSlider.visibility = View.GONE
                                binding.lottieBtnCheck.visibility = View.VISIBLE
                                binding.txtBtnCheck.setText(getString(R.string.summary_open))
                                binding.btnPrayCheck.clearAnimation()


                            }
                            "8", "51"->{

                                // Runs only on the first emission after a daily_praies launch. The
                                // observer is attached before step 1 is set, and
                                // setEmotionBtn(true) swaps the check button for the emotion
                                // button.
                                if(isEmotionOk){
                                    ObserveEmotionStep();
                                    viewModel.setEmotionStep(1)
                                    setEmotionBtn(true)
                                    isEmotionOk=false
                                }
                            }

                            "53" -> {
                                // quranSetting runs before the fragment commit, so the skip button
                                // and background are in place when the Quran fragment appears.
                                quranSetting()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, QuranPrayEtcFragment(), "main").commit()
                            }
                            "50" -> {
                                quranSetting()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.container_pray, QuranPrayBasicFragment(), "main").commit()
                            }

                            else -> {
                                ToastUtil2.messageTop("tqtqtqttqt", 0)
                            }
                        }
                    }
                }
            }
        })

        //말풍선 메모 보여지냐 말거냐

        if (!Prefs.getBoolean(KEY_FLOATING_OTHER_BOOLEAN, false) && Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false) == true) {
            EventLogger.sendEventLog("deliv_setting_guide_shown")
            binding.fieldOtherDeliveryGuide?.root?.visibility = View.VISIBLE
        } else {
            binding.fieldOtherDeliveryGuide?.root?.visibility = View.GONE
        }

        binding.fieldOtherDeliveryGuide?.root?.setOnClickListener {
            EventLogger.sendEventLog("deliv_setting_guide_enter")
            binding.fieldOtherDeliveryGuide?.root?.visibility = View.GONE
            Prefs.putBoolean(KEY_FLOATING_OTHER_BOOLEAN, true)
            val intent = Intent(this, PraySettingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            resultDeliveryGuide.launch(intent)
        }
    }

    /**
     * Switches to the Quran look and shows the Quran skip button in place of the slider thumb.
     * setOnClickListener replaces any earlier listener, so repeated calls do not stack
     * completions. The skip press records verses before donePray(true).
     */
    fun quranSetting() {
        setEmotionBtn(false)
        binding.btnPrayCheck.setBackgroundResource(R.drawable.button_primary_theme29)
        binding.bgField.setImageResource(R.drawable.pray_type_quran)
        binding.layoutAllPrayData.setBackgroundResource(R.drawable.bg_pattern_qq)
        binding.btnQuranSkip.visibility = View.VISIBLE
        binding.btnQuranSkip.isEnabled = true
        binding.sliderThumb.visibility = View.GONE
        binding.btnQuranSkip.setOnClickListener(View.OnClickListener {
            LastReadPosition.addVerseCount(viewModel.verseCount)
            viewModel.donePray(true)
        })
    }

    fun initNavigator() {
        var layoutSlider = binding.layoutSlider
        var btnSliderThumb = binding.imgSliderThumb
        var bgSliderThumb = binding.bgSliderThumb
        btnSliderThumb.clearColorFilter()
        layoutSlider.setBackgroundResource(R.drawable.quiz_slide_bg_light)
        bgSliderThumb.setBackgroundResource(R.drawable.review_slide_thumb)

        // The slider is the only way to dismiss without completing the item. Past the threshold it
        // closes every activity of this task through finishAffinity; otherwise it snaps back.
        layoutSlider.addSlideListener(object : SlideListener {
            override fun onSlideChanged(slider: SlideLayout, progress: Float) {
                // Example: progress 0.75 gives true and closes on release, while exactly 0.7 gives
                // false and resets.
                bFinish = progress > 0.7
                bPreFinish = bFinish
            }

            override fun onSlideDone(slider: SlideLayout, fromUser: Boolean) {
                // Releasing the slider without overlay permission brings back the restricted-mode
                // banner that onSlideStarted hid.
                if (!Utils.hasOverlay(this@PrayActivity)) {
                    binding.fieldRestrictMode.root.visibility = View.VISIBLE
                }

                bgSliderThumb.isPressed = false
                if (bFinish) {

                    val currentfragment = supportFragmentManager.findFragmentById(R.id.container_pray)

                    // Only the standard quiz fragment stores its quiz state before closing; the
                    // Quran quiz fragment does not match this check.
                    if (currentfragment is PrayQuizFragment) {
                        viewModel.storeQuiz()
                    }
                    setResult(RESULT_CANCELED)
                    ActivityCompat.finishAffinity(this@PrayActivity)
                } else {
                    layoutSlider.reset()
                }
                animateDisappearTodayRecord()
            }

            override fun onSlideStarted(slider: SlideLayout) {
                binding.fieldRestrictMode.root.visibility = View.GONE
                bgSliderThumb.isPressed = true
                // The my-memo row follows its setting, default shown. The bubble count is today's
                // read count plus otherVerseCount, for example 12 + 3 shows "15".
                var settingMyMemo: Boolean =
                    Prefs.getBoolean(MyMemoDeliverySettingActivity.keyShowMyMemo, true)
                VisibilityHelper.setVisible(binding.bubbleTodayRecord.fieldMyMemo, settingMyMemo)
                var lastReadPosition = LastReadPosition.getTodayReadCount()
                var  otherVerseCount = AlarmSettings.otherVerseCount()
                //today record
                binding.bubbleTodayRecord.textBubbleTodayRecord.text = (lastReadPosition.toInt() + otherVerseCount).toString()
                animateShowTodayRecord()
            }
        })
    }

    /**
     * Lays out a chapter summary: Done-free "open" label, hint lottie, no arrow and no slider.
     */
    fun initSummaryFragment() {
        binding.bgField.setImageResource(R.drawable.pray_type_5)
        supportFragmentManager.beginTransaction().replace(R.id.container_pray, PraySummaryFragment(), "main").commit()

        CLog.d("DEVLOG", "PraySummaryFragment")

        binding.textPrayDelivery.setText(
            resources.getString(R.string.header_setting)
        )
        binding.imgBtnCheck.visibility = View.GONE
        binding.layoutSlider.visibility = View.GONE
        binding.lottieBtnCheck.visibility = View.VISIBLE
        binding.txtBtnCheck.setText(getString(R.string.summary_open))


    }
    /**
     * Sets quiz step 1 before committing the fragment, so the first check press reveals the
     * answer. The fragment is tagged "quiz", unlike the "main" tag used for content fragments.
     */
    fun initQuizFragment() {

        binding.textPrayDelivery.setText(
            resources.getString(R.string.header_setting)
        )

        if (isQuran) {
            binding.bgField.setImageResource(R.drawable.pray_type_quran_quiz)
            binding.ropeQuran.setImageResource(R.drawable.rope_quranv_quiz)
            viewModel.setQuizStep(1)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_pray, QuranPrayQuizFragment(), "quiz").commit()
        } else {
            binding.bgField.setImageResource(R.drawable.pray_type_6)
            viewModel.setQuizStep(1)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_pray, PrayQuizFragment(), "quiz").commit()
        }


    }


    /**
     * Picks the fragment class from isQuran alone. It assumes the container holds the matching
     * quiz fragment, because the cast throws for any other fragment.
     */
    fun performStep2() {
        if (isQuran) {
            val currentfragment = supportFragmentManager.findFragmentById(R.id.container_pray)
            (currentfragment as QuranPrayQuizFragment).performStep2()
        } else {
            val currentfragment = supportFragmentManager.findFragmentById(R.id.container_pray)
            (currentfragment as PrayQuizFragment).performStep2()
        }

    }

    fun visibleDelivery(isVisible: Boolean) {
        if (isVisible) {
            binding.textPrayDelivery.visibility = View.VISIBLE
        } else {
            binding.textPrayDelivery.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE keeps the slider's space in the layout while it cannot be used, and the thumb
     * background is disabled with it.
     */
    fun visibleSkipBtn() {
        val btnPraySkip: View = binding.btnPraySkip
        btnPraySkip.visibility = View.VISIBLE
        btnPraySkip.isEnabled = true
        binding.layoutSlider.visibility = View.INVISIBLE
        binding.bgSliderThumb.isEnabled = false
    }

    /**
     * true hides both the slider and the check button, leaving only the emotion button. false
     * restores the check button but leaves the slider's visibility as it was.
     */
    fun setEmotionBtn(isSetEmotion: Boolean) {
        if (isSetEmotion) {
            CLog.d("DEVLOG", "감정상담소임")
            binding.layoutSlider.visibility=View.GONE
            binding.btnPrayCheck.visibility = View.GONE
            binding.emotionBtnCheck.visibility = View.VISIBLE
        } else {
            CLog.d("DEVLOG", "감정상담소 아님")
            binding.btnPrayCheck.visibility = View.VISIBLE
            binding.emotionBtnCheck.visibility = View.GONE

        }


    }
    /**
     * The chapter summary reports where the reader is: true once its folded second part is open
     * (the check button then completes the delivery), false when back on the first part (the
     * button opens the rest again).
     */
    fun setIsNextClicked(isNext: Boolean) {
        summaryOnNextPart = isNext
        // The hint lottie shows only while the rest of the summary is still folded.
        if (isNext) {
            binding.lottieBtnCheck.clearAnimation()
            binding.lottieBtnCheck.visibility = View.GONE
            binding.txtBtnCheck.setText(getString(R.string.str_done))
        } else {
            binding.btnPrayCheck.clearAnimation()
            binding.lottieBtnCheck.visibility = View.VISIBLE
            binding.txtBtnCheck.setText(getString(R.string.summary_open))
        }
    }

    /**
     * The native ad shown on a "next" press was closed: preload the same unit again for the
     * following move.
     */
    fun nativeAdClosedNext(entryId: String) {
        CLog.d("DEVLOG", "nativeAdClosedNext $entryId")
        preloadAd(entryId)
    }

    /** As [nativeAdClosedNext], for the "previous" press. */
    fun nativeAdClosedPrev(entryId: String) {
        CLog.d("DEVLOG", "nativeAdClosedPrev $entryId")
        preloadAd(entryId)
    }

    /**
     * Scans every category and sets the header for each one whose numeric code matches, preferring
     * deliveryTime and falling back to the name when it is null or empty. With no match, for
     * example the fallback code 0, the text stays unchanged.
     */
    fun initdeliveryTime(_category: Int) {
        for (data: PrayCategory in DatabaseHelper.getInstance().getItems()) {
            if (data.categoryCode.toInt() == _category) {
                if (data.deliveryTime.isNullOrEmpty()) {
                    binding.textPrayDelivery.setText(data.name)
                } else {
                    binding.textPrayDelivery.setText(data.deliveryTime)
                }
            }
        }

    }

    /**
     * A duration of 0 makes both the scale and the fade immediate.
     */
    private fun animateDisappearTodayRecord() {
        binding.bubbleTodayRecord.root.visibility = View.VISIBLE
        DimenUtil.scaleOut(binding.bubbleTodayRecord.containerBubbleToday, 0L)
        DimenUtil.fadeOut(binding.bubbleTodayRecord.fieldMyMemo, 0L)
    }

    private fun animateShowTodayRecord() {
        binding.bubbleTodayRecord.root.visibility = View.VISIBLE
        DimenUtil.scaleIn(binding.bubbleTodayRecord.containerBubbleToday, 0L)
        DimenUtil.fadeIn(binding.bubbleTodayRecord.fieldMyMemo, 0L)
    }

    /**
     * Returns without calling super, so the system back action does nothing on this screen.
     */
    override fun onBackPressed() {
        return
    }

    /**
     * With only_rectangle off, a launch whose open_type is 3 first calls
     * BibleApp.onDeliveryFinish. The intent may be null after a daily_praies launch. Every call
     * then sets RESULT_OK with delivery_done true before closing.
     */
    override fun finish() {
        if (!Prefs.getBoolean("only_rectangle", false)) {
            val intent = this.intent
            if (intent != null) {
                if (intent.hasExtra("open_type")) {
                    val open_type = intent.getIntExtra("open_type", 0)
                    if (open_type == 3) {
                        BibleApp.onDeliveryFinish(this)
                    }
                }
            }
        }
        val intent = Intent()
        intent.putExtra("delivery_done", true)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only category_code is handled. Because setIntent is not called, later intent reads in the
     * check button and in finish() still see the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra("category_code")) {
                val category_code = intent.getStringExtra("category_code")
                selectCategory(category_code!!, intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. Without overlay permission, either one stored free pass lets this
        // resume through, or the restricted-mode banner is shown.
        val requiredOpenSetting = !Utils.hasOverlay(this)
        CLog.e("nextStep : $requiredOpenSetting, oneTimePass : " + Prefs.getBoolean("ONETIME_FREE_PASS", false))

        if (requiredOpenSetting) {
            // The pass is cleared only when isRunningReqPermission is false, so a resume caused by
            // the permission flow itself does not use it up.
            if (Prefs.getBoolean("ONETIME_FREE_PASS", false)) {
                // 1회 패스 실행됨
                if (!isRunningReqPermission) {
                    Prefs.putBoolean("ONETIME_FREE_PASS", false)
                }
            } else {
                EventLogger.sendEventLog("show_restrict")
                binding.fieldRestrictMode.root.visibility = View.VISIBLE

                // Example: remainPermissionCount of 1 shows the single-permission text; any other
                // count shows the two-permission text.
                binding.fieldRestrictMode.textDesc.text = if (Utils.remainPermissionCount(this) == 1) {
                    getString(R.string.txt_limit_mode_desc)
                } else {
                    getString(R.string.txt_limit_mode_two_desc)
                }

                // Listeners are set again on each resume, replacing the previous ones. Closing the
                // banner grants the one-time pass but still starts the permission request.
                binding.fieldRestrictMode.root.onThrottleClick {
                    EventLogger.sendEventLog("click_restrict")
                    startPermissionRequest(MainActivity::class.java.name)
                }

                binding.fieldRestrictMode.btnClose.onThrottleClick {
                    Prefs.putBoolean("ONETIME_FREE_PASS", true)
                    EventLogger.sendEventLog("click_restrict_close")
                    binding.fieldRestrictMode.root.visibility = View.GONE
                    startPermissionRequest(MainActivity::class.java.name)
                }
            }
        } else {
            binding.fieldRestrictMode.root.visibility = View.GONE
        }
    }

    /**
     * Book extras take precedence. book_id and content_book_id load the category for that book,
     * passed as a string with -1 when unreadable. Code "500" starts the emotion flow at step 1
     * without loading content, and any other code loads that category.
     */
    fun selectCategory(categoryCode: String, intent: Intent) {
        CLog.d("DEVLOG", "categorycode 메인에서 넘어옴 -> " + categoryCode)

        EventLogger.sendEventLog("delivery_" + categoryCode + "_by_user")

        if (intent.hasExtra("book_id")) {
            val book_id = intent.getIntExtra("book_id", -1)
            viewModel.initWithBookId(categoryCode, book_id.toString())
            isIconAd = true
        } else if (intent.hasExtra("content_book_id")) {
            val book_id = intent.getIntExtra("content_book_id", -1)
            viewModel.initWithBookIdToContent(categoryCode, book_id.toString())
            isIconAd = true

        } else if ("500" == categoryCode) {
            CLog.d("DEVLOG", "실행됨")
            if(intent.hasExtra("is_icon")) {
                isIconAd = true
            }
            ObserveEmotionStep()
            viewModel.setEmotionStep(1)
            setEmotionBtn(true)
        } else {
            viewModel.initWithCategoryCode(categoryCode)
        }
    }

    /**
     * The numeric codes are compared with category types. TYPE_SUMMARY's 7 matches the "7" summary
     * branch of initView's type switch.
     */
    companion object {

        val TODAY_PRAY: Int = 1
        val MORNING: Int = 2
        val EVENING: Int = 3
        val START_PRAY: Int = 4
        val END_PRAY: Int = 5
        val ANSWER: Int = 6
        val FLOWER: Int = 7
        val Setting: Int = 100

        /** Category types of the pray category dialog (DialogSelectPray): its icons by type. */
        val TYPE_CATE_01: Int = TODAY_PRAY
        val TYPE_CATE_02: Int = MORNING
        val TYPE_CATE_03: Int = EVENING
        val TYPE_CATE_04: Int = START_PRAY
        val TYPE_CATE_05: Int = END_PRAY
        val TYPE_CATE_06: Int = ANSWER
        val TYPE_CATE_07: Int = FLOWER

        /** The dialog's "settings" row, which opens the delivery settings instead of a category. */
        val TYPE_SETTING: Int = Setting

        /**
         * Shares its value 6 with ANSWER, so getHiddenType returns the same number as
         * TYPE_CATE_06.
         */
        val TYPE_QUIZ: Int = 6

        /**
         * The Quran quiz's category type, kept apart from TYPE_QUIZ.
         */
        val TYPE_QUIZ_QURAN: Int = 52

        val TYPE_SUMMARY: Int = 7


        /**
         * Shares its value 100 with Setting.
         */
        val RESULT_CODE_SLIDE: Int = 100



        val KEY_FLOATING_OTHER_BOOLEAN = "KEY_FLOATING_OTHER_BOOLEAN_NEW"
        val KEY_GUIDE_DELIVERY_BOOLEAN: String = "KEY_GUIDE_DELIVERY_BOOLEAN"
        val KEY_GUIDE_PIGEON_BTN_BOOLEAN: String = "KEY_GUIDE_PIGEON_BTN_BOOLEAN"
        val DELIVERY_GUIDE_COMPLETE_KEY: String = "delivery_complete"
        /**
         * The pref counter that onCreate uses to show the guide image on the first four launches.
         */
        val PRAY_GUIDE_IMAGE_COUNT = "pray_guide_image_count"

        /** Set once the delivery settings banner on the main screen has been tapped. */
        val KEY_DELIVERY_SETTING_BANNER: String = "KEY_DELIVERY_SETTING_BANNER"

        /** Whether the main screen's intro balloon may show. */
        val KEY_SHOW_INTRO: String = "KEY_SHOW_INTRO"

        /**
         * Category type never delivered on a timer: chapter summaries arrive with the chapter being
         * read, not from the delivery box.
         */
        fun getExcludedType(): Int = TYPE_SUMMARY

        /** Category type left out of the arrived list: chapter quizzes come with the chapter too. */
        fun getHiddenType(): Int = TYPE_QUIZ

    }
}
