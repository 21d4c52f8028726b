/*
 * Shows VerseBook rows in a RecyclerView, with AsyncListDiffer comparing each submitted list
 * against the current one in the background and then dispatching the changes to this adapter. Item
 * count and binding both read the differ's current list, and every row is a VerseViewHolder whose
 * binding is given the shared view model.
 */
package lib.bible.aichat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import lib.bible.aichat.VerseViewmodel
import lib.bible.aichat.data.VerseBook
import lib.bible.databinding.ItemAiVerseBinding

class VerseAdapter(
    val viewModel: VerseViewmodel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Two items are the same only when they are the same object, so an equal but newly built
     * VerseBook is treated as a removal plus an insertion; equals only decides whether contents
     * changed.
     */
    val differCallback: DiffUtil.ItemCallback<VerseBook> = object : DiffUtil.ItemCallback<VerseBook>() {
        override fun areItemsTheSame(oldItem: VerseBook, newItem: VerseBook): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: VerseBook, newItem: VerseBook): Boolean {
            return oldItem == newItem
        }
    }

    val asyncListDiffer = AsyncListDiffer(this, differCallback)

    /**
     * The optional callback runs once the new list has been committed.
     */
    fun submitList(
        newItemList: List<VerseBook>,
        commitCallback: Runnable? = null,
    ) {
        asyncListDiffer.submitList(
            newItemList,
            commitCallback
        )
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    /**
     * With stable ids turned on, the id follows the row slot rather than the VerseBook in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates VerseViewHolder.
        val input = asyncListDiffer.currentList[position]
        (holder as VerseViewHolder).bind(input, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAiVerseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        binding.vm = viewModel
        return VerseViewHolder(binding)
    }
}
