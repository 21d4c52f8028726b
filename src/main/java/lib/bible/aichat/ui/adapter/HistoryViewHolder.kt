/*
 * Styles one history row from its content. Connected rows show both dots and get a small bottom
 * padding. Rows whose data is disabled show a deleted-question text with dimmed colors and ignore
 * clicks.
 */
package lib.bible.aichat.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.aichat.data.HistoryUserContent
import lib.bible.databinding.ItemAiHistoryBinding
import lib.page.core.util.UiUtil
import lib.page.core.util.ViewExtensions.onThrottleClick

class HistoryViewHolder(val binding: ItemAiHistoryBinding): RecyclerView.ViewHolder(binding.root){
    fun bind(input: HistoryUserContent,
             isEdit: Boolean,
             onClickItem: (HistoryUserContent) -> Unit,){

        // The listener is replaced on each bind, so it captures the current item and not the one a
        // recycled holder showed before.
        binding.fieldContent.onThrottleClick {
            if(input.data.dataEnable) onClickItem(input) //실제 데이터가 없는 경우 -> 동작 X
        }
        binding.data = input.data
        binding.isEdit = isEdit
        binding.dot1.visibility = if(input.isConnected) View.VISIBLE else View.GONE
        binding.dot2.visibility = if(input.isConnected) View.VISIBLE else View.GONE
        if(input.isConnected){
            binding.fieldMain.setPadding(0,0,0,UiUtil.getPixel(2))
        }else binding.fieldMain.setPadding(0,0,0,UiUtil.getPixel(12))


        // Both branches set every color and the question text because holders are reused; skipping
        // one would leave the previous row's styling in place.
        if(!input.data.dataEnable){
            binding.textQuestion.text = binding.root.resources.getString(R.string.question_history_deleted)
            binding.textQuestion.setTextColor(Color.parseColor("#99aaa0e3"))
            binding.textDate.setTextColor(Color.parseColor("#99aaa0e3"))
            binding.fieldContent.setCardBackgroundColor(Color.parseColor("#B32f275e"))
        }else{
            binding.fieldContent.setCardBackgroundColor(Color.parseColor("#2f275e"))
            binding.textQuestion.setTextColor(Color.parseColor("#FFFFFF"))
            binding.textDate.setTextColor(Color.parseColor("#aaa0e3"))
            binding.textQuestion.text = input.data.question
        }
    }
}
