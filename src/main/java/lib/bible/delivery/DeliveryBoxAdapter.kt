/*
 * Lists delivery items in a RecyclerView and binds each row to the shared view model and its item
 * through ViewHolder.
 */
package lib.bible.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.bible.MainFragmentViewModel
import lib.bible.databinding.LayoutDeliveryItemBinding
import lib.page.core.DeliveryItemData

internal class DeliveryBoxAdapter(val viewModel: MainFragmentViewModel, var list: List<DeliveryItemData>) :
    RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Example: going from 5 to 3 items refreshes rows 0–2 and removes 2 rows at position 3. Going
     * from 3 to 5 refreshes rows 0–2 and inserts 2 at position 3. Equal sizes insert a count of 0.
     */
    fun submitList(it: List<DeliveryItemData>) {
        val oldSize = list.size
        list = it
        // The rows both lists share are refreshed; rows past the shorter one are reported as
        // removed or inserted.
        notifyItemRangeChanged(0, minOf(oldSize, it.size))
        if (it.size < oldSize) notifyItemRangeRemoved(it.size, oldSize - it.size)
        else notifyItemRangeInserted(oldSize, it.size - oldSize)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, list.get(position))
        // Rows 0 and 1 replay the appear animation on every bind, including rebinds caused by
        // submitList.
        if (position == 0 || position == 1) {
            holder.setFirstItemAni()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = LayoutDeliveryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


}
