package lib.page.core

/**
 * Adds non-suspending tryEmit, a subscriber count and reset beside emit.
 */
interface EmittableFlow<T> : SelectedGalleriesFlow<T>, v71<T> {

    val subscriptionCount: AlbumIdFlow<Int>

    fun tryEmit(value: T): Boolean

    override suspend fun emit(value: T)

    fun reset()

}
