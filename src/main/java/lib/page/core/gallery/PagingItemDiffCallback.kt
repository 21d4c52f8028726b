/*
 * Matches items by equality and reports every matched item as changed, so each resubmitted list
 * rebinds all pages that were kept.
 */
package lib.page.core.gallery

import androidx.recyclerview.widget.DiffUtil

internal class PagingItemDiffCallback : DiffUtil.ItemCallback<PagingViewModel.PagingItem>() {
    override fun areItemsTheSame(
        oldItem: PagingViewModel.PagingItem,
        newItem: PagingViewModel.PagingItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PagingViewModel.PagingItem,
        newItem: PagingViewModel.PagingItem
    ): Boolean {
        return false
    }
}
