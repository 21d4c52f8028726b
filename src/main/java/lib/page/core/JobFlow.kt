package lib.page.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext

/**
 * AlbumIdFlow calls go to the given flow. Fusing goes through fuseStateFlow.
 */
class JobFlow<T>(flow: AlbumIdFlow<T>, val job: BaseMarker) : AlbumIdFlow<T> by flow, Flow<T>, FusibleFlow<T> {
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, capacity, onBufferOverflow)
}
