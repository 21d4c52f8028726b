/*
 * Renders one recommendation row in a RecyclerView and keeps its selection in step with the view
 * model. bind picks the header or plain layout from viewType, builds the styled title, wires the
 * dialog buttons and the row tap, then calls bindUserData, which calls applyTheme. The selection
 * flag lives on data.categoryState.recommendUser and is read on every bind, so a recycled row
 * always redraws from the data, not from its previous views. Selecting runs a short check-mark
 * animation and reports to the view model only when it ends; deselecting reports at once.
 */
package lib.bible.popup.book

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.databinding.LayoutRecommendItemTextBinding
import lib.page.core.CatalogueDialog
import lib.page.core.DimenUtil
import lib.page.core.ItemType
import lib.page.core.RecommendData
import lib.page.core.RecommendUser
import lib.page.core.ThemeManager
import lib.page.core.VerseInfoDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.SnackBarUtil

class TextNormalViewHolder( val binding: LayoutRecommendItemTextBinding, val viewType: Int ) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Tint colours are read from ThemeManager on every call, so each rebind picks up the current
     * theme; the one list is shared by both button backgrounds.
     */
    fun applyTheme() {
        val buttonStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )
        val buttonColors = intArrayOf(
            ThemeManager.appBarColor,
            ThemeManager.appBarColor,
            ThemeManager.appBarColor,
            ThemeManager.appBarSelColor
        )
        val redColorStateList = ColorStateList(buttonStates, buttonColors)
        binding.btnInfo.background.setTintList(redColorStateList)
        binding.btnContent.background.setTintList(redColorStateList)
    }

    fun bind(viewModel: BookDialogViewModel, data: RecommendData, mContext: Context, withBottomPadding: Boolean=false ) {
        CLog.d("DEVTAG","viewtype ${viewType}    HEADER ${ItemType.HEADER.ordinal } NORMAL ${ItemType.NORMAL.ordinal}")

        // Only these three viewTypes adjust the header and margins; any other value keeps whatever
        // a recycled view last had.
        if (viewType == ItemType.HEADER.ordinal) {
            binding.textItemHeader.visibility = View.VISIBLE
            binding.textItemHeader.text = data.subject.subjectName
            (binding.fieldProgress.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, DimenUtil.dpToPx(35), DimenUtil.dpToPx(8), 0)
        } else if (viewType == ItemType.NORMAL.ordinal || viewType==ItemType.HEADERPARTNER.ordinal){
            (binding.fieldProgress.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, DimenUtil.dpToPx(4), DimenUtil.dpToPx(8), 0)
            binding.textItemHeader.visibility = View.GONE
        }

        val bookTitle = data.categoryState.category.categoryName
        val randomCount = mContext.getString(R.string.txt_dialog_random_count, data.categoryState.count)
        // The two spans cover the space and count after the title: a 7-character title with a
        // 5-character count gives a 13-character string, styled from 7 to 13. A null title prints
        // as "null" in the string, while both spans collapse to 0..0.
        val spanText = SpannableString("$bookTitle $randomCount").apply {
            setSpan(
                ForegroundColorSpan(mContext.getColor(R.color.dialog_select_recommend_count)),
                bookTitle?.length ?: 0,
                bookTitle?.length?.plus(randomCount.length + 1) ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // AbsoluteSizeSpan with an int takes pixels, so 14dp is converted first.
            setSpan(
                AbsoluteSizeSpan(DimenUtil.dpToPx(14)),
                if (bookTitle != null) bookTitle.length else 0,
                if (bookTitle != null) bookTitle.length + (randomCount.length + 1) else 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.textBook.setText(spanText, TextView.BufferType.SPANNABLE)
        CLog.d("DEVTAG","st ${bookTitle?.length?:0} end ${bookTitle?.length?.plus(randomCount.length)} spanText ${spanText.length}")

        // Listeners are replaced on every bind so each click uses the data of the item now shown,
        // not of one this holder showed before.
        binding.btnInfo.setOnClickListener {
            EventLogger.sendEventLog("click_recommend_select_${data.categoryState.category.categoryCode}_text")
            VerseInfoDialog(mContext, data.categoryState).show()
        }

        binding.btnContent.setOnClickListener {
            EventLogger.sendEventLog("click_recommend_select_list_${data.categoryState.category.categoryCode}_text")
            CatalogueDialog(mContext, data.categoryState).show()
        }

        bindUserData(data.categoryState.recommendUser)

        // Chained below: fade in over 80ms, then shrink to half size over 100ms, then grow back
        // over 60ms, so a selection is committed about 240ms after the tap.
        val animatorAlpha = ObjectAnimator.ofFloat(binding.imgCheck, View.ALPHA, 0f, 1f).setDuration(80)

        val animatorCheckUpX = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_X, 0.5f, 1f).setDuration(60)

        val animatorCheckUpY = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_Y, 0.5f, 1f).setDuration(60)

        val animatorCheckDownX = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_X, 1f, 0.5f).setDuration(100)

        val animatorCheckDownY = ObjectAnimator.ofFloat(binding.imgCheck, View.SCALE_Y, 1f, 0.5f).setDuration(100)

        // Selection is committed once the check mark has scaled back up
        animatorCheckUpX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Stroke, flag and view-model call happen together here, so the row never looks
                // selected before the view model is told.
                binding.imgStroke.visibility = View.VISIBLE
                data.categoryState.recommendUser.isSelected = true
                viewModel.clickAddRecommendUser( data.categoryState )
            }
        })

        // The flag decides the branch: deselecting hides both marks and notifies at once, while
        // selecting only starts the animation and leaves the flag false until it ends.
        binding.root.setOnClickListener {
            if (data.categoryState.recommendUser.isSelected) {
                binding.imgCheck.visibility = View.GONE
                binding.imgStroke.visibility = View.GONE
                data.categoryState.recommendUser.isSelected = false
                viewModel.clickRemoveRecommendUser( data.categoryState )
            } else {
                binding.imgCheck.visibility = View.VISIBLE
                val animatorSetFirst = AnimatorSet()
                animatorSetFirst.play(animatorAlpha)
                // Scale-down waits for the fade and scale-up waits for scale-down; X and Y run
                // together in each step.
                animatorSetFirst.play(animatorCheckDownX).with(animatorCheckDownY).after(animatorAlpha)
                animatorSetFirst.play(animatorCheckUpX).with(animatorCheckUpY).after(animatorCheckDownX)
                val set = AnimatorSet()
                set.play(animatorSetFirst)
                set.start()
            }
        }

        // The else branch is needed because a recycled root keeps padding set for an earlier item.
        if (withBottomPadding) {
            binding.root.setPadding(0, 0, 0, DimenUtil.dpToPx(12))
        } else {
            binding.root.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Called from bind and redraws the marks, badge and progress from the user data each time, so
     * no state left from a recycled view shows.
     */
    fun bindUserData(userData: RecommendUser) {

        if (userData.isSelected) {
            binding.imgStroke.visibility = View.VISIBLE
            binding.imgCheck.visibility = View.VISIBLE
        } else {
            binding.imgStroke.visibility = View.GONE
            binding.imgCheck.visibility = View.GONE
        }

        // With no badge the title is pushed down 10dp to fill the gap; otherwise its top margin is
        // 0 and a count of 3 reads "3x".
        if (userData.badgeCount == 0) {
            binding.fieldBadge.visibility = View.GONE
            (binding.textBook.layoutParams as ConstraintLayout.LayoutParams).setMargins(DimenUtil.dpToPx(8), DimenUtil.dpToPx(10), 0, 0)
        } else {
            (binding.textBook.layoutParams as ConstraintLayout.LayoutParams).setMargins(DimenUtil.dpToPx(8), 0, 0, 0)
            binding.fieldBadge.visibility = View.VISIBLE
            binding.textBadge.text = "${userData.badgeCount}x"
        }

        // The running icon wins over progress; when not running, a bookMark of 0 hides progress,
        // and any other value is shown as plain text.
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
                binding.textProgress.text = "${userData.bookMark}"
            }
        }

        // Tapping the badge shows the tutorial text in a snackbar with the given icon and
        // background.
        binding.fieldBadge.setOnClickListener { view ->
            SnackBarUtil.make(view,view.context.getString(R.string.txt_recommend_tutorial_badge_ment),80,R.drawable.icon_selector_recommend_info,R.drawable.bg_snackbar_toast).show() }

        // Theme is applied last in each bind, after the visibility changes above.
        applyTheme()
    }
}
