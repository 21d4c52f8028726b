/*
 * Runs as a full-screen, undimmed dialog fragment, configured by chained setters before it is
 * shown. onViewCreated creates both book adapters, routes their clicks to selectBook and their
 * hint requests to showBubble, restores the text or picture choice from Prefs, and loads the list.
 * isTextMode is the shared switch: it picks which book and plan list is visible and which adapter
 * refreshData reloads. The plan tab creates its view model on first opening, and the complete
 * button does nothing until then.
 */
package lib.bible.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import lib.bible.BaseDialogFragment
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.bible.databinding.DialogSelectBookPopupBinding
import lib.bible.popup.book.BookDialogViewModel
import lib.bible.popup.book.BookViewModelFactory
import lib.bible.popup.book.RecommendAdapterImage
import lib.bible.popup.book.RecommendAdapterText
import lib.page.core.AppContext
import lib.page.core.BookSelectListener as BookClickListener
import lib.page.core.BubbleListener
import lib.page.core.LastReadPosition
import lib.page.core.ModeConstants
import lib.page.core.Prefs
import lib.page.core.RecommendRepository
import lib.page.core.ThemeManager
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * The book selector of the reading screen: every book of the current bible as picture cards or as
 * a text list (the choice is remembered), the current book selected and scrolled to, and a tab that
 * lists the reading plans (recommend_*.db). Picking a book opens it at its saved position, or at
 * chapter 1, verse 1; choosing plans and "done" switches the reading view to the plan's pages.
 */
class DialogSelectBook : BaseDialogFragment() {

    /**
     * Receives the pick: the book title, then the chapter and the verse to open, in the second and
     * third arguments as selectBook passes them.
     */
    interface BookSelectListener {
        fun onBookSelected(bookName: String?, bookIndex: Int, book: Int)
    }

    companion object {
        /**
         * Prefs key where true means the text list; the default, false, gives picture cards.
         */
        const val KEY_VIEW_TYPE_TEXT = "DIALOG_SELECT_BOOK_VIEW_TYPE_TEXT"
        /** How often the book lists' hint bubble has been shown (read by BookAdapterImage/Text). */
        const val KEY_BUBBLE_COUNT = "COUNT_BOOK_ADAPTER_BUBBLE"
    }

    lateinit var binding: DialogSelectBookPopupBinding
    private var mCurrentItem: BookItem? = null
    private var mListener: BookSelectListener? = null
    /**
     * Called after the chosen plans are stored and plan mode is set, just before the dialog
     * closes.
     */
    private var mRecommendListener: (() -> Unit)? = null

    private lateinit var imageAdapter: BookAdapterImage
    private lateinit var textAdapter: BookAdapterText
    private var isTextMode = false
    private var viewModel: BookDialogViewModel? = null

    /** Builder-style setters, called before the dialog is shown. */
    fun setCurrentItem(item: BookItem?): DialogSelectBook {
        mCurrentItem = item
        return this
    }

    fun setListener(listener: BookSelectListener): DialogSelectBook {
        mListener = listener
        return this
    }

    fun setRecommnadListener(listener: () -> Unit): DialogSelectBook {
        mRecommendListener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectBookPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MATCH_PARENT on both axes, its own background colour and no dim let the dialog cover the
        // screen by itself.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.spotlight_box_background, null)))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        EventLogger.sendEventLog("show_dialog_select_book")

        // The adapters take the core BookSelectListener type, imported under another name because
        // this class declares its own BookSelectListener.
        val bookClick = object : BookClickListener {
            override fun onBookSelected(book: Book, pos: BookPos?) {
                selectBook(book, pos)
            }
        }
        val bubble = object : BubbleListener {
            override fun show(seenOften: Boolean, offsetY: Int) {
                showBubble(seenOften, offsetY)
            }
        }
        imageAdapter = BookAdapterImage(requireContext(), bookClick, bubble)
        textAdapter = BookAdapterText(requireContext(), bookClick, bubble)
        binding.recyclerBookImage.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBookImage.adapter = imageAdapter
        binding.recyclerBookText.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerBookText.adapter = textAdapter

        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        binding.textTitle.setText(R.string.title_book)

        // Read before showBookTab and refreshData, since both depend on it.
        isTextMode = Prefs.getBoolean(KEY_VIEW_TYPE_TEXT, false)
        showBookTab()
        setClicks()
        refreshData()
    }

    private fun setClicks() {
        // Done, the close area and cancel only close the dialog, without calling either listener.
        binding.buttonDone.onThrottleClick { dismissAllowingStateLoss() }
        binding.fieldClose.onThrottleClick { dismissAllowingStateLoss() }
        binding.buttonCancel.onThrottleClick { dismissAllowingStateLoss() }
        binding.btnViewType.onThrottleClick {
            // The choice is stored at once, so the next opening of the dialog starts in the same
            // mode.
            isTextMode = !isTextMode
            Prefs.putBoolean(KEY_VIEW_TYPE_TEXT, isTextMode)
            EventLogger.sendEventLog(if (isTextMode) "click_book_view_text" else "click_book_view_image")
            // Switching the view type always returns to the book tab, even from the plan tab. The
            // plan lists take the new mode only when showRecommendTab runs again.
            showBookTab()
            refreshData()
        }
        // Switching to the book tab does not reload the list.
        binding.textSelectBook.onThrottleClick { showBookTab() }
        binding.textSelectRecommend.onThrottleClick {
            EventLogger.sendEventLog("click_book_tab_recommend")
            showRecommendTab()
        }
        binding.buttonComplete.onThrottleClick {
            // The chosen plans are stored (the running one, else the first, is read) and the
            // reading view switches to plan mode.
            val model = viewModel ?: return@onThrottleClick
            // This runs in the fragment's lifecycleScope, which dismissing ends, so dismissing is
            // kept as the last step.
            lifecycleScope.launch {
                model.insertRecommendUser()
                LastReadPosition.setCurrentType(ModeConstants.ItemType.ItemTypeValues.recommend)
                mRecommendListener?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showBookTab() {
        binding.textSelectBook.isSelected = true
        binding.textSelectRecommend.isSelected = false
        binding.fieldBook.isVisible = true
        binding.fieldRecommend.isVisible = false
        binding.recyclerBookImage.isVisible = !isTextMode
        binding.recyclerBookText.isVisible = isTextMode
        binding.btnViewType.isSelected = isTextMode
        binding.fieldBubbleContent.isVisible = false
    }

    /** The plan tab: the plans of the current bible's recommend database, as cards or as text. */
    private fun showRecommendTab() {
        binding.textSelectBook.isSelected = false
        binding.textSelectRecommend.isSelected = true
        binding.fieldBook.isVisible = false
        binding.fieldRecommend.isVisible = true
        binding.recyclerRecommendImage.isVisible = !isTextMode
        binding.recyclerRecommendText.isVisible = isTextMode
        binding.fieldBubbleContent.isVisible = false
        // Only the first opening builds the view model and adapters; later openings just switch
        // visibility. If the selected translation has no repository, nothing is built and the next
        // opening tries again.
        if (viewModel != null) return
        val repository = RecommendRepository.getOrCreate(AppContext.getSelectedTranslation()) ?: return
        // The factory gives the view model its repository. ViewModelProvider keyed on this
        // fragment returns the same instance while the fragment lives.
        val model = ViewModelProvider(this, BookViewModelFactory(repository))[BookDialogViewModel::class.java]
        viewModel = model
        val imageList = RecommendAdapterImage(model, emptyList(), requireContext())
        val textList = RecommendAdapterText(model, emptyList(), requireContext())
        binding.recyclerRecommendImage.adapter = imageList
        binding.recyclerRecommendText.adapter = textList
        // Both adapters get every update, so switching between cards and text needs no reload.
        model.recommendItems.observe(viewLifecycleOwner) {
            imageList.submitList(it)
            textList.submitList(it)
        }
        // Starts loading; the plan adapters stay empty until the observer receives items.
        model.initRecommendItem()
    }

    /** Loads the books of the current bible, then selects and scrolls to the current one. */
    private fun refreshData() {
        val current = mCurrentItem
        // Each branch loads the full book list, then hands the adapter a copy of that list with
        // the current item. Its return value is taken as the row to scroll to.
        val position = try {
            if (isTextMode) {
                textAdapter.refreshData()
                textAdapter.refreshData(current, textAdapter.mList.toMutableList())
            } else {
                imageAdapter.refreshData()
                imageAdapter.refreshData(current, imageAdapter.mList.toList())
            }
        } catch (e: Exception) {
            // A failure is printed and yields -1.
            e.printStackTrace()
            -1
        }
        val target = if (isTextMode) binding.recyclerBookText else binding.recyclerBookImage
        // A negative position, whether from a failure or from the adapter, leaves the list where
        // it is.
        if (position >= 0) target.scrollToPosition(position)
    }

    /** The hint bubble beside the selected book; the count of showings is kept for the lists. */
    private fun showBubble(seenOften: Boolean, offsetY: Int) {
        val bubble = binding.fieldBubbleContent
        bubble.isVisible = true
        // offsetY, from the adapter, is applied as a pixel shift of the bubble.
        bubble.translationY = offsetY.toFloat()
        // After five showings only the bubble stays; the longer hint text is left out.
        binding.textHint.isVisible = !seenOften
        // Incremented on each showing, counting from 0 when unset.
        Prefs.putInt(KEY_BUBBLE_COUNT, Prefs.getInt(KEY_BUBBLE_COUNT, 0) + 1)
    }

    private fun selectBook(book: Book, pos: BookPos?) {
        EventLogger.sendEventLog("click_select_book")
        val listener = mListener
        // With no listener set, the pick is only logged and the dialog still closes.
        if (listener != null) {
            if (pos != null) listener.onBookSelected(book.title, pos.chapter, pos.verse)
            else listener.onBookSelected(book.title, 1, 1)
        }
        // dismissAllowingStateLoss lets the close go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }
}
