/*
 * Holds one content unit's fields as a data class, with read-only camelCase getters returning the
 * same backing values as five of the snake_case properties.
 */
package lib.page.core

data class ContentUnitName(val unit_name: String?, var id: Int,
                             var content_index: Int, var category_code: Int, var unit_code: String?, var title: String?,
                             var book_id: Int, var chapter: Int, var verse: Int, var enable: Int) {
    val unitName: String? get() = unit_name
    val contentIndex: Int get() = content_index
    val categoryCode: Int get() = category_code
    val unitCode: String? get() = unit_code
    val bookId: Int get() = book_id
}
