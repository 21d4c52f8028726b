/*
 * Puts one VerseBook and its position into the row binding and builds the heading as title, space,
 * chapter:verse; for example, title Genesis, chapter 1 and verse 3 give "Genesis 1:3".
 */
package lib.bible.aichat.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import lib.bible.aichat.data.VerseBook
import lib.bible.databinding.ItemAiVerseBinding

class VerseViewHolder(
    val binding: ItemAiVerseBinding
)  : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        input: VerseBook,
        position: Int,
    ) {
        binding.data = input
        binding.pos = position
        binding.textTitle.text = input.bookItem.title+" "+
                input.bookItem.chapter+":"+input.bookItem.verse
    }
}
