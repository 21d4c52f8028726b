/*
 * Holds the state the gallery screens share: the device's albums, the album on show and the photos
 * the user picked, each in a StateFlow, plus one-off events in a SharedFlow. fetchAlbums reloads
 * the albums through the repository in viewModelScope, drops the album on show if it is gone, and
 * only then emits Refresh. Screens that react to the event therefore already see the new albums
 * and album id. isSelected and onItemClick serve the paging adapter as its Host, matching photos
 * by uri against the picked list.
 */
package lib.page.core.gallery

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lib.page.core.Album

/**
 * Shared model of the photo gallery screens: the albums of the device, the album on show
 * ([albumId], null for all photos), the photos the user picked ([selectedGalleries], in picking
 * order) and one-off events ([eventFlow]) such as a reload of the pages.
 */
class GalleryViewModel(val repository: GalleryRepository = GalleryRepository()) : ViewModel(),
    GalleryPagingDataAdapter.Host {

    /** Events for the screens showing the gallery. */
    sealed class Event {
        /** The photos changed (a new capture, a new grant): reload the pages. */
        object Refresh : Event()
    }

    /** A picked photo: id is its content uri, path where it is loaded from. */
    data class GalleryItem(val id: String, val path: String)

    /** Thread on which MediaStore changes are seen. */
    val handler = Handler(Looper.getMainLooper())

    private val _albumId = MutableStateFlow<String?>(null)
    val albumId: StateFlow<String?> = _albumId.asStateFlow()

    private val _albums = MutableStateFlow<List<Album>>(emptyList())
    val albums: StateFlow<List<Album>> = _albums.asStateFlow()

    private val _selectedGalleries = MutableStateFlow<List<GalleryItem>>(emptyList())
    val selectedGalleries: StateFlow<List<GalleryItem>> = _selectedGalleries.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is lost; the buffer of 4 lets emit
     * return without waiting on slow collectors.
     */
    private val _eventFlow = MutableSharedFlow<Event>(extraBufferCapacity = 4)
    val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()

    /** Reads the albums again, then asks the screens to reload their pages. */
    fun fetchAlbums(context: Context) {
        /**
         * The coroutine can outlive the calling screen, so only the application context is kept.
         */
        val appContext = context.applicationContext
        viewModelScope.launch {
            _albums.value = repository.fetchAlbums(appContext, ALL_PHOTOS)
            // An album that disappeared falls back to all photos.
            val current = _albumId.value
            // Example: the albums are now [a, b] and the album on show was c, so albumId becomes
            // null and all photos are shown.
            if (current != null && _albums.value.none { it.id == current }) {
                _albumId.value = null
            }
            // Emitted last, so collectors that reload see the updated albums and albumId.
            _eventFlow.emit(Event.Refresh)
        }
    }

    fun selectAlbum(album: Album) {
        _albumId.value = album.id
    }

    /**
     * Linear scan of the picked list by uri, run for each photo the adapter binds.
     */
    override fun isSelected(uri: String): Boolean = _selectedGalleries.value.any { it.id == uri }

    /** A tap on a photo adds it to the picked ones, or takes it out when it was picked. */
    override fun onItemClick(uri: String) {
        val list = _selectedGalleries.value
        // Example: the picked list is [a, b]. A tap on a gives [b] and a tap on c gives [a, b, c],
        // so picking order is kept. Each change assigns a new list so the StateFlow emits.
        _selectedGalleries.value = if (list.any { it.id == uri }) {
            list.filterNot { it.id == uri }
        } else {
            // The path is set to the uri itself.
            list + GalleryItem(uri, uri)
        }
    }

    companion object {
        /**
         * The name passed to the repository with every album fetch.
         */
        const val ALL_PHOTOS = "All photos"
    }
}
