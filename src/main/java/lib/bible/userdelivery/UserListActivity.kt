/*
 * Shows one delivery type's items in two RecyclerViews: pending items in rcView and the rest in
 * rcDoneView. Both are fed by the view model's userItem LiveData. onCreate sets the binding and
 * wires listeners. It then reads the type, stores it on the view model and sets up the sort
 * spinner, whose selection calls loadItems. Adding or editing launches UserEditActivity through
 * activityResultLauncher. The returned item is merged into a copy of the current list and passed
 * back through updateList, and the same observer then refreshes both lists. Buttons toggle an edit
 * mode, and each section's collapsed state is saved in Prefs.
 */
package lib.bible.userdelivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.coroutines.launch
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityUserListBinding
import lib.page.core.DialogHelper
import lib.page.core.ViewExtensions2.getSerializableExtraCompat
import lib.page.core.Prefs
import lib.page.core.Repository
import lib.page.core.SortSpinnerAdapter
import lib.page.core.ThemeManager
import lib.page.core.UserInfo
import lib.page.core.util.CLog
import lib.page.core.util.GeneralAdapter
import lib.page.core.util.GeneralViewHolder
import lib.page.core.util.ToastUtil2

class UserListActivity : LockScreenActivity2() {
    /**
     * Set in onCreate from the "Delivery_Type" extra, defaulting to "pray", so it is null only
     * before onCreate. It is sent to the editor as "type" and chooses the title and the delete
     * message.
     */
    var deliveryType : String? = null
    /**
     * Built on first access through ViewModelFactory.create. That first access is initListener's
     * flow collection, not the adapters, because their factories only read viewModel when a view
     * holder is created.
     */
    val viewModel by lazy {
        val viewModelFactory = ViewModelFactory(userRepository)
        viewModelFactory.create(UserContentViewModel::class.java)
    }

    /**
     * Holds the pending items shown in rcView. Every row gets layout_user_item and a view holder
     * that receives viewModel.
     */
    var adapter = GeneralAdapter<UserInfo>(
        diffCallback = object : DiffUtil.ItemCallback<UserInfo>() {
            // Whether a row counts as the same item depends entirely on UserInfo's equals.
            override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.w("areItemsTheSame old : $oldItem")
                CLog.w("areItemsTheSame new : $newItem")
                // 아이템이 같은지 비교
                return oldItem == newItem
            }

            // Contents are compared by their toString output, so any field that toString omits is
            // ignored when deciding to rebind.
            override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.e("old : $oldItem")
                CLog.e("new : $newItem")
                // 아이템의 내용이 동일한지 비교
                return oldItem.toString() == newItem.toString()
            }
        },
        factory = { viewType: Int, parent: ViewGroup ->
            GeneralViewHolder.create<UserInfo>(
                parent,
                viewType,
                viewModel
            )
        },
        layoutIdProvider = { R.layout.layout_user_item }
    )

    /**
     * Has the same callbacks and layout as adapter, but holds the non-pending items for
     * rcDoneView.
     */
    var doneAdapter = GeneralAdapter<UserInfo>(
        diffCallback = object : DiffUtil.ItemCallback<UserInfo>() {
            override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.w("areItemsTheSame old : $oldItem")
                CLog.w("areItemsTheSame new : $newItem")
                // 아이템이 같은지 비교
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                CLog.e("old : $oldItem")
                CLog.e("new : $newItem")
                // 아이템의 내용이 동일한지 비교
                return oldItem.toString() == newItem.toString()
            }
        },
        factory = { viewType: Int, parent: ViewGroup ->
            GeneralViewHolder.create<UserInfo>(
                parent,
                viewType,
                viewModel
            )
        },
        layoutIdProvider = { R.layout.layout_user_item }
    )

    /**
     * Must run after binding is assigned. deliveryType is read only when a listener fires, so it
     * may still be unset here.
     */
    private fun initListener(){
        // Collects for the activity's lifecycle. Only ItemEdit opens the editor, and all other
        // events are ignored.
        lifecycleScope.launch {
            viewModel.flowEvent.collect {
                when(it){
                    is UserContentViewModel.FlowEvent.ItemEdit -> {
                        // Sends the tapped item under "user_content" so the editor opens on it.
                        // The result comes back to activityResultLauncher.
                        val intent = Intent(this@UserListActivity, UserEditActivity::class.java)
                        intent.putExtra("type", deliveryType)
                        intent.putExtra("user_content", it.userContent)
                        activityResultLauncher.launch(intent)
                    }
                    else -> {}
                }
            }
        }

        // Runs on each new list. Both section headers and both lists are visible only when the
        // list is non-empty. Otherwise the sort control is hidden and the no-item view is shown.
        viewModel.userItem.observe(this, Observer {
            binding.fieldExpandDone.isVisible = !it.isEmpty()
            binding.fieldExpandContinue.isVisible = !it.isEmpty()
            binding.fieldRcContinue.isVisible = !it.isEmpty()
            binding.fieldRcDone.isVisible = !it.isEmpty()
            if(!it.isEmpty()){
                binding.fieldSort.isVisible = true
                binding.fieldNoItem.isVisible = false
            }else{
                binding.fieldSort.isVisible = false
                binding.fieldNoItem.isVisible = true
            }

            binding.rcView.run {
                CLog.e("List Size : ${it.size}")
                // Splits the same list by isPending. For example, 5 items with 2 pending give
                // adapter 2 rows and the header "header(2)", and doneAdapter gets the other 3.
                val filteredList = it.filter { it.isPending }
                this@UserListActivity.adapter.submitList(filteredList)
                binding.textContinue.text = "${this@UserListActivity.resources.getString(R.string.my_memo_delivery_header)}(${filteredList.size})"
                if (filteredList.isEmpty()){
                    binding.textContinueNoItem.isVisible = true
                }else{
                    binding.textContinueNoItem.isVisible = false
                }
                // Inside run, the bare adapter is the RecyclerView's property, so the activity's
                // field needs the this@ qualifier.
                adapter = this@UserListActivity.adapter
            }

            binding.rcDoneView.run {
                val filteredList = it.filter { !it.isPending }
                if (filteredList.isEmpty()){
                    binding.textDoneNoItem.isVisible = true
                }else{
                    binding.textDoneNoItem.isVisible = false
                }
                // The label is set in the commit callback, so it follows the applied list. It
                // switches on viewModel.type, which onCreate sets to deliveryType, and any unknown
                // type falls back to the pray text.
                doneAdapter.submitList(filteredList){
                    binding.textExpand.text = when(viewModel.type){
                        "pray" -> getString(R.string.hide_pray_count,filteredList.size)
                        "note" -> getString(R.string.hide_note_count,filteredList.size)
                        "todo" -> getString(R.string.hide_todo_count,filteredList.size)
                        "wish" -> getString(R.string.hide_wish_count,filteredList.size)
                        else -> getString(R.string.hide_pray_count,filteredList.size)
                    }
                }
                adapter = doneAdapter
            }
        })

        // Enters edit mode, then resubmits a copy of each current list and reattaches both
        // adapters. btnDone stays hidden until cancel.
        binding.btnDone.setOnClickListener {
            viewModel.isEditMode = true
            binding.rcView.run {
                this@UserListActivity.adapter.submitList(this@UserListActivity.adapter.currentList.toMutableList())
                adapter = this@UserListActivity.adapter
            }
            binding.rcDoneView.run {
                doneAdapter.submitList(doneAdapter.currentList.toMutableList())
                adapter = this@UserListActivity.doneAdapter
            }
            binding.btnDone.isVisible = false
        }

        // In edit mode, cancel only leaves edit mode and resubmits the lists. Outside edit mode it
        // closes the activity.
        binding.btnCancel.setOnClickListener {
            if (viewModel.isEditMode) {
                viewModel.isEditMode = false
                binding.rcView.run {
                    this@UserListActivity.adapter.submitList(this@UserListActivity.adapter.currentList.toMutableList())
                    adapter = this@UserListActivity.adapter
                }
                binding.rcDoneView.run {
                    doneAdapter.submitList(doneAdapter.currentList.toMutableList())
                    adapter = this@UserListActivity.doneAdapter
                }
                binding.btnDone.isVisible = true
            } else {
                finish()
            }
        }

        // No "user_content" extra is sent, so the editor starts without an item. Its result
        // normally carries is_new.
        binding.btnAdd.setOnClickListener {
            val intent = Intent(this, UserEditActivity::class.java)
            intent.putExtra("type", deliveryType)
            activityResultLauncher.launch(intent)
        }

        binding.btnDelete.setOnClickListener {
            // Any type other than the four known ones uses the pray text.
            val des = when(deliveryType){
                "pray" -> resources.getString(R.string.des_delete_my_data_pray)
                "note" -> resources.getString(R.string.des_delete_my_data_note)
                "todo" -> resources.getString(R.string.des_delete_my_data_todo)
                "wish" -> resources.getString(R.string.des_delete_my_data_wish)
                else -> resources.getString(R.string.des_delete_my_data_pray)
            }
            DialogHelper.show(R.drawable.warning,R.string.title_delete_all_my_data,des,object : DialogHelper.ConfirmListener{
                override fun actionYes() {
                    // Deletion runs only after the user confirms, and the toast follows it.
                    viewModel.deleteAllItem()
                    ToastUtil2.messageTop(R.string.des_delete_my_data_toast, 0)
                }

            })
        }

        // The stored flag defaults to true, meaning expanded. Tapping flips it and sets the
        // arrow's scaleY to -1 when expanded and 1 when collapsed.
        binding.fieldExpandDone.setOnClickListener {
            if(Prefs.getBoolean(MyMemoDeliverySettingActivity.keyMyDeliveryDoneShow, true)){
                binding.imgExpand.scaleY = 1f
                binding.rcDoneView.isVisible = false
                Prefs.putBoolean(MyMemoDeliverySettingActivity.keyMyDeliveryDoneShow, false)
            }else{
                binding.imgExpand.scaleY = -1f
                binding.rcDoneView.isVisible = true
                Prefs.putBoolean(MyMemoDeliverySettingActivity.keyMyDeliveryDoneShow, true)
            }
        }

        // Works the same way for the pending section, with its own key.
        binding.fieldExpandContinue.setOnClickListener {
            if(Prefs.getBoolean(MyMemoDeliverySettingActivity.keyMyDeliveryContinueShow, true)){
                binding.imgContinue.scaleY = 1f
                binding.rcView.isVisible = false
                Prefs.putBoolean(MyMemoDeliverySettingActivity.keyMyDeliveryContinueShow, false)
            }else{
                binding.imgContinue.scaleY = -1f
                binding.rcView.isVisible = true
                Prefs.putBoolean(MyMemoDeliverySettingActivity.keyMyDeliveryContinueShow, true)
            }
        }
    }

    /**
     * Only the title bar takes the theme colour.
     */
    fun applyTheme(){
        binding.textTitle.setBackgroundColor(ThemeManager.appBarColor)
    }

    fun initView(){
        // Label order matters, because position 0 (near) maps to DESC and position 1 (far) maps to
        // ASC in onItemSelected.
        val list = ArrayList<String>()
        list.add(resources.getString(R.string.my_delivery_near))
        list.add(resources.getString(R.string.my_delivery_far))

        val adapter = SortSpinnerAdapter(this@UserListActivity, list)
        val pos = Prefs.getInt(SortSpinnerAdapter.sortPrefKey, 0)

        binding.spinnerUser.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Saves the position before loading. The result handler reads this key to decide
                // where a new item goes.
                Prefs.putInt(SortSpinnerAdapter.sortPrefKey, position)
                if(position == 0){
                    // If deliveryType is still null here, "pray" is used.
                    viewModel.loadItems(deliveryType ?: "pray", true, Repository.Order.DESC)
                }else{
                    viewModel.loadItems(deliveryType ?: "pray", true, Repository.Order.ASC)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        binding.spinnerUser.adapter = adapter
        // Restores the saved position, default 0.
        binding.spinnerUser.setSelection(pos)
        binding.fieldSort.setOnClickListener {
            // Lets the whole sort row open the spinner dropdown.
            binding.spinnerUser.performClick()
        }

        // An unknown type leaves the title as set in the layout.
        when(deliveryType){
            "pray" -> binding.textTitle.text = resources.getString(R.string.my_delivery_main_mylist_title)
            "todo" -> binding.textTitle.text = resources.getString(R.string.my_delivery_main_mytodo_title)
            "note" -> binding.textTitle.text = resources.getString(R.string.my_delivery_main_mynote_title)
            "wish" -> binding.textTitle.text = resources.getString(R.string.my_delivery_main_mywish_title)
        }
    }

    /**
     * Assigned right after super.onCreate. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityUserListBinding
    /**
     * Registered as a field initializer, since registerForActivityResult must be called before the
     * activity is started. Only RESULT_OK with data is handled, and the extras decide between add,
     * remove and in-place edit.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            try {
                val edited = it.data
                if (edited != null) {
                    val content: UserInfo? = edited.getSerializableExtraCompat(
                        "user_content",
                        UserInfo::class.java
                    )

                    // A new item goes first when the sort position is 0 and last otherwise. For
                    // example, with [A, B], position 0 gives [new, A, B] and position 1 gives [A,
                    // B, new].
                    if (edited.getBooleanExtra("is_new", false)) {
                        if (content != null) {
                            var list: MutableList<UserInfo>? = null
                            //가까운순
                            if (Prefs.getInt(SortSpinnerAdapter.sortPrefKey, 0) == 0) {
                                val temp: MutableList<UserInfo>? =
                                    viewModel.userItem.value?.toMutableList()
                                if (temp != null) {
                                    temp.add(0, content)
                                    list = temp
                                }
                            } else {
                                val temp: MutableList<UserInfo>? =
                                    viewModel.userItem.value?.toMutableList()
                                if (temp != null) {
                                    temp.add(content)
                                    list = temp
                                }
                            }
                            // If userItem has no value yet, list stays null and that null is
                            // passed on. The toast still appears.
                            viewModel.updateList(list)
                            ToastUtil2.messageTop(R.string.my_delivery_edit_save_toast, 0)
                        }
                    } else if (edited.getBooleanExtra("is_remove", false)) {
                        if (content != null) {
                            var list: MutableList<UserInfo>? = null
                            val temp: MutableList<UserInfo>? =
                                viewModel.userItem.value?.toMutableList()
                            if (temp != null) {
                                // remove drops the first element equal to content. If none
                                // matches, the list is passed on unchanged and the toast is still
                                // shown.
                                temp.remove(content)
                                list = temp
                            }
                            viewModel.updateList(list)
                            ToastUtil2.messageTop(R.string.my_delivery_edit_remove_toast, 0)
                        }
                    } else {
                        // An in-place edit matches by id, not by equality. The first item with the
                        // same id is replaced, the list is pushed and a toast is shown.
                        val temp: MutableList<UserInfo>? =
                            viewModel.userItem.value?.toMutableList()

                        if (temp != null) {
                            temp.forEachIndexed { index, userInfo ->
                                if (content != null && content.id == userInfo.id) {
                                    temp[index] = content
                                    viewModel.updateList(temp)
                                    ToastUtil2.messageTop(R.string.my_delivery_edit_save_toast, 0)
                                    // Returns from the whole result callback, which also ends the
                                    // loop. With no match, or with content null, nothing is
                                    // updated and no toast appears.
                                    return@registerForActivityResult
                                }
                            }
                        } else {
                            // With no current list, the edit result is dropped.
                            return@registerForActivityResult
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the result is logged and swallowed, so the list stays
                // as it was.
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_list)
        // Both lists get a vertical divider between rows.
        binding.rcView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rcDoneView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Runs before deliveryType is read. This is fine because the observer and click handlers
        // only read it later.
        initListener()
        deliveryType = intent.getStringExtra("Delivery_Type") ?: "pray"
        // The done-count label reads viewModel.type, so it must be set before the first list
        // arrives.
        viewModel.type = deliveryType!!
        applyTheme()
        // Runs last, so the spinner's selection loads items only after the type and the listeners
        // are in place.
        initView()
    }


}
