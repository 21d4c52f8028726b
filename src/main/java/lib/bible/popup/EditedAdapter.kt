/*
 * Lists saved edited verses as a RecyclerView adapter and marks the one matching the reader's
 * current book position with a check. refreshData rebuilds the shared state from the edited table
 * at mLevel: mList holds row IDs in cursor order and mData maps each ID to its BookItem. It also
 * sets mSelectedPos, which setCheck reads while binding. refreshData is a suspend function: it
 * reads the cursor on the caller's dispatcher, then switches to Main to notify the view. Tapping a
 * row passes its position to the dialog's listener and dismisses the dialog.
 */
package lib.bible.popup

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.data.BookItem
import lib.page.core.BibleApp
import lib.page.core.DatabaseHelper
import lib.page.core.EditedDialog
import lib.page.core.LastReadPosition
import lib.page.core.ModeConstants
import lib.page.core.ThemeManager

class EditedAdapter(
    context: Context,
    private val mDialog: EditedDialog
) : RecyclerView.Adapter<EditedAdapter.ViewHolder>() {
    var mContext: Context

    /**
     * Index into mList of the checked row. It starts at 0, and refreshData only overwrites it when
     * a row matches, so otherwise it keeps its earlier value.
     */
    private var mSelectedPos = 0
    var mList: MutableList<Int> = ArrayList()
    var mData: MutableMap<Int, BookItem> = HashMap()
    /**
     * The holder bound most recently; setCheck acts on it.
     */
    lateinit var mHolder: ViewHolder

    /**
     * Read once at construction and used as the query filter in refreshData.
     */
    var mLevel = 0

    init {
        this.mContext = context
        this.mLevel = LastReadPosition.getEditLevels().toInt()
    }

    /**
     * Must run after mHolder has been assigned for this position, since it changes that holder's
     * check icon.
     */
    private fun setCheck(i: Int) {
        if (mSelectedPos == i) {
            mHolder.img_check.visibility = View.VISIBLE
        } else {
            mHolder.img_check.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Clears mList but not mData, so entries for IDs that are no longer present stay in the map.
     * The returned index lets the caller scroll to the selection; for example, if the third row
     * matches the title, chapter and verse, it returns 2.
     */
    suspend fun refreshData(currrentItem: BookItem): Int {
        mList.clear()
        val s: String = currrentItem.getTitle()
        val e: Int = currrentItem.getChapter()
        val i: Int = currrentItem.getVerse()
        val cursor: Cursor = DatabaseHelper.getInstance().editedTable.queryAllByLevel(mLevel)
        while (cursor.moveToNext()) {
            val column = ModeConstants.EditedColumns.Columns
            val i1: Int = cursor.getInt(cursor.getColumnIndex(column.getID()))
            mList.add(i1)
            // Fields that this table does not supply are filled with -1 and null.
            mData[i1] = BookItem(
                -1,
                cursor.getString(cursor.getColumnIndex(column.getBookTitle())),
                cursor.getInt(cursor.getColumnIndex(column.getChapter())),
                cursor.getInt(cursor.getColumnIndex(column.getVerse())),
                cursor.getString(cursor.getColumnIndex(column.getContent())),
                -1, null
            )
            val item: BookItem? = mData[i1]
            if (item != null) {
                val s1: String = item.getTitle()
                // Remember the row that matches the current book position
                if (s1.contentEquals(s) && item.getChapter() == e && item.getVerse() == i) {
                    // indexOf finds the first occurrence, so with unique IDs this is the index
                    // just appended.
                    mSelectedPos = mList.indexOf(i1)
                }
            }
        }
        cursor.close()
        // The list must be refreshed on the UI thread
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
        return mSelectedPos
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()

        // Position maps to an ID and then to an item; if the item is missing, the recycled view
        // keeps its old text.
        val intValue = mList[position]
        val item = mData[intValue]
        if (item != null) {
            mHolder.text_book_info.setText(
                BibleApp.formatVerseTitle(item.getTitle(), item.getChapter(), item.getVerse())
            )
            mHolder.text_item.setText(item.getContents())
        }
        setCheck(position)

        // The listener captures the position at bind time.
        mHolder.layout_item.setOnClickListener { v ->
            mDialog.itemClickListener?.onItemClick(position)
            mDialog.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_edited_list, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var button_delete: ImageButton
        internal var img_check: ImageView
        internal var text_book_info: TextView
        internal var text_item: TextView
        internal var image_item_move: ImageView
        internal var underline: View

        init {
            layout_item = itemView.findViewById(R.id.layout_item)
            button_delete = itemView.findViewById(R.id.button_delete)
            img_check = itemView.findViewById(R.id.img_check)
            text_book_info = itemView.findViewById(R.id.text_book_info)
            text_item = itemView.findViewById(R.id.text_item)
            image_item_move = itemView.findViewById(R.id.image_item_move)
            underline = itemView.findViewById(R.id.underline)
            // The delete button is hidden for every row in this list.
            button_delete.setVisibility(View.GONE)
        }

        /**
         * Runs on every bind so recycled rows pick up the current appBarColor.
         */
        internal fun applyTheme() {
            layout_item.setBackgroundResource(R.drawable.bg_list_item)
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }
}
