/*
 * Backs a RecyclerView list of verse counts from 1 to 5, titled from titles_verse_count, and
 * checks the row whose key equals mSelectedKey. refreshData rebuilds mList and mMap, seeds the
 * selection from AlarmSettings only while it is negative, and notifies the adapter. A tap sets the
 * selection and calls refreshData, so every row rebinds.
 */
package lib.bible.setting.screen

import lib.page.core.AlarmSettings
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.page.core.FontUtil
import lib.page.core.FontUtil.Style
import lib.page.core.ThemeManager
import lib.page.core.ThemePrefsHolder

internal class VerseCountAdpater(context: Context) : RecyclerView.Adapter<VerseCountAdpater.ViewHolder>() {
    /**
     * A value of -1 means no selection yet; refreshData replaces any negative value with the
     * stored verse count.
     */
    private var mSelectedKey: Int = -1

    var mList: MutableList<Int> = ArrayList()
    var mMap: MutableMap<Int, String> = HashMap()
    var mContext: Context = context

    lateinit var mHolder: ViewHolder

    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById<View>(R.id.layout_item) as LinearLayout
        internal var text_content: TextView = itemView.findViewById<View>(R.id.text_content) as TextView
        internal var img_check: ImageView = itemView.findViewById<View>(R.id.img_check) as ImageView
        internal var underline: View = itemView.findViewById<View>(R.id.underline)

        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    private fun loadVerseCount(): Int {
        return AlarmSettings.getVerseCount()
    }

    val data: MutableMap<Int, String>
        get() = mMap

    val selectedKey: Int
        get() = mSelectedKey

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Null when the selected count has no entry in mMap, for example before refreshData has run or
     * when the stored count is outside 1 to 5.
     */
    val selectedTitle: String?
        get() = mMap.get(mSelectedKey)

    fun refreshData() {
        mList.clear()
        mMap.clear()

        // Keys are paired by position with titles_verse_count, so that array's first entry is the
        // title for a count of 1.
        val keys = arrayOf<Int>(1, 2, 3, 4, 5)
        val titles = mContext.resources.getStringArray(R.array.titles_verse_count)

        val count = titles.size
        for (i in 0..<count) {
            mList.add(keys[i])
            mMap.put(keys[i], titles[i])
        }

        if (mSelectedKey < 0) {
            mSelectedKey = loadVerseCount()
        }

        notifyDataSetChanged()
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        mHolder = holder
        mHolder.applyTheme()

        val key = mList.get(i)
        mHolder.text_content.setText(mMap.get(key))

        // Plain integer equality, so a stored count outside 1 to 5 leaves every row unchecked.
        if (key == mSelectedKey) {
            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_content, "sans-serif", Style.BOLD)
        } else {
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_content, "sans-serif")
        }

        // Uses the bind-time position i. The new count is kept in mSelectedKey and read back
        // through selectedKey; it is not saved here.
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
            .inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(view)
    }
}
