/*
 * Shows RecommendData items in a RecyclerView through TextNormalViewHolder, passing each bind the
 * view model, its item, the context and a flag for the last row.
 */
package lib.bible.popup.book

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.LayoutRecommendItemTextBinding
import lib.page.core.ItemType
import lib.page.core.RecommendData

class RecommendAdapterText(
    val viewModel: BookDialogViewModel,
    var list: List<RecommendData>,
    var mContext: Context
) : RecyclerView.Adapter<TextNormalViewHolder>() {

    override fun getItemCount() = list.size
    
    /**
     * The item type's ordinal is the view type, with ItemType.NORMAL for a position past the end
     * or an item with no type.
     */
    override fun getItemViewType(position: Int) = list.getOrNull(position)?.type?.ordinal ?: ItemType.NORMAL.ordinal

    fun submitList(it: List<RecommendData>) {
        this.list = it
        // There is no diff, so every visible row is rebound after each submit.
        notifyDataSetChanged()
    }
    
    override fun onBindViewHolder(holder: TextNormalViewHolder, position: Int) {
        // The flag is true only at list.lastIndex, which is the single final row of a non-empty
        // list.
        holder.bind(viewModel, list[position], mContext, position == list.lastIndex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextNormalViewHolder {
        val binding = LayoutRecommendItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextNormalViewHolder(binding, viewType)
    }

}
