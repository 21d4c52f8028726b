/*
 * Lists the content sizes from an integer-string array resource and marks the selected one with a
 * check and a bold font. The default size gets a formatted label. refreshData rebuilds the list
 * and, on its first call, takes the selection from AlarmSettings. It then redraws and returns the
 * selected item's index. Until refreshData is called, the list is empty and nothing shows. Tapping
 * an item stores its size as the selection and calls refreshData again.
 */
package lib.bible.setting.screen

import android.content.Context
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

/**
 * Adapter for the content size list popup dialog.
 */

class ContentSizeAdapter
	(context: Context) : RecyclerView.Adapter<ContentSizeAdapter.ViewHolder>() {
	// Holds the holder that is currently being bound; setContent writes to whichever holder this
	// points at.
	lateinit var mHolder: ViewHolder
	var mList: MutableList<Int> = ArrayList()
	var mContext: Context = context
	// -1 means no selection has been loaded yet, so refreshData fills it from the stored content
	// size.
	private var mSelectedKey = -1

	val selectedKey: Int
		get() = mSelectedKey

	private fun loadContentSize(): Int {
		return AlarmSettings.getContentSize()
	}

	// Sets the text and the check mark of the item at position i.
	private fun setContent(i: Int) {
		val number = mList[i]

		if (number == BibleApp.settings().getDefaultContentSize()) {
			// The number goes into the default_content_size format string, so the default entry
			// reads as a labelled size and not a bare number.
			mHolder.text_content.text = String.format(mContext.getString(R.string.default_content_size), number)
		} else {
			mHolder.text_content.text = number.toString()
		}

		if (number == mSelectedKey) {
			mHolder.img_check.visibility = View.VISIBLE
			FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
		} else {
			mHolder.img_check.visibility = View.GONE
			FontUtil.setFont(mHolder.text_content, "sans-serif")
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val v = LayoutInflater
			.from(parent.context)
			.inflate(R.layout.item_dialog_setting, parent, false)
		return ViewHolder(v)
	}

	override fun onBindViewHolder(holder: ViewHolder, i: Int) {
		// This must be assigned before setContent, which reads mHolder rather than taking the
		// holder as an argument.
		mHolder = holder

		mHolder.applyTheme()
		setContent(i)

		mHolder.layout_item.setOnClickListener {
			mSelectedKey = mList[i]

			refreshData()
		}
	}

	override fun getItemCount(): Int {
		return mList.size
	}

	fun refreshData(): Int {
		mList.clear()

		val items = mContext.resources.getStringArray(R.array.items_content_size)
		for (item in items) {
			// Each array entry must parse as an integer; a non-numeric entry throws
			// NumberFormatException here.
			mList.add(item.toInt())
		}

		if (mSelectedKey < 0) {
			mSelectedKey = loadContentSize()
		}

		notifyDataSetChanged()

		// If the selected size is not in the array, no row shows the check and this returns -1.
		return mList.indexOf(mSelectedKey)
	}

	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		internal var layout_item: LinearLayout = itemView.findViewById<View>(R.id.layout_item) as LinearLayout
		internal var text_content: TextView = itemView.findViewById<View>(R.id.text_content) as TextView
		internal var img_check: ImageView = itemView.findViewById<View>(R.id.img_check) as ImageView
		internal var underline: View = itemView.findViewById<View>(R.id.underline)


		internal fun applyTheme() {
			img_check.clearColorFilter()
			img_check.setColorFilter(ThemeManager.appBarColor)
		}
	}
}
