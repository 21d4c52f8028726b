/*
 * Shows RecommendData items in a RecyclerView through NormalViewHolder, passing each bind the view
 * model, its item, the context and whether it is the last row.
 */
package lib.bible.popup.book

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.LayoutRecommendItemBinding
import lib.page.core.ItemType
import lib.page.core.RecommendData

class RecommendAdapterImage(
    val viewModel: BookDialogViewModel,
    var list: List<RecommendData>,
    var mContext: Context
) : RecyclerView.Adapter<NormalViewHolder>() {

    override fun getItemCount() = list.size

    /**
     * The item's type ordinal is the view type; a position past the end or an item with a null
     * type falls back to ItemType.NORMAL, and the value reaches NormalViewHolder through
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = list.getOrNull(position)?.type?.ordinal ?: ItemType.NORMAL.ordinal

    fun submitList(it: List<RecommendData>) {
        this.list = it
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        holder.bind(viewModel, list[position], mContext, position == list.lastIndex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NormalViewHolder {
        val binding = LayoutRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalViewHolder(binding, viewType)
    }
}
