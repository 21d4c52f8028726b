/*
 * Binds one CategoryState row, using the congratulations layout: the name with a tinted count, a
 * progress field, a stroke on the selected position, and a remote image with a blank fallback.
 * Unlike the holder in RecommendAdapterCongratulations, it takes no view model and hides the
 * progress field with GONE. A tap only forwards the item to the callback.
 */
package lib.bible.popup.book

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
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

class SelectViewHolder(
    val binding: LayoutRecommendCongratulationsItemBinding,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CategoryState,
             mContext: Context, ra: ((CategoryState) -> Unit)?, position: Int, userSelectPost: Int
    ) {
        // Example: a name "Psalms" and a count formatted as "(3)" give "Psalms (3)"; a null name
        // is written as "null" and start becomes 0, which tints the whole text.
        val text = "${data.category.categoryName} ${mContext.getString(R.string.txt_dialog_random_count, data.count)}"

        // Starting at the name's length tints the space and the count: for "Psalms (3)" the span
        // is 6 to 10.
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
        // GONE removes the progress field from layout, so a row that is not running can be shorter
        // than a running one.
        if (data.recommendUser.isRunning) {
            binding.fieldProgress.visibility = View.VISIBLE
        } else {
            binding.fieldProgress.visibility = View.GONE
        }

        // The stroke follows the position passed in, so it only moves when the adapter rebinds
        // with a different userSelectPost.
        if (userSelectPost == position) {
            binding.imgStroke.visibility = View.VISIBLE
        } else {
            binding.imgStroke.visibility = View.GONE
        }

        // With no imageId, imgMain is cleared so an earlier row's picture does not stay.
        if (data.category.image != null) {
            // The image name becomes a recommendedverse/<image>.webp path that getDataUrl
            // resolves; the result is center-cropped with 8dp rounding on the two left corners
            // only.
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
                        // Returning false lets Glide put the loaded drawable into imgMain.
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
                            // The same crop and corners give the fallback the remote image's
                            // shape.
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
                        // Returning false keeps Glide's own failure handling for the target
                        // running as well.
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
        // A new listener on each bind captures this row's data; the tap changes no views here, so
        // the stroke and progress change only on a later bind.
        binding.root.setOnClickListener {
            ra?.invoke(data)
        }
    }
}
