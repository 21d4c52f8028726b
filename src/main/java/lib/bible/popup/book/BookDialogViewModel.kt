/*
 * Holds the book dialog's recommendation state: a repository load fills the full item list and a
 * working list of selected CategoryState entries, and each change republishes that working list as
 * a set through userRecommendItems. Click handlers edit the working list on the caller's thread,
 * while loads and running-flag updates run on Dispatchers.IO and post their results. The
 * insertRecommendUser variants then send the selected entries and one chosen index to the
 * repository.
 */
package lib.bible.popup.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.CategoryState
import lib.page.core.ContentUnitName
import lib.page.core.RecommendData
import lib.page.core.RecommendRepository
import lib.page.core.util.CLog

private const val TAG = "WTF_JDI"

class BookDialogViewModel(val repository: RecommendRepository) : ViewModel() {

    /**
     * Position, counted among selected entries only, of the entry marked running;
     * congratulationsAndNextRecommend recomputes and advances it.
     */
    var runningIndex = 0
    var selectIdx = 0 // 클릭
    private val _RecommendItems = MutableLiveData<List<RecommendData>>()
    val recommendItems: MutableLiveData<List<RecommendData>> = _RecommendItems

    private var _UserRecommendItems = MutableLiveData<Set<CategoryState>>()
    var userRecommendItems: MutableLiveData<Set<CategoryState>> = _UserRecommendItems
    /**
     * Working list behind userRecommendItems; each change publishes a new set built by toSet,
     * which keeps insertion order, so indexes taken from that set follow this list's order.
     */
    private var recommendItemslist = ArrayList<CategoryState>() // for In older to process data when click event occurs

    init {
        // Starting with an empty set means the insertRecommendUser null checks pass before the
        // first load, and their isNotEmpty check then skips the repository.
        _UserRecommendItems.value = mutableSetOf()
    }

    /**
     * 첫 초기화 데이터
     */
    fun initRecommendItem() {
        // Runs on IO, so results go out with postValue instead of a direct value assignment.
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getRecommendsItem() // 초기 리스트
            data.forEach {
                // Only entries whose a().recommendUser.isSelected is true join the selection list; the full data is
                // still posted below.
                if (it.categoryState.recommendUser.isSelected) {
                    recommendItemslist.add(it.categoryState)
                }
            }
            _RecommendItems.postValue(data) // 업데이트할 메서드 호출
            // Notify data updated
            CLog.e(TAG, "111 SelectedItemSize : ${recommendItemslist.size}")
            _UserRecommendItems.postValue(recommendItemslist.toSet())
        }
    }

    fun clickAddRecommendUser(clickData: CategoryState) {
        recommendItemslist.add(clickData)
        CLog.e(TAG, "222 clickAddRecommendUser : ${recommendItemslist.size}")
        // Assigning value directly requires the main thread, so this handler must be called from
        // it.
        _UserRecommendItems.value = recommendItemslist.toSet()
    }

    fun clickRemoveRecommendUser(clickData: CategoryState) {
        // 마지막으로 일치하는 항목의 인덱스, 없으면 0
        var elementIndex = 0
        recommendItemslist.forEachIndexed { index, item ->
            if (item.category.categoryCode == clickData.category.categoryCode) {
                elementIndex = index
            }
        }
        // Overwrites in place, so the list size stays the same.
        recommendItemslist[elementIndex] = clickData
        CLog.e(TAG, "333 clickRemoveRecommendUser : ${recommendItemslist.size}")
        _UserRecommendItems.value = recommendItemslist.toSet()
    }

    /**
     * 다음 항목으로 runningIndex 를 옮기고 리스트를 다시 불러옴
     */
    fun congratulationsAndNextRecommend() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getRecommendsItem() // 초기 리스트

            val alarmOnList = data.filter { state ->
                state.categoryState.recommendUser.isSelected
            }

            // If several entries are running the last one wins; if none is, runningIndex keeps its
            // earlier value.
            alarmOnList.forEachIndexed { index, getCategoryState ->
                if (getCategoryState.categoryState.recommendUser.isRunning) {
                    runningIndex = index
                }
            }

            var itemTitle: CategoryState? = null

            // Advances with wraparound: with three selected entries and the running one at index
            // 2, getOrNull(3) is null, so it falls back to index 0; with no selected entries
            // runningIndex is unchanged.
            val nextItem = alarmOnList.getOrNull(runningIndex + 1)
            nextItem?.let {
                itemTitle = nextItem.categoryState
                runningIndex++
            } ?: run {
                val emptyFirstItem = alarmOnList.getOrNull(0)
                emptyFirstItem?.let {
                    itemTitle = emptyFirstItem.categoryState
                    runningIndex = 0
                }
            }

            // Selected entries are appended to the existing working list without clearing it
            // first.
            data.forEach {
                if (it.categoryState.recommendUser.isSelected) {
                    recommendItemslist.add(it.categoryState)
                }
            }

            CLog.e(TAG, "111 SelectedItemSize : ${recommendItemslist.size}")

            _RecommendItems.postValue(data) // 업데이트할 메서드 호출
            _UserRecommendItems.postValue(recommendItemslist.toSet())
        }
    }

    fun updateAndRemoveRecommendUser(clickData: CategoryState) {
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing every running flag before setting clickData's leaves clickData as the only
            // running entry; the flags change on the shared objects themselves.
            recommendItemslist.forEach {
                if (it.recommendUser.isRunning) {
                    it.recommendUser.isRunning = false
                }
            }

            val index = recommendItemslist.indexOf(clickData)
            clickData.recommendUser.isRunning = true
            recommendItemslist.set(index, clickData)

            CLog.e(TAG, "333 insertAndRemoveRecommendUser : ${recommendItemslist.size}")
            _UserRecommendItems.postValue(recommendItemslist.toSet())
        }
    }

    suspend fun insertRecommendUser(clickData: CategoryState): Unit? = withContext(Dispatchers.IO) {
        // Returns null only when the LiveData holds no value; otherwise Unit.
        val data = _UserRecommendItems.value ?: return@withContext null

        CLog.e(TAG, "222 insertRecommendUser : ${data.size}")

        val filterExceptions = data.filter {
            it.recommendUser.isSelected
        }
        // Index within the selected entries only, or -1 if clickData is not among them; the
        // repository receives it with the matching recommendUser list.
        val findSelect = filterExceptions.indexOf(clickData)

        if (data.isNotEmpty()) {
            repository.updateUserSelection(filterExceptions.map { it.recommendUser }, findSelect)
            CLog.d(TAG, "insertRecommendUser complete")
        }
        Unit
    }

    /**
     * c 가 10000 이면 현재 선택된 항목의 인덱스를 사용
     */
    suspend fun insertRecommendUser(c: Int = 10000): Unit? = withContext(Dispatchers.IO) {
        var findSelect = c
        val data = _UserRecommendItems.value ?: return@withContext null

        CLog.e(TAG, "222 insertRecommendUser : ${data.size}")

        val filterExceptions = data.filter {
            it.recommendUser.isSelected
        }

        // Example: selected entries [A, B running, C] give findSelect 1; with none running it
        // stays 0.
        if (c == 10000) {
            findSelect = 0
            filterExceptions.forEachIndexed { idx, item ->
                if (item.recommendUser.isRunning) {
                    findSelect = idx
                }
            }
        }

        if (data.isNotEmpty()) {
            repository.updateUserSelection(filterExceptions.map { it.recommendUser }, findSelect)
            CLog.d(TAG, "insertRecommendUser complete")
        }
        Unit
    }

    suspend fun getUnitAndContents(categoryCode: Int): Map<String, List<ContentUnitName>> {
        // Completed inside the IO block, so await returns at once with the repository result.
        val result = CompletableDeferred<Map<String, List<ContentUnitName>>>()
        withContext(Dispatchers.IO) {
            val data = repository.getBooksByGroup(categoryCode)
            result.complete(data)
        }
        return result.await()
    }
}
