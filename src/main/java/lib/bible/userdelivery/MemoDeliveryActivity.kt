package lib.bible.userdelivery

import lib.page.core.BibleApp
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.launch
import lib.bible.LockScreenActivity2
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.databinding.ActivityMemoDeliveryBinding
import lib.bible.pray.PrayPinchActivity
import lib.page.core.AppState
import lib.page.core.BoxConfig
import lib.page.core.Prefs
import lib.page.core.Repository
import lib.page.core.UserInfo
import lib.page.core.AppContextHolder
import lib.page.core.ViewExtensions2.getSerializableExtraCompat
import lib.page.core.SortSpinnerAdapter
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.GeneralAdapter
import lib.page.core.util.GeneralViewHolder
import lib.page.core.util.ToastUtil2
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions

class MemoDeliveryActivity : LockScreenActivity2() {
    lateinit var binding: ActivityMemoDeliveryBinding
    /**
     * Adapter for items whose hidden flag is false. Two items count as the same only when UserInfo
     * equality holds, so an edited item that no longer equals its old version is animated as a
     * removal plus an insertion. Contents are compared through toString. The holder factory reads
     * viewModel, which can force its lazy creation.
     */
    var adapter: GeneralAdapter<UserInfo> = GeneralAdapter(
        diffCallback = object :DiffUtil.ItemCallback<UserInfo>(){
            override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.w("areItemsTheSame old : $oldItem")
                CLog.w("areItemsTheSame new : $newItem")

                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.e("old : $oldItem")
                CLog.e("new : $newItem")
                return oldItem.toString() == newItem.toString()
            }
        },
        { viewType, parent -> GeneralViewHolder.create(parent, viewType, viewModel) },
        layoutIdProvider = ListLayoutProvider
    )
    /**
     * Adapter for hidden items, built the same way as adapter but with DoneLayoutProvider
     * supplying the row layout.
     */
    var doneAdapter: GeneralAdapter<UserInfo> = GeneralAdapter(
        diffCallback = object :DiffUtil.ItemCallback<UserInfo>(){
            override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.w("areItemsTheSame old : $oldItem")
                CLog.w("areItemsTheSame new : $newItem")

                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.e("old : $oldItem")
                CLog.e("new : $newItem")
                return oldItem.toString() == newItem.toString()
            }
        },
        { viewType, parent -> GeneralViewHolder.create(parent, viewType, viewModel) },
        layoutIdProvider = DoneLayoutProvider
    )



    /**
     * Created on first access from the factory with userRepository. initListener, the adapters'
     * holders and the event collector all share this one instance.
     */
    val viewModel: UserContentViewModel by lazy {
        ViewModelFactory(
            userRepository
        ).create(UserContentViewModel::class.java)
    }


    /**
     * Must run after binding is set, since every listener and the observer use binding.
     * viewModel.flowEvent is collected in lifecycleScope, so collection stops when the activity is
     * destroyed.
     */
    private fun initListener() {
        lifecycleScope.launch {
            viewModel.flowEvent.collect (UserContentEventCollector(this@MemoDeliveryActivity))
        }
        // Runs on each new item list. For example, five items with two hidden give itemList 3 and
        // hiddenList 2, so the header texts end in (3) and (2). The empty view is used only when
        // the whole list is empty in STATE_DELIVERY. In any other state an empty list still takes
        // the else branch and shows two empty lists.
        viewModel.userItem.observe(this) {it ->
            CLog.w("UserItem Observe : ${it.size}")
            val itemList = ArrayList<UserInfo>()
            val hiddenList = ArrayList<UserInfo>()

            it.forEach {
                if (!it.hidden) {
                    itemList.add(it)
                } else {
                    hiddenList.add(it)
                }
            }

            if (it.isEmpty() && viewModel.uiState == UserContentViewModel.UiState.STATE_DELIVERY) {
                initEmptyView()

            } else {
                binding.rcView.visibility = View.VISIBLE
                binding.fieldEmptyItem.root.visibility = View.GONE
                binding.textEmptyComment.visibility = View.GONE

                binding.textContinue.text =
                    getString(R.string.my_memo_delivery_header) + "(${itemList.size})"


                // The label depends on the type. An unknown type leaves only the count, for
                // example "(2)".
                binding.textDone.text = when (viewModel.type) {
                    "note" -> getString(R.string.hide_note_state)
                    "pray" -> getString(R.string.hide_pray_state)
                    "todo" -> getString(R.string.hide_todo_state)
                    "wish" -> getString(R.string.hide_wish_state)
                    else -> ""
                } + "(${hiddenList.size})"

                CLog.e("List Size : ${it.size}, itemSize: ${itemList.size}, hiddenSize: ${hiddenList.size}" )

                binding.rcView.adapter = adapter.apply {
                    // The callback runs after the diff is applied, so itemCount there reflects the
                    // new list.
                    submitList(itemList) {
                        CLog.e("after Submit Size : $itemCount")
                    }
                }

                binding.rcDoneView.adapter = doneAdapter.apply {
                    submitList(hiddenList) {}
                }
            }
        }


        // Dismissing the guide here stores keyMyDeliveryGuideDone, which stops onCreate from
        // counting visits or showing the guide again.
        binding.btnDeliverySetting.setOnClickListener {
            val prefs = MyMemoDeliverySettingActivity
            if(!Prefs.getBoolean( prefs.keyMyDeliveryGuideDone,false) && binding.fieldDeliverySettingGuide.visibility == View.VISIBLE) {
                binding.fieldDeliverySettingGuide.visibility = View.GONE
                Prefs.putBoolean( prefs.keyMyDeliveryGuideDone,true)
            }
            val i = Intent(this, MyMemoDeliverySettingActivity::class.java)
            activityResultLauncherForSetting.launch(i)
        }

        binding.btnAdd.setOnClickListener {
            val i = Intent(this, UserEditActivity::class.java)
            i.putExtra("type",  viewModel.type)
            activityResultLauncher.launch(i)
        }
        binding.imgShuffle.setOnClickListener {
            viewModel.loadDeliveryItems(viewModel.type)
        }
        binding.btnShowList.setOnClickListener {
            // A null value, meaning nothing has loaded yet, passes this check and still requests
            // the full list.
            if (viewModel.userItem.value?.isEmpty() == true) {
                ToastUtil2.message(getString(R.string.empty_msg))
                return@setOnClickListener
            }

            val type = viewModel.type
            binding.fieldExtraButtons.visibility = View.GONE
            lifecycleScope.launch {
                // A stored sort preference of 0 means descending; any other stored value means
                // ascending.
                val mode = Prefs.getInt(SortSpinnerAdapter.sortPrefKey, 0)

                viewModel.loadItems(type, true, if (mode == 0) Repository.Order.DESC else Repository.Order.ASC)
            }
        }
        binding.btnPrayCheck.setOnClickListener {
            // The animation resource passed to the ad call depends on the app package. When
            // afterAd is true, the box's ad unit is shown. When the screen was opened from the box
            // without afterAd, it closes at once with no ad. Otherwise the type's ad unit is
            // shown. In both ad branches, finish runs in the callback given to showNativeAd.
            val type = if (BibleApp.appPackageName!!.contains("quickquran"))
                R.raw.quran_complete_start
            else
                R.raw.delivery_pigeon

            EventLogger.sendEventLog("my_delivery_${viewModel.type}_complete")
            if(afterAd){
                showNativeAd(BoxConfig.afterAdUnitId()){
                    finish()
                }
            }else{
                if(!fromBox){
                    showNativeAd("delivery_my_" + viewModel.type,type){
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }

        binding.fieldEdit.setOnClickListener {
            // This uses the key Delivery_Type rather than type. Its result is handled by the same
            // launcher as the edit screen.
            val i = Intent(this, UserListActivity::class.java)
            i.putExtra("Delivery_Type",  viewModel.type)
            activityResultLauncher.launch(i)
        }
        binding.btnBack.setOnClickListener {
            // Reloads using the intent's type extra, defaulting to pray, rather than
            // viewModel.type.
            viewModel.loadDeliveryItems(intent.getStringExtra("type") ?: "pray")


        }
        binding.fieldExpandContinueSmall.setOnClickListener {
            // A scaleY of -1 marks the section as expanded, with the arrow flipped and the list
            // shown. Any other value counts as collapsed, so clicking a collapsed section sets -1
            // and shows the list.
            if (binding.imgContinue.scaleY == -1f) {
                binding.imgContinue.scaleY = 1f
                binding.rcView.visibility = View.GONE
            } else {
                binding.imgContinue.scaleY = -1f
                binding.rcView.visibility = View.VISIBLE
            }
        }
        // The same toggle, applied to the hidden list and its arrow.
        binding.fieldExpandDone.setOnClickListener {
            if (binding.imgDone.scaleY == -1f) {
                binding.imgDone.scaleY = 1f
                binding.rcDoneView.visibility = View.GONE
            } else {
                binding.imgDone.scaleY = -1f
                binding.rcDoneView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires. The result code is ignored. On any return, the ids of the loaded
     * items go to refreshDeliveryItem. The call is skipped when the list is empty or nothing is
     * loaded. Exceptions are printed and dropped.
     */
    private val activityResultLauncherForSetting =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
                try {
                    val idList = ArrayList<Int>()
                    viewModel.userItem.value?.forEach {
                        idList.add(it.id)
                    }
                    if (idList.isNotEmpty())
                    viewModel.refreshDeliveryItem(idList)
                } catch (ignoreErr: Exception) {
                    ignoreErr.printStackTrace()
                }
        }

    /**
     * Handles results from the edit and list screens, but only for RESULT_OK. The returned
     * user_content item is routed by the is_new flag first, then is_remove; otherwise it is
     * treated as an update.
     */
    val activityResultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->

            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    result.data?.let { intent ->
                        val userItem = intent.getSerializableExtraCompat("user_content", UserInfo::class.java)

                        when {
                            intent.getBooleanExtra("is_new", false) -> {
                                // A new item is appended only while the list is below the stored
                                // delivery count. For example, with a limit of 3 and three items
                                // loaded, it is not added, yet the save toast still shows. Nothing
                                // happens when userItem has no value.
                                userItem?.let { newItem ->
                                    viewModel.userItem.value?.toMutableList()?.let { currentList ->
                                        if (currentList.size < Prefs.getInt(
                                                MyMemoDeliverySettingActivity.keyMyDeliveryCount,
                                                MyMemoDeliverySettingActivity.myDeliveryCountDefault
                                            )) {
                                            currentList.add(newItem)

                                            viewModel.updateList(currentList)
                                        }
                                        ToastUtil2.messageTop(R.string.my_delivery_edit_save_toast, Toast.LENGTH_SHORT)
                                    }
                                }
                            }

                            intent.getBooleanExtra("is_remove", false) -> {
                                // Removes the first element equal to the returned item; if none
                                // matches, the list goes back unchanged. A null current list
                                // reaches updateList as null.
                                userItem?.let { itemToRemove ->
                                    val currentList = viewModel.userItem.value?.toMutableList()
                                    currentList?.remove(itemToRemove)
                                    viewModel.updateList(currentList)
                                    ToastUtil2.messageTop(R.string.my_delivery_edit_remove_toast, Toast.LENGTH_SHORT)
                                }
                            }

                            else -> {
                                // Replaces the first item with the same id and stops. updateList
                                // and the toast run only when such a match is found.
                                userItem?.let { updatedItem ->
                                    viewModel.userItem.value?.toMutableList()?.let { currentList ->
                                        for (i in currentList.indices) {
                                            if (updatedItem.id == currentList[i].id) {
                                                currentList[i] = updatedItem
                                                viewModel.updateList(currentList)
                                                ToastUtil2.messageTop(R.string.my_delivery_edit_save_toast, Toast.LENGTH_SHORT)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (ignoreErr: Exception) {
                    ignoreErr.printStackTrace()
                }
            }

    }

    /**
     * Set in onCreate from the from_box extra; it selects the ad path in btnPrayCheck.
     */
    var fromBox = false
    /**
     * True only when the screen is opened from the box and the afterAdPrefKey preference is stored
     * as false. That preference defaults to true, so an unset preference leaves this false.
     */
    var afterAd = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_memo_delivery)
        initListener()
        // An item in the intent seeds the view model directly. Otherwise the type comes from the
        // type extra, defaulting to pray, and the delivery items for it are loaded.
        val item = intent.getSerializableExtraCompat("user_content", UserInfo::class.java)
        if (item != null) {
            viewModel.initItem(item)
        } else {
            viewModel.type= intent.getStringExtra("type") ?: "pray"
            viewModel.loadDeliveryItems(viewModel.type)
        }

        fromBox = intent.getBooleanExtra("from_box", false)
        afterAd = fromBox && !Prefs.getBoolean(BoxConfig.afterAdPrefKey(),true)

        // Preloads the ad unit that btnPrayCheck will show for the same afterAd and fromBox
        // values.
        if (afterAd) {
            preloadAd(BoxConfig.afterAdUnitId())
        } else {
            if (!fromBox)
            preloadAd("delivery_my_" + viewModel.type)
        }
        preloadAd("delivery_my_" + viewModel.type)

         // Records how the screen was opened; both events can fire for the same launch.
         if (intent.getBooleanExtra("from_noti", false)) {
            EventLogger.sendEventLog("my_delivery_${viewModel.type}_from_noti")
        }
        if (intent.getBooleanExtra("isDelivery", false)) {
            EventLogger.sendEventLog("my_delivery_${viewModel.type}_from_auto")
        }



        // The settings guide applies to pray only, until the user opens settings. The visit
        // counter rises on every open. The guide starts once the stored count reaches 3 and shows
        // at most three times. For example, visits 1 to 3 show nothing, visits 4 to 6 show it, and
        // later visits do not. The finger text bobs 20 pixels vertically without end.
        if (viewModel.type == "pray") {
            val prefs = MyMemoDeliverySettingActivity
            if (!Prefs.getBoolean(prefs.keyMyDeliveryGuideDone, false)) {
                val showCount = Prefs.getInt(prefs.keyMyDeliveryShowCount,0)
                Prefs.putInt(prefs.keyMyDeliveryShowCount,showCount + 1)
                if (showCount >= 3) {
                    val showGuide = Prefs.getInt(prefs.myDeliveryShowGuideCount,0)
                    if(showGuide < 3) {
                        val anim: Animation = TranslateAnimation(0f, 0f, -20f, 0f)
                        anim.duration = 500
                        anim.repeatMode = Animation.REVERSE
                        anim.repeatCount = Animation.INFINITE
                        binding.textFingerUp.startAnimation(anim)
                        binding.fieldDeliverySettingGuide.visibility = View.VISIBLE
                        Prefs.putInt(prefs.myDeliveryShowGuideCount,showGuide + 1)
                    }
                }
            }
        }


        // Sets the title and confirm button text per type; any other type keeps the layout's
        // texts.
        when (viewModel.type) {
            "note" -> {
                binding.textTitle.text = getString(R.string.my_delivery_main_mynote_title)
                binding.txtBtnCheck.text = resources.getString(R.string.confirm)
            }
            "pray" -> {
                binding.textTitle.text = getString(R.string.my_delivery_main_mylist_title)
                binding.txtBtnCheck.text = resources.getString(R.string.amen)
            }

            "todo" -> {
                binding.textTitle.text = getString(R.string.my_delivery_main_mytodo_title)
                binding.txtBtnCheck.text = resources.getString(R.string.confirm)
            }
            "wish" -> {
                binding.textTitle.text = getString(R.string.my_delivery_main_mywish_title)
                binding.txtBtnCheck.text = resources.getString(R.string.confirm)
            }
        }

    }

    /**
     * The interval is re-read on each resume, so a change made in the settings screen shows on
     * return.
     */
    override fun onResume() {
        super.onResume()

        // Defaults: one day, or twelve hours for todo
        binding.textUserDelivery.text = when (viewModel.type) {
            "note" -> formatInterval(this,Prefs.getLong(MyMemoDeliverySettingActivity.noteInterval, 86400000L))
            "pray" -> formatInterval(this,  Prefs.getLong(MyMemoDeliverySettingActivity.goalInterval, 86400000L))
            "todo" -> formatInterval(this,  Prefs.getLong(MyMemoDeliverySettingActivity.todoInterval, 43200000L))
            "wish" -> formatInterval(this, Prefs.getLong(MyMemoDeliverySettingActivity.wishInterval, 86400000L))
            else -> formatInterval(this,Prefs.getLong(MyMemoDeliverySettingActivity.goalInterval, 86400000L))
        }

        // The restrict banner logic runs only when Utils.hasOverlay returns false; otherwise the
        // banner is hidden.
        val nextStep = !Utils.hasOverlay(this)

        CLog.e("nextStep : $nextStep, oneTimePass : ${Prefs.getBoolean("ONETIME_FREE_PASS", false)}")

        if(nextStep) {
            // A pass set by the banner's close button skips the banner once. The pass is cleared
            // on the next resume unless a permission request is still running, and after that the
            // banner returns.
            if(Prefs.getBoolean("ONETIME_FREE_PASS", false)) {
                if (this.isRunningReqPermission) {

                } else {
                    Prefs.putBoolean("ONETIME_FREE_PASS", false)
                }
            }else {
                EventLogger.sendEventLog("show_restrict")
                binding.fieldRestrictMode.root.visibility = View.VISIBLE

                // The text depends on whether exactly one permission remains.
                binding.fieldRestrictMode.textDesc.text = getString(
                    if (Utils.remainPermissionCount(this) == 1) {
                        R.string.txt_limit_mode_desc
                    } else {
                        R.string.txt_limit_mode_two_desc
                    })
                // These listeners are set again on each resume, replacing the earlier ones. Both
                // the banner and its close button start the permission request; closing also
                // grants the one-time pass.
                with(ViewExtensions) {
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
            }

        }else {
           binding.fieldRestrictMode.root.visibility = View.GONE
        }
    }

    /**
     * Shows a sample card in place of the list when there are no items. The click counter is local
     * to this call, so each call restarts it at 0 and replaces the previous listener. rcDoneView
     * is left as it was.
     */
    fun initEmptyView() {
        binding.rcView.visibility = View.GONE
        CLog.d("DEVTAG", "실행됨 비어서")

        var showCount = 0
        binding.fieldEmptyItem.imgTextExpand.visibility = View.GONE
        binding.fieldEmptyItem.executePendingBindings()
        when (viewModel.type) {
            "note" -> binding.fieldEmptyItem.textShow.text =
                getString(R.string.hide_note_state)
            "pray" -> binding.fieldEmptyItem.textShow.text = getString(R.string.hide_pray_state)
            "todo" -> binding.fieldEmptyItem.textShow.text =
                getString(R.string.hide_todo_state)
            "wish" -> binding.fieldEmptyItem.textShow.text =
                getString(R.string.hide_wish_state)
        }
        binding.fieldEmptyItem.root.visibility = View.VISIBLE
        binding.fieldEmptyItem.root.setOnClickListener {
            if (viewModel.type == "todo") return@setOnClickListener

            showCount++
            binding.fieldEmptyItem.textCount.text = "$showCount"


            binding.fieldEmptyItem.fieldFlowAnim.addAnimationItem()

        }
        binding.fieldEmptyItem.imgEdit.setOnClickListener {
            // Marks the add guide as finished, so later calls do not show the bouncing emoji
            // guide.
            Prefs.putBoolean("user_delivery_add_finish", true)
            binding.fieldEmptyItem.fieldEmojiGuide.visibility = View.GONE
            val i = Intent(this, UserEditActivity::class.java)
            i.putExtra("type", viewModel.type)
            activityResultLauncher.launch(i)
        }
        binding.fieldEmptyItem.imgShow.isChecked = false
        CLog.d("DEVTAG", "222222222")
        // The guide bounces 20 pixels horizontally until the user taps edit.
        if (!Prefs.getBoolean("user_delivery_add_finish", false)) {
            val anim: Animation = TranslateAnimation(0f, 20f, 0f, 0f)
            anim.duration = 500
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = Animation.INFINITE

            binding.fieldEmptyItem.fieldEmojiGuide.visibility = View.VISIBLE
            binding.fieldEmptyItem.textEmojiGuide.startAnimation(anim)
        }
        binding.textEmptyComment.visibility = View.VISIBLE
        binding.fieldEmptyItem.imgDeliveryDone.visibility = View.GONE
        binding.fieldEmptyItem.fieldShow.setOnClickListener {
            binding.fieldEmptyItem.imgShow.isChecked = !binding.fieldEmptyItem.imgShow.isChecked
        }

        // Fills the sample card per type; tapping the sample photo opens it in PrayPinchActivity.
        // The wish sample's text and image switch by app package.
        when (viewModel.type) {

            "note" -> {
                binding.textEmptyComment.text = getString(R.string.txt_user_content_note_comment)
                binding.fieldEmptyItem.fieldFlowAnim.setBackgroundResource(R.drawable.bg_user_memo_purple)
                binding.fieldEmptyItem.textContent.text =
                    getString(R.string.txt_user_content_note_sample)
                binding.fieldEmptyItem.imgUserPhoto.setImageResource(R.drawable.note_sample)

                binding.fieldEmptyItem.imgUserPhoto.setOnClickListener {
                    val i = Intent(this, PrayPinchActivity::class.java)
                    i.putExtra(PrayPinchActivity.drawableRes, R.drawable.note_sample)
                    startActivity(i)
                }
            }

            "pray" -> {
                binding.textEmptyComment.text = getString(R.string.txt_user_content_pray_comment)

                binding.fieldEmptyItem.fieldFlowAnim.setBackgroundResource(R.drawable.pray_bg)
                binding.fieldEmptyItem.textContent.text =
                    getString(R.string.txt_user_content_pray_sample)
                binding.fieldEmptyItem.imgUserPhoto.setImageResource(R.drawable.pray_sample)
                binding.fieldEmptyItem.imgUserPhoto.setOnClickListener {
                    val i = Intent(this, PrayPinchActivity::class.java)
                    i.putExtra(PrayPinchActivity.drawableRes, R.drawable.pray_sample)
                    startActivity(i)
                }
            }

            "todo" -> {
                binding.textEmptyComment.text = getString(R.string.txt_user_content_todo_comment)

                binding.fieldEmptyItem.fieldFlowAnim.setBackgroundResource(R.drawable.todo_bg)
                binding.fieldEmptyItem.textContent.text =
                    getString(R.string.txt_user_content_todo_sample)
                binding.fieldEmptyItem.imgUserPhoto.setImageResource(R.drawable.todo_sample)
                binding.fieldEmptyItem.imgUserPhoto.setOnClickListener {
                    val i = Intent(this, PrayPinchActivity::class.java)
                    i.putExtra(PrayPinchActivity.drawableRes, R.drawable.todo_sample)
                    startActivity(i)
                }
                binding.fieldEmptyItem.textCount.visibility = View.GONE
            }

            "wish" -> {
                binding.textEmptyComment.text = getString(R.string.txt_user_content_wish_comment)

                binding.fieldEmptyItem.fieldFlowAnim.setBackgroundResource(R.drawable.wish_bg)
                binding.fieldEmptyItem.textContent.text =
                    getString(if(BibleApp.appPackageName!!.contains("quickquran"))
                        R.string.txt_user_content_wish_sample_quran else R.string.txt_user_content_wish_sample)

                val resId = if(BibleApp.appPackageName!!.contains("quickquran"))
                    R.drawable.wishlist_sample_quran else R.drawable.wishlist_sample

                binding.fieldEmptyItem.imgUserPhoto.setImageResource(resId)
                binding.fieldEmptyItem.imgUserPhoto.setOnClickListener {
                    val i = Intent(this, PrayPinchActivity::class.java)
                    i.putExtra(PrayPinchActivity.drawableRes, resId)
                    startActivity(i)
                }
            }
        }
    }

    companion object {
        private val KEY_EXP_ADD_CLICK = "KEY_ADD_CLICK"
        private val KEY_EXP_LONG_CLICK = "KEY_LONG_CLICK"
        private val KEY_EXP_HEART_CLICK = "KEY_HAS_HEART_CLICK"
        fun getHeartClickKey() = KEY_EXP_HEART_CLICK
        /**
         * Delegates to formatIntervalLocal, so it relies on the application context from
         * AppContextHolder.
         */
        fun formatIntervalString(time: Long): String {
            return formatIntervalLocal(time).toString()
        }

        // Same as formatInterval, using the application context
        fun formatIntervalLocal(min: Long): String {
            val context = AppContextHolder.getAppContext()
            CLog.d("DEVTAG", "covert $min")
            val min_str = context.getString(R.string.minute)
            val hour_str = context.getString(R.string.hour)
            // Exact matches for 900000 and 1800000 ms pass 15 and 30 to the minute string, and
            // 3600000 uses the singular hour string. Every other value uses the plural hour string
            // with min divided by ONE_HOUR. The integer division truncates, so a value between two
            // hour multiples is rounded down.
            return when(min) {
                900000L -> context.getString(R.string.noti_permission_sub_every_minute, 15)
                1800000L -> context.getString(R.string.noti_permission_sub_every_minute, 30)
                3600000L -> context.getString(R.string.noti_permission_sub_every_hour, (min/MyMemoDeliverySettingActivity.ONE_HOUR).toInt())
                else -> context.getString(R.string.noti_permission_sub_every_hours, (min/MyMemoDeliverySettingActivity.ONE_HOUR).toInt())
            }
        }



        /**
         * min is a duration in milliseconds, as the matched values and onResume's defaults show.
         */
        fun formatInterval(context: Context, min: Long): String {
            CLog.d("DEVTAG", "covert $min")
            val min_str = context.getString(R.string.minute)
            val hour_str = context.getString(R.string.hour)
            return when(min) {
                // 15 minutes, 30 minutes, one hour
                900000L -> context.getString(R.string.noti_permission_sub_every_minute, 15)
                1800000L -> context.getString(R.string.noti_permission_sub_every_minute, 30)
                3600000L -> context.getString(R.string.noti_permission_sub_every_hour, (min/MyMemoDeliverySettingActivity.ONE_HOUR).toInt())
                else -> context.getString(R.string.noti_permission_sub_every_hours, (min/MyMemoDeliverySettingActivity.ONE_HOUR).toInt())
            }

        }


    }

    /**
     * The empty body does not call super, so back presses that reach this method neither close the
     * screen nor reach the base class.
     */
    override fun onBackPressed() {

    }

    /**
     * For automatic deliveries, schedules the next delivery as now plus the type's stored
     * interval, or its default. For example, with a pray interval of 3600000 ms stored,
     * keyGoalDeliveryTime becomes the current time plus one hour. An unknown type schedules
     * nothing.
     */
    override fun finish() {
        if (intent.getBooleanExtra("isDelivery", false)) {
            val prefs = MyMemoDeliverySettingActivity
            when (viewModel.type) {
                "note" -> {
                    Prefs.putLong(
                        prefs.keyNoteDeliveryTime,
                        System.currentTimeMillis() + Prefs.getLong(
                            prefs.noteInterval, prefs.myPrayNoteDefaltTime
                        )
                    )
                }
                "pray" -> {
                    Prefs.putLong(
                        prefs.keyGoalDeliveryTime,
                        System.currentTimeMillis() + Prefs.getLong(
                            prefs.goalInterval, prefs.myPraySubjectDefaltTime
                        )
                    )
                }

                "todo" -> {
                    Prefs.putLong(
                        prefs.keyTodoDeliveryTime,
                        System.currentTimeMillis() + Prefs.getLong(
                            prefs.todoInterval, prefs.myPrayTodoDefaltTime
                        )
                    )
                }
                "wish" -> {
                    Prefs.putLong(
                        prefs.keyWishDeliveryTime,
                        System.currentTimeMillis() + Prefs.getLong(
                            prefs.wishInterval, prefs.myPrayWishDefaltTime
                        )
                    )
                }
            }

        }
        // Runs only for launches from a notification, before the result is set.
        if (intent.getBooleanExtra("from_noti", false))
            AppState.handleFromNoti(this)

        // The result must be set before super.finish to reach the caller; delivery_done is
        // reported as true on every finish.
        val resultIntent = Intent()
        resultIntent.putExtra("delivery_done", true)
        this.setResult(Activity.RESULT_OK, resultIntent)
        super.finish()


    }
}
