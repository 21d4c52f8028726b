/*
 * A ViewModel that holds the UserInfo list for one content type, loads it from Repository on the
 * IO dispatcher and publishes it through LiveData with postValue. One-off UI signals (item click,
 * item edit, UI state change) go out through a SharedFlow. Methods that change an item write it to
 * the repository, then copy the current LiveData value, patch the copy and repost it through
 * updateList, so the shown list follows local edits without a reload. Loading methods set uiState
 * first and emit UiStateChanged before they fetch, so observers switch state before the new list
 * arrives.
 */
package lib.bible.userdelivery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.Prefs
import lib.page.core.Repository
import lib.page.core.UserInfo
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

class UserContentViewModel(val repository: Repository) : ViewModel() {

    enum class UiState {
        STATE_LIST,
        STATE_ALL_LIST,
        STATE_DELIVERY
    }

    private val _userItems = MutableLiveData<List<UserInfo>>()
    var isEditMode = false
    /**
     * Set by the single-argument loadItems, loadDeliveryItems and initItem, but not by the
     * overload taking an order; it feeds the event log name in onUpdateUse.
     */
    var type = "pray"
    val userItem
        get() = _userItems

    private val _flowEvent = MutableSharedFlow<FlowEvent>()
    val flowEvent = _flowEvent.asSharedFlow()

    var uiState = UiState.STATE_LIST


    fun loadItems(type: String, isAll:Boolean = false) {
        this.type = type
        viewModelScope.launch(Dispatchers.IO) {
            val list = repository.loadItems(type, isAll)
            _userItems.postValue(list)
        }
    }


    /**
     * Unlike the overload above, this one leaves `type` unchanged, so a later event log still uses
     * the previously stored type.
     */
    fun loadItems(type: String, isAll:Boolean = false, order: Repository.Order) {
        viewModelScope.launch(Dispatchers.IO) {
            uiState = if(isAll) UiState.STATE_ALL_LIST else UiState.STATE_LIST
            CLog.d("GGGG", "uistate -> ${uiState}")
            _flowEvent.emit(FlowEvent.UiStateChanged(uiState))
            val list = repository.loadItems(type, isAll, order)
            _userItems.postValue(list)
        }
    }

    fun loadDeliveryItems(type:String){
        this.type = type
        viewModelScope.launch(Dispatchers.IO) {
            uiState = UiState.STATE_DELIVERY
            _flowEvent.emit(FlowEvent.UiStateChanged(uiState))
            // The item limit comes from Prefs.randomInRange with the delivery count key and its
            // default, and is passed to the repository as the maximum.
            val maxCount = Prefs.randomInRange(MyMemoDeliverySettingActivity.keyMyDeliveryCount, MyMemoDeliverySettingActivity.myDeliveryCountDefault)
            val list = repository.getDeliveryItems(type, maxCount)
            _userItems.postValue(list)
        }
    }



    sealed class FlowEvent{
        class ItemClick(val userContent: UserInfo) : FlowEvent()
        class ItemEdit(val userContent: UserInfo) : FlowEvent()
        class UiStateChanged(val uiState: UiState) : FlowEvent()
    }


    fun onItemClick(userContent: UserInfo) {
        CLog.w("onItemClick : $userContent")
        viewModelScope.launch {
            _flowEvent.emit(FlowEvent.ItemClick(userContent))
        }
    }

    fun onEditItem(userContent: UserInfo) {
        CLog.w("onEditItem : $userContent")
        viewModelScope.launch {
            _flowEvent.emit(FlowEvent.ItemEdit(userContent))
        }
    }

    fun updateUserContent(userContent: UserInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            CLog.w("update User Content : ${userContent.id}")
            repository.update(userContent)
        }
    }

    fun onDeleteItem(userContent: UserInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(userContent)
            // Nothing is reposted when the LiveData has no value yet; remove drops only the first
            // element equal to userContent.
            _userItems.value?.toMutableList()?.let {
                it.remove(userContent)
                updateList(it)
            }
        }
    }

    fun deleteAllItem() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository deletes exactly the items currently shown, and the list is cleared
            // only when a value exists.
            _userItems.value?.let { list ->
                repository.deleteAll(list)
                _userItems.postValue(emptyList())
            }
        }
    }


    fun onPlusEmotionItem(userContent: UserInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            // The count is changed on the passed object itself, and the id match below puts that
            // same object into the copied list.
            userContent.count = userContent.count + 1
            // The repository write runs in its own coroutine, so reposting the list does not wait
            // for it.
            viewModelScope.launch(Dispatchers.IO) {
                CLog.w("update User Content : ${userContent.id}")
                repository.update(userContent)
            }
            _userItems.value?.toMutableList()?.let { list ->
                for (i in list.indices) {
                    if (list[i].id == userContent.id)
                        list[i] = userContent
                }
                updateList(list)
            }
        }
    }


    fun onUpdateUse(userContent: UserInfo, refreshList: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            userContent.done = !userContent.done
            userContent.updatedAt = System.currentTimeMillis()

            withContext(Dispatchers.Main) {
                // The event is sent on the main thread, and only when the toggle leaves done
                // false.
                if(userContent.done == false)
                    EventLogger.sendEventLog("my_delivery_" + type + "_item_done")
            }

            repository.update(userContent)
            // With refreshList false, the change is still stored, but the shown list is not
            // reposted.
            if (refreshList) {
                _userItems.value?.toMutableList()?.let { list ->
                    for (i in list.indices) {
                        if (list[i].id == userContent.id)
                            list[i] = userContent
                    }
                    updateList(list)
                }
            }
        }
    }

    fun initItem(userContent: UserInfo) {
        type = userContent.type
        val maxCount = Prefs.randomInRange(MyMemoDeliverySettingActivity.keyMyDeliveryCount, MyMemoDeliverySettingActivity.myDeliveryCountDefault)

        viewModelScope.launch(Dispatchers.IO) {
            uiState = UiState.STATE_DELIVERY
            _flowEvent.emit(FlowEvent.UiStateChanged(uiState))
            // One slot is kept for the chosen item, which is put first. For example, with maxCount
            // 5, up to 4 later items are fetched and the list holds up to 5.
            val items = repository.getDeliveryItemsAfter(type, maxCount - 1, userContent.id)
            val list = items.toMutableList()
            list.add(0, userContent)
            _userItems.postValue(list)
        }
    }


    /**
     * A null list is ignored; postValue lets this be called from a background coroutine.
     */
    fun updateList(list: List<UserInfo>?) {
        list?.let {
            _userItems.postValue(it)
        }
    }

    fun refreshDeliveryItem(idList: ArrayList<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<UserInfo>()
                // Ids with no stored item are skipped, so the list can be shorter than idList.
                idList.forEach { id -> repository.getItemById(id)?.let { item ->
                    list.add(item)
                } }
            // The list is posted only when its size differs from 3. For example, if 2 of 3 ids are
            // found, those 2 are posted; if all 3 are found, the current list stays.
            if(list.size != 3){
                updateList(list)
            }
        }
    }

    /**
     * Runs in the caller's coroutine and returns the id that repository.insert gives back.
     */
    suspend fun insertUserContent(userContent: UserInfo): Long {
        val id = repository.insert(userContent)
        CLog.e("InsertedId : $id")
        return id
    }

}
