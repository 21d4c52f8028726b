/*
 * Binds one QuestionContent to the row and makes a throttled click on the whole row pass that item
 * to the given callback.
 */
package lib.bible.aichat.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import lib.bible.aichat.room.QuestionContent
import lib.bible.databinding.ItemAiRecommendBinding
import lib.page.core.util.ViewExtensions.onThrottleClick

class QuestionViewHolder(
    val binding: ItemAiRecommendBinding
):RecyclerView.ViewHolder(binding.root){

    fun bind(input: QuestionContent, onClick: (QuestionContent) -> Unit){
        binding.data = input
        binding.root.onThrottleClick {
            onClick(input)
        }
    }
}
