/*
 * Holds the pages of the image pager in LiveData, set as a whole by initItems, and passes string
 * screen states through a SharedFlow the pager collects. sendState launches in viewModelScope, so
 * callers need not be in a coroutine. With no replay, a state sent while nothing collects is
 * dropped.
 */
package lib.page.core.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Model of the full-screen image pager ([PagingGalleryActivity]): the pages shown and the screen
 * states the pages send ("back" closes the pager with the current list, "click" redraws the pages).
 */
class PagingViewModel : ViewModel() {

    /**
     * One page: the image's location (content uri, file path or url). An item without a path is
     * the empty placeholder page.
     */
    data class PagingItem(
        val path: String = "",
        val title: String? = null
    ) : Serializable {
        /**
         * Blank counts as empty too, so a path of "  " is a placeholder page.
         */
        fun isEmptyItem(): Boolean = path.isBlank()
    }

    private val _galleryItems = MutableLiveData<List<PagingItem>>(emptyList())
    val galleryItems: LiveData<List<PagingItem>> get() = _galleryItems

    /**
     * The buffer of 4 lets emit return without waiting on a slow collector.
     */
    private val _stateFlow = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val stateFlow: SharedFlow<String> = _stateFlow.asSharedFlow()

    fun initItems(items: List<PagingItem>) {
        // toList makes a new list, so later changes to a mutable list passed in do not change the
        // pages.
        _galleryItems.value = items.toList()
    }

    /** Sends a screen state ("back", "click") to the pager screen. */
    fun sendState(state: String) {
        viewModelScope.launch {
            _stateFlow.emit(state)
        }
    }
}
