/*
 * Shows a list of verse entries, each with the verse text and a "title chapter:verse" line looked
 * up through BibleApp2, a header or a divider line, and a check mark when the entry is selected.
 * Row taps go to the single listener set by addOnItemClickListener as the row's adapter position,
 * and submitList swaps the whole list and redraws every row.
 */
package lib.bible.popup.book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.LayoutRecommendVerseListItemBinding
import lib.page.core.BibleApp2
import lib.page.core.ContentUnitNameItem
import lib.page.core.ItemType
import lib.page.core.ThemeManager
import lib.page.core.util.CLog

class RecommendAdapterCatalog(
    var list: List<ContentUnitNameItem>,
    var mContext: Context
) : RecyclerView.Adapter<RecommendAdapterCatalog.ViewHolder>() {
    /**
     * Only one listener is kept; a later call to addOnItemClickListener replaces the previous one.
     */
    var mOnItemClickListener: ((Int) -> Unit)? = null

    fun addOnItemClickListener(listener: (Int) -> Unit) {
        mOnItemClickListener = listener
    }

    inner class ViewHolder(val binding: LayoutRecommendVerseListItemBinding, val viewType: Int) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mContext: Context, data: ContentUnitNameItem) {
            // A HEADER entry with a non-empty unitName shows the header text in place of the
            // divider; a HEADER entry with a null or empty name, and every other entry, shows the
            // divider with no header.
            if (viewType == ItemType.HEADER.ordinal) {
                CLog.d("DEVLOG", " data " + data.content.unitName)
                if (data.content.unitName.isNullOrEmpty()) {
                    CLog.d("DEVLOG", " data isEmpty")
                    binding.textItemHeader.visibility = View.GONE
                    binding.viewLine.visibility = View.VISIBLE
                } else {
                    CLog.d("DEVLOG", " data  not isEmpty")
                    binding.textItemHeader.text = data.content.unitName
                    binding.textItemHeader.visibility = View.VISIBLE
                    binding.viewLine.visibility = View.GONE
                }
            } else {
                binding.textItemHeader.visibility = View.GONE
                binding.viewLine.visibility = View.VISIBLE
            }
            val data_textContent = data.content.verse.toString()
            binding.textItemContent.text = data_textContent
            // The title is looked up by the book id as a string; a null title is passed on as an
            // empty string.
            val title = BibleApp2.getBookTitle(data.content.bookId.toString())
            val bookItem = BibleApp2.getFirstItem(data.content.chapter, data.content.verse, title ?: "")
            binding.textItemContent.text = bookItem?.contents
            // For example, a title "Book", chapter 3 and verse 16 give "Book 3:16".
            val bookSynopsis = "${bookItem?.title} ${data.content.chapter}:${data.content.verse}"
            binding.textItemTitle.text = bookSynopsis
            // The check mark is tinted with the current app bar color each time a selected row is
            // bound.
            if (data.isSelected) {
                binding.imgCheck.setColorFilter(ThemeManager.appBarColor)
                binding.imgCheck.visibility = View.VISIBLE
            } else {
                binding.imgCheck.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * HEADER and HEADERPARTNER states keep their own ordinal; any other state maps to NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list[position].state == ItemType.HEADER -> ItemType.HEADER.ordinal
            list[position].state == ItemType.HEADERPARTNER -> ItemType.HEADERPARTNER.ordinal
            else -> ItemType.NORMAL.ordinal
        }
    }

    fun submitList(it: List<ContentUnitNameItem>) {
        this.list = it
        // notifyDataSetChanged rebinds every visible row, since no item-level changes are
        // computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mContext, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutRecommendVerseListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding, viewType)
        // The listener is attached once when the holder is created and reads the holder's position
        // at tap time, so the position stays current after rows move; it can be
        // RecyclerView.NO_POSITION while the row is being removed.
        binding.root.setOnClickListener {
            mOnItemClickListener?.invoke(holder.absoluteAdapterPosition)
        }
        return holder
    }
}
