/*
 * Lists CategoryState rows through SelectViewHolder. userSelectPost is the position that gets the
 * highlight stroke, and onDismissSelect is handed to each row as its tap callback.
 */
package lib.bible.popup.book

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.LayoutRecommendCongratulationsItemBinding
import lib.page.core.CategoryState

class RecommendAdapterSelect(
    var list: List<CategoryState>,
    var mContext: Context,
    var userSelectPost: Int,
    var onDismissSelect: ((CategoryState) -> Unit)?,
) : RecyclerView.Adapter<SelectViewHolder>() {

    override fun getItemCount() = list.size

    /**
     * Only the list changes here; userSelectPost stays as it is, so the stroke stays on the same
     * index in the new list.
     */
    fun submitList(it: List<CategoryState>) {
        this.list = it
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        holder.bind(list[position], mContext, onDismissSelect, position, userSelectPost)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        val binding = LayoutRecommendCongratulationsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return SelectViewHolder(binding, viewType)
    }

}
