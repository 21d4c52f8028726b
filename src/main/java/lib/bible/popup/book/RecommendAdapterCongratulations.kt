/*
 * Lists CategoryState rows in a RecyclerView. Each row shows the category name followed by a count
 * phrase in a separate color, a progress field, a highlight stroke and a remote cover image. The
 * adapter holds the list and curRunningIdx. submitList replaces both together, and
 * onBindViewHolder passes them, with the view model and the dismiss callback, into the nested
 * ViewHolder.bind. A tap on a row shows its progress and stroke at once, asks the view model to
 * update the item, then hands the item to onDismissSelect.
 */
package lib.bible.popup.book

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import lib.bible.R
import lib.page.core.BibleApp
import lib.bible.databinding.LayoutRecommendCongratulationsItemBinding
import lib.page.core.CategoryState
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.load.DataSource
import kotlinx.coroutines.Dispatchers
import lib.page.core.DimenUtil
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.launch
import lib.page.core.util.CLog

/**
 * curRunningIdx is an adapter position, not an id, so only the row at that index gets the stroke,
 * and it must be kept in step with the list's order.
 */
class RecommendAdapterCongratulations(
    val viewModel: BookDialogViewModel,
    var list: List<CategoryState>,
    var mContext: Context,
    var curRunningIdx: Int,
    var onDismissSelect: ((CategoryState) -> Unit)?,
) : RecyclerView.Adapter<RecommendAdapterCongratulations.ViewHolder>() {
    
    override fun getItemCount() = list.size

    /**
     * The list and the highlighted index are replaced together, and notifyDataSetChanged redraws
     * every row, so moving the stroke alone still needs this call.
     */
    fun submitList(it: List<CategoryState>, curRunningIdx: Int) {
        this.list = it
        this.curRunningIdx = curRunningIdx
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, list[position], mContext, onDismissSelect, position, curRunningIdx)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutRecommendCongratulationsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // getItemViewType is not overridden, so viewType is always the default 0 here and is only
        // stored on the holder.
        return ViewHolder(binding, viewType)
    }

    class ViewHolder(
        val binding: LayoutRecommendCongratulationsItemBinding,
        val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: BookDialogViewModel, data: CategoryState,
                 mContext: Context, ra: ((CategoryState) -> Unit)?, position: Int, curRunningIdx: Int
        ) {
            // Example: a name "Psalms" and a formatted count "(3)" give "Psalms (3)"; a null
            // categoryName is written into the template as "null" while start falls back to 0,
            // which tints the whole text.
            val text = "${data.category.categoryName} ${mContext.getString(R.string.txt_dialog_random_count, data.count)}"

            // The span begins at the space after the name: for "Psalms (3)" start is 6 and end is
            // 10, so " (3)" is tinted and the name keeps its normal color.
            val start = data.category.categoryName?.length ?: 0
            val end = text.length
            val spanColor = R.color.dialog_select_recommend_count

            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(mContext.getColor(spanColor)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.textBook.text = spannable

            CLog.d("JDOERECYC", "bind data.recommendUser.isRunning ${data.recommendUser.isRunning}")
            // INVISIBLE keeps the progress field's space, so rows keep one height whether running
            // or not; both branches are set because recycled holders keep the last row's state.
            if (data.recommendUser.isRunning) {
                binding.fieldProgress.visibility = View.VISIBLE
            } else {
                binding.fieldProgress.visibility = View.INVISIBLE
            }

            // Both branches set visibility so a reused holder does not keep the stroke from a row
            // it showed before.
            if (position == curRunningIdx) {
                binding.imgStroke.visibility = View.VISIBLE
            } else {
                binding.imgStroke.visibility = View.GONE
            }

            // With no imageId, imgMain is cleared so an earlier row's picture does not stay.
            if (data.category.image != null) {
                // The image name becomes a recommendedverse/<image>.webp path that getDataUrl
                // turns into a full URL; the result is center-cropped with 8dp rounding on the
                // top-left and bottom-left corners only.
                Glide.with(mContext)
                    .load(BibleApp.bibleSet.getDataUrl("recommendedverse/${data.category.image}.webp"))
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide place the loaded drawable into imgMain
                            // itself.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Show the blank placeholder on the main thread instead
                            CoroutineScope(Dispatchers.Main).launch {
                                // The same crop and corner transform is used so the placeholder
                                // has the remote image's shape.
                                Glide.with(mContext)
                                    .load(R.drawable.booklist_blank)
                                    .transform(
                                        CenterCrop(), GranularRoundedCorners(
                                            DimenUtil.dp(8).toFloat(),
                                            0f,
                                            0f,
                                            DimenUtil.dp(8).toFloat()
                                        )
                                    )
                                    .into(binding.imgMain)
                            }
                            // Returning false also lets Glide run its normal failure handling on
                            // the target; the blank image comes from the separate request launched
                            // above.
                            return false
                        }
                    })
                    .transform(
                        CenterCrop(), GranularRoundedCorners(
                            DimenUtil.dp(8).toFloat(),
                            0f,
                            0f,
                            DimenUtil.dp(8).toFloat()
                        )
                    )
                    .into(binding.imgMain)

            } else {
                Glide.with(mContext).clear(binding.imgMain)
            }
            // The listener is set again on each bind so it captures this row's data; the views
            // change before the view model call so the row gives feedback at once, and a null ra
            // just skips the callback.
            binding.root.setOnClickListener {
                binding.fieldProgress.visibility = View.VISIBLE
                binding.imgStroke.visibility = View.VISIBLE
                viewModel.updateAndRemoveRecommendUser(data)
                ra?.invoke(data)
            }
        }
    }

}
