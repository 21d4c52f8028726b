/*
 * Binds an ItemSettingBinding row from resource names given as strings, resolving each name with
 * getIdentifier. bind sets the icon, title and summary, hides the toggle and attaches a throttled
 * click. bindToggle calls bind first, then shows the toggle and makes a click on the row flip it
 * and store the new value.
 */
package lib.page.core

import android.view.View
import lib.bible.databinding.ItemSettingBinding
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Fills one settings row (icon, title, summary, optional toggle) for the setting sections. Texts
 * and icons are looked up by resource name, so a row whose art or text is not in the app keeps what
 * its layout shows.
 */
internal object SettingItemRow {

    fun bind(
        item: ItemSettingBinding,
        icon: String? = null,
        title: String? = null,
        summary: String? = null,
        onClick: ((View) -> Unit)? = null,
    ) {
        val context = item.root.context
        val res = context.resources
        val pkg = context.packageName
        icon?.let { name ->
            val id = res.getIdentifier(name, "drawable", pkg)
            // getIdentifier returns 0 for an unknown name, and in that case the view keeps what it
            // already shows.
            if (id != 0) item.imageItemSettingIcon.setImageResource(id)
        }
        title?.let { name ->
            val id = res.getIdentifier(name, "string", pkg)
            if (id != 0) item.textItemSettingTitle.setText(id)
        }
        summary?.let { name ->
            val id = res.getIdentifier(name, "string", pkg)
            // The summary is made visible only when its string resolves; otherwise its visibility
            // stays as the layout set it.
            if (id != 0) {
                item.textItemSettingSummary.setText(id)
                item.textItemSettingSummary.visibility = View.VISIBLE
            }
        }
        // The toggle is always hidden here; bindToggle shows it again after this call.
        item.checkItemSettingToggle.visibility = View.GONE
        onClick?.let { click -> item.root.onThrottleClick(click) }
    }

    /** A row with an on/off toggle kept in Prefs under [key]. */
    fun bindToggle(
        item: ItemSettingBinding,
        key: String,
        default: Boolean,
        icon: String? = null,
        title: String? = null,
        summary: String? = null,
        onChanged: ((Boolean) -> Unit)? = null,
    ) {
        // bind is called without onClick, so the only click handler is the toggle handler set
        // below.
        bind(item, icon, title, summary)
        item.checkItemSettingToggle.visibility = View.VISIBLE
        item.checkItemSettingToggle.setButtonDrawable(ThemeManager.checkboxSettingDrawable)
        item.checkItemSettingToggle.isChecked = Prefs.getBoolean(key, default)
        item.root.onThrottleClick {
            // A click on the row drives the state: it flips the box, then writes the new value to
            // Prefs, and only then calls onChanged.
            val checked = !item.checkItemSettingToggle.isChecked
            item.checkItemSettingToggle.isChecked = checked
            Prefs.putBoolean(key, checked)
            onChanged?.invoke(checked)
        }
    }

    fun hide(item: ItemSettingBinding) {
        item.root.visibility = View.GONE
    }
}
