/*
 * Lists the off-app timeout choices in a settings dialog and tracks which one is selected.
 * refreshData rebuilds mList (the ordered keys) and mMap (key to label) by pairing a fixed key
 * array, by position, with the items_off_app string array. It loads the stored choice only while
 * no key is selected. Each bound row shows its label, plus a check mark and bold font when its key
 * matches the selection. Tapping a row stores its key and calls refreshData, which redraws every
 * row.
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

class OffAppItemAdapter(context: Context) :
    RecyclerView.Adapter<OffAppItemAdapter.ViewHolder>() {
    /**
     * Holds the most recently bound holder and is reassigned on every bind.
     */
    lateinit var mHolder: ViewHolder
    var mContext: Context
    var mList = mutableListOf<String>()
    var mMap = mutableMapOf<String, String>()
    /**
     * Empty means nothing is chosen yet; refreshData then loads the stored value.
     */
    private var mSelectedKey: String = ""

    init {
        mContext = context
    }

    /**
     * Only "0", "repeat_10" and "repeat_30" are passed through. Any other stored value, such as
     * "60" or "today", returns "", so no row is checked and the next refreshData reads the setting
     * again.
     */
    private fun loadOffAppTimeout(): String {
        var strOffAfterTimeout = ""
        val alarmTimeout: String = AlarmSettings.getOffAppTimeout()

        if (alarmTimeout.contentEquals("0")) {
            strOffAfterTimeout = "0"
        } else if (alarmTimeout.contentEquals("repeat_10")) {
            strOffAfterTimeout = "repeat_10"
        } else if (alarmTimeout.contentEquals("repeat_30")) {
            strOffAfterTimeout = "repeat_30"
        }
        return strOffAfterTimeout
    }

    fun getData(): Map<String, String> {
        return mMap
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    val selectedKey: String
        get() = mSelectedKey

    /**
     * Null when the key is not in mMap, for example before refreshData or while the key is empty.
     */
    val selectedTitle: String?
        get() = mMap[mSelectedKey]

    fun refreshData() {
        mList.clear()
        mMap.clear()

        // items_off_app 배열 순서와 같은 key 목록
        val keys = arrayOf(
            "0",
            "10",
            "60",
            "180",
            "repeat_10",
            "repeat_30",
            "today"
        )

        // 설정데이터를 읽어낸다.
        val values =
            mContext.resources.getStringArray(R.array.items_off_app)
        // Keys and labels pair by position, so the resource array has to follow the key order
        // above; the first string labels key "0".
        for (i in values.indices) {
            mList.add(keys[i])
            mMap.put(keys[i], values[i])
        }

        if (TextUtils.isEmpty(mSelectedKey)) {
            // 현재 설정되여있는 항목의 key를 얻는다.
            mSelectedKey = loadOffAppTimeout()
        }

        notifyDataSetChanged()
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    //region |RecyclerView.Adapter|

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        mHolder = holder
        mHolder.applyTheme()

        val key = mList[i]
        // An empty key leaves the row's text and check mark as they were.
        if (!TextUtils.isEmpty(key)) {
            mHolder.text_content.text = mMap[key]
            if (key.compareTo(mSelectedKey) == 0) {
                mHolder.img_check.visibility = View.VISIBLE
                FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
            } else {
                mHolder.img_check.visibility = View.GONE
                FontUtil.setFont(mHolder.text_content, "sans-serif")
            }
        }

        // The listener captures the bind position i. Because refreshData notifies the whole data
        // set, every row is rebound and the check mark moves to the tapped row.
        mHolder.layout_item.setOnClickListener {
            mSelectedKey = mList[i]
            refreshData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(view)
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //region |ViewHolder|

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_content: TextView = itemView.findViewById(R.id.text_content)
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var underline: View = itemView.findViewById(R.id.underline)

        internal fun applyTheme() {
            // Clearing first removes any earlier tint before the app bar colour is applied.
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    //endregion
}
