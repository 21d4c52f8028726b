package lib.page.core

import lib.bible.data.BookItem

/**
 * A recommended verse to show on the main screen: the plan's Content row and, once looked up in
 * the open bible, the verse itself.
 */
class RecommendContent(val content: Book2) {
    /** The verse in the current bible; set by the presenter before the item is shown. */
    lateinit var bookItem: BookItem

    /** The heading of the recommendation (the Content row's title). */
    val title: String? get() = content.title
}
