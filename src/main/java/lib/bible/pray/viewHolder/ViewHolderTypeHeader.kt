/*
 * Binds a section header in the prayer settings list, showing the subject name and choosing the
 * top padding from the row position and the stored view type.
 */
package lib.bible.pray.viewHolder

import androidx.recyclerview.widget.RecyclerView

import lib.bible.databinding.ItemPraySettingHeaderBinding
import lib.page.core.DimenUtil
import lib.page.core.PraySettingItem
import lib.page.core.Prefs

/**
 * 기도 설정 ViewHolderTypeHeader
 */
class ViewHolderTypeHeader (val binding: ItemPraySettingHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(data: PraySettingItem, position: Int) {

        val isVisible = Prefs.getString("delivery_setting_view_type", "image") == "image"

        // The 16dp top gap appears only when the row is not first and delivery_setting_view_type
        // is not "image". An unset value reads as "image".
        if (position ==0 || isVisible) {
            binding.getRoot().setPadding(0, 0, 0, 0)

        } else {
            binding.getRoot().setPadding(0, DimenUtil.dpToPx(16), 0, 0)
        }


        binding.textHeader.text = data.subject?.get("subject_name")
    }
}
