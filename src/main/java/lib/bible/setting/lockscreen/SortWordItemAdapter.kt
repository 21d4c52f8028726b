/*
 * Lists the lock-screen sort-order choices by pairing the fixed keys "planned" and "random" with
 * localized titles, and tracks which one is checked. refreshData must run before the list shows
 * anything: it fills mList and mMap, seeds the selection from AlarmSettings only while none is
 * held, and rebinds every row. Tapping a row stores its key as the selection and calls refreshData
 * again, so the check mark and bold font move to that row. The choice is kept only in memory here
 * and is read back through selectedKey and selectedTitle.
 */
package lib.bible.setting.lockscreen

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
import lib.page.core.AlarmSettings
import lib.page.core.FontUtil
import lib.page.core.ThemeManager

class SortWordItemAdapter : RecyclerView.Adapter<SortWordItemAdapter.ViewHolder> {

    /**
     * Overwritten on every bind, so it refers only to the row bound last, not to any particular
     * item.
     */
    lateinit var mHolder: ViewHolder

    var mContext: Context

    /**
     * mList keeps the display order of keys, while mMap maps each key to its localized title.
     */
    var mList: MutableList<String> = ArrayList()
    var mMap: MutableMap<String, String> = HashMap()

    private var mSelectedKey: String? = null

    constructor(context: Context) {
        mContext = context
    }

    private fun loadSortWord(): String? {
        val save = AlarmSettings.getSortWord()
        return save
    }

    val `data`: Map<String, String>
        get() {
            return mMap
        }

    override fun getItemCount(): Int {
        return mList.size
    }

    val selectedKey: String?
        get() = mSelectedKey

    val selectedTitle: String?
        get() = mMap[mSelectedKey]

    fun refreshData() {
        mList.clear()
        mMap.clear()

        // Keys pair with titles by index, so the first title belongs to "planned" and the second
        // to "random".
        val keys = arrayOf<String>("planned", "random")
        val titles = mContext.getResources().getStringArray(R.array.setting_onscreen_show_order_titles)

        for (i in titles.indices) {
            mList.add(keys[i])
            mMap.put(keys[i], titles[i])
        }

        // The saved value is read only when nothing is selected, so a key chosen by tapping
        // survives later refreshes.
        if (TextUtils.isEmpty(mSelectedKey)) mSelectedKey = loadSortWord()

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        mHolder = holder
        mHolder!!.applyTheme()
        val key = mList.get(i)
        if (!TextUtils.isEmpty(key)) {
            mHolder!!.text_content.setText(mMap.get(key))

            // An exact string match against the selection decides which row gets the check mark
            // and the bold font.
            if (key.equals(mSelectedKey!!)) {
                mHolder!!.img_check.setVisibility(View.VISIBLE)
                FontUtil.setFont(mHolder!!.text_content, "sans-serif", FontUtil.Style.BOLD)
            } else {
                mHolder!!.img_check.setVisibility(View.GONE)
                FontUtil.setFont(mHolder!!.text_content, "sans-serif")
            }
        }

        // The lambda captures the position i from bind time; notifyDataSetChanged in refreshData
        // rebinds every row, which replaces each listener.
        mHolder!!.layout_item.setOnClickListener(View.OnClickListener {
            mSelectedKey = mList.get(i)

            refreshData()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var text_content: TextView
        internal var underline: View
        internal var img_check: ImageView

        init {
            layout_item = itemView.findViewById(R.id.layout_item) as LinearLayout
            text_content = itemView.findViewById(R.id.text_content) as TextView
            img_check = itemView.findViewById(R.id.img_check) as ImageView
            underline = itemView.findViewById<View>(R.id.underline)
        }

        /**
         * Clears any earlier filter before tinting the check icon with the current app bar color,
         * so a recycled row follows theme changes.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }
}
