/*
 * Builds the main reading screen. It inflates the binding, points a group of lateinit fields at
 * either the top or bottom set of delivery-box views, and sets up a fragment-scoped view model and
 * the content presenters. Box list, page index, clicks and banner state come from view-model
 * flows, each handled by a collector object. Prefs flags and counters decide which tutorials to
 * show: spotlight sequences, the book-selection hint and the box banner. Because a box pager or
 * banner can cover text, setMarginMainContent reserves a bottom margin on the content scroll
 * whenever their visibility changes. onCreateView must run initfindView before any code that reads
 * those lateinit view fields.
 */
package lib.bible

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rd.PageIndicatorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.databinding.FragmentMainBinding
import lib.bible.delivery.DeliveryBoxAdapter
import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySettingActivity
import lib.bible.pray.PraySettingContract
import lib.bible.pray.PraySummaryFragment
import lib.bible.userdelivery.MemoDeliveryActivity
import lib.page.core.MainActionBar
import lib.page.core.AlarmSettings
import lib.page.core.BibleApp2
import lib.page.core.BoxConfig
import lib.page.core.DeliveryInfo
import lib.page.core.DimenUtil
import lib.page.core.ItemController
import lib.page.core.LastReadPosition
import lib.page.core.LifecycleLauncher
import lib.page.core.MainContentPresenter
import lib.page.core.ModeConstants
import lib.page.core.MainNavigator
import lib.page.core.Prefs
import lib.page.core.MainContentPresenter2
import lib.page.core.SpannableHelper
import lib.page.core.Spotlight
import lib.page.core.TutorialOverlayFactory
import lib.page.core.CircleShape
import lib.page.core.SpotlightItem
import lib.page.core.SpotlightOptions
import lib.page.core.SpotlightRoundRect
import lib.page.core.ThemeManager
import lib.page.core.ThemePrefsHolder
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import lib.page.core.weather.WeatherActivity

class MainFragment : Fragment() {

    /**
     * Lazy, and it reads binding, so it must not be touched before onCreateView assigns binding;
     * initialize() is where it is first used.
     */
    val mActionBar: MainActionBar by lazy {
        MainActionBar(binding.actionbar, this)
    }
    val mMainNavigator: MainNavigator by lazy {
        MainNavigator(this)
    }
    /**
     * Both presenters are lazy and bound to the two content containers of the binding, so they
     * also depend on binding being inflated first.
     */
    val mPrimaryContentSub: MainContentPresenter2 by lazy {
        MainContentPresenter2(binding.containerContent.containerMainContent1)
    }
    val mSideContentSub: MainContentPresenter by lazy {
        MainContentPresenter(binding.containerContent.containerMainContent2)
    }

    /**
     * Read-only accessors that return the same lazy instances, not copies.
     */
    val primaryContentSub: MainContentPresenter2
        get() = mPrimaryContentSub

    val sideContentSub: MainContentPresenter
        get() = mSideContentSub

    /**
     * Assigned in onCreateView; initBookTutorial checks isInitialized because it can be called
     * before the view exists.
     */
    lateinit var binding: FragmentMainBinding

    /**
     * Guards showBtnTutorial so the button spotlight sequence starts at most once; this class sets
     * it but never clears it.
     */
    var isShowTutorial = false

    //책 선택 버튼 확인 여부
    var isShowBookTutorial  = false

    //도시락 상자 튜토리얼
    var isShowBoxTutorial = false

    /**
     * Records whether the book hint was on screen at the moment showBtnTutorial hid it.
     */
    var isShowBookSelectToolTip = false

    /**
     * Registered at construction, as result launchers must be, and launched from the settings
     * banner in showDeliveryBanner; an OK result hides that banner.
     */
    var tutorialLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                field_new_tutorial.visibility = View.GONE
            }
        }

    /**
     * Closes the tooltip only while its next button is showing, and stores the guide flag in Prefs
     * the same way the next button does.
     */
    fun piegonBtnClick() {
        if (binding.textTooltipNext.visibility == View.VISIBLE) {
            binding.fieldTooltip.visibility = View.GONE
            Prefs.putBoolean(PrayActivity.KEY_GUIDE_PIGEON_BTN_BOOLEAN, true)
        }
    }

    /**
     * Created in onCreateView with ViewModelProvider(this), so it is scoped to this fragment and
     * survives configuration changes with it.
     */
    lateinit var viewModel : MainFragmentViewModel

    private fun applyTheme() {
        binding.bgMain.setBackgroundResource(ThemeManager.mainBg)
    }

    /**
     * Found in initView; its bottom margin is the space kept free under the text for the box pager
     * or banner.
     */
    var content_scroll: ScrollView? = null
    private var bg_content: ConstraintLayout? = null
    /**
     * Shown only by setVisibleGap1Verse.
     */
    private var space_1verse: Space? = null

    /**
     * Set in onAttach by casting the host activity.
     */
    var quizCalback: QuizCallback? = null

    /**
     * Places and shows the delivery tooltip. topOffset is added to the current top margin rather
     * than assigned, so each call moves the tooltip further down. Example at density 3: width 1080
     * gives a right margin of 1080 - 39 = 1041 px and a left margin of 39 px.
     */
    fun globalLayoutSizeGet(width: Int, topOffset: Int) {
        val params = binding.fieldTooltip.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin += topOffset
        params.rightMargin = width - DimenUtil.dpToPx(13)
        params.leftMargin = DimenUtil.dpToPx(13)
        binding.fieldTooltip.layoutParams = params
        binding.fieldTooltip.visibility = View.VISIBLE
        EventLogger.sendEventLog("deliv_tool_tip_shown")
        // Swallows taps so they don't reach the views under the tooltip
        binding.fieldTooltip.setOnClickListener { }
        // Dismissing through the next button stores the same Prefs flag as piegonBtnClick and logs
        // the finish event.
        binding.textTooltipNext.setOnClickListener {
            binding.fieldTooltip.visibility = View.GONE
            Prefs.putBoolean(PrayActivity.KEY_GUIDE_PIGEON_BTN_BOOLEAN, true)
            EventLogger.sendEventLog("deliv_tool_tip_finish")
        }
    }

    /**
     * Both animators are built in onCreateView on the field_pager chosen at that time; the
     * fade-out's end listener sets the pager to GONE.
     */
    var fadeOutAni: ObjectAnimator? = null
    var fadeInAni: ObjectAnimator? = null

    /**
     * Created once in initView with an empty list and reused. viewPagerSetting attaches this same
     * adapter to whichever pager initfindView selects.
     */
    internal lateinit var deliveryBoxAdapter : DeliveryBoxAdapter

    /**
     * These six fields are assigned only by initfindView and always point into one of the two
     * parallel view sets.
     */
    lateinit var field_pager: ConstraintLayout
    lateinit var delivery_pager: ViewPager2
    lateinit var field_new_tutorial: ConstraintLayout
    lateinit var lottie_delivery_box: LottieAnimationView
    lateinit var text_box_banner: TextView
    lateinit var field_loading: ShimmerFrameLayout

    /**
     * Set to true when the box animation is replayed for a user who has already opened the box
     * tutorial (SHOW_CLCIK_TIME_LOTTIE equal to 1).
     */
    var isLastLotti = false

    /**
     * The inflated root, assigned after initfindView; initView looks up its views through it.
     */
    var mBaseView: View? = null
    /**
     * On an OK result it logs completion. When the returned intent has delivery_done, it clears
     * the box at the pager's current item as selected when the result arrives, not when the screen
     * was opened.
     */
    val boxResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            EventLogger.sendEventLog("deliv_box_complete")
            result.data?.let { intent->
                if (intent.getBooleanExtra("delivery_done", false)) {
                    viewModel.clearCurrent(delivery_pager.currentItem)
                }
            }
        }
    }

    val praySettingContract = registerForActivityResult(
        PraySettingContract()) {
        // The reload runs in a coroutine tied to this fragment's lifecycle, so the pager check
        // below happens after resetAndLoadBoxes returns.
        LifecycleLauncher.launch(this) {
            CLog.d("GHLESSS", " 발동됨")
            viewModel.resetAndLoadBoxes()
            // After the pray settings screen returns, boxes are reloaded first. The pager views
            // are re-bound only when the box layout choice changed, because initfindView picks the
            // top or bottom set of views from BoxConfig.isTopLocation(). The old pager's adapter is
            // cleared first so that only the newly chosen pager holds deliveryBoxAdapter.
            if ((delivery_pager === binding.containerContent.deliveryPagerTop) != BoxConfig.isTopLocation()) {
                delivery_pager.adapter = null
                initfindView()
                viewPagerSetting()
            }
        }
    }


    /**
     * Posting defers the scroll until after pending layout, so fullScroll(FOCUS_UP) acts on the
     * measured content and ends at the top.
     */
    internal fun resetScroll(){
        content_scroll?.post {
            content_scroll?.fullScroll(View.FOCUS_UP)
        }
    }

    /**
     * Shows the box banner only when IS_UPDATE_USER_STRING is true, the user has not yet clicked a
     * box, and less than 24 hours have passed since TUTORIAL_BANNER_BOX_NO_CLICK_TIME. If that
     * time was never stored, the default is now, the difference is about 0 and the banner shows.
     */
    fun initBoxBanner() {
        run {
            if (Prefs.getBoolean("IS_UPDATE_USER_STRING", false)) {
                if (!Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false)) {
                    val currentTime =
                        Prefs.getLong("TUTORIAL_BANNER_BOX_NO_CLICK_TIME", System.currentTimeMillis())
                    val difftime = System.currentTimeMillis() - currentTime

                    // 1000*60*60*24 is 86,400,000 ms. Example: a stored time 25 hours ago gives
                    // 90,000,000 ms, which is greater, so the banner is hidden.
                    if (difftime > 1000 * 60 * 60 * 24) {
                        text_box_banner.visibility = View.GONE
                    } else {
                        EventLogger.sendEventLog("deliv_box_banner_shown")
                        text_box_banner.visibility = View.VISIBLE
                        // The wording follows the box location, because the banner points at a
                        // pager above or below the text.
                        text_box_banner.text = if (BoxConfig.isTopLocation()) {
                            resources.getString(R.string.txt_delivery_box_tutorial_banner_top)
                        } else {
                            resources.getString(R.string.txt_delivery_box_tutorial_banner)
                        }
                    }
                    // The click listener is attached whether or not the banner stayed visible; a
                    // click opens the box spotlight tutorial.
                    text_box_banner.setOnClickListener {
                        EventLogger.sendEventLog("deliv_box_banner_click")
                        showDeliveryBoxTutorial()

                    }
                } else {
                    text_box_banner.visibility = View.GONE
                }
            } else {
                text_box_banner.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on every touch of the content scroll. It returns early only when the pager is already
     * hidden and no bottom margin is reserved, so repeated touches do nothing once everything is
     * collapsed. If a margin is still reserved, it goes on to recompute it.
     */
    fun fadeOutDeliveryBox() {
        CLog.d("GHLEE", " ")
        if (field_pager.visibility != View.VISIBLE) {
            val noBottomMargin = content_scroll?.let {
                ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) == 0
            } ?: false
            if (noBottomMargin) return
        }
        // Keeps 92dp of margin only while the banner is showing in the bottom position, where it
        // sits over the text. Otherwise the margin drops to 0.
        field_pager.visibility = View.GONE
        if (text_box_banner.visibility == View.VISIBLE && !BoxConfig.isTopLocation()) {
            (content_scroll?.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,0,0, DimenUtil.dpToPx(92))
        } else {
            (content_scroll?.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
        }

        // Plays fadeOutAni once; its end listener from onCreateView sets the pager to GONE again.
        fadeOutAni?.let {
            AnimatorSet().apply {
                play(AnimatorSet().apply { play(it) })
            }.start()
        }
    }

    /**
     * Shows the book hint while IS_CLICK_BOOK is false and CATEGORY_GUIDE_COUNT is below 5, adding
     * 1 to the count on each showing. Example: a count of 4 shows the hint and stores 5; the next
     * call takes the else branch and shows the pager.
     */
    fun initBookTutorial() {
        if (!::binding.isInitialized) return
        // Captured by the click listener below. It is set to true later in this same call
        // (new-user branch), before any click can run, so the listener reads the final value.
        var isNewUser = false
        if (!Prefs.getBoolean("IS_CLICK_BOOK", false) && Prefs.getInt("CATEGORY_GUIDE_COUNT", 0) < 5) {

            Prefs.putInt("CATEGORY_GUIDE_COUNT", Prefs.getInt("CATEGORY_GUIDE_COUNT", 0) + 1)
            binding.fieldTutorialBook.visibility = View.VISIBLE
            binding.lottieSelectBook.playAnimation()
            // The hint hides itself when the animation ends, even if it was never tapped.
            binding.lottieSelectBook.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.fieldTutorialBook.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            // Tapping the hint opens book selection through the action bar's button and stores
            // IS_CLICK_BOOK, so later calls skip the hint. For a new user it brings back the pager
            // that was hidden below. When boxes exist it plays the box animation: always before
            // the first box click, and afterwards only while SHOW_CLCIK_TIME_LOTTIE is 1.
            binding.fieldTutorialBook.setOnClickListener {
                isShowBookTutorial = false
                mActionBar.bookButton.callOnClick()
                binding.fieldTutorialBook.visibility = View.GONE
                Prefs.putBoolean("IS_CLICK_BOOK", true)
                if (isNewUser) {
                    CLog.d("Pager VISIBLE222")
                    field_pager.visibility = View.VISIBLE
                    DimenUtil.animateShow(field_pager)
                }
                if (viewModel.boxFlow.value.isNotEmpty()) {
                    if (!Prefs.getBoolean("USER_CLICK_DELIVERY_BOX", false)) {
                        lottie_delivery_box.visibility = View.VISIBLE
                        lottie_delivery_box.playAnimation()
                    } else {
                        if (Prefs.getInt("SHOW_CLCIK_TIME_LOTTIE", 0) == 1) {
                            lottie_delivery_box.visibility = View.VISIBLE
                            lottie_delivery_box.playAnimation()
                            isLastLotti = true
                        } else {
                            lottie_delivery_box.visibility = View.GONE
                            lottie_delivery_box.cancelAnimation()
                        }
                    }
                }
            }

            // HAS_UPDATE_DO selects the old-user wording. Otherwise the new-user text is used and
            // the pager stays hidden until the hint is tapped. isAdded is checked because
            // resources needs an attached fragment.
            if (Prefs.getBoolean("HAS_UPDATE_DO", false)) {
                Log.d("GHLEESS", "2434224423")
                binding.textSelectBook.text =
                    resources.getString(R.string.txt_book_tutorial_tooltip_old)
                isShowBookTutorial = true
            } else {
                Log.d("GHLEESS", "123132")
                if (isAdded) {
                    binding.textSelectBook.text =
                        resources.getString(R.string.txt_book_tutorial_tooltip_new)
                }
                CLog.d("Pager GONE 444")
                field_pager.visibility = View.GONE
                isNewUser = true

            }

            // Recomputed because the pager may have just been hidden.
            setMarginMainContent()
        } else {
            CLog.d("Pager VISIBLE333")
            field_pager.visibility = View.VISIBLE
            binding.fieldTutorialBook.visibility = View.GONE
        }

    }

    /**
     * Needs initfindView and viewModel to be set first, since it uses the lateinit pager fields
     * and the flows. It wires the views, the pager and the four flow collectors.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initView(){

        content_scroll = mBaseView?.findViewById(R.id.content_scroll)
        space_1verse = mBaseView?.findViewById(R.id.space_1verse)
        bg_content = mBaseView?.findViewById(R.id.bg_content)

        applyTheme()
        onClickCover()

        // With CURRENT, subscribeItem skips the summary and quiz checks and only moves the content
        // adapter.
        subscribeItem(ItemController.MoveType.CURRENT)


        deliveryBoxAdapter = DeliveryBoxAdapter(viewModel, emptyList())

        var tooltipShown = false
        delivery_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.updatePageIndex(position)
                if (!tooltipShown) {
                    tooltipShown = true
                }
            }
        })

        val offset = DimenUtil.dpToPx(12)
        // Every page gets 12dp on its left, and only the last page also gets 12dp on its right.
        // Example with 3 pages: positions 0 and 1 get a right offset of 0, and position 2 gets
        // 12dp.
        delivery_pager.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition: Int = parent.getChildAdapterPosition(view)
                outRect.left = offset
                if (itemPosition == (parent.adapter?.itemCount ?: 0)-1){
                    outRect.right = offset
                }else{
                    outRect.right = 0
                }
            }
        })

        // pageMargin is 8dp + 12dp = 20dp. The transformer shifts each page by -pageMargin ×
        // position, so neighbours slide toward the centre and peek in. Example at density 3: the
        // next page (position 1) moves −60 px and the previous one +60 px.
        val pageMargin = DimenUtil.dpToPx(8) + offset

        // Keeps one page on each side laid out so the neighbours exist to be shifted into view.
        delivery_pager.offscreenPageLimit = 1
        delivery_pager.setPageTransformer { page, position ->
            val pageOffset = -pageMargin * position
            CLog.e("page id : ${page.id} [pos: $position, $pageOffset")
            page.translationX = pageOffset
        }
        delivery_pager.adapter = deliveryBoxAdapter
        // viewPagerSetting does not add a second decoration, because its itemDecorationCount check
        // now sees one. It reapplies the transformer and adapter.
        viewPagerSetting()

        // 박스 리스트 업데이트
        LifecycleLauncher.launch(this) {
            viewModel.boxFlow.collect(BoxListCollector(this@MainFragment))
        }

        LifecycleLauncher.launch(this) {
            viewModel.pageIndex.collect(PageIndexCollector(this@MainFragment))
        }

        LifecycleLauncher.launch(this) {
            // collectLatest cancels the handling of an earlier click that is still suspended when
            // a new click arrives.
            viewModel.clickEvent.collectLatest {
                DeliveryBoxClickHandler(this@MainFragment).onDeliveryBoxClick(it)
            }
        }

        LifecycleLauncher.launch(this) {
            viewModel.isBanner.collect(DeliveryBannerCollector(this@MainFragment))
        }


        // The pager starts hidden when the tutorial has not been seen, or when the host is forcing
        // it. The host must be MainActivity for this cast.
        if (Utils.isSawTutorial()) {
            val tutorialMain = activity as MainActivity

            if(tutorialMain.isForceTutorial) {
                CLog.d("Pager GONE 222")
                field_pager.visibility = View.GONE
            }
        } else {
            CLog.d("Pager GONE 222")
            field_pager.visibility = View.GONE
        }

        // Returning false lets the scroll view still handle the gesture; the touch only triggers
        // the pager fade-out.
        content_scroll?.setOnTouchListener { _, _ ->
            fadeOutDeliveryBox()
            false
        }
    }

    /**
     * Fades in the delivery-settings banner and reserves space for it. A tap hides it, stores
     * KEY_DELIVERY_SETTING_BANNER, and opens PraySettingActivity through tutorialLauncher, whose
     * OK result hides the banner again.
     */
    suspend fun showDeliveryBanner() {
        CLog.d("GHLEETT", " showDeliveryBanner")
        EventLogger.sendEventLog("deliv_setting_banner_shown")

        DimenUtil.fadeIn(field_new_tutorial, 500)
        field_new_tutorial.visibility = View.VISIBLE
        // Called after the banner becomes visible, so the margin becomes 92dp when there are no
        // boxes, or 248dp when boxes and the pager are showing and the book hint is done.
        setMarginMainContent()

        field_new_tutorial.setOnClickListener {
            EventLogger.sendEventLog("deliv_setting_banner_click")
            field_new_tutorial.visibility = View.GONE
            setMarginMainContent()
            Prefs.putBoolean(PrayActivity.KEY_DELIVERY_SETTING_BANNER, true)
            tutorialLauncher?.launch(Intent(context, PraySettingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            })
        }
    }

    /**
     * isShowBoxTutorial keeps a second tap from stacking another spotlight; it is cleared when the
     * overlay's cover is tapped.
     */
    fun showDeliveryBoxTutorial() {
        if (!isShowBoxTutorial) {
            isShowBoxTutorial = true
            lifecycleScope.launch {
                text_box_banner.visibility = View.GONE
                withContext(Dispatchers.Main) {
                    delay(0)
                }
                if (lottie_delivery_box.visibility == View.VISIBLE) {
                    lottie_delivery_box.visibility = View.GONE
                    lottie_delivery_box.pauseAnimation()
                }
                // Marks the box as clicked, which stops initBoxBanner from showing the banner. It
                // also sets SHOW_CLCIK_TIME_LOTTIE to 1, which initBookTutorial reads to replay
                // the box animation.
                Prefs.putBoolean("USER_CLICK_DELIVERY_BOX", true)
                Prefs.putInt("SHOW_CLCIK_TIME_LOTTIE", 1)
                val spotlights: ArrayList<SpotlightItem> = ArrayList()
                val boxContent = FrameLayout(requireActivity())
                // The overlay layout is inflated into a new FrameLayout; the caption, arrow and
                // prompt are added to its field_frame.
                val boxCover = layoutInflater.inflate(R.layout.layout_target_delivery_box, boxContent)
                val boxCoverContainer = boxCover.findViewById<View>(R.id.field_frame) as FrameLayout
                val deliveryBoC = boxCoverContainer.context?.let { boxCoverContainer.context }
                // The caption stays INVISIBLE until the layout listener below has placed it, so it
                // never appears at its first position.
                val bottomBoc = TextView(deliveryBoC).apply {
                    setTextColor(resources.getColor(R.color.white, null))
                    val isUnder = Prefs.getBoolean("IS_UPDATE_USER_STRING", false)
                    text = if (isUnder) {
                        context?.getString(R.string.txt_delivery_box_tutorial_sub_one_day) ?: ""
                    } else {
                        context?.getString(R.string.txt_delivery_box_tutorial_sub) ?: ""
                    }
                    textSize = 18f
                    gravity = Gravity.CENTER
                    setTypeface(null, Typeface.BOLD)
                    measure(0, 0)
                    visibility = View.INVISIBLE
                }

                // Reads the pager's window position to place the arrow: below the pager and
                // flipped vertically in the top layout, above it otherwise. Example at density 3:
                // a top pager at y 300 with height 450 gives 300 + 450 + 30 = 780.
                val location = intArrayOf(0, 0)
                val topParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                delivery_pager.getLocationInWindow(location)
                boxCoverContainer.addView(bottomBoc, topParams)

                val arrowHeight = DimenUtil.dpToPx(34)
                val arrowParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, arrowHeight)
                val arrow = ImageView(boxCoverContainer.context).apply {
                    setImageResource(R.drawable.arrow_box_delivery)
                    measure(0,0)
                }

                if (BoxConfig.isTopLocation()) {
                    arrow.scaleY = -1f
                    arrowParams.topMargin = location[1] + delivery_pager.measuredHeight + DimenUtil.dpToPx(10)
                } else {
                    arrowParams.topMargin = location[1] - 120
                }
                // The text starts where the arrow does; the layout listener below places both from it.
                topParams.topMargin = arrowParams.topMargin
                boxCoverContainer.addView(arrow, arrowParams)

                val startParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // In both branches SpannableHelper highlights the prompt using the marker string
                // from resources. The final setTextColor call leaves the base text white in both
                // branches. Only the updated-user branch catches exceptions and records them to
                // Crashlytics.
                val promptBox = TextView(boxCoverContainer.context).apply {
                    if (Prefs.getBoolean("IS_UPDATE_USER_STRING",false)) {
                        EventLogger.sendEventLog("spotlight_open_old_user")
                        try{
                            val promptText = context?.getString(R.string.txt_delivery_box_tutorial_main_one_day) ?: ""
                            val spannableText = SpannableString(promptText)
                            val startColonIndex = context?.getString(R.string.txt_delivery_box_tutorial_main_one_day_char) ?: ""

                            SpannableHelper.highlight(promptText,startColonIndex, spannableText)
                            text = spannableText
                            setTextColor(resources.getColor(R.color.fg_color_delivery_box, null))

                        } catch (e: Exception){
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }else{
                        EventLogger.sendEventLog("spotlight_open_new_user")
                        val promptText = boxCoverContainer.context?.getString(R.string.txt_delivery_box_tutorial_main) ?: ""
                        val spannableText = SpannableString(promptText)
                        val startColonIndex = boxCoverContainer.context?.getString(R.string.txt_delivery_box_tutorial_main_char) ?: ""

                        SpannableHelper.highlight(promptText, startColonIndex, spannableText)
                        text = spannableText
                    }

                    setTextColor(resources.getColor(R.color.white, null))
                    gravity = Gravity.CENTER
                    textSize = 20f
                    setTypeface(null, Typeface.BOLD)
                    visibility = View.INVISIBLE
                }

                CLog.d("GHLEELO", "height " + bottomBoc.height)
                boxCoverContainer.addView(promptBox, startParams)


                // The listener stays registered for every layout pass; this flag makes it position
                // the views only on the first pass where the caption has a height.
                var isLaidOut = false

                bottomBoc.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (isLaidOut) return

                        val isUnder = Prefs.getBoolean("IS_UPDATE_USER_STRING", false)
                        val globalLocation = intArrayOf(0, 0)
                        CLog.d("GHLEELO22", "isUn : ${isUnder}")

                        // Waits until the caption has been measured. Bottom layout example at
                        // density 3: a caption at y 1680 with height 60 puts the arrow at 1650 and
                        // the caption at 1632. The prompt goes at 1290 (120dp higher) for updated
                        // users, or at 1350 (100dp higher) otherwise.
                        if (bottomBoc.height > 0) {
                            bottomBoc.getLocationInWindow(globalLocation)

                            if (BoxConfig.isTopLocation()) {
                                arrowParams.topMargin = globalLocation[1] + bottomBoc.height / 2
                                bottomBoc.y = arrowParams.topMargin - DimenUtil.dpToPx(6).toFloat()
                                startParams.topMargin = arrowParams.topMargin - DimenUtil.dpToPx(28)
                            } else {
                                arrowParams.topMargin = globalLocation[1] - bottomBoc.height / 2
                                bottomBoc.y = arrowParams.topMargin - DimenUtil.dpToPx(6).toFloat()
                                if (isUnder) {
                                    startParams.topMargin = arrowParams.topMargin - DimenUtil.dpToPx(120)
                                } else {
                                    startParams.topMargin = arrowParams.topMargin - DimenUtil.dpToPx(100)
                                }
                                CLog.d("GHLEEELO22", "deliver box location : ${location.contentToString()} , global : ${globalLocation.contentToString()}")
                            }

                            isLaidOut = true
                            // Assigning the changed params back to the views makes them take
                            // effect; mutating the params objects alone does not re-lay out the
                            // views.
                            arrow.layoutParams = arrowParams
                            promptBox.layoutParams = startParams
                            bottomBoc.visibility = View.VISIBLE
                            promptBox.visibility = View.VISIBLE
                        }
                    }
                })

                // The cut-out is a rounded rectangle the size of the pager, read now, with 15dp
                // corners. SpotlightEndListener receives the spotlight's callbacks.
                val deliveryBoxSpotlight = SpotlightOptions.Builder()
                    .anchorTo(delivery_pager)
                    .setShape(SpotlightRoundRect(delivery_pager.height.toFloat(), delivery_pager.width.toFloat(), DimenUtil.dpToPx(15).toFloat()))
                    .setOverlay(boxCover)
                    .setListener(SpotlightEndListener(this@MainFragment))

                spotlights.add(deliveryBoxSpotlight.build())

                val spotlight = Spotlight.Builder(requireActivity())
                    .setTargets(spotlights)
                    .setBackgroundColorRes(R.color.spotlight_box_background)
                    .setAnimation(DecelerateInterpolator(2f))
                    .setDuration(300)
                    .build()

                spotlight.start()

                // With a single target, next() moves past the only spotlight; clearing the guard
                // lets the tutorial be opened again.
                val coverSpot = boxCover.findViewById<View>(R.id.field_cover)
                coverSpot.setOnClickListener {
                    spotlight.next()
                    isShowBoxTutorial = false
                }
            }
        }
    }

    /**
     * Maps the box type to a screen: read and emotion open PrayActivity with the category code,
     * memo opens MemoDeliveryActivity with its subtype, and weather opens WeatherActivity. All go
     * through boxResultLauncher so completion can clear the box. Any other type launches nothing,
     * although the click is still logged.
     */
    fun startDeliveryBox(deliveryInfo: DeliveryInfo) {
        EventLogger.sendEventLog("deliv_box_click")
        val type = deliveryInfo.type
        when (type) {
            DeliveryInfo.read -> {
                val intent = Intent(activity, PrayActivity::class.java).apply {
                    putExtra("category_code", deliveryInfo.subType)
                    putExtra("from_box", true)
                    putExtra("isDelivery", true)
                }
                boxResultLauncher.launch(intent)
            }
            DeliveryInfo.emotion -> {
                val intent = Intent(activity, PrayActivity::class.java).apply {
                    putExtra("category_code", deliveryInfo.subType)
                    putExtra("isDelivery", true)
                    putExtra("from_box", true)
                }
                boxResultLauncher.launch(intent)
            }
            DeliveryInfo.memo -> {
                val intent = Intent(activity, MemoDeliveryActivity::class.java).apply {
                    putExtra("type", deliveryInfo.subType)
                    putExtra("isDelivery", true)
                    putExtra("from_box", true)
                }
                boxResultLauncher.launch(intent)
            }
            DeliveryInfo.weather -> {
                val intent = Intent(activity, WeatherActivity::class.java).apply {
                    putExtra("isDelivery", true)
                    putExtra("from_box", true)
                }
                boxResultLauncher.launch(intent)
            }
        }
        CLog.d("GHLEETT", " c111111")
    }


    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMainBinding.inflate(layoutInflater, container, false)
        // Must run before the animators, viewModel users and initView, because all of them read
        // the lateinit view fields it sets.
        initfindView()
        mBaseView = binding.root
        viewModel = ViewModelProvider(this).get(MainFragmentViewModel::class.java)
        // Both animators target the field_pager chosen by this initfindView call.
        fadeOutAni = ObjectAnimator.ofFloat(field_pager, View.ALPHA,1f,0f).setDuration(300)
        fadeInAni = ObjectAnimator.ofFloat(field_pager, View.ALPHA,0f,1f).setDuration(300)
        fadeOutAni?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                field_pager.visibility = View.GONE
                CLog.d("GHLEESCR", "onAnimationEnd onAnimationEnd" + field_pager.visibility)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        showSkeletonLoading(true)

        // initialize() runs before initView(), so the presenters, action bar and navigator are set
        // up before initView calls subscribeItem.
        initialize()
        initView()
        return binding.root
    }

    /**
     * Acts on the shimmer of whichever view set initfindView selected.
     */
    fun showSkeletonLoading(isLoading : Boolean){
        if(isLoading){
            field_loading.startShimmer()
            field_loading.visibility = View.VISIBLE
        }else{
            field_loading.stopShimmer()
            field_loading.visibility = View.GONE
        }
    }

    /**
     * The extra space shows only when the verse gap setting is negative and there is exactly one
     * verse. Example: a gap of −1 with 1 verse shows it; with 2 verses it is hidden.
     */
    internal fun setVisibleGap1Verse(versCount : Int ){
        if (ThemePrefsHolder.verseGap() < 0 && versCount == 1) {
            space_1verse?.visibility = View.VISIBLE
        } else {
            space_1verse?.visibility = View.GONE
        }
    }

    /**
     * Two parallel view sets exist, one for the top position and one for the bottom. These
     * lateinit fields point at whichever set BoxConfig.isTopLocation() selects. A visible pager or
     * banner in the unused set is hidden and its counterpart shown, so switching layouts does not
     * lose a box that was on screen.
     */
    fun initfindView() {
        if (BoxConfig.isTopLocation()) {
            field_pager = binding.containerContent.fieldPagerTop
            delivery_pager = binding.containerContent.deliveryPagerTop

            // Only the pager and box banner visibility are carried across sets; the tutorial
            // banner, animation and shimmer of the old set keep their own state.
            field_new_tutorial = binding.containerContent.fieldNewTutorialTop
            lottie_delivery_box = binding.containerContent.lottieDeliveryBoxTop

            text_box_banner = binding.containerContent.textBoxBannerTop
            field_loading = binding.containerContent.fieldLoadingTop

            if (binding.containerContent.fieldPager.visibility == View.VISIBLE) {
                binding.containerContent.fieldPager.visibility = View.GONE
                binding.containerContent.fieldPagerTop.visibility = View.VISIBLE
            }

            if (binding.containerContent.textBoxBanner.visibility == View.VISIBLE) {
                binding.containerContent.textBoxBanner.visibility = View.GONE
                binding.containerContent.textBoxBannerTop.visibility = View.VISIBLE
            }

        } else {
            field_pager = binding.containerContent.fieldPager
            delivery_pager = binding.containerContent.deliveryPager

            field_new_tutorial = binding.containerContent.fieldNewTutorial
            lottie_delivery_box = binding.containerContent.lottieDeliveryBox

            text_box_banner = binding.containerContent.textBoxBanner
            field_loading = binding.containerContent.fieldLoading

            if(binding.containerContent.fieldPagerTop.visibility == View.VISIBLE){
                binding.containerContent.fieldPager.visibility = View.VISIBLE
                binding.containerContent.fieldPagerTop.visibility = View.GONE
            }

            if (binding.containerContent.textBoxBannerTop.visibility == View.VISIBLE){
                binding.containerContent.textBoxBanner.visibility = View.VISIBLE
                binding.containerContent.textBoxBannerTop.visibility = View.GONE
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be MainActivity, or this cast throws when the fragment attaches.
        quizCalback = context as MainActivity
    }

    override fun onResume(){
        super.onResume()
    }

    fun initialize() {
        // Initialize each presenter.
        mPrimaryContentSub.attachFragment(this)
        mSideContentSub.attachFragment(this)
        // After the two presenters, the action bar and the navigator are set up, in that order.
        mActionBar.initialize()
        mMainNavigator.setupNavigator()
    }


    /**
     * Re-subscribes at the current position with no summary or quiz checks.
     */
    fun jumpRecommend() {
        subscribeItem(ItemController.MoveType.CURRENT)
    }

    /**
     * Refreshes the navigator's pray button, bible button and progress layout together after
     * content changes.
     */
    fun updateContent() {
        mMainNavigator.updatePrayButton()
        mMainNavigator.checkPrayBibleButton()
        mMainNavigator.updateProgressLayout()
    }

    fun jumpContent(title: String, chapterNo: Int, bookClipped: Int) {
        mPrimaryContentSub.openVerse(title, chapterNo, bookClipped)
    }

    /**
     * Only a NEXT move checks the first book item against the pending chapter event, and only
     * outside bible mode. A start summary is opened when STARTCHAPTER is on (default true) and
     * summaries are enabled, an end summary when ENDCHAPTER is on (default false), and a quiz when
     * quizzes are enabled. Each pending value is set to null so it opens once, and more than one
     * can open in a single call. An empty item list skips all checks. The adapter moves in every
     * case.
     */
    fun subscribeItem(move: ItemController.MoveType) {

        if (move == ItemController.MoveType.NEXT) {
            mPrimaryContentSub.contentAdapter.bookItems().getOrNull(0)?.let {
                if (BibleApp2.chapterEvent.matches(
                        it.chapter,
                        it.verse,
                        it.title
                    ) && AlarmSettings.isSummaryEnabled()
                ) {
                    if (Prefs.getBoolean(
                            PraySummaryFragment.STARTCHAPTER,
                            true
                        ) && LastReadPosition.getCurrentType() != ModeConstants.ItemType.ItemTypeValues.bible
                    ) {
                        BibleApp2.chapterEvent.startSummary?.let { summary ->
                            val intent = Intent(activity, PrayActivity::class.java)
                            // The start summary is cleared before the host check, so it is
                            // consumed even when the host is not MainActivity.
                            BibleApp2.chapterEvent.startSummary = null
                            intent.putExtra("chapter_summary_Start", summary)
                            if (activity is MainActivity) {
                                (activity as MainActivity).activityResult.launch(intent)
                            }
                        }
                    }
                }

                if (BibleApp2.chapterEvent.matches(
                        it.chapter,
                        it.verse,
                        it.title
                    ) && AlarmSettings.isSummaryEnabled()
                ) {
                    if (Prefs.getBoolean(
                            PraySummaryFragment.ENDCHAPTER,
                            false
                        ) && LastReadPosition.getCurrentType() != ModeConstants.ItemType.ItemTypeValues.bible
                    ) {
                        BibleApp2.chapterEvent.endSummary?.let { summary ->
                            val intent = Intent(activity, PrayActivity::class.java)
                            BibleApp2.chapterEvent.endSummary = null
                            intent.putExtra("chapter_summary_End", summary)
                            if (activity is MainActivity) {
                                (activity as MainActivity).activityResult.launch(intent)
                            }
                        }
                    }
                }

                if (BibleApp2.chapterEvent.matches(it.chapter, it.verse, it.title) && AlarmSettings.isQuizEnabled() && LastReadPosition.getCurrentType() != ModeConstants.ItemType.ItemTypeValues.bible) {
                    BibleApp2.chapterEvent.quizId?.let { quizId ->
                        CLog.d("startPrayActivity 111" )
                        val intent = Intent(activity, PrayActivity::class.java)
                        // A quiz id that is not numeric puts a null extra.
                        intent.putExtra("quiz_id", quizId.toIntOrNull())
                        if (activity is MainActivity) {
                            (activity as MainActivity).activityResult.launch(intent)
                        }
                        BibleApp2.chapterEvent.quizId = null
                    }
                }

                CLog.d("GHLEE", "it.verse ${it.verse} ")
            }
        }
        mPrimaryContentSub.contentAdapter.move(move)
    }

    /**
     * Tapping the dimmed cover hides it and collapses both floating menus.
     */
    fun onClickCover() {
        binding.fieldCover.setOnClickListener {
            binding.fieldCover.visibility = View.GONE
            mMainNavigator.collapseFloatingMenu()
            mMainNavigator.collapsePrayFloating()
        }
    }


    /**
     * Called from initView and again after the pray settings screen switches the box layout. The
     * decoration check is per pager, so the newly chosen pager gets its own decoration on first
     * use. The transformer and shared adapter are always reapplied.
     */
    fun viewPagerSetting(){
        var tooltipShown = false
        delivery_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.updatePageIndex(position)

                if (!tooltipShown) {
                    tooltipShown = true
                }
            }
        })


        val offset = DimenUtil.dpToPx(12)
        if(delivery_pager.itemDecorationCount == 0) {
            delivery_pager.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val itemPosition: Int = parent.getChildAdapterPosition(view)
                    outRect.left = offset
                    if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                        outRect.right = offset
                    } else {
                        outRect.right = 0
                    }
                }
            })
        }
        val pageMargin = DimenUtil.dpToPx(8) + offset

        delivery_pager.offscreenPageLimit = 1
        delivery_pager.setPageTransformer{ page, position ->
            val pageOffset = -pageMargin * position
            CLog.e("page id : ${page.id} [pos: $position, $pageOffset")
            page.translationX = pageOffset
        }
        delivery_pager.adapter = deliveryBoxAdapter
    }

    /**
     * Fades the pager in only when it is GONE, there are boxes or the settings banner is showing,
     * and the book hint is hidden, so the pager never appears over an active book hint.
     */
    fun setFadeInPager() {
        CLog.d("GHLEE_0722", "setFadeInPager boxflow size ${viewModel.boxFlow.value.size}")

        if (field_pager.visibility == View.GONE
            && (viewModel.boxFlow.value.isNotEmpty() || field_new_tutorial.visibility == View.VISIBLE)
            && binding.fieldTutorialBook.visibility == View.GONE
        ) {

            fadeInAni?.let {
                AnimatorSet().apply {
                    play(AnimatorSet().apply { play(it) })
                }.start()
            }

            field_pager.visibility = View.VISIBLE
            setMarginMainContent()
        }
    }

    /**
     * Returns 248dp when there are boxes, the pager is visible, delivery is enabled, the pager or
     * banner is visible, and the book hint is done (IS_CLICK_BOOK set or count of at least 5).
     * Example: boxes with count 3 and no book click give 0. With no boxes, a visible settings
     * banner gets 92dp. content_scroll must already be found by initView, because the casts do not
     * accept null.
     */
    fun setMarginMainContent() {
        val isNotEmpty = !viewModel.boxFlow.value.isEmpty()
        if (isNotEmpty && field_pager.visibility == View.VISIBLE) {
            val flag = Prefs.getBoolean("IS_CLICK_BOOK", false) || Prefs.getInt("CATEGORY_GUIDE_COUNT", 0) >= 5
            if (BoxConfig.isDeliveryEnabled() && ((delivery_pager.visibility == View.VISIBLE) || (field_new_tutorial.visibility == View.VISIBLE)) && flag) {
                (content_scroll?.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,0,0, DimenUtil.dpToPx(248))
            } else {
                val params = content_scroll?.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0,0,0,0)
            }
        } else if (field_new_tutorial.visibility == View.VISIBLE && BoxConfig.isDeliveryEnabled()) {
            (content_scroll?.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,0,0, DimenUtil.dpToPx(92))
        } else {
            (content_scroll?.layoutParams as ConstraintLayout.LayoutParams).setMargins(0,0,0,0)
        }
    }

    /**
     * Hides the book hint, remembering whether it was visible, then builds three spotlight steps:
     * prev/next/slider, book and bible, then search/favorite/settings. Each overlay's tap calls
     * next() to move to the following step.
     */
    fun showBtnTutorial() {
        try {
            if ( !isShowTutorial){
                isShowTutorial = true
                isShowBookSelectToolTip = binding.fieldTutorialBook.visibility == View.VISIBLE
                binding.fieldTutorialBook.visibility = View.GONE
                lifecycleScope.launch {
                    AnimationUtils.loadAnimation(requireActivity(), R.anim.blink).apply {
                        withContext(Dispatchers.Main){
                            delay(0)
                        }
                    }
                    val spotlights: ArrayList<SpotlightItem> = ArrayList()
                    val spotlightLayout = TutorialOverlayFactory(requireActivity(), layoutInflater)
                    val spotlightContainerView :View = spotlightLayout.createPrevNextSliderTutorial(
                        binding.containerContent.navigator.buttonPrev,
                        binding.containerContent.navigator.buttonNext,
                        binding.containerContent.navigator.containerSlider
                    )

                    // Passed to FirstTargetListener and not started here. Each 2 s cycle moves the
                    // slider thumb from 0 up to 20% of the slider width. Example: a 500 px slider
                    // moves the thumb 50 px at progress 0.5.
                    val loopAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 2000
                        repeatCount = ValueAnimator.INFINITE
                        addUpdateListener { animator ->
                            val progress = animator.animatedValue as Float
                            val maxTranslation = binding.containerContent.navigator.layoutSlider.measuredWidth * 0.2f
                            binding.containerContent.navigator.sliderThumb.translationX = maxTranslation * progress

                            binding.containerContent.navigator.layoutSlider.updatePosition(progress)
                        }
                    }

                    val view1 = SpotlightOptions.Builder()
                        .anchorToAll(listOf(binding.containerContent.navigator.buttonPrev,
                            binding.containerContent.navigator.buttonNext,
                            binding.containerContent.navigator.containerSlider))
                        .setShapes(listOf(CircleShape(80f), CircleShape(80f),
                            SpotlightRoundRect(
                                binding.containerContent.navigator.containerSlider.height.toFloat() + 20f,
                                binding.containerContent.navigator.containerSlider.width.toFloat() + 10f,
                                30f
                            )))
                        .setOverlay(spotlightContainerView)
                        .setListener(FirstTargetListener(this@MainFragment, loopAnimator, spotlightContainerView))
                        .build()

                    val spotlightBookContainer :View = spotlightLayout.createBookBibleTutorial(
                        binding.actionbar.layoutBook,
                        binding.actionbar.buttonBible
                    )
                    val view2 = SpotlightOptions.Builder()
                        .anchorToAll(listOf(binding.actionbar.layoutBook,
                            binding.actionbar.buttonBible))
                        .setShapes(listOf(
                            SpotlightRoundRect(
                                binding.actionbar.layoutBook.height.toFloat() + 20f,
                                binding.actionbar.layoutBook.width + 10f,
                                30f
                            ), CircleShape(80f)))
                        .setOverlay(spotlightBookContainer)
                        .setListener(SecondTargetListener(this@MainFragment, spotlightBookContainer))
                        .build()

                    val spotlightConfigContainer :View = spotlightLayout.createThreeTargetTutorial(
                        binding.actionbar.buttonSearch,
                        binding.actionbar.buttonFavorite,
                        binding.actionbar.buttonSetting
                    )

                    val indicator = spotlightConfigContainer.findViewById<PageIndicatorView>(R.id.pageIndicatorView)
                    indicator.setSelection(1)


                    val view3 = SpotlightOptions.Builder()
                        .anchorToAll(listOf(binding.actionbar.buttonSearch,
                            binding.actionbar.buttonFavorite,
                            binding.actionbar.buttonSetting))
                        .setShapes(listOf(CircleShape(80f), CircleShape(80f), CircleShape(80f)))
                        .setOverlay(spotlightConfigContainer)
                        .setListener(ThirdTargetListener(this@MainFragment, spotlightConfigContainer))
                        .build()
                    spotlights.add(view1)
                    spotlights.add(view2)
                    spotlights.add(view3)

                    // The click listeners are set after build() because each one calls next() on
                    // this spotlight instance.
                    val spotlight = Spotlight.Builder(requireActivity())
                        .setTargets(spotlights)
                        .setBackgroundColorRes(R.color.spotlight_background)
                        .setAnimation(DecelerateInterpolator(2f))
                        .setDuration(300)
                        .build()
                        .apply {
                            start()
                        }

                    // Spotlight가 생성된 후에 클릭 리스너 설정
                    spotlightContainerView.setOnClickListener {
                        spotlight.next()
                    }
                    spotlightBookContainer.setOnClickListener {
                        spotlight.next()
                    }
                    spotlightConfigContainer.setOnClickListener {
                        spotlight.next()
                    }
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /** The host's handlers of the floating quiz and chapter flags. */
    interface QuizCallback {
        fun onQuizClick()
        fun onChapterClick(isRight: Boolean)
    }

}
