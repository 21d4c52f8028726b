/*
 * Shows a list of HistoryUserContent rows through an AsyncListDiffer. The differ diffs each
 * submitted list off the main thread and keeps the current list that getItemCount and
 * onBindViewHolder read. Each row is inflated with the shared view model attached, then handed to
 * HistoryViewHolder along with the edit flag and the click callback.
 */
package lib.bible.aichat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import lib.bible.aichat.ChatViewmodel
import lib.bible.aichat.data.HistoryUserContent
import lib.bible.databinding.ItemAiHistoryBinding
import lib.page.core.util.CLog

class HistoryAdatper(
    val viewModel: ChatViewmodel,
    val onClickItem: (HistoryUserContent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mIsEditMode= false

    /**
     * Flipping the flag does not notify the adapter, so rows show the new mode only when they are
     * bound again.
     */
    fun changeMode(){
        mIsEditMode=!mIsEditMode
    }

    val differCallback: DiffUtil.ItemCallback<HistoryUserContent> = object : DiffUtil.ItemCallback<HistoryUserContent>() {
        // Items match only when the same instance is resubmitted; an equal but new object counts
        // as one removal plus one insertion.
        override fun areItemsTheSame(oldItem: HistoryUserContent, newItem: HistoryUserContent) =
            oldItem === newItem

        override fun areContentsTheSame(
            oldItem: HistoryUserContent,
            newItem: HistoryUserContent
        ) =
            oldItem == newItem
    }

    val asyncListDiffer = AsyncListDiffer(this, differCallback)


    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val input = asyncListDiffer.currentList[position]
        CLog.d("GHLEE_0523", " item ${input.data.question}")
        (holder as HistoryViewHolder).bind(input,mIsEditMode,onClickItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding=
            ItemAiHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        mBinding.vm = viewModel
        return HistoryViewHolder(mBinding)
    }

    fun submitList(newItemList : List<HistoryUserContent> , runnable: Runnable?=null){
        asyncListDiffer.submitList(newItemList,runnable)
    }
}
