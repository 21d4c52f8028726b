package lib.page.core

/**
 * One CONTENT row of the content database as the overlay and popup screens use it: the text
 * (content1), its picture, the verses under it (verse1_bottom, comma-separated verse ids of the
 * bible text database) with their title, its category and the bible version the verse ids belong
 * to. Rows of POPUP_PUSH fill only the first five fields.
 */
data class ContentItem(
    val id: Int,
    val content: String?,
    val ver: Int,
    val enable: Boolean,
    val image: String?,
    val bookIds: String? = null,
    val title: String? = null,
    val categoryId: Int = 0,
    val bibleVersion: Int = 0
)
