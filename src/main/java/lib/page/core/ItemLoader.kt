package lib.page.core

/**
 * Contract that turns one ItemRequest into a list of ItemSource results.
 */
interface ItemLoader {
    fun loadItems(request: ItemRequest): List<ItemSource>
}
