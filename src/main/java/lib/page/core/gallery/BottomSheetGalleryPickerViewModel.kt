/*
 * Keeps the photo picker sheet's state and answers GalleryPagingDataAdapter's selection questions
 * and taps. onItemClick rebuilds the selected list in PickerState and may call onDone. Picks and
 * camera requests reach the sheet only as side effects sent through the Container's channel.
 * Photos come from GalleryRepository.fetchPhotos, restarted by onRefreshAlbums and cached in
 * viewModelScope so that a new collector reuses the pages already loaded.
 */
package lib.page.core.gallery

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Model of the bottom-sheet photo picker ([lib.page.core.util.BottomSheetGalleryPicker2]): the
 * paged photos of the device, the picked ones, and a [container] of the sheet's state and one-off
 * side effects. Picking [maxSelection] photos (one, for a single picker) finishes the pick.
 */
class BottomSheetGalleryPickerViewModel(
    private val appContext: Context,
    private val repository: GalleryRepository,
    val minSelection: Int,
    val maxSelection: Int
) : ViewModel(), GalleryPagingDataAdapter.Host {

    /** What the sheet shows: the picked photos (in order) and where the sheet is. */
    data class PickerState(
        val selected: List<String> = emptyList(),
        val slideOffset: Float = 0f,
        val hidden: Boolean = false
    )

    /** One-off results for the sheet. */
    sealed class SideEffect {
        data class Picked(val uris: List<String>) : SideEffect()
        object OpenCamera : SideEffect()
    }

    /** The sheet's state, kept as a flow, and the side effects, each delivered once. */
    class Container(initial: PickerState) {
        internal val state = MutableStateFlow(initial)
        /**
         * A buffered channel read through receiveAsFlow hands each effect to one collector only,
         * and effects sent while nobody collects wait in the buffer instead of being dropped.
         */
        internal val sideEffects = Channel<SideEffect>(Channel.BUFFERED)

        val stateFlow: StateFlow<PickerState> = state.asStateFlow()
        val sideEffectFlow: Flow<SideEffect> = sideEffects.receiveAsFlow()
    }

    val container = Container(PickerState())

    val adapter = GalleryPagingDataAdapter(this)

    /**
     * Only its changes matter: a StateFlow skips equal values, so onRefreshAlbums increments it to
     * force an emission, and flatMapLatest then cancels the old photo flow and starts a new one.
     */
    private val reload = MutableStateFlow(0)

    /** Paged photos of all albums; reloaded by [onRefreshAlbums]. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedGalleryItems: Flow<PagingData<String>> = reload
        .flatMapLatest { repository.fetchPhotos(appContext, null, Handler(Looper.getMainLooper())) }
        .cachedIn(viewModelScope)

    fun onRefreshAlbums() {
        reload.update { it + 1 }
    }

    fun onSheetSlide(offset: Float) {
        container.state.update { it.copy(slideOffset = offset) }
    }

    fun onSheetHidden() {
        container.state.update { it.copy(hidden = true) }
    }

    fun onCameraClick() {
        // send suspends, so it runs in a coroutine that ends with the ViewModel.
        viewModelScope.launch { container.sideEffects.send(SideEffect.OpenCamera) }
    }

    /** Finishes the pick with what is picked, when it is at least [minSelection]. */
    fun onDone() {
        val selected = container.state.value.selected
        // The emptiness check means a minSelection of 0 still needs one pick; with minSelection 2
        // and one uri picked, nothing is sent.
        if (selected.size >= minSelection && selected.isNotEmpty()) {
            viewModelScope.launch { container.sideEffects.send(SideEffect.Picked(selected)) }
        }
    }

    override fun isSelected(uri: String): Boolean = container.state.value.selected.contains(uri)

    override fun onItemClick(uri: String) {
        val current = container.state.value.selected
        val next = when {
            // Tapping a picked uri removes it; there are no duplicates because a uri is only added
            // when absent.
            current.contains(uri) -> current - uri
            // A full list ignores new uris: with maxSelection 3 and three picked, a fourth tap
            // leaves the list unchanged.
            current.size >= maxSelection -> current
            else -> current + uri
        }
        container.state.update { it.copy(selected = next) }
        // Only an add that reaches the limit finishes: with maxSelection 1 the first tap grows the
        // list from 0 to 1 and sends Picked, while a removal or an ignored tap sends nothing.
        if (next.size >= maxSelection && next.size > current.size) {
            onDone()
        }
    }

    /** The picked uris as [Uri]s, in picking order. */
    fun pickedUris(effect: SideEffect.Picked): List<Uri> = effect.uris.map { Uri.parse(it) }
}
