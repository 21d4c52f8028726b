/*
 * A dialog that shows one RecommendInfo: the given title, the explanation text, a background image
 * chosen by category code, and up to five benefit lines. Everything is bound in onCreate from the
 * values held at that time. The done button dismisses the dialog, and a null benefit hides its
 * row.
 */
package lib.page.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import lib.bible.databinding.DialogRecommendVerseInfoBinding

class VerseInfoDialog2(context: Context, var recommendInfo: RecommendInfo, var dialogTitle:String): LockDialog(context) {


        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var binding : DialogRecommendVerseInfoBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            binding = DialogRecommendVerseInfoBinding.inflate(LayoutInflater.from(context), null, false)

            setContentView(binding.root)


            binding.textCategoryName.setText(dialogTitle)
            binding.textExplainContent.setText(recommendInfo.explain)

            // The count field is not used by this dialog, so it is hidden.
            binding.textCategoryCount.setVisibility(View.GONE)

            // With categoryCode 12, for example, the image path is "deliverycategory/12.webp"; the
            // default overlay shows while the image loads.
            Glide.with(context)
                .load(BibleApp.bibleSet.getDataUrl("deliverycategory/${recommendInfo.categoryCode}.webp"))
                .placeholder(lib.bible.R.drawable.pray_overlay_default)
                .into(binding.imgBackground)

            binding.buttonDone.setOnClickListener({
                this@VerseInfoDialog2.dismiss()
            })


            val benefit1 = recommendInfo.benefit1
            val benefit1TV = binding.textBenefit1
            bindBenefit(benefit1, benefit1TV)

            val benefit2 = recommendInfo.benefit2
            val benefit2TV = binding.textBenefit2
            bindBenefit(benefit2, benefit2TV)

            val benefit3 = recommendInfo.benefit3
            val benefit3TV = binding.textBenefit3
            bindBenefit(benefit3, benefit3TV)

            val benefit4 = recommendInfo.benefit4
            val benefit4TV = binding.textBenefit4
            bindBenefit(benefit4, benefit4TV)

            val benefit5 = recommendInfo.benefit5
            val benefit5TV = binding.textBenefit5
            bindBenefit(benefit5, benefit5TV )

            // The title bar takes the current theme's app bar colour when the dialog is created.
            binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)


        }

        /**
         * Only null hides the row; an empty string still shows an empty, visible line.
         */
        fun bindBenefit(text: String?, view: TextView) {
            if (text != null) {
                view.setText(text)
                view.setVisibility(View.VISIBLE)
            } else {
                view.setVisibility(View.GONE)
            }
        }

}
