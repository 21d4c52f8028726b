/*
 * Hosts the prayer delivery settings screen, which has a category list and a delivery-location
 * pane, plus a four-step Spotlight guide over the first list item. onCreate builds the adapter and
 * wires its callbacks, either to PrayActivity intents or to view model calls, and then runs
 * clickListener, applyTheme, setDeliveryType, setShowType(true) and initView in that order.
 * initView collects the view model's dataFlow and submits each non-empty list to the adapter.
 * While the guide flag in Prefs is false, it also starts showTutorial. The guide anchors to the
 * first item's toggle, time and container views, which the adapter hands back through
 * initFirstViews. The shared isTutorialActive flag blocks the close and back buttons, and list
 * touches, while the guide runs.
 */
package lib.bible.pray

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityPraySettingBinding
import lib.page.core.BibleApp2
import lib.page.core.BoxConfig
import lib.page.core.ViewExtensions2.repeatOnStarted
import lib.page.core.Prefs
import lib.page.core.PrayExplanationDialog
import lib.page.core.ThemeManager
import lib.page.core.dp
import lib.page.core.Spotlight
import lib.page.core.CircleShape
import lib.page.core.SpotlightItem
import lib.page.core.SpotlightOptions
import lib.page.core.SpotlightRoundRect
import lib.page.core.TargetListener
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

class PraySettingActivity : LockScreenActivity2() {
    /**
     * Created on first access through a ViewModelProvider scoped to this activity, so the same
     * instance outlives configuration changes; the first access comes from initView or an adapter
     * callback.
     */
    val viewModel: PraySettingViewmodel by lazy {
        ViewModelProvider(this).get(PraySettingViewmodel::class.java)
    }

    /**
     * Assigned at the start of onCreate; every other method reads it, so none may run before
     * onCreate inflates the layout.
     */
    private lateinit var binding: ActivityPraySettingBinding
    lateinit var recyclerAdapter: PraySettingAdapter
    /**
     * Taken from the first entry of BibleApp2.getBookItems(), or 1 when that list is empty; being
     * lazy, it is read once, when the adapter is built, and later changes to the list are not
     * seen.
     */
    val currentBookId: Int by lazy { BibleApp2.getBookItems().getOrNull(0)?.book?.bookId ?: 1 }
    val currentChapter: Int by lazy { BibleApp2.getBookItems().getOrNull(0)?.chapter ?: 1 }
    /**
     * These three views are filled only by the adapter's initFirstViews callback and set back to
     * null before each non-empty submit; showTutorial gives up if any is still null after its
     * delay.
     */
    var firstToggleView: CheckBox? = null
    var firstTimeView: TextView? = null
    var firstDeliveryView: ConstraintLayout? = null
    /**
     * Set true by initView just before showTutorial, and set false when showTutorial bails out or
     * when the fourth guide target ends.
     */
    var isTutorialActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPraySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter takes the chapter first and the book id second, both fixed for the life of
        // this activity.
        recyclerAdapter = PraySettingAdapter(currentChapter, currentBookId)
        // Touches are consumed while the setting guide runs and is not yet complete
        binding.recyclerSetting.setOnTouchListener { v, e ->
            val isStep2 = !Prefs.getBoolean(DELIVERY_SETTING_GUIDE_COMPLETE_KEY, false)
            // Returning true consumes the event, so the list neither scrolls nor takes taps while
            // the guide is running and its flag is false.
            isTutorialActive && isStep2
        }
        binding.recyclerSetting.layoutManager = LinearLayoutManager(this)
        binding.recyclerSetting.adapter = recyclerAdapter
        // Logs the category, then opens PrayActivity with category_code only if a first book item
        // exists; with an empty book list, the tap only logs.
        recyclerAdapter.clickPrayDelivery = { category ->
            EventLogger.sendEventLog("click_setting_adapter_" + category)
            val i = Intent(this, PrayActivity::class.java)
            if(BibleApp2.getBookItems().getOrNull(0) != null)
            {
                i.putExtra("category_code", category.toString())
                this.startActivity(i)
            }
        }
        // Unlike the delivery callback, this one always starts PrayActivity, passing the quiz id
        // under quiz_id.
        recyclerAdapter.clickPrayQuiz = { quizId ->

            EventLogger.sendEventLog("click_setting_adapter_300")
            val i = Intent(this, PrayActivity::class.java)
            i.putExtra("quiz_id", quizId)
            this.startActivity(i)
        }
        // The extra's key comes from the adapter as returnType, and qtType is passed as its string
        // form.
        recyclerAdapter.clickPraySummary = { returnType, qtType ->
            EventLogger.sendEventLog("click_setting_adapter_152")
            val i = Intent(this, PrayActivity::class.java)
            i.putExtra(returnType, qtType.toString())
            this.startActivity(i)
        }
        recyclerAdapter.initFirstViews = { first, second, third ->
            firstToggleView = first
            firstTimeView = second
            firstDeliveryView = third
        }

        // A type of 0 goes to changeEnable; any other value goes to changeEnableSummary, along
        // with the type itself.
        recyclerAdapter.clickChangeEnable = { category, isEnable, position, type ->
            if (type == 0) {
                viewModel.changeEnable(category, isEnable, position)
            } else {
                viewModel.changeEnableSummary(category, isEnable, position, type)
            }
        }
        recyclerAdapter.clickChangeTime = { hour, min, category, position ->
            viewModel.changeDeliveryTime(hour, min, category, position)
        }
        recyclerAdapter.clickPrayInfo = { explanation, category ->
            EventLogger.sendEventLog("click_setting_info_" + explanation.categoryId)

            PrayExplanationDialog(this, explanation, category).show()
        }



        // setShowType(true) puts the info icon on the title, which the title click in
        // clickListener checks; initView runs last so that data collection starts once everything
        // is wired.
        clickListener()
        applyTheme()
        setDeliveryType()
        setShowType(true)
        initView()
    }

    /**
     * Hands two collectors to repeatOnStarted; collectLatest cancels a block still running when a
     * newer value arrives.
     */
    fun initView() {
        repeatOnStarted {
            viewModel.uiState
                .collectLatest { state ->
                    when (state) {
                        is PraySettingViewmodel.UiState.Updated -> {
                            // Updated carries no list of its own, so the current dataFlow.value is
                            // resubmitted; every other state is ignored.
                            recyclerAdapter.submitList(viewModel.dataFlow.value)
                            CLog.d("GHLEEposition", "CategoryUiScreen ")
                        }
                        else -> {}
                    }
                }
        }
        repeatOnStarted {

            viewModel.dataFlow.collectLatest {
                // An empty list counts as still loading: the shimmer runs and the list stays
                // hidden until data arrives.
                if (it.isEmpty()) {
                    binding.fieldLoading.visibility = View.VISIBLE
                    binding.fieldLoading.startShimmer()
                    binding.recyclerSetting.visibility = View.GONE
                } else {
                    binding.fieldLoading.stopShimmer()

                    binding.fieldLoading.visibility = View.GONE
                    binding.recyclerSetting.visibility = View.VISIBLE
                    // The first views are dropped before the new list is submitted, so the guide
                    // anchors only to views the adapter reports for this list through
                    // initFirstViews.
                    firstToggleView = null
                    firstTimeView = null
                    firstDeliveryView = null
                    recyclerAdapter.submitList(it)


                    // The step-by-step guide runs only until it has been completed once
                    val isTutorialDone =
                        Prefs.getBoolean(DELIVERY_SETTING_GUIDE_COMPLETE_KEY, false)

                    // Each non-empty emission that arrives while the flag is still false starts
                    // the guide again.
                    if (!isTutorialDone) {
                        isTutorialActive = true
                        showTutorial()
                    }
                }
            }
        }
    }

    fun clickListener() {
        binding.buttonClose.setOnClickListener {
            CLog.d("GHLEE", " sdf")

            // While the guide runs, the close button does nothing, so the guide can only end
            // through its own steps.
            if (isTutorialActive) {
                return@setOnClickListener
            }
            EventLogger.sendEventLog("deliv_setting_finish")

            finish()
        }
        binding.btnBack.setOnClickListener {
            if (isTutorialActive) {
                return@setOnClickListener
            }
            EventLogger.sendEventLog("deliv_setting_finish")
            finish()
        }
        binding.textTitle.onThrottleClick {
            // Index 2 of compoundDrawablesRelative is the end drawable; setShowType(true) sets it
            // and setShowType(false) clears it, so the guide can be replayed only from the
            // category tab.
            val rightImage = binding.textTitle.compoundDrawablesRelative[2]

            if (rightImage != null) {
                // Reset the DELIVERY_SETTING_GUIDE_COMPLETE_KEY flag
                Prefs.putBoolean(DELIVERY_SETTING_GUIDE_COMPLETE_KEY, false)
                (binding.recyclerSetting.layoutManager as LinearLayoutManager).scrollToPosition(0)

                // Clearing the flag makes the recycler's touch listener block input again once
                // isTutorialActive is true; scrolling to position 0 brings the first item back on
                // screen before the guide looks for its views.
                showTutorial()
            }
        }
        binding.textSelectCategory.onThrottleClick {
            // Tabs record their state in their tag, through toggleOn and toggleOff; tapping the
            // tab that is already "on" changes nothing.
            if (binding.textSelectLocation.tag.equals("on")) {
                setShowType(true)
            }
        }

        binding.textSelectLocation.onThrottleClick {
            if (binding.textSelectCategory.tag.equals("on")) {
                setShowType(false)
            }
        }
        binding.btnViewType.onThrottleClick {

            // A missing value counts as "image", and each tap flips between "image" and "text".
            // The icon shows the other mode: the list icon appears while in image mode.
            val check = Prefs.getString(DELIVERY_SETTING_VIEW_TYPE, "image") == "image"
            if (check) {
                Prefs.putString(DELIVERY_SETTING_VIEW_TYPE, "text")
                binding.btnViewType.setImageResource(R.drawable.icon_view_list_white)
            } else {
                Prefs.putString(DELIVERY_SETTING_VIEW_TYPE, "image")
                binding.btnViewType.setImageResource(R.drawable.icon_view_image_white)
            }
            viewModel.initPrayData()
        }


    }

    /**
     * Colours come from ThemeManager, and the view-type icon follows the same image-to-list
     * mapping as the btnViewType click.
     */
    fun applyTheme() {
        binding.fieldTop.setBackgroundColor(
            ThemeManager.appBarColor
        )
        ThemeManager.applyStatusBarColor(this)

        val check = Prefs.getString(DELIVERY_SETTING_VIEW_TYPE, "image") == "image"
        if (check) {
            binding.btnViewType.setImageResource(R.drawable.icon_view_list_white)
        } else {
            binding.btnViewType.setImageResource(R.drawable.icon_view_image_white)
        }
        binding.buttonClose.setBackgroundColor(ThemeManager.appBarColor)
        binding.layoutSettingTitle.setBackgroundColor(ThemeManager.appBarColor)
        binding.imgBottomStroke.imageTintList = resources.getColorStateList(ThemeManager.primaryColorRes, null)
        binding.imgTopStroke.imageTintList = resources.getColorStateList(ThemeManager.primaryColorRes, null)
        binding.imgFullStroke.imageTintList = resources.getColorStateList(ThemeManager.primaryColorRes, null)

    }

    // Shows the Spotlight guide over the first delivery item
    private fun showTutorial() {
        // Runs in lifecycleScope, so it is cancelled with the activity; after the 300 ms wait it
        // resumes on lifecycleScope's main dispatcher before touching views.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(300L)
            }
            // Only the first item is used
            val firstDeliveryView = this@PraySettingActivity.firstDeliveryView ?: run {
                isTutorialActive = false
                return@launch
            }
            val firstToggleView = this@PraySettingActivity.firstToggleView ?: run {
                isTutorialActive = false
                return@launch
            }
            val firstTimeView = this@PraySettingActivity.firstTimeView ?: run {
                isTutorialActive = false
                return@launch
            }
            // The real toggle state is saved and the toggle is forced off, so target 1 can show it
            // switching on; target 4's onEnded puts the saved state back.
            val currentCheckState = firstToggleView.isChecked
            firstToggleView.isChecked = false

            // Targets are added in the order the run blocks execute below, and that is the order
            // in which spotlight.next() steps through them.
            val targets = arrayListOf<SpotlightItem>()
            // Target 1: the toggle is switched on shortly after the target starts
            val firstTargetView = run {
                val target01 = FrameLayout(this@PraySettingActivity)
                // Inflating with a non-null root attaches the layout to target01 and returns
                // target01, so targetView is that FrameLayout; field_cover is looked up inside it
                // later.
                val targetView = layoutInflater.inflate(R.layout.layout_target_01, target01)
                val builder = SpotlightOptions.Builder()
                    .anchorTo(firstToggleView)
                    .setShape(CircleShape(100f))
                    .setOverlay(
                        targetView
                    ).setListener(object : TargetListener {
                        override fun onStarted() {
                            // Waits 300 ms and then checks the toggle, so the user sees it switch
                            // on while it is highlighted.
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    delay(300L)
                                }
                                firstToggleView.isChecked = true
                            }
                        }

                        override fun onEnded() {
                        }

                    })
                targets.add(builder.build())
                targetView
            }
            // Target 2: delivery time
            val secondTargetView = run {
                val target02 = FrameLayout(this@PraySettingActivity)
                val targetView = layoutInflater.inflate(R.layout.layout_target_02, target02)
                val builder = SpotlightOptions.Builder()
                    .anchorTo(firstTimeView)
                    .setShape(CircleShape(100f))
                    .setOverlay(
                        targetView,
                    ).setListener(object : TargetListener {
                        override fun onStarted() {

                        }

                        override fun onEnded() {
                        }

                    })
                targets.add(builder.build())
                targetView
            }
            // Target 3: the whole delivery item
            val thirdTargetView = run {
                val target03 = FrameLayout(this@PraySettingActivity)
                val targetView = layoutInflater.inflate(R.layout.layout_target_03, target03)
                // The rounded rectangle takes the container's height, then its width, as measured
                // at the moment the guide is built, plus a 15.dp corner radius.
                val builder = SpotlightOptions.Builder().anchorTo(firstDeliveryView)
                    .setShape(SpotlightRoundRect(firstDeliveryView.height.toFloat(), firstDeliveryView.width.toFloat(), 15.dp.toFloat()))
                    .setOverlay(targetView)
                    .setListener(object : TargetListener {
                        override fun onStarted() {
                        }

                        override fun onEnded() {
                        }
                    })
                targets.add(builder.build())
                targetView
            }

            // Target 4: marks the guide as complete and restores the toggle when it ends
            val fourthTargetView = run {
                val target04 = FrameLayout(this@PraySettingActivity)
                val targetView = layoutInflater.inflate(R.layout.layout_target_04, target04)

                val builder = SpotlightOptions.Builder()
                    .anchorTo(firstToggleView)
                    .setShape(CircleShape(100f))
                    .setOverlay(
                        targetView,
                    ).setListener(object : TargetListener {
                        override fun onStarted() {
                            // The flag is saved as soon as the last step starts, not when it ends,
                            // so leaving the screen during step 4 still counts as completed.
                            Prefs.putBoolean(DELIVERY_SETTING_GUIDE_COMPLETE_KEY, true)
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    delay(300L)
                                }
                                // The toggle is switched off again 300 ms after the last step
                                // starts.
                                firstToggleView.isChecked = false
                            }
                        }

                        override fun onEnded() {
                            // Ending the last target lifts the blocks on close, back and list
                            // touches, then restores the toggle to the state saved before the
                            // guide began.
                            isTutorialActive = false
                            lifecycleScope.launch() {
                                firstToggleView.isChecked = currentCheckState
                            }
                        }

                    })
                targets.add(builder.build())
                targetView
            }

            // Steps are 300 ms with a decelerating animation over the spotlight background colour;
            // the guide starts as soon as it is built.
            val spotlight = Spotlight.Builder(this@PraySettingActivity)
                .setTargets(targets)
                .setBackgroundColorRes(R.color.spotlight_background)
                .setAnimation(DecelerateInterpolator(2f))
                .setDuration(300)
                .build()
                .also { it.start() }

            EventLogger.sendEventLog("deliv_setting_spotlight_shown")

            // Each overlay's field_cover moves to the next target; on the fourth, next() ends the
            // guide, firing target 4's onEnded. The third and fourth taps log the same event name.
            firstTargetView.findViewById<View>(R.id.field_cover).setOnClickListener {
                EventLogger.sendEventLog("deliv_setting_spotlight_shown_2")
                spotlight.next()
            }
            secondTargetView.findViewById<View>(R.id.field_cover).setOnClickListener {
                EventLogger.sendEventLog("deliv_setting_spotlight_shown_3")
                spotlight.next()
            }
            thirdTargetView.findViewById<View>(R.id.field_cover).setOnClickListener {
                EventLogger.sendEventLog("deliv_setting_spotlight_finish")
                spotlight.next()
            }
            fourthTargetView.findViewById<View>(R.id.field_cover).setOnClickListener {
                EventLogger.sendEventLog("deliv_setting_spotlight_finish")
                spotlight.next()
            }



        }
    }

    /**
     * Clears all three options (unchecked, the none drawable, stroke hidden) and then turns on
     * only the one matching type. Any value other than topLocation or bottomLocation falls to
     * full. An event is logged on every call, including the first call from setDeliveryType.
     */
    fun resetDeliveryTypeField(type: String) {

        val r = resources
        val drawable =
            r.getDrawable(ThemeManager.getCheckPrayOnBg(), null)
        val drawablebottom =
            resources.getDrawable(R.drawable.bg_check_pray_none, null)
        binding.imgFullStroke.visibility = View.GONE
        binding.imgTopStroke.visibility = View.GONE
        binding.imgBottomStroke.visibility = View.GONE

        binding.checkTop.isChecked = false
        binding.checkBottom.isChecked = false

        binding.checkFull.isChecked = false

        binding.checkFull.buttonDrawable = drawablebottom
        binding.checkBottom.buttonDrawable = drawablebottom
        binding.checkTop.buttonDrawable = drawablebottom
        when (type) {
            BoxConfig.topLocation -> {
                EventLogger.sendEventLog("click_setting_delivery_type_top")

                binding.checkTop.isChecked = true
                binding.checkTop.buttonDrawable = drawable
                binding.imgTopStroke.visibility = View.VISIBLE
            }

            BoxConfig.bottomLocation -> {
                EventLogger.sendEventLog("click_setting_delivery_type_bottom")

                binding.checkBottom.buttonDrawable = drawable
                binding.checkBottom.isChecked = true
                binding.imgBottomStroke.visibility = View.VISIBLE
            }

            else -> {
                EventLogger.sendEventLog("click_setting_delivery_type_full")

                binding.checkFull.isChecked = true
                binding.checkFull.buttonDrawable = drawable
                binding.imgFullStroke.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The initial selection comes from BoxConfig.getBoxLocation(); each row and each checkbox
     * saves its location first and then redraws all three options.
     */
    fun setDeliveryType() {

        resetDeliveryTypeField(BoxConfig.getBoxLocation())

        binding.fieldBottom.onThrottleClick {

            BoxConfig.setBoxLocation(BoxConfig.bottomLocation)
            resetDeliveryTypeField(BoxConfig.bottomLocation)

        }

        // CompoundButton toggles itself before calling this listener. So tapping the bottom box
        // when it is already checked unchecks it, and resetDeliveryTypeField then checks it again.
        binding.checkBottom.setOnClickListener {
            BoxConfig.setBoxLocation(BoxConfig.bottomLocation)
            resetDeliveryTypeField(BoxConfig.bottomLocation)
        }

        // The row uses the throttled click, while its checkbox, like the other two, uses a plain
        // click listener.
        binding.fieldTopDelivery.onThrottleClick {

            BoxConfig.setBoxLocation(BoxConfig.topLocation)
            resetDeliveryTypeField(BoxConfig.topLocation)
        }

        binding.checkTop.setOnClickListener {
            BoxConfig.setBoxLocation(BoxConfig.topLocation)
            resetDeliveryTypeField(BoxConfig.topLocation)

        }

        binding.fieldFull.onThrottleClick {

            BoxConfig.setBoxLocation(BoxConfig.fullLocation)
            resetDeliveryTypeField(BoxConfig.fullLocation)
        }

        binding.checkFull.setOnClickListener {
            BoxConfig.setBoxLocation(BoxConfig.fullLocation)
            resetDeliveryTypeField(BoxConfig.fullLocation)
        }


    }

    /**
     * true shows the category pane, the view-type button and the info icon on the title; false
     * shows the location pane and removes the icon, which disables replaying the guide from the
     * title.
     */
    fun setShowType(isRecord: Boolean) {

        if (isRecord) {
            toggleOn(binding.textSelectCategory)
            toggleOff(binding.textSelectLocation)
            binding.textTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_info), null);
            binding.btnViewType.visibility = View.VISIBLE
            binding.praySettingMain.visibility = View.VISIBLE

            binding.praySettingLocation.visibility = View.GONE

        } else {
            toggleOn(binding.textSelectLocation)
            toggleOff(binding.textSelectCategory)
            binding.textTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

            binding.btnViewType.visibility = View.GONE

            binding.praySettingMain.visibility = View.GONE

            binding.praySettingLocation.visibility = View.VISIBLE

        }
    }

    /**
     * The "on" tag is what the tab click handlers test; the right padding of 14 here, against 8 in
     * toggleOff, is the only padding difference between the two states.
     */
    fun toggleOn(txt: TextView) {
        txt.run {
            tag = "on"
            background =
                resources.getDrawable(R.drawable.bg_book_toggle_select, null)
            setTextColor(resources.getColor(R.color.dialog_select_book_yes, null))

            this.setPadding(
                Utils.getPixel(this.context, 15f),
                Utils.getPixel(this.context, 1.5f),
                Utils.getPixel(this.context, 14f),
                Utils.getPixel(this.context, 1.5f)
            );
        }
    }

    fun toggleOff(txt: TextView) {
        txt.run {
            tag = "off"
            // A resource id of 0 removes the background that toggleOn set.
            setBackgroundResource(0)
            setTextColor(resources.getColor(R.color.dialog_select_book_no, null))
            this.setPadding(
                Utils.getPixel(this.context, 15f),
                Utils.getPixel(this.context, 1.5f),
                Utils.getPixel(this.context, 8f),
                Utils.getPixel(this.context, 1.5f)
            );
        }
    }

    companion object {
        // Flag so that the setting guide is shown only once
        const val DELIVERY_SETTING_GUIDE_COMPLETE_KEY = "delivery_setting_guide_complete"
        const val DELIVERY_GUIDE_COMPLETE_KEY = "delivery_guide_complete"
        /**
         * Stores "image" or "text"; when no value is stored, the code treats it as "image".
         */
        const val DELIVERY_SETTING_VIEW_TYPE = "delivery_setting_view_type"



    }
}
