/*
 * Holds one delivery row's binding, sets the view model and item as its variables, and can run an
 * appear animation on the row's root view.
 */
package lib.bible.delivery

import androidx.recyclerview.widget.RecyclerView
import lib.bible.MainFragmentViewModel
import lib.bible.databinding.LayoutDeliveryItemBinding
import lib.page.core.DeliveryItemData
import lib.page.core.DimenUtil

internal class ViewHolder(val binding: LayoutDeliveryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: MainFragmentViewModel, data: DeliveryItemData) = with(binding) {
        vm = viewModel
        this.data = data
    }

    fun setFirstItemAni() {
        DimenUtil.startAppearAnimation(binding.root, 200)
    }
}
