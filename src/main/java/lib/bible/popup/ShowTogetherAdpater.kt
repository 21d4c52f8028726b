/*
 * Shows a selectable list of side Bible versions: a leading "nothing" row with key -1, followed by
 * each side name whose database file is found among the bundled assets or the app's private files.
 * refreshData rebuilds the key list and label map, and on its first run it loads the saved side
 * index as the selection. Tapping a row stores that row's key and calls refreshData again, so
 * every row is rebound with the new check mark and bold font. getSelectedKey gives the chosen key
 * to the caller.
 */
package lib.bible.popup

import lib.page.core.AlarmSettings
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import lib.bible.R
import lib.page.core.BibleApp
import lib.page.core.FontUtil
import lib.page.core.ThemeManager
import lib.page.core.ThemePrefsHolder
import lib.page.core.util.CLog

class ShowTogetherAdpater(context: Context) : RecyclerView.Adapter<ShowTogetherAdpater.ViewHolder>() {
    val TAG = "ShowTogetherAdpater"

    /**
     * Keys in display order: -1 first, then indices into the side-name list. mMap maps each key to
     * its label. For example, if the names are [A, B, C] and only A and C are found, the list is
     * [-1, 0, 2] and the map is {-1: nothing, 0: A, 2: C}.
     */
    var mBibleIdxList = mutableListOf<Int>()
    var mMap = mutableMapOf<Int, String>()

    lateinit var mHolder: ViewHolder

    /**
     * -2 means no selection has been loaded yet. -1 is the "nothing" row, and 0 or above is a
     * side-name index.
     */
    private var mSelectedKey: Int = -2

    /**
     * Set to true when a bound row matches the selected key. Nothing in this class sets it back to
     * false.
     */
    var isHave = false
    var mContext: Context = context


    override fun getItemCount(): Int {
        return mBibleIdxList.size
    }

    fun getSelectedKey(): Int {
        return mSelectedKey
    }


    private fun loadShowTogetherIdx(): Int {
        return AlarmSettings.getSavedSideIndex()
    }

    /**
     * 캐시 존재여부 체크
     */
    fun checkCache(path: String): Boolean {
        // exists cache database
        val file = File(path)

        Log.d(TAG, "checkCache!! :: [" + file.name + "]")

        var strs: Array<String?>
        var j: Int
        var jLen: Int

        // check assets dir
        strs = mContext.resources.assets.list("databases")
        if (strs != null) {
            j = 0
            jLen = strs.size
            while (j < jLen) {
                CLog.d(TAG, "NAME :: [" + strs[j] + "]")

                if (strs[j].equals(file.name)) {
                    CLog.d(TAG, "NAME equals true")
                    return true
                }

                Log.d(TAG, "checkCache!! :: [" + file.name + "]    NAME :: [" + strs[j] + "]")
                j++
            }
        }

        // check app files dir
        strs = mContext.fileList()
        if (strs != null) {
            j = 0
            jLen = strs.size
            while (j < jLen) {
                CLog.d(TAG, "CACHE NAME :: " + strs[j])

                if (strs[j].equals(file.name)) {
                    CLog.d(TAG, "CACHE equals true")
                    return true
                }

                Log.d(TAG, "checkCache!! :: [" + file.name + "]    CACHE :: [" + strs[j] + "]")
                j++
            }
        }
        return false
    }


    /**
     * Until this runs, the list is empty and getItemCount returns 0.
     */
    fun refreshData() {
        mBibleIdxList.clear()
        mMap.clear()

        mBibleIdxList.add(-1)
        mMap[-1] = mContext.getString(R.string.nothing)

        val bibleList= BibleApp.bibleSet.getSideNames()
        // 캐시 에러나는 버전 미표시
        for (i in bibleList.indices) {
            val path = BibleApp.bibleSet.getDbPath(bibleList[i] as String)
            if (checkCache(path)) {
                mBibleIdxList.add(i)
                mMap[i] = bibleList[i] as String
            }
        }

        // This only happens while the key is still -2, so it does not overwrite a selection made
        // by a tap.
        if (mSelectedKey < -1) {
            mSelectedKey = loadShowTogetherIdx()
        }

        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        // Holders are recycled, so the tint is applied again on every bind.
        mHolder.applyTheme()

        val bibleIdx = mBibleIdxList[position]
        mHolder.text_content.text = mMap[bibleIdx]

        CLog.d("gmldus", "DialogSetSideBible   position   ->   $position    bibleIdx  ->  $bibleIdx   mSelectedKey  ->  $mSelectedKey")

        // Rows are compared by key, not by adapter position.
        if (bibleIdx == mSelectedKey) {
            isHave = true
            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
        } else {
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_content, "sans-serif")
        }

        // The listener captures the position from bind time. refreshData rebinds every row, which
        // replaces these listeners with new ones.
        mHolder.layout_item.setOnClickListener {
                mSelectedKey = mBibleIdxList[position]
                refreshData()

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_content: TextView = itemView.findViewById(R.id.text_content)
        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var underline: View = itemView.findViewById(R.id.underline)


        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

}
