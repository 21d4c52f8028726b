package lib.page.core

/**
 * One photo album of the device (a MediaStore bucket): its bucket id, name, the uri of its newest
 * image (the cover) and how many images it holds. The album with a null id stands for all photos.
 */
data class Album(
    val id: String?,
    val name: String,
    val uri: String,
    val count: Int
)
