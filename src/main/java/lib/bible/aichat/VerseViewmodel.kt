/*
 * Keeps the list of verse books as a StateFlow and flips one entry's checked state on tap.
 * setBookItemList replaces the whole list, and clickCheck emits a new list with one item copied
 * and toggled.
 */
package lib.bible.aichat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lib.bible.aichat.data.VerseBook
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

class VerseViewmodel : ViewModel() {
    private val _mCurrentBookItemList = MutableStateFlow(emptyList<VerseBook>())
    val mCurrentBookItemList: StateFlow<List<VerseBook>> = _mCurrentBookItemList.asStateFlow()

    fun clickCheck(mIndex: Int) {
        viewModelScope.launch {
            CLog.d("GHLEE", "mIndex = ${mIndex}")
            // The list is read when the coroutine runs. An out-of-range index leaves every item
            // unchanged.
            _mCurrentBookItemList.emit(_mCurrentBookItemList.value.mapIndexed { index, item ->

                if (index == mIndex) {
                    // The logged value is the new checked state.
                    EventLogger.sendEventLog("click_verse_check_${!item.isChecked}")
                    item.copy(isChecked = !item.isChecked)
                } else {
                    item
                }
            })
        }
    }

    fun setBookItemList(bookItemList: List<VerseBook>) {
        viewModelScope.launch {
            _mCurrentBookItemList.emit(bookItemList)
        }
    }
}
