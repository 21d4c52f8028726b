/*
 * Backs the unlock-word picker inside an UnlockDialog: three preset words plus an "edit" row that
 * lets the user type a custom word. The preset keys and the title array depend on whether
 * BibleApp.appPackageName contains "quickquran". refreshData fills mList and mMap, seeds the
 * selection once from the saved word, shows the dialog's input layout only while "edit" is
 * selected, and rebinds the rows. A tap selects a row and refreshes the list. It then either
 * focuses the input and shows the keyboard for "edit", or clears the input and hides the keyboard,
 * so the custom text lives only in the dialog's inputView.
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
import lib.page.core.BibleApp
import lib.page.core.FontUtil
import lib.page.core.ThemeManager
import lib.page.core.UnlockDialog

class UnlockWordAdapter : RecyclerView.Adapter<UnlockWordAdapter.ViewHolder> {
    lateinit var mHolder: ViewHolder

    var mContext: Context

    var mList: MutableList<String> = ArrayList()
    var mMap: MutableMap<String, String> = HashMap()

    private var mSelectedKey: String? = null
    var mDialog: UnlockDialog

    constructor(dialog: UnlockDialog, context: Context) {
        mDialog = dialog
        mContext = context
    }

    // A saved word that is not one of the presets is put into the input field and selected as "edit"
    private fun loadUnlockWord(): String? {
        // Example: in a quickquran build a saved "hallelujah" is not among "amen", "Pray" or
        // "done", so it is written into the input field and "edit" is returned. This touches the
        // dialog's views, so they must exist before the first refreshData.
        val save = AlarmSettings.getUnlockWord()
        val id = BibleApp.appPackageName!!
        if (id.contains("quickquran")) {
            if (save == "amen" || save == "Pray" || save == "done") {
                return save
            } else {
                mDialog.inputView.setText(save)
                return "edit"
            }
        } else {
            if (save == "amen" || save == "hallelujah" || save == "read") {
                return save
            } else {
                mDialog.inputView.setText(save)
                return "edit"
            }
        }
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

        val id = BibleApp.appPackageName!!
        if (id.contains("quickquran")) {
            // Keys pair with the title array by index, so "edit" must stay last to match the last
            // title.
            val keys = arrayOf<String>("amen", "Pray", "done", "edit")
            val titles = mContext.getResources().getStringArray(R.array.titles_unlock_word_quran)

            for (i in titles.indices) {
                mList.add(keys[i])
                mMap.put(keys[i], titles[i])
            }
        } else {
            val keys = arrayOf<String>("amen", "hallelujah", "read", "edit")
            val titles = mContext.getResources().getStringArray(R.array.titles_unlock_word)

            for (i in titles.indices) {
                mList.add(keys[i])
                mMap.put(keys[i], titles[i])
            }
        }

        // The saved word is loaded only while no selection is held, so the input text is filled
        // just once and a later tap is not undone.
        if (TextUtils.isEmpty(mSelectedKey)) mSelectedKey = loadUnlockWord()

        // Keeps the text field visible only for the "edit" row. When the selection is still null,
        // the current visibility is left as it is.
        if (mSelectedKey != null) {
            if (mSelectedKey == "edit") {
                mDialog.inputLayout.setVisibility(View.VISIBLE)
            } else {
                mDialog.inputLayout.setVisibility(View.GONE)
            }
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // Binding is split into helpers that all act through mHolder, so mHolder has to be set
        // before they run.
        mHolder = holder
        mHolder.applyTheme()
        setSelectedItem(i)
        setItemClickListener(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(view)
    }

    private fun setSelectedItem(i: Int) {
        val key = mList.get(i)
        if (!TextUtils.isEmpty(key)) {
            mHolder.text_content.setText(mMap.get(key))

            // This assumes a selection is present. Only the matching key is checked and bolded,
            // and every other row is reset because holders are recycled.
            if (key == mSelectedKey!!) {
                mHolder.img_check.setVisibility(View.VISIBLE)
                FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
            } else {
                mHolder.img_check.setVisibility(View.GONE)
                FontUtil.setFont(mHolder.text_content, "sans-serif")
            }
        }
    }

    private fun setItemClickListener(i: Int) {
        // The lambda captures the position i from bind time and reads the key from mList when the
        // tap happens.
        mHolder.layout_item.setOnClickListener(View.OnClickListener {
            mSelectedKey = mList.get(i)

            // Refreshing first makes the input layout visible before it is asked for focus in the
            // "edit" case.
            refreshData()

            if (mSelectedKey != null) {
                if (mSelectedKey == "edit") {
                    mDialog.inputLayout.requestFocus()
                    mDialog.selectItem(i)
                    mDialog.showKeyboard()
                } else {
                    // Clears any custom text so that choosing a preset leaves nothing behind in
                    // the field.
                    mDialog.inputView.setText("")
                    mDialog.hideKeyboard()
                }
            }
        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var text_content: TextView
        internal var img_check: ImageView

        init {
            layout_item = itemView.findViewById(R.id.layout_item) as LinearLayout
            text_content = itemView.findViewById(R.id.text_content) as TextView
            img_check = itemView.findViewById(R.id.img_check) as ImageView
        }

        /**
         * Clears any earlier filter and tints the check icon with the current app bar color, so a
         * recycled row follows the theme.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }
}
