/*
 * Shows one trimmed string and, on click, passes a cleaned copy and its position to the callback.
 */
package lib.bible.aichat.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.ItemAiInterpretationBinding
import lib.page.core.util.ViewExtensions.onThrottleClick

class InterpretationViewHolder(val binding: ItemAiInterpretationBinding,
                               var onClickItem: (text : String , mPosition : Int) -> Unit):
    RecyclerView.ViewHolder(binding.root){

    fun bind(input:String,position : Int){
        binding.btnContent.onThrottleClick {
            var _str = input
            // Strips a fixed set of emoji characters before trimming, so "✨ Hello " is sent as
            // "Hello" while the row still shows "✨ Hello".
            _str=_str.replace("📖","").replace("📖","").replace("📜","").replace("\uD83E\uDDD4\u200D\u2640\uFE0F","").replace("💫","").replace("✨","").replace("🙏","").replace("📝","").replace("💬","").replace("\uD83E\uDDD4\u200D","")
            onClickItem(_str.trim(), position)
        }
        binding.textContent.text = input.trim()
    }
}
