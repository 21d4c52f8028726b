/*
 * Shows a full-screen dialog listing books, lets the user pick one, reports its title, chapter and
 * verse to a SelectionListener, then closes. Callers set the current item and listener through the
 * chaining setters before the dialog is shown. onCreateView binds the views and preloads an ad.
 * onViewCreated then builds the adapter and applies the theme, and finally loads data on an IO
 * coroutine so the list can scroll to the current item. A book tap closes through dismiss, which
 * shows an ad first, while the done button calls finish directly.
 */
package lib.bible.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.BaseDialogFragment
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.bible.databinding.DialogSelectBookBinding
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.BookSelectListener
import lib.page.core.ThemeManager
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.ViewExtensions

class DialogSelectBookOld : BaseDialogFragment() {

    lateinit var binding: DialogSelectBookBinding
    private lateinit var layout_title: LinearLayout
    private lateinit var text_title: TextView
    /**
     * Set in onCreateView from whether the package name contains "quickquran"; dismiss uses it to
     * choose which raw resources go to the ad. The local of the same name in initValue instead
     * compares bible types.
     */
    var isQuran = false
    private lateinit var list: RecyclerView
    private lateinit var button_done: Button
    private lateinit var mAdapter: BookAdapter
    /**
     * Item the list scrolls to; if it is still null when refreshData runs, the coroutine returns
     * without scrolling.
     */
    internal var mCurrentIem: BookItem? = null
    internal var mListener: SelectionListener? = null

    private fun applyTheme() {
        layout_title.setBackgroundColor(ThemeManager.appBarColor)
    }

    private fun initRecyclerView() {
        val context = requireContext()
        val clickListener = object : BookSelectListener {
            override fun onBookSelected(book: Book, pos: BookPos?) {
                CLog.d("gmkdus", "book $book, bookPos   $pos")
                // With no pos, chapter falls back to book.order when the main bible type is the
                // Quran type, e.g. order 5 sends (title, 5, 1); otherwise (title, 1, 1). dismiss
                // runs even when no listener is set.
                if (mListener != null) {
                    if (pos != null) {
                        mListener!!.onBookSelected(book.title, pos.chapter, pos.verse)
                    } else {
                        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
                            mListener!!.onBookSelected(book.title, book.order, 1)
                        } else {
                            mListener!!.onBookSelected(book.title, 1, 1)
                        }
                    }
                }
                dismiss()
            }
        }
        mAdapter = BookAdapter(context, clickListener)
        list.adapter = mAdapter
    }

    private fun initValue() {
        val isQuran = BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()
        if (isQuran) {
            text_title.setText(R.string.title_quran)
        } else {
            text_title.setText(R.string.title_book)
        }

        initRecyclerView()
    }

    /**
     * Every dismiss call waits for the ad to close or fail before finish removes the dialog; both
     * callbacks call finish, so the dialog closes either way.
     */
    override fun dismiss() {
        val start1 = if (isQuran) R.raw.quran_basic_start else R.raw.basic_start
        val start2 = if (isQuran) R.raw.quran_basic_repeat else R.raw.basic_repeat
        (BibleApp.getCurrentActivity() as BaseActivity2).showNativeFullScreenAds(object : AdDialog.Listener {
            override fun onDismiss() {
                finish()
            }

            override fun onFail() {
                finish()
            }
        }, "category_cancel", start1, start2, "")
    }

    /**
     * Allowing state loss lets the dialog close even if the host has already saved its state by
     * the time the ad callback arrives.
     */
    fun finish() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSelectBookBinding.inflate(inflater, container, false)
        // Throws if the package name is null.
        val type = BibleApp.appPackageName!!
        isQuran = type.contains("quickquran")
        layout_title = binding.layoutTitle
        text_title = binding.textTitle
        list = binding.list
        button_done = binding.buttonDone
        preloadAds()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the screen with its own background colour and no dimming behind.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.spotlight_box_background, null)))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Order matters: initValue creates mAdapter, which refreshData reads, so calling
        // refreshData first would hit an uninitialized lateinit.
        initValue()
        setListener()
        applyTheme()
        refreshData()
    }

    fun preloadAds(){
        // The cast sits outside the try, so a current activity that is not BaseActivity2 throws
        // here; only preloadAd failures are printed and swallowed. The key matches the one dismiss
        // uses.
        val activity = BibleApp.getCurrentActivity() as BaseActivity2
        try {
            activity.preloadAd("category_cancel", -1, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshData() {
        // The adapter works out the position off the main thread; the scroll switches back to Main
        // because views must be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            val currentItem = mCurrentIem ?: return@launch
            val position = mAdapter.refreshData(currentItem)
            withContext(Dispatchers.Main) {
                updateUi(position)
            }
        }
    }

    fun setCurrentItem(item: BookItem?): DialogSelectBookOld {
        this.mCurrentIem = item
        return this@DialogSelectBookOld
    }

    fun setListener(listener: SelectionListener): DialogSelectBookOld {
        mListener = listener
        return this@DialogSelectBookOld
    }

    fun updateUi(position: Int) {
        list.scrollToPosition(position)
    }

    private fun setListener() {
        with(ViewExtensions) {
            // The done button bypasses dismiss, so no ad is shown and no selection is reported.
            binding.buttonDone.onThrottleClick {
                finish()
            }
        }
    }

    interface SelectionListener {
        fun onBookSelected(bookName: String, chapter: Int, verse: Int)
    }

}
