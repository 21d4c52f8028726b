/*
 * Fills one text-only prayer setting row. It follows the same steps as the image row but has no
 * picture, no description text, no explain button and no change to the row's click listener.
 * Category fields are written first and then overwritten for the quiz type and for category code
 * "152". When settingData is null, only the checkbox drawable is applied.
 */
package lib.bible.pray.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.databinding.ItemPraySettingNoImageBinding
import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySummaryFragment
import lib.page.core.ContentDatabase
import lib.page.core.PraySettingItem
import lib.page.core.Prefs
import lib.page.core.ThemeManager

/**
 * 기도 설정 ViewHolderTypeNormalText( 이미지 없는 설정 )
 */
class ViewHolderTypeNormalText (val binding: ItemPraySettingNoImageBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

    fun bind(data: PraySettingItem, position: Int) {
        data.settingData?.let { setting ->

            var category = setting.category
            binding.textItemPrayTitle.text = category.name

            // A non-empty userSetting replaces defaultTime. For example, userSetting "" with
            // defaultTime "6:00" shows "6:00 >".
            if(category.userSetting.isNullOrEmpty()){
                binding.textItemPrayTime.text = "${category.defaultTime} >"
            }else{
                binding.textItemPrayTime.text = "${category.userSetting} >"
            }

            binding.checkItemPray.isChecked = IntToBoolean(category.enable)

            // Quiz rows keep the category name but show the chapter-end string in place of the
            // time, along with the quiz description.
            if (category.type == PrayActivity.TYPE_QUIZ) {
                binding.textItemPrayTitle.text = setting.category.name
                binding.textSubdes.text = binding.getRoot().resources.getString(R.string.setting_quiz_description)
                binding.textSubdes.visibility = View.VISIBLE
                binding.textItemPrayTime.text = binding.getRoot().resources.getString(R.string.setting_chapter_end)
            } else {
                if (category.categoryCode == "152") {
                    binding.textSubdes.visibility = View.VISIBLE
                    // summaryTag picks the summary row. STARTSUMMARY reads STARTCHAPTER (default
                    // true), any other tag reads ENDCHAPTER (default false), and either one
                    // overrides the enable value set above.
                    if(data.settingData!!.summaryTag == PraySummaryFragment.STARTSUMMARY){
                        binding.textItemPrayTitle.text = binding.getRoot().resources.getString(R.string.setting_summary_text_one)
                        binding.textItemPrayTime.text = binding.getRoot().resources.getString(R.string.setting_chapter_start)
                        binding.textSubdes.text = binding.getRoot().resources.getString(R.string.setting_summary_text_one_sub)
                        binding.checkItemPray.isChecked = Prefs.getBoolean(PraySummaryFragment.STARTCHAPTER,true)
                    }else{
                        binding.checkItemPray.isChecked = Prefs.getBoolean(PraySummaryFragment.ENDCHAPTER,false)
                        binding.textItemPrayTitle.text = binding.getRoot().resources.getString(R.string.setting_summary_text_two)
                        binding.textItemPrayTime.text = binding.getRoot().resources.getString(R.string.setting_chapter_end)
                        binding.textSubdes.text = binding.getRoot().resources.getString(R.string.setting_summary_text_two_sub)
                    }
                } else {
                    binding.textSubdes.visibility = View.GONE
                }
            }


            // The drawable name comes from the content database row for this category code and is
            // resolved by name in the app package. Lookup failures are caught and ignored.
            val iconData = ContentDatabase.currentInstance()?.queryCategoryByCode(category.categoryCode)?.get("icon")

            try {
                binding.imageItemPrayIcon.setImageResource(
                    binding.getRoot().getContext().getResources().getIdentifier(
                        iconData, "drawable",
                        binding.getRoot().getContext().getPackageName()
                    )
                )
            } catch (e: Exception) {

            }
        }
        // This sits outside the null check, so the themed checkbox drawable is applied even when
        // settingData is null.
        binding.checkItemPray.setButtonDrawable( ThemeManager.checkboxSettingDrawable)

    }


    /**
     * Only an enable value of exactly 1 maps to checked.
     */
    fun IntToBoolean(data: Int): Boolean {
        return data == 1
    }



}
