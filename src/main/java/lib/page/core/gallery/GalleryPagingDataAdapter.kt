/*
 * Shows the paged uri strings from a Pager in a grid of square cells built in code, with no layout
 * file. Binding loads the photo with Glide and asks the Host whether to show the mark. A tap is
 * passed to the Host, and then the same cell is rebound, because selection lives in the Host
 * rather than in the items, so DIFF never sees it change.
 */
package lib.page.core.gallery

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Grid of paged photos (content uris). Each cell shows the photo center-cropped in a square and a
 * check mark when the host counts it as selected; a tap goes to the host. A list without a layout
 * manager gets a grid of [SPAN_COUNT] columns.
 */
class GalleryPagingDataAdapter(private val host: Host) :
    PagingDataAdapter<String, GalleryPagingDataAdapter.PhotoViewHolder>(DIFF) {

    /** Whoever keeps the selection of the grid. */
    interface Host {
        fun isSelected(uri: String): Boolean
        fun onItemClick(uri: String)
    }

    class PhotoViewHolder(val cell: SquareCell) : RecyclerView.ViewHolder(cell)

    /** A square cell: the photo and, over its corner, the selection mark. */
    class SquareCell(context: Context) : FrameLayout(context) {
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val mark = View(context)

        init {
            val density = resources.displayMetrics.density
            // 1dp of padding on every side leaves a 2dp gap between neighbouring photos.
            val pad = (1 * density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val size = (22 * density).toInt()
            mark.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#3F7BFF"))
                setStroke((2 * density).toInt(), Color.WHITE)
            }
            addView(mark, LayoutParams(size, size, Gravity.TOP or Gravity.END).apply {
                val margin = (6 * density).toInt()
                setMargins(margin, margin, margin, margin)
            })
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Measures with the width spec for both sides, so each cell is as tall as its column
            // is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            // Only when none is set, so a layout manager given by the caller wins.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val cell = SquareCell(parent.context)
        // The WRAP_CONTENT height is overridden by onMeasure, which makes the cell square.
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PhotoViewHolder(cell)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val uri = getItem(position)
        val cell = holder.cell
        if (uri == null) {
            // Stops any Glide load still aimed at this recycled view, so an old photo cannot
            // appear in an empty cell.
            Glide.with(cell).clear(cell.image)
            cell.image.setImageDrawable(null)
            cell.mark.visibility = View.GONE
            cell.setOnClickListener(null)
            return
        }
        Glide.with(cell).load(uri).transform(CenterCrop()).into(cell.image)
        val selected = host.isSelected(uri)
        cell.mark.visibility = if (selected) View.VISIBLE else View.GONE
        // Also sets the view's selected state, for anything that draws according to state.
        cell.isSelected = selected
        cell.onThrottleClick {
            host.onItemClick(uri)
            // Reads the position at click time, since items may have moved since binding;
            // NO_POSITION means the holder is leaving the list.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) notifyItemChanged(at)
        }
    }

    companion object {
        const val SPAN_COUNT = 3

        private val DIFF = object : DiffUtil.ItemCallback<String>() {
            // The uri is both identity and content, so a selection change is never a content
            // change; the click handler refreshes the cell itself.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }
}
