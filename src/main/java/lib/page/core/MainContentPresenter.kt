/*
 * Drives the main Bible content view on top of BaseContentAdapter. attachFragment is the setup
 * step: it hands the fragment to the base class, sets MainContentState as the data manager, binds
 * the lazily created ItemController, sets up the views, picks the title and wires the AI button.
 * updateContent by book, chapter and verse loads items from the repository and pushes them through
 * the ItemController. loadRecommendItems resolves a book item for each recommendation before
 * handing them to the base class. bindRecommendItem fills one of five fixed view slots per
 * recommendation.
 */
package lib.page.core

import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.aichat.ui.dialog.AiVerseBottomFragment
import lib.bible.aichat.util.NetworkUtil
import lib.bible.data.BookItem
import lib.bible.databinding.LayoutMainContentBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

class MainContentPresenter(val binding: LayoutMainContentBinding) : BaseContentAdapter() {
    /**
     * Created on first access; attachFragment binds it to the fragment and this presenter.
     */
    val viewModel: ItemController by lazy { ItemController() }

    override fun updateContent(items: List<BookItem>, isOnlyMyBible: Boolean) {
        // The isOnlyMyBible argument is ignored, so the base class always receives false.
        super.updateContent(items, false)
        fragment.mActionBar.refreshSideBibleVisibility()
    }

    // Each offset fills its own recommendation slot (0..4); other offsets are ignored.
    override fun bindRecommendItem(content: RecommendContent, offset: Int, align: Boolean) {
        val bookId = content.content.bookId
        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.icon_small_next_main)
        // The drawable is given its intrinsic bounds so the ImageSpan draws at that size; a
        // missing drawable leaves imageSpan null.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = drawable?.let {  ImageSpan(it, ImageSpan.ALIGN_BASELINE) }

        when (offset) {
            0 -> {
                // An empty or null title leaves the title view's visibility as it already was.
                // Slot 0, unlike slots 1 to 4, has no subtitle to show.
                if (content.title?.isNotEmpty() == true) {
                    title0().text = content.title
                    title0().visibility = View.VISIBLE
                }
                container0().visibility = View.VISIBLE
                bindLabel(makeLabel(content.content, true), container0(), imageSpan)
                // The listener captures this call's bookId, offset and align.
                container0().setOnClickListener {
                    onItemClick(bookId, offset, align)
                }
            }
            1 -> {
                if (content.title?.isNotEmpty()==true) {
                    title1().text = content.title
                    title1().visibility = View.VISIBLE
                }
                subtitle1().visibility = View.VISIBLE
                container1().visibility = View.VISIBLE
                bindLabel(makeLabel(content.content, true), container1(), imageSpan)
                container1().setOnClickListener {
                    onItemClick(bookId, offset, align)
                }
            }
            2 -> {
                if (content.title?.isNotEmpty()==true) {
                    title2().text = content.title
                    title2().visibility = View.VISIBLE
                }
                subtitle2().visibility = View.VISIBLE
                container2().visibility = View.VISIBLE
                bindLabel(makeLabel(content.content, true), container2(), imageSpan)
                container2().setOnClickListener {
                    onItemClick(bookId, offset, align)
                }
            }
            3 -> {
                if (content.title?.isNotEmpty()==true) {
                    title3().text = content.title
                    title3().visibility = View.VISIBLE
                }
                subtitle3().visibility = View.VISIBLE
                container3().visibility = View.VISIBLE
                bindLabel(makeLabel(content.content, true), container3(), imageSpan)
                container3().setOnClickListener {
                    onItemClick(bookId, offset, align)
                }
            }
            4 -> {
                if (content.title?.isNotEmpty()==true) {
                    title4().text = content.title
                    title4().visibility = View.VISIBLE
                }
                subtitle4().visibility = View.VISIBLE
                container4().visibility = View.VISIBLE
                bindLabel(makeLabel(content.content, true), container4(), imageSpan)
                container4().setOnClickListener {
                    onItemClick(bookId, offset, align)
                }
            }
        }
    }

    override fun attachFragment(fragment: MainFragment) {
        // The base class gets the fragment first, before the state and view setup that follow.
        super.attachFragment(fragment)
        bibleDataManager = MainContentState
        this.onContentStateChanged(MainContentState.DEFAULT)
        viewModel.bind(fragment, this)
        setupViews(binding)

        val settings = BibleApp.settings()
        // The first item's title is shown only when the language setting contains the default
        // language; otherwise the title is cleared with null.
        if (settings.language.contains(settings.defaultLanguage)) {
            val title = firstItem?.title
            updateTitle(title)
        } else {
            updateTitle(null)
        }

        binding.btnAi.onThrottleClick {
            val checkNetwork = NetworkUtil.checkNetworkEnable(binding.root.context)
            // With no network, a toast is shown and the click ends before any event is logged.
            if (!checkNetwork) {
                ToastUtil2.message(R.string.send_report_error, 0)
                return@onThrottleClick
            }
            EventLogger.sendEventLog("click_side_ai_btn")
            // One selected item opens directly, two or more open the AI verse dialog, and an empty
            // selection does nothing.
            if (getSelectedItems().size == 1) {
                openSingleItem()
            } else if (getSelectedItems().isNotEmpty()) {
                AiVerseBottomFragment.newInstance(getSelectedItems()).show(
                    fragment.requireActivity().supportFragmentManager,
                    "DialogAiVerse"
                )
            }
        }
    }


    fun updateContent(bookId: Int, chapter: Int, verse: Int, recommend: Int) {
        fragment.mActionBar.refreshSideBibleVisibility()
        CLog.d("JDI", "updateContent bookId -> $bookId")
        val items = getRepo().loadItemsByBookId(bookId, chapter, verse, recommend)
        // The loaded list replaces the current items, always with align set to false.
        viewModel.replaceCurrentItems(items, align = false)
        val settings = BibleApp.settings()
        // The title changes only when the language matches the default or the current Bible's
        // language; otherwise the previous title stays, unlike attachFragment, which clears it.
        if (settings.language.contains(settings.defaultLanguage) || settings.language.contains(BibleApp.bibleSet.getLanguage(getRepo().getBibleName()))) {
            updateTitle(firstItem?.title)
        }
    }

    fun loadRecommendItems(items: MutableList<RecommendContent>) {
        val recommendContent = mutableListOf<RecommendContent>()
        items.forEach { item ->
            val unitName = getRepo().getBookTitle(item.content.unitCode.toString()) ?: ""
            // Recommendations whose book item cannot be found are dropped. Each one that is kept
            // gets its bookItem set in place on the caller's object.
            getRepo().getBookItem(item.content.chapter ?: 1, item.content.verse ?: 1, unitName)?.let {
                item.bookItem = it
                recommendContent.add(item)
            }
        }
        fragment.mActionBar.refreshSideBibleVisibility()
        // Only the resolved recommendations reach the base class, passed with false and true.
        super.updateRecommendContent(recommendContent, false, true)
    }

}
