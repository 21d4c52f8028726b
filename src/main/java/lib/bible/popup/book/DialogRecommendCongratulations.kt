/*
 * Shows a full-screen congratulations dialog when a recommended category is completed, then lets
 * the user continue, pick another selected category or go back to choosing. onCreateView inflates
 * the binding and builds the view model from the repository for the selected translation.
 * onViewCreated resets the model's running index, asks it to compute the next recommendation, and
 * observes two streams. recommendItems fills the congratulation text and badge count and starts
 * the medal animation, while userRecommendItems fills the count text and the list. Every exit path
 * logs an event, may invoke a callback and then dismisses.
 */
package lib.bible.popup.book

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.bible.BaseDialogFragment
import lib.bible.R
import lib.bible.databinding.DialogCongratulationsRecommendBinding
import lib.page.core.AppContext
import lib.page.core.DimenUtil
import lib.page.core.RecommendRepository
import lib.page.core.ThemeManager
import lib.page.core.util.EventLogger

class DialogRecommendCongratulations: BaseDialogFragment() {
    /**
     * Stays null when the repository cannot be obtained, and then every viewModel?. step in
     * onViewCreated is skipped, including both observers.
     */
    var viewModel: BookDialogViewModel? = null
    /**
     * Created on the first userRecommendItems emission; later emissions reuse it through
     * submitList instead of replacing the adapter.
     */
    lateinit var mRecommendAdapter: RecommendAdapterCongratulations
    lateinit var binding: DialogCongratulationsRecommendBinding
    var onDismissListener: (() -> Unit)? = null
    var onCategoryChange: (() -> Unit)? = null
    var onClickReturnBtnChange: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogCongratulationsRecommendBinding.inflate(inflater, container, false)
        viewModel =
            RecommendRepository.getOrCreate(AppContext.getSelectedTranslation())?.let { recommendRepository ->
                val factory = BookViewModelFactory(recommendRepository)
                return@let factory.create(BookDialogViewModel::class.java)
            }
        return binding.root
    }

    /**
     * Runs the base dismissal first, then notifies the listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.sendEventLog("recommend_complete_dialog_show")
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.spotlight_box_background, null)))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Reset before the model computes, because the adapter's starting index and the scroll
        // position both read runningIndex.
        viewModel?.runningIndex = 0
        viewModel?.congratulationsAndNextRecommend()
        applyTheme()
        // Shared by the recommendItems observer and the medal listener. If several items are
        // completed, the last one in the list sets the value.
        var badgeCount = 0

        viewModel?.recommendItems?.observe(this) { items ->
            items.forEach { item ->
                if (item.categoryState.recommendUser.isCompleted) {
                    // If the computed offsets fall outside the formatted text, setSpan throws and
                    // the catch shows the same text uncoloured. This also happens when the raw
                    // string has no '%' and start becomes -2.
                    try {
                        val spannable = SpannableString(
                            resources.getString(
                                R.string.txt_recommend_congratulation_sub,
                                item.categoryState.category.categoryName
                            )
                        )
                        val text = resources.getString(R.string.txt_recommend_congratulation_sub )
                        // Colour the category name that replaces the format placeholder
                        val start = text.indexOf("%", 0, false) - 1
                        val end = start + (item.categoryState.category.categoryName?.length ?: 0) + 2
                        spannable.setSpan(
                            context?.let { ForegroundColorSpan(it.getColor(R.color.dialog_select_recommend_category)) },
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.textCategory.text = spannable

                    } catch (e: Exception) {
                        binding.textCategory.text = resources.getString(
                            R.string.txt_recommend_congratulation_sub,
                            item.categoryState.category.categoryName
                        )
                    }
                    badgeCount = item.categoryState.recommendUser.badgeCount
                    binding.lottieMedal.playAnimation()
                }
            }
        }

        // Only selected items are listed and counted, so the count text reflects
        // filteredItems.size.
        viewModel?.userRecommendItems?.observe(this) { items ->
            items.filter { it.recommendUser.isSelected }.let { filteredItems ->
                binding.textCount.text =
                    resources.getString(R.string.txt_recommend_select_count, filteredItems.size)

                if (::mRecommendAdapter.isInitialized) {
                    mRecommendAdapter.submitList(filteredItems, viewModel?.runningIndex!!)
                    binding.recyclerSelect.scrollToPosition(viewModel?.runningIndex!!)
                } else {
                    mRecommendAdapter = RecommendAdapterCongratulations(
                        viewModel!!, filteredItems, requireContext(), viewModel?.runningIndex!!,
                        onDismissSelect = { categoryUser ->
                            EventLogger.sendEventLog("recommend_complete_dialog_select")
                            lifecycleScope.launch {
                                try {
                                    viewModel!!.insertRecommendUser(categoryUser)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                onCategoryChange?.invoke()
                                dismiss()
                            }
                        })
                    binding.recyclerSelect.adapter = mRecommendAdapter

                }
            }

        }

        // The listener removes itself the first time progress passes about one third, so the badge
        // is revealed once. badgeCount is read at that moment.
        binding.lottieMedal.addAnimatorUpdateListener {
            if (it.animatedValue.toString().toFloat() > 0.333_3) {
                binding.textBadge.text = "${badgeCount}x"
                binding.textBadge.visibility = View.VISIBLE
                DimenUtil.animateScale(binding.textBadge, 50)
                binding.lottieMedal.removeAllUpdateListeners()
            }
        }

        binding.fieldClose.setOnClickListener {
            EventLogger.sendEventLog("click_button_recommend_congrat_continue")
            lifecycleScope.launch {
                try {
                    // Inserts by the current runningIndex, not by a chosen list item. If viewModel
                    // is null, nothing is inserted but the callback and dismiss still run.
                    viewModel?.let { model ->
                        model.insertRecommendUser(model.runningIndex)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onCategoryChange?.invoke()
                dismiss()
            }
        }

        // Dismisses without inserting anything, and invokes onClickReturnBtnChange instead of
        // onCategoryChange.
        binding.textReturn.setOnClickListener {
            EventLogger.sendEventLog("click_button_recommend_congrat_reselect")
            onClickReturnBtnChange?.invoke()
            dismiss()
        }
    }

    /**
     * Requires binding, so it may only be called after onCreateView has run.
     */
    fun applyTheme() {
        binding.imgBackground.setColorFilter(ThemeManager.primaryColor)
        binding.fieldClose.setBackgroundResource(ThemeManager.primaryButtonDrawable)
    }
}
