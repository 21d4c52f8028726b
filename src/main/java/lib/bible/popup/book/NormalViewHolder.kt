/*
 * Binds one recommendation row: header and progress-field spacing by view type, the category name
 * and count, the category image loaded through Glide, and the selection, badge and progress marks.
 * bind fills the views, sets click listeners for the info and content dialogs, the badge hint and
 * the row itself, then calls bindUserData and applyTheme. Selection state is shared through
 * data.categoryState.recommendUser: a row tap changes isSelected and tells the view model to add
 * or remove the category. bindUserData can also be called on its own to refresh only the marks
 * from a RecommendUser.
 */
package lib.bible.popup.book

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.bible.R
import lib.page.core.BibleApp
import lib.bible.databinding.LayoutRecommendItemBinding
import lib.page.core.CatalogueDialog
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.DataSource
import lib.page.core.DimenUtil
import com.bumptech.glide.load.engine.GlideException
import lib.page.core.ItemType
import lib.page.core.RecommendData
import lib.page.core.RecommendUser
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import lib.page.core.ThemeManager
import lib.page.core.VerseInfoDialog
import lib.page.core.util.EventLogger
import lib.page.core.util.SnackBarUtil

/**
 * viewType is compared with ItemType ordinals, so it must be the value the adapter returned from
 * getItemViewType.
 */
class NormalViewHolder(val binding: LayoutRecommendItemBinding, val viewType: Int) : RecyclerView.ViewHolder(binding.root) {
    fun applyTheme() {
        // The tint for the info and content buttons comes from the current ThemeManager colors;
        // bind calls this on every bind, so a recycled row picks up the colors in effect at that
        // time.
        val colorState = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),  // enabled
                intArrayOf(-android.R.attr.state_enabled),  // disabled
                intArrayOf(-android.R.attr.state_checked),  // unchecked
                intArrayOf(android.R.attr.state_pressed)  // pressed
            ), intArrayOf(
                ThemeManager.appBarColor,
                ThemeManager.appBarColor,
                ThemeManager.appBarColor,
                ThemeManager.appBarSelColor
            )
        )
        binding.btnInfo.background.setTintList(colorState)
        binding.btnContent.background.setTintList(colorState)
    }

    fun bind(
        viewModel: BookDialogViewModel,
        data: RecommendData,
        mContext: Context,
        isLast: Boolean = false
    ) {
        // HEADER shows the subject name and pushes the progress field down 53dp; HEADERPARTNER
        // hides the header with INVISIBLE so it keeps the same space and lines up with the header
        // row; NORMAL removes it with GONE and uses a 6dp top margin.
        if (viewType == ItemType.HEADER.ordinal) {
            binding.textItemHeader.visibility = View.VISIBLE
            binding.textItemHeader.text = data.subject.subjectName

            // Modify margins of the progress field
            (binding.fieldProgress.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, DimenUtil.dpToPx(53), DimenUtil.dpToPx(8), 0)
            }
        } else if (viewType == ItemType.HEADERPARTNER.ordinal) {
            binding.textItemHeader.visibility = View.INVISIBLE

            // Modify margins of the progress field
            (binding.fieldProgress.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, DimenUtil.dpToPx(53), DimenUtil.dpToPx(8), 0)
            }
        } else if (viewType == ItemType.NORMAL.ordinal) {
            binding.textItemHeader.visibility = View.GONE

            // Modify margins of the progress field
            (binding.fieldProgress.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, DimenUtil.dpToPx(6), DimenUtil.dpToPx(8), 0)
            }
        }

        binding.textBook.text = data.categoryState.category.categoryName
        binding.textContentCount.text =
            mContext.getString(R.string.txt_dialog_random_count, data.categoryState.count)
        // Rows with no image name get no load, and the image view is cleared.
        if (data.categoryState.category.image != null) {
            // The image URL is the path "recommendedverse/<image>.webp" resolved by getDataUrl;
            // the blank drawable shows as placeholder while the request runs.
            Glide.with(mContext).load(BibleApp.bibleSet.getDataUrl("recommendedverse/${data.categoryState.category.image}.webp"))
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(DimenUtil.dpToPx(8))
                    )
                        .placeholder(R.drawable.booklist_blank)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Load the fallback image if the original fails to load
                        CoroutineScope(Dispatchers.Main).launch {
                            Glide.with(mContext).load(R.drawable.booklist_blank)
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(DimenUtil.dpToPx(8))
                                )
                                .into(binding.imgView)
                        }
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the image view
                        // as usual.
                        return false
                    }

                })
                .transform(CenterCrop(), RoundedCorners(DimenUtil.dpToPx(9)))
                .into(binding.imgView)
        } else {
            // Clearing cancels any pending request for this view, so a reused row does not keep
            // showing the image of the row it held before.
            Glide.with(mContext).clear(binding.imgView)
        }
        // Listeners are set again on each bind so that they capture this row's data and not that
        // of an earlier binding.
        binding.btnInfo.setOnClickListener {
            EventLogger.sendEventLog("click_recommend_select_${data.categoryState.category.categoryCode}_image")
            VerseInfoDialog(mContext, data.categoryState).show()
        }
        binding.btnContent.setOnClickListener {
            EventLogger.sendEventLog("click_recommend_select_list_${data.categoryState.category.categoryCode}_text")
            CatalogueDialog(mContext, data.categoryState).show()
        }
        if (data.categoryState.recommendUser.isSelected) {
            binding.imgStroke.visibility = View.VISIBLE
            binding.imgCheck.visibility = View.VISIBLE
        } else {
            binding.imgStroke.visibility = View.GONE
            binding.imgCheck.visibility = View.GONE
        }
        bindUserData(data.categoryState.recommendUser)
        // Fresh animators are built on each bind for this row's check mark: fade in over 80ms,
        // shrink from full size to half over 100ms, then grow back over 60ms, 240ms in all.
        val alpha = ObjectAnimator.ofFloat(binding.imgCheck, View.ALPHA, 0f, 1f).setDuration(80)
        val scaleX1 = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_X, 0.5f, 1f).setDuration(60)
        val scaleY1 = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_Y, 0.5f, 1f).setDuration(60)
        val scaleX = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_X, 1f, 0.5f).setDuration(100)
        val scaleY = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_Y, 1f, 0.5f).setDuration(100)
        // The selection is recorded only when the grow step ends: the stroke appears, isSelected
        // becomes true and the view model is told to add this category.
        scaleX1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.imgStroke.visibility = View.VISIBLE
                data.categoryState.recommendUser.isSelected = true
                viewModel.clickAddRecommendUser(data.categoryState)
            }
        })
        // Deselecting takes effect at once with no animation; selecting shows the check mark first
        // and defers the state change to the end of the animation.
        binding.root.setOnClickListener {
            if (data.categoryState.recommendUser.isSelected) {
                binding.imgCheck.visibility = View.GONE
                binding.imgStroke.visibility = View.GONE
                data.categoryState.recommendUser.isSelected = false
                viewModel.clickRemoveRecommendUser(data.categoryState)
            } else {
                binding.imgCheck.visibility = View.VISIBLE
                // Fade in the check mark, shrink it, then grow it back
                val animSet = AnimatorSet().apply {
                    play(alpha)
                    play(scaleX).with(scaleY).after(alpha)
                    play(scaleX1).with(scaleY1).after(scaleX)
                }
                // The sequence is started through an outer set that holds animSet as its one
                // child.
                AnimatorSet().apply {
                    play(animSet)
                    start()
                }
            }
        }
        applyTheme()
        // Only the last row gets 12dp of bottom padding; other rows are set back to 0 because the
        // holder may have been the last row before.
        if (isLast) {
            binding.root.setPadding(0, 0, 0, DimenUtil.dpToPx(12))
        } else binding.root.setPadding(0, 0, 0, 0)
        // Tapping the badge shows the badge tutorial text in a snackbar anchored to the badge
        // view.
        binding.fieldBadge.setOnClickListener {
            val message = it.context.getString(R.string.txt_recommend_tutorial_badge_ment)
            SnackBarUtil.make(
                it,
                message,
                80,
                R.drawable.icon_selector_recommend_info,
                R.drawable.bg_snackbar_toast
            ).show()
        }
    }

    /**
     * Sets every mark from one RecommendUser: check and stroke follow isSelected, and a badge
     * count of 0 hides the badge while any other count shows it with an x, for example 3 gives
     * "3x".
     */
    fun bindUserData(userData: RecommendUser) {
        if (userData.isSelected) {
            binding.imgStroke.visibility = View.VISIBLE
            binding.imgCheck.visibility = View.VISIBLE
        } else {
            binding.imgStroke.visibility = View.GONE
            binding.imgCheck.visibility = View.GONE
        }
        if (userData.badgeCount == 0) {
            binding.bgBadge.visibility = View.GONE
            binding.textBadge.visibility = View.GONE
        } else {
            binding.bgBadge.visibility = View.VISIBLE
            binding.textBadge.visibility = View.VISIBLE
            binding.textBadge.text = "" + userData.badgeCount + "x"
        }
        // Running takes precedence: its icon replaces the progress mark whatever bookMark holds;
        // otherwise a bookMark of 0 hides the progress mark and any other value shows that number,
        // for example 12 gives "12".
        if (userData.isRunning) {
            binding.imgRunning.visibility = View.VISIBLE
            binding.imgProgress.visibility = View.GONE
            binding.textProgress.visibility = View.GONE
        } else {
            binding.imgRunning.visibility = View.GONE
            if (userData.bookMark == 0) {
                binding.imgProgress.visibility = View.GONE
                binding.textProgress.visibility = View.GONE
            } else {
                binding.imgProgress.visibility = View.VISIBLE
                binding.textProgress.visibility = View.VISIBLE
                binding.textProgress.text = "" + userData.bookMark
            }
        }
    }
}
