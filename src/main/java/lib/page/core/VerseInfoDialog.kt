/*
 * Inflates the info layout through view binding and fills it from a CategoryState with the
 * companion's fill. fill needs only a binding and a state, so it can fill any inflated copy of
 * this layout. Done and the close field both dismiss the dialog.
 */
package lib.page.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import lib.bible.R
import lib.bible.databinding.DialogRecommendVerseInfoBinding

/**
 * About one reading plan (recommend category): its name, how many verses it holds, its explanation
 * and up to five benefit lines. The plan-state counterpart of VerseInfoDialog2, which shows the
 * same for a RecommendInfo under a given title.
 */
class VerseInfoDialog(context: Context, val state: CategoryState) : Dialog(context) {

    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var binding: DialogRecommendVerseInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRecommendVerseInfoBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // The transparent background and full width let the layout's own shape show edge to edge.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        fill(binding, state)
        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        binding.buttonDone.setOnClickListener { dismiss() }
        binding.fieldClose.setOnClickListener { dismiss() }
    }

    companion object {
        /** Writes the plan's name, verse count, explanation and benefits into the info layout. */
        fun fill(binding: DialogRecommendVerseInfoBinding, state: CategoryState) {
            val context = binding.root.context
            val category = state.category
            // A missing name or explanation shows as empty text.
            binding.textCategoryName.text = category.categoryName ?: ""
            // The count comes from the state, not the category, and is passed as the format
            // argument of the string resource.
            binding.textCategoryCount.text = context.getString(R.string.txt_dialog_random_count, state.count)
            binding.textCategoryCount.visibility = View.VISIBLE
            binding.textExplainContent.text = category.explanation ?: ""
            // Each of the five benefit slots is shown or hidden on its own, so a plan with two
            // benefits shows two lines.
            bindBenefit(category.benefit_1, binding.textBenefit1)
            bindBenefit(category.benefit_2, binding.textBenefit2)
            bindBenefit(category.benefit_3, binding.textBenefit3)
            bindBenefit(category.benefit_4, binding.textBenefit4)
            bindBenefit(category.benefit_5, binding.textBenefit5)
        }

        /** A missing benefit hides its line. */
        private fun bindBenefit(text: String?, view: TextView) {
            // An empty string counts as missing, the same as null.
            if (text.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.text = text
                // VISIBLE is set again because a binding that fill writes into again may still
                // hold an earlier GONE.
                view.visibility = View.VISIBLE
            }
        }
    }
}
