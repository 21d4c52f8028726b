package lib.page.core

/**
 * Row kind of the recommend-plan lists: a subject header, the plan shown beside a header
 * (partner), or a plain plan row.
 */
enum class ItemType {
    HEADER,
    HEADERPARTNER,
    NORMAL
}
