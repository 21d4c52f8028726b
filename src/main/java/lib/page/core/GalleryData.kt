/*
 * Room entity pairing a url with its insert time; the unique index forbids two rows with the same
 * url.
 */
package lib.page.core

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index(value = ["url"], unique = true)]
)
data class GalleryData(var url: String = "", var insertTime: Long = System.currentTimeMillis()) {
    @PrimaryKey(autoGenerate = true) var galleryId: Int = 0
}
