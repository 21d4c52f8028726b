/*
 * Fills one image-style prayer setting row from a PraySettingItem: title, time label, switch,
 * icon, description and a rounded picture. Values from the category are written first and then
 * overwritten for the quiz type and for category code "152", so the order of assignments matters.
 * When settingData is null, the let block is skipped, so the title, time, switch and icon keep
 * whatever a reused holder showed before.
 */
package lib.bible.pray.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import lib.bible.R
import lib.bible.databinding.ItemPraySettingBinding
import lib.bible.pray.PrayActivity
import lib.bible.pray.PraySummaryFragment
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.PraySettingItem
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.util.CLog

/**
 * 기도 설정 ViewHolderTypeNormalImage
 */
class ViewHolderTypeNormalImage (val binding: ItemPraySettingBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

    fun bind(data: PraySettingItem, position: Int) {

        binding.textDescription.text = data.settingData?.prayerWord

        data.settingData?.let { setting ->
            binding.textItemPrayTitle.text = setting.category.name
            // A non-empty userSetting wins, and otherwise defaultTime is used. For example,
            // userSetting null with defaultTime "8:00" shows "8:00 >".
            if(setting.category.userSetting.isNullOrEmpty()){
                binding.textItemPrayTime.text = "${setting.category.defaultTime} >"
            }else{
                binding.textItemPrayTime.text = "${setting.category.userSetting} >"
            }
            binding.checkItemPray.isChecked = IntToBoolean(setting.category.enable)

            // Quiz rows show the quiz description and a fixed chapter-end string instead of the
            // time, and they drop any click listener on the row.
            if (setting.category.type == PrayActivity.TYPE_QUIZ) {
                binding.textItemPrayTitle.text = setting.category.name
                binding.textSubdes.text = binding.getRoot().resources.getString(R.string.setting_quiz_description)
                binding.textSubdes.visibility = View.VISIBLE
                binding.getRoot().setOnClickListener(null)
                binding.textItemPrayTime.text = binding.getRoot().resources.getString(R.string.setting_chapter_end)
            } else {
                // Category "152" is shown as one of two summary rows. Its title, time and sub text
                // come from fixed strings, and its switch follows a Prefs flag, which replaces the
                // enable value set above.
                if (setting.category.categoryCode == "152") {
                    binding.textSubdes.visibility = View.VISIBLE
                    // STARTSUMMARY uses the start strings and STARTCHAPTER, defaulting to true.
                    // Any other tag uses the end strings and ENDCHAPTER, defaulting to false.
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


            // The content database stores a drawable name per category code, and getIdentifier
            // resolves it in this package. An exception from the lookup is caught so the rest of
            // bind still runs.
            val iconData = ContentDatabase.currentInstance()?.queryCategoryByCode(setting.category.categoryCode)?.get("icon")
            CLog.d("PRAY_LOG", "icondata -> $iconData")

            try {
                binding.imageItemPrayIcon.setImageResource(binding.getRoot().resources.getIdentifier(iconData, "drawable", binding.getRoot().context.packageName))

            } catch (_: Exception) {

            }
        }

        // The URL is imageUrl plus ".webp", resolved through bibleSet.getDataUrl. CenterCrop runs
        // before RoundedCorners, so the 15dp corners are cut on the cropped bitmap.
        Glide.with(binding.imgView)
            .load(lib.page.core.BibleApp.bibleSet.getDataUrl("${data.settingData?.imageUrl}.webp"))
            .transform(CenterCrop(),RoundedCorners(DimenUtil.dpToPx(15))).into(binding.imgView)

        binding.checkItemPray.setButtonDrawable(ThemeManager.checkboxSettingDrawable)

        // The explain button is visible exactly when categoryInfo is non-null, and the flag
        // handles the null case that the let block cannot reach.
        var flag = false
        data.categoryInfo?.let {
            binding.btnExplain.visibility = View.VISIBLE
            flag = true
        }
        if(!flag)
            binding.btnExplain.visibility = View.GONE
    }


    /**
     * Only an enable value of exactly 1 counts as checked, so 0 or any other number leaves the
     * switch off.
     */
    fun IntToBoolean(data: Int): Boolean {
        return data == 1
    }

}
