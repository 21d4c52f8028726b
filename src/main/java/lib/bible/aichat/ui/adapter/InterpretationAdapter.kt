/*
 * Lists plain strings through an AsyncListDiffer and gives each row an InterpretationViewHolder
 * built with the click callback, which receives the row's text and position.
 */
package lib.bible.aichat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.ItemAiInterpretationBinding

class InterpretationAdapter(
    val onClickItem: (text : String,mPosition : Int) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differCallback: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {
        // Because strings are matched by reference, a resubmitted array of equal but new strings
        // may be treated as changed items rather than unchanged ones.
        override fun areItemsTheSame(oldItem: String, newItem: String) =
            oldItem === newItem

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ) =
            oldItem == newItem
    }

    val asyncListDiffer = AsyncListDiffer(this, differCallback)

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val input = asyncListDiffer.currentList[position]
        (holder as InterpretationViewHolder).bind(input,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding=
            ItemAiInterpretationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return InterpretationViewHolder(mBinding,onClickItem)
    }

    fun submitList(newItemList:Array<String>){
        asyncListDiffer.submitList(newItemList.toList())
    }
}
