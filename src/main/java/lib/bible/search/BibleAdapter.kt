/*
 * Shows a selectable list of Bible keys in a RecyclerView. It hides rows whose database file
 * cannot be found among the bundled asset databases or the app's private files. refreshData loads
 * keys from BibleApp.bibleSet into mList and sets a default selection, then notifies the adapter
 * so that onBindViewHolder runs for each row. Each bind stores its holder in mHolder, fills the
 * texts, sizes or hides the row, and then calls setCheck, which styles the same holder as selected
 * or not. Tapping a row stores its key as the selection and calls refreshData again, which rebinds
 * every row, and getSelectedKey reads the result.
 */
package lib.bible.search

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.File

import lib.bible.R
import lib.page.core.BibleApp
import lib.page.core.ThemeManager
import lib.page.core.FontUtil
import lib.page.core.util.CLog

/**
 * context is used for Glide image loads, the asset manager and the private file list, and crrTitle
 * becomes the selection when none has been made yet.
 */
class BibleAdapter(context: Context, crrTitle: String) : RecyclerView.Adapter<BibleAdapter.ViewHolder?>() {

    /**
     * Holds the keys for all rows, including rows hidden at bind time. It is empty until
     * refreshData runs, so the list shows nothing before that call.
     */
    var mList : MutableList<String> = ArrayList()

    /**
     * Stays null until refreshData or a click sets it, and while it is null setCheck leaves row
     * styling untouched.
     */
    private var mSelectedKey: String? = null
    /**
     * Always the holder bound most recently. setCheck writes only to this holder, so
     * onBindViewHolder must assign it before calling setCheck.
     */
    lateinit var mHolder: ViewHolder
    /**
     * Read only by refreshData, as the fallback selection.
     */
    private val mCrrTitle: String

    /**
     * Log tag for the cache lookups in checkCache.
     */
    val TAG: String = "DialogSelectBibleSearch"

    var mContext: Context


    init {
        mCrrTitle = crrTitle
        mContext = context
    }

    /**
     * Returns the key chosen by the last click, or mCrrTitle after refreshData, or null if neither
     * has happened.
     */
    fun getSelectedKey(): String? {
        return mSelectedKey
    }

    /**
     * Styles mHolder for key. The selected key gets a full-opacity icon, a visible check mark and
     * bold text, and any other key gets a dimmed icon, no check mark and regular text. The icon is
     * the remote logo when getLogoPath returns a non-empty path, otherwise a flag chosen by
     * language code.
     */
    private fun setCheck(key: String) {
        if (mSelectedKey != null) {
            var icon = BibleApp.bibleSet.getLogoPath(key)
            val title_language =BibleApp.bibleSet.getLanguage(key)

            // contentEquals compares characters, so a key "ABC" matches a selection "ABC" even
            // when the two are different String objects.
            if (key.contentEquals(mSelectedKey)) {
                CLog.d("gmmmldus","icon  "+icon)

                // A non-empty logo path is loaded through Glide and scaled to 100x100 pixels. The
                // transparent drawable shows while loading, on error and when the model is null.
                if (icon != "") {
                    Glide.with(mContext)
                            .load(icon)
                            .error(R.drawable.bg_ic_transparent)
                            .placeholder(R.drawable.bg_ic_transparent)
                            .override(100, 100)
                            .fallback(R.drawable.bg_ic_transparent)
                            .into(mHolder.img_icon)
                }else{
                    // Codes are matched exactly and case-sensitively against the language from
                    // bibleSet, and any code not listed falls through to ic_launcher.
                    if ("kr".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_kr)
                    } else if ("vul".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_latin)
                    } else if ("es".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_es)
                    } else if ("fr".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_fr)
                    } else if ("de".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_de)
                    } else if ("it".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_it)
                    } else if ("pt".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_pt)
                    } else if ("po".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_po)
                    } else if ("ro".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_ro)
                    } else if ("id".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_id)
                    } else if ("en".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_en)
                    } else if ("chs".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_chs)
                    } else if ("cht".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_cht)
                    } else if ("ar".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_ar)
                    } else if ("ru".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flags_russia)
                    } else if ("nl".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_nl)
                    } else if ("da".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_da)
                    } else if ("fi".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_fi)
                    } else if ("gr".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_gr)
                    } else if ("cs".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_cs)
                    } else if ("hu".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_hu)
                    } else if ("ur".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_ur)
                    } else if ("no".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_no)
                    } else {
                        mHolder.img_icon.setImageResource(R.drawable.ic_launcher)
                    }
                }

                // Alpha and check visibility are set on every bind because holders are recycled,
                // and a row would otherwise keep the look of whatever key it showed before.
                mHolder.img_icon.setAlpha(1f)
                mHolder.img_check.setVisibility(View.VISIBLE)

                FontUtil.setFont(mHolder.text_bible, "sans-serif", FontUtil.Style.BOLD)
                FontUtil.setFont(mHolder.text_bible_full_name, "sans-serif", FontUtil.Style.BOLD)

            } else {
                CLog.d("gmmmldus","icon  "+icon)

                // Icon selection here repeats the selected branch exactly. Only the alpha, the
                // check mark and the font weight differ between the two branches.
                if (icon != "") {
                    Glide.with(mContext)
                            .load(icon)
                            .error(R.drawable.bg_ic_transparent)
                            .placeholder(R.drawable.bg_ic_transparent)
                            .override(100, 100)
                            .fallback(R.drawable.bg_ic_transparent)
                            .into(mHolder.img_icon)
                }else{
                    if ("kr".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_kr)
                    } else if ("vul".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_latin)
                    } else if ("es".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_es)
                    } else if ("fr".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_fr)
                    } else if ("de".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_de)
                    } else if ("it".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_it)
                    } else if ("pt".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_pt)
                    } else if ("po".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_po)
                    } else if ("ro".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_ro)
                    } else if ("id".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_id)
                    } else if ("en".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_en)
                    } else if ("chs".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_chs)
                    } else if ("cht".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_cht)
                    } else if ("ar".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_ar)
                    } else if ("ru".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flags_russia)
                    } else if ("nl".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_nl)
                    } else if ("da".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_da)
                    } else if ("fi".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_fi)
                    } else if ("gr".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_gr)
                    } else if ("cs".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_cs)
                    } else if ("hu".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_hu)
                    } else if ("ur".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_ur)
                    } else if ("no".contentEquals(title_language)) {
                        mHolder.img_icon.setImageResource(R.drawable.flag_no)
                    } else {
                        mHolder.img_icon.setImageResource(R.drawable.ic_launcher)
                    }
                }

                // Dims unselected icons to 30% opacity and removes the check mark from the layout
                // entirely.
                mHolder.img_icon.setAlpha(0.3f)
                mHolder.img_check.setVisibility(View.GONE)

                FontUtil.setFont(mHolder.text_bible, "sans-serif" )
                FontUtil.setFont(mHolder.text_bible_full_name, "sans-serif" )
            }
        }
    }


   // Looks for the file name among the bundled asset databases, then among the app's private files.
   fun checkCache(path: String): Boolean {
       // Only the last path segment is compared. For example, a path "/x/y/abc.db" is matched as
       // "abc.db" against the bare names in both lists below.
       val file = File(path)
       Log.d(TAG, "checkCache!! :: [" + file.getName() + "]")

       val assetManager = mContext.getResources().getAssets()
       var names: Array<String>?
       names = assetManager.list("databases")
       if (names != null) {
           for (name in names) {
               CLog.d(TAG, "NAME :: [" + name + "]")
               if (name == file.getName()) {
                   CLog.d(TAG, "NAME equals true")
                   return true
               } else {
                   Log.d(TAG, "checkCache!! :: [" + file.getName() + "]    NAME :: [" + name + "]")
               }
           }
       }
       // Context.fileList gives the names of the app's private files, which are checked only when
       // no asset matched.
       names = mContext.fileList()
       if (names != null) {
           for (name in names) {
               CLog.d(TAG, "CACHE NAME :: " + name)
               if (name == file.getName()) {
                   CLog.d(TAG, "CACHE equals true")
                   return true
               } else {
                   Log.d(TAG, "checkCache!! :: [" + file.getName() + "]    CACHE :: [" + name + "]")
               }
           }
       }
       // Reached when neither the assets nor the private files contain the name.
       return false
    }

    /**
     * Counts every key, including hidden rows, which are collapsed to zero size at bind time
     * rather than removed from the list.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Rebuilds mList from bibleSet's side names. An existing selection survives the reload, and
     * the constructor's title is used only when nothing is selected yet.
     */
    fun refreshData() {
        mList.clear()
        val bList = BibleApp.bibleSet.getSideNames()
        mList.addAll(bList  )

        if (mSelectedKey == null) mSelectedKey = mCrrTitle

        // Rebinds every row, which is how a new selection reaches the styling of all visible
        // items.
        notifyDataSetChanged()
    }

    /**
     * Binds one row. It records the holder in mHolder, applies the theme tint, and sets the short
     * key text. It then shows or collapses the row depending on whether the key's database exists,
     * sets the full title, and finally applies the selection styling.
     */
    override fun onBindViewHolder(holder: BibleAdapter.ViewHolder, i: Int) {
        mHolder = holder
        mHolder.applyTheme()

        var BBB=String()
        // The key for this position doubles as the visible label and as the lookup key for every
        // bibleSet call below.
        BBB= mList.get(i)?:""


        mHolder.text_bible.setText(BBB)


        // A missing database hides the row and sets its size to 0x0 so that it takes no space in
        // the list. Because holders are recycled, the else branch must restore -1 (MATCH_PARENT)
        // width and -2 (WRAP_CONTENT) height along with VISIBLE. Any exception from setting the
        // params is caught and ignored.
        if (checkCache(BibleApp.bibleSet.getDbPath(BBB!!)) != true) {
            mHolder.layout_item.setVisibility(View.GONE)
            try {
             mHolder.layout_item.setLayoutParams(LinearLayout.LayoutParams(0,0))
              
                }catch(e:Exception){
                }
        }else{

            try {
                mHolder.layout_item.setLayoutParams(LinearLayout.LayoutParams(-1,-2))

            }catch(e:Exception){
            }



            mHolder.layout_item.setVisibility(View.VISIBLE)
        }



        // The second line is hidden when the title comes back empty. For example, a title of ""
        // has length 0 and leads to GONE.
        mHolder.text_bible_full_name.setText(BibleApp.bibleSet.getBibleTitle(BBB))

        var tem = mHolder.text_bible_full_name.getText()

        if ( tem == null || tem.length == 0) {

            mHolder.text_bible_full_name.setVisibility(View.GONE)
        } else {

            mHolder.text_bible_full_name.setVisibility(View.VISIBLE)
        }


        // Runs last so that it styles the holder just stored in mHolder, using the current
        // mSelectedKey.
        setCheck(BBB!!)

        // The listener captures position i from this bind. A click saves the key at that position
        // and reloads everything, so the selection is tracked by key rather than by position.
        mHolder.layout_item.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                mSelectedKey = mList[i];
                refreshData();
            };

        })

    }
    /**
     * Inflates the row layout with attachToRoot false, because the RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select_bible_search, parent, false)
        return ViewHolder(view)
    }
    /**
     * Looks up the row's views once when the holder is created, so binds reuse the references
     * instead of searching the view tree each time.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var img_icon: ImageView
        internal var text_bible: TextView
        internal var img_check: ImageView
        internal var underline: View
        internal var text_bible_full_name: TextView

        init {
            layout_item = itemView.findViewById<LinearLayout>(R.id.layout_item)
            img_icon = itemView.findViewById<ImageView>(R.id.img_icon)
            text_bible = itemView.findViewById<TextView>(R.id.text_bible)
            img_check = itemView.findViewById(R.id.img_check)
            underline = itemView.findViewById(R.id.underline)
            text_bible_full_name = itemView.findViewById(R.id.text_bible_full)
        }

        /**
         * Clears any previous tint and then tints the check mark with ThemeManager.appBarColor. It
         * runs on every bind, so a changed color reaches rows as they are rebound.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }
}
