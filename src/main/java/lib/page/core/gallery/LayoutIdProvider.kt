/*
 * Maps every paging item to the same page layout, whatever the item holds.
 */
package lib.page.core.gallery

import lib.page.core.R

internal object LayoutIdProvider : (PagingViewModel.PagingItem) -> Int {
    override fun invoke(item: PagingViewModel.PagingItem): Int {
        return R.layout.layout_paging_item
    }
}
