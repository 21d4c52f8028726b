/*
 * Backs a RecyclerView list of selectable color themes. refreshData fills mList with theme keys
 * and mMap with key-to-title pairs, choosing the key set and title array by comparing the main
 * bible type with the quran and tanakh types, then notifies the adapter. onBindViewHolder shows
 * each row's thumbnail and title, and marks the row whose key equals mSelectedKey with a visible
 * check and a bold font. Tapping a row stores its key in mSelectedKey and calls refreshData again,
 * which rebinds every row so the check moves. The saved theme name from ThemePrefsHolder seeds the
 * selection only while mSelectedKey is null or empty.
 */
package lib.bible.setting.screen

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.page.core.BibleApp
import lib.page.core.FontUtil
import lib.page.core.FontUtil.Style
import lib.page.core.ThemeManager
import lib.page.core.ThemePrefsHolder

internal class ThemeItemAdapter(context: Context) : RecyclerView.Adapter<ThemeItemAdapter.ViewHolder>() {
    /**
     * Key of the checked row. It is null until refreshData seeds it from the saved theme name;
     * after that, taps replace it, and callers read it back through selectedKey.
     */
    private var mSelectedKey: String? = null
    var mList: MutableList<String> = ArrayList()
    /**
     * Maps each theme key to its display title. It is filled in the same loop as mList, so every
     * listed key has a title.
     */
    var mMap: MutableMap<String, String> = HashMap()
    var mContext: Context = context

    /**
     * Holds whichever holder onBindViewHolder received last. It is overwritten on every bind, so
     * it points at a single row only.
     */
    lateinit var mHolder: ViewHolder

    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById<View>(R.id.layout_item) as LinearLayout
        internal var icon_thumbnail: ImageView = itemView.findViewById<View>(R.id.icon_thumbnail) as ImageView
        internal var text_content: TextView = itemView.findViewById<View>(R.id.text_content) as TextView
        internal var img_check: ImageView = itemView.findViewById<View>(R.id.img_check) as ImageView
        internal var underline: View = itemView.findViewById<View>(R.id.underline)

        /**
         * Tints the check mark with the current ThemeManager.appBarColor on every bind, clearing
         * the previous filter first.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }

        /**
         * Maps a theme key to its thumbnail drawable. Any key not listed falls back to the same
         * image as "night".
         */
        internal fun updateIcon(type: String) {
            when (type) {
                "random" -> icon_thumbnail.setImageResource(R.drawable.random_thumbnail)

                "night" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme1)
                "sunset" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme2)
                "blue" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme3)
                "mint" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme4)
                "black" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme5)
                "classic" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme6)
                "allblack" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme7)
                "green" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme8)
                "dark_green" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme9)
                "white" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme10)
                "light_orange" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme11)
                "green_hill" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme12)
                "green_mountain" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme13)
                "pink" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme14)

                "quran_navy" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme15)
                "quran_dark_green" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme16)
                "quran_navy_beige" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme17)
                "quran_black" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme18)
                "quran_green" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme19)
                "quran_pattern" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme20)
                "quran_blue_sky" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme21)
                "quran_beige" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme22)
                "quran_blue" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme23)
                "quran_dark_cyan" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme24)
                "quran_dark" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme25)
                "quran_gray" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme26)
                "quran_dark_navy" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme27)
                "quran_main_green" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme28)
                "quran_main_midnight_purple" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme29)
                "quran_main_purple" -> icon_thumbnail.setImageResource(R.drawable.theme_30_thumbnail)
                "quran_main_skyblue" -> icon_thumbnail.setImageResource(R.drawable.theme_31_thumbnail)
                "quran_main_teal" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme32)
                "quran_main_brown" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme33)

                "tanakh_main_skyblue" -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme34)

                else -> icon_thumbnail.setImageResource(R.drawable.thumbnail_theme1)
            }
        }
    }

    private fun loadTheme(): String {
        return ThemePrefsHolder.getThemeName()
    }

    val data: MutableMap<String, String>
        get() = mMap

    val selectedKey: String?
        get() = mSelectedKey

    override fun getItemCount(): Int {
        return mList.size
    }

    fun refreshData(): Int {
        mList.clear()
        mMap.clear()

        // Default key set. Keys are paired by position with the strings in items_theme_color, so
        // the order here must match that array's order.
        var keys = arrayOf<String>("random", "night", "sunset", "blue", "mint", "black", "classic", "allblack", "green", "dark_green", "white", "light_orange", "green_hill", "green_mountain", "pink")
        var titles = mContext.resources.getStringArray(R.array.items_theme_color)
        val appState = BibleApp
        // Quran and tanakh main types swap in their own key sets and title arrays; any other type
        // keeps the defaults above.
        if (appState.settings().mainBibleType() == appState.settings().quranBibleType()) {
            keys = arrayOf<String>("random", "quran_main_midnight_purple", "quran_main_purple", "quran_main_skyblue", "quran_main_green", "quran_black", "quran_beige", "quran_blue", "quran_main_teal", "quran_main_brown")
            titles = mContext.resources.getStringArray(R.array.items_theme_color_quran)
        } else if (appState.settings().mainBibleType() == appState.settings().tanakhBibleType()) {
            keys = arrayOf<String>("random", "tanakh_main_skyblue", "night", "sunset", "blue", "mint", "black", "classic", "allblack", "green", "dark_green", "white", "light_orange", "green_hill", "green_mountain", "pink")
            titles = mContext.resources.getStringArray(R.array.items_theme_color_tanakh)
        }

        // Pairs keys[i] with titles[i] for each title. mList keeps the display order of the rows.
        // A repeated key would add a second row but leave only one map entry, holding the later
        // title.
        val count = titles.size
        for (i in 0..<count) {
            mList.add(keys[i])
            mMap.put(keys[i], titles[i])
        }

        // Only a null or empty selection is replaced by the saved theme name, so a key chosen by a
        // tap survives the rebuild that the tap triggers.
        if (TextUtils.isEmpty(mSelectedKey)) {
            mSelectedKey = loadTheme()
        }
        val title = mMap.get(mSelectedKey)
        val index = mList.indexOf(title)

        // Rebinds all rows so that the check mark and bold font follow the current mSelectedKey.
        notifyDataSetChanged()

        return index
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        mHolder = holder
        mHolder.applyTheme()

        val key = mList.get(i)
        // A row with an empty key skips this block, so it keeps whatever icon, text and check
        // state its recycled holder last showed.
        if (!TextUtils.isEmpty(key)) {
            mHolder.updateIcon(key)
            mHolder.text_content.text = mMap.get(key)

            // mSelectedKey is non-null once refreshData has run, because loadTheme returns a
            // non-null String; binding rows before the first refreshData would throw here.
            if (key.compareTo(mSelectedKey!!) == 0) {
                mHolder.img_check.visibility = View.VISIBLE
                FontUtil.setFont(mHolder.text_content, "sans-serif", Style.BOLD)
            } else {
                mHolder.img_check.visibility = View.GONE
                FontUtil.setFont(mHolder.text_content, "sans-serif")
            }
        }

        // The listener captures the bind-time position i. A tap stores that row's key and rebuilds
        // the list; the theme is not persisted here.
        mHolder.layout_item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mSelectedKey = mList.get(i)
                refreshData()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout view you have created for the list rows here
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_dialog_setting_theme, parent, false)
        return ViewHolder(view)
    }
}
