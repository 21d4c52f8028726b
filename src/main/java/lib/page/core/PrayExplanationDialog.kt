/*
 * Fills the shared verse-info layout from a CategoryInfo. The title comes from the content
 * database by category code, the picture is loaded by Glide from the data host, and each benefit
 * line is shown or hidden by bindBenefit. Everything is bound once in onCreate; both close
 * controls just dismiss.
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
import com.bumptech.glide.Glide
import lib.bible.databinding.DialogRecommendVerseInfoBinding

/**
 * About one pray delivery category, opened from the info button of a delivery settings row: the
 * category's name (looked up by [categoryCode] in the content database), its picture, its
 * explanation and up to five benefit lines. Same layout as VerseInfoDialog.
 */
class PrayExplanationDialog(
    context: Context,
    val info: CategoryInfo,
    val categoryCode: String
) : Dialog(context) {

    lateinit var binding: DialogRecommendVerseInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRecommendVerseInfoBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // The transparent window background lets the layout's own shape show; the width fills the
        // screen and the height follows the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The name comes from the CATEGORY row; with no database or no row the title stays empty.
        val name = try {
            // An exception from the query also yields an empty title, so the dialog still opens.
            ContentDatabase.currentInstance()?.queryCategoryByCode(categoryCode)?.get("category_name")
        } catch (e: Exception) {
            null
        }
        binding.textCategoryName.text = name ?: ""
        // The layout's count text is not used for a category, so it is hidden.
        binding.textCategoryCount.visibility = View.GONE
        binding.textExplainContent.text = info.explanation ?: ""

        // Same image host as the settings rows' pictures.
        if (info.image.isNullOrEmpty()) {
            binding.imgBackground.visibility = View.GONE
        } else {
            binding.imgBackground.visibility = View.VISIBLE
            // The stored image name has no extension; ".webp" is added, so "morning" becomes
            // "morning.webp" before getDataUrl builds the address.
            Glide.with(binding.imgBackground)
                .load(BibleApp.bibleSet.getDataUrl(info.image + ".webp"))
                .into(binding.imgBackground)
        }

        bindBenefit(info.benefit1, binding.textBenefit1)
        bindBenefit(info.benefit2, binding.textBenefit2)
        bindBenefit(info.benefit3, binding.textBenefit3)
        bindBenefit(info.benefit4, binding.textBenefit4)
        bindBenefit(info.benefit5, binding.textBenefit5)

        // The title bar follows the current theme's app bar colour.
        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        binding.buttonDone.setOnClickListener { dismiss() }
        binding.fieldClose.setOnClickListener { dismiss() }
    }

    /** A missing benefit hides its line. */
    private fun bindBenefit(text: String?, view: TextView) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }
}
