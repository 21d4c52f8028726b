/*
 * Reads images from MediaStore's external images table, newest DATE_ADDED first, and hands them
 * out as content uri strings made by imageUri. fetchPhotos wraps PhotoPagingSource in a Pager and
 * ties a ContentObserver to the flow's collection. A media change then invalidates the live
 * source, and the Pager builds a fresh one from its factory. fetchAlbums scans every image once on
 * the IO dispatcher and groups the rows by bucket.
 */
package lib.page.core.gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import lib.page.core.Album
import lib.page.core.util.CLog

/**
 * Reads the device's images from MediaStore, newest first: paged content uris of one album (or of
 * all photos) and the list of albums.
 */
class GalleryRepository {

    /**
     * Paged content uris of the images in album (a bucket id; null for all photos). While the flow
     * is collected, a change in MediaStore (seen on handler's thread) reloads the pages.
     */
    fun fetchPhotos(context: Context, album: String?, handler: Handler): Flow<PagingData<String>> {
        // The resolver comes from the application context, so neither the Pager nor the observer
        // holds on to the given context.
        val resolver = context.applicationContext.contentResolver
        // The source the factory built last; older ones are already invalid, so only this one
        // needs invalidating.
        var current: PhotoPagingSource? = null
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                // Runs on handler's thread; invalidating makes the Pager call the factory again,
                // which replaces current.
                current?.invalidate()
            }
        }
        // No placeholders, so collectors never get null items from this Pager.
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            PhotoPagingSource(resolver, album).also { current = it }
        }.flow
            .onStart {
                // notifyForDescendants is true, so changes under any single image uri are seen
                // too; onCompletion also runs when collection is cancelled, which unregisters the
                // observer.
                resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
            }
            .onCompletion {
                resolver.unregisterContentObserver(observer)
            }
    }

    /**
     * The albums that hold images, each with its newest image as cover, led by an "all photos"
     * entry (id null) when there is any image.
     */
    suspend fun fetchAlbums(context: Context, allPhotosName: String): List<Album> = withContext(Dispatchers.IO) {
        val resolver = context.applicationContext.contentResolver
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // Rows come newest first and LinkedHashMap keeps insertion order, so albums are ordered by
        // their newest image, and the first uri seen per bucket becomes its cover.
        val albums = LinkedHashMap<String, Album>()
        var total = 0
        var newest: String? = null
        try {
            resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val bucketCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val uri = imageUri(cursor.getLong(idCol))
                    if (newest == null) newest = uri
                    total++
                    val bucket = cursor.getString(bucketCol) ?: continue
                    val album = albums[bucket]
                    // Later rows only raise the count: rows u1 then u2 in one bucket give
                    // Album(bucket, name, u1, 2).
                    albums[bucket] = album?.copy(count = album.count + 1)
                        ?: Album(bucket, cursor.getString(nameCol) ?: "", uri, 1)
                }
            }
        } catch (e: SecurityException) {
            // Without media permission the query throws; any albums read before that are still
            // returned, or an empty list if there are none.
            CLog.w("GalleryRepository", "no media access: ${e.message}")
        }
        val result = ArrayList<Album>()
        newest?.let { result.add(Album(null, allPhotosName, it, total)) }
        result.addAll(albums.values)
        result
    }

    /**
     * Pages over MediaStore with limit/offset, keyed by the offset where a page starts (a prepend
     * key is where its page ends).
     */
    private class PhotoPagingSource(
        private val resolver: ContentResolver,
        private val album: String?
    ) : PagingSource<Int, String>() {

        override fun getRefreshKey(state: PagingState<Int, String>): Int? {
            val anchor = state.anchorPosition ?: return null
            // Starts half a page before the anchor: anchor 100 with pageSize 60 gives 70, and
            // anchor 10 gives 0.
            return maxOf(0, anchor - state.config.pageSize / 2)
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> = withContext(Dispatchers.IO) {
            val key = params.key ?: 0
            // A prepend key is an end offset, so the page is clipped at 0: key 60 with loadSize 60
            // loads rows 0 to 59, while key 20 loads only rows 0 to 19.
            val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
            val offset = if (params is LoadParams.Prepend) key - limit else key
            try {
                val items = ArrayList<String>()
                query(offset, limit)?.use { cursor ->
                    val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    // The size check stops after limit rows; it is needed when the cursor holds
                    // every row from the offset on.
                    while (cursor.moveToNext() && items.size < limit) {
                        items.add(imageUri(cursor.getLong(idCol)))
                    }
                }
                // prevKey is this page's start, which is where a prepended page ends, and a short
                // page means there are no more rows. Offset 60, limit 60 and 60 rows give nextKey
                // 120; 25 rows give null.
                LoadResult.Page(
                    data = items,
                    prevKey = if (offset == 0) null else offset,
                    nextKey = if (items.size < limit) null else offset + items.size
                )
            } catch (e: Exception) {
                // Any failure, a SecurityException included, becomes an error state for the Pager
                // instead of a crash.
                LoadResult.Error(e)
            }
        }

        private fun query(offset: Int, limit: Int): Cursor? {
            val projection = arrayOf(MediaStore.Images.Media._ID)
            val selection = album?.let { MediaStore.Images.Media.BUCKET_ID + " = ?" }
            val selectionArgs = album?.let { arrayOf(it) }
            // From API 26 the limit, offset and sort go in a Bundle. Below that the whole table is
            // queried, and moveToPosition(offset - 1) puts the cursor just before the offset:
            // offset 0 gives -1, so the first moveToNext reads row 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val args = Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                    putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
                    putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                    putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                }
                resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, args, null)
            } else {
                // Older providers take no limit arguments: the cursor is moved to the offset.
                resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
                )?.also { it.moveToPosition(offset - 1) }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 60

        /**
         * The content uri of one image: the images table uri with the row _ID appended.
         */
        private fun imageUri(id: Long): String =
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString()
    }
}
