/*
 * Presenter for the main content screen. The base adapter updates the lists, and this class pushes
 * the results to the fragment's action bar, navigator and side panel. attachFragment must run
 * first: it sets the fragment, uses BibleApp2 as the data source, binds the lazily created
 * ItemController and wires the layout and AI button. Content updates reset scroll and refresh the
 * bar, progress and side content from the first item. Recommend updates bind up to five rows, each
 * with a title, prefixed button text and click handler. Side content changes only when the saved
 * side index is zero or more.
 */
package lib.page.core

import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import lib.bible.MainFragment
import lib.bible.aichat.ui.dialog.AiVerseBottomFragment
import lib.bible.aichat.util.NetworkUtil
import lib.bible.data.BookItem
import lib.bible.databinding.LayoutMainContentBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick
import kotlin.Lazy

class MainContentPresenter2(val binding: LayoutMainContentBinding) : BaseContentAdapter() {

    /**
     * Factory passed to lazy, so the ItemController is created on first access of contentAdapter
     * rather than when the presenter is built.
     */
    object ContentAdapterFactory : Function0<ItemController> {
        override fun invoke(): ItemController = ItemController()
    }

    private val contentAdapterLazy: Lazy<ItemController> = lazy(ContentAdapterFactory)

    val contentAdapter: ItemController
        get() = contentAdapterLazy.value

    override fun onIndexChanged(index: Int) {
        super.onIndexChanged(index)
        fragment.mActionBar.updateEditedListText(index)
    }

    /**
     * bScroll is ignored and the base always gets true. The first item then drives book info,
     * favorite icon, progress and side content only when the resulting currentItemList is
     * non-empty; an empty list leaves them as they were.
     */
    override fun updateContent(list: List<BookItem>, bScroll: Boolean) {
        super.updateContent(list, true)
        if (currentItemList.size > 0) {
            fragment.resetScroll()
            fragment.mActionBar.updateBookInfo(currentItemList[0])
            fragment.mActionBar.setFavoriteIcon(currentItemList[0])
            fragment.mMainNavigator.updateProgressLayout()
            refreshSideContent()
        }
    }

    /**
     * isAnim is replaced by true for the base, and the scroll reset and side update run only for a
     * non-empty list.
     */
    override fun updateRecommendContent(list: List<RecommendContent>, bScroll: Boolean, isAnim: Boolean) {
        super.updateRecommendContent(list, bScroll, true)
        if (list.isNotEmpty()) {
            fragment.resetScroll()
            // A first entry without a bookItem skips the chapter update (the bar's book and
            // chapter) but still updates the side content.
            list.getOrNull(0)?.bookItem?.let {
                fragment.mActionBar.setFavoriteIcon(it)
                onBookChanged(it.title, it.chapter)
            }
            showSideContent(list)
        }
    }

    /**
     * Indices 0 to 4 each fill their own title, spacer and button, and any other index binds
     * nothing; index 0 has no spacer. A null or empty title leaves that title view's text and
     * visibility unchanged.
     */
    override fun bindRecommendItem(recommendContent: RecommendContent, index: Int, isEditMode: Boolean) {
        // chapter holds bookItem.id; this is the value sent with the click.
        val chapter = recommendContent.bookItem.id
        // The icon gets its intrinsic bounds so ImageSpan can draw it; if the drawable is missing,
        // imageSpan is null and that null is passed to setSpanAtEnd.
        val typedValue = ContextCompat.getDrawable(binding.root.context, lib.bible.R.drawable.icon_small_next_main)
        typedValue?.setBounds(0, 0, typedValue.intrinsicWidth, typedValue.intrinsicHeight)
        val imageSpan = if (typedValue != null) ImageSpan(typedValue, ImageSpan.ALIGN_BASELINE) else null
        when (index) {
            0 -> {
                if ((recommendContent.title?.length ?: 0) > 0) {
                    textTitle1.text = recommendContent.title
                    textTitle1.visibility = View.VISIBLE
                }
                btnExtra1.visibility = View.VISIBLE
                // The button text is buildPrefix's result with the icon span placed at its end.
                val title = buildPrefix(recommendContent.bookItem, true)
                setSpanAtEnd(title, btnExtra1, imageSpan)
                // The listener captures chapter, index and isEditMode as they were at bind time,
                // so a later change of edit mode needs a rebind.
                btnExtra1.setOnClickListener {
                    sendRecommendClick(chapter, index, isEditMode)
                }

            }
            1 -> {
                if ((recommendContent.title?.length ?: 0) > 0) {
                    textTitle2.text = recommendContent.title
                    textTitle2.visibility = View.VISIBLE
                }
                space2.visibility = View.VISIBLE
                btnExtra2.visibility = View.VISIBLE
                val title = buildPrefix(recommendContent.bookItem, true)
                setSpanAtEnd(title, btnExtra2, imageSpan)
                btnExtra2.setOnClickListener {
                    sendRecommendClick(chapter, index, isEditMode)
                }
            }
            2 -> {
                if ((recommendContent.title?.length ?: 0) > 0) {
                    textTitle3.text = recommendContent.title
                    textTitle3.visibility = View.VISIBLE
                }
                space3.visibility = View.VISIBLE
                btnExtra3.visibility = View.VISIBLE
                val title = buildPrefix(recommendContent.bookItem, true)
                setSpanAtEnd(title, btnExtra3, imageSpan)
                btnExtra3.setOnClickListener {
                    sendRecommendClick(chapter, index, isEditMode)
                }
            }
            3 -> {
                if ((recommendContent.title?.length ?: 0) > 0) {
                    textTitle4.text = recommendContent.title
                    textTitle4.visibility = View.VISIBLE
                }
                space4.visibility = View.VISIBLE
                btnExtra4.visibility = View.VISIBLE
                val title = buildPrefix(recommendContent.bookItem, true)
                setSpanAtEnd(title, btnExtra4, imageSpan)
                btnExtra4.setOnClickListener {
                    sendRecommendClick(chapter, index, isEditMode)
                }
            }
            4 -> {
                if ((recommendContent.title?.length ?: 0) > 0) {
                    textTitle5.text = recommendContent.title
                    textTitle5.visibility = View.VISIBLE
                }
                space5.visibility = View.VISIBLE
                btnExtra5.visibility = View.VISIBLE
                val title = buildPrefix(recommendContent.bookItem, true)
                setSpanAtEnd(title, btnExtra5, imageSpan)
                btnExtra5.setOnClickListener {
                    sendRecommendClick(chapter, index, isEditMode)
                }
            }
        }
    }

    override fun onBookChanged(bookName: String?, bookIndex: Int?) {
        super.onBookChanged(bookName, bookIndex)
        fragment.mActionBar.updateBookTexts(bookName, bookIndex)
    }

    /**
     * The base call comes first because contentAdapter.bind uses this.fragment. bibleDataManager
     * must also be set before refreshSideContent or openVerse look up books.
     */
    override fun attachFragment(fragment: MainFragment) {
        super.attachFragment(fragment)
        bibleDataManager = BibleApp2
        contentAdapter.bind(this.fragment, this)
        onDetach()

        bindMainLayout(binding)
        binding.btnAi.onThrottleClick {
            // Without a network connection a toast is shown, and nothing is logged or opened.
            if (!NetworkUtil.checkNetworkEnable(binding.root.context)) {
                ToastUtil2.message(lib.bible.R.string.send_report_error, 0)
                return@onThrottleClick
            }
            EventLogger.sendEventLog("click_primary_ai_btn")
            // One current item opens the chat directly. Two or more, for example three, show a
            // bottom sheet listing all of them, and an empty list does nothing.
            if (currentItemList.size == 1) {
                openAiChat()

            } else if (currentItemList.isNotEmpty()) {
                val dialog = AiVerseBottomFragment.newInstance(currentItemList)
                val parentFragmentManager = this.fragment.requireActivity().supportFragmentManager
                dialog.show(parentFragmentManager, "DialogAiVerse")
            }
        }

    }

    fun showSideContent(list: List<RecommendContent>) {
        // A negative saved side index skips loading the side panel.
        if (AlarmSettings.getSavedSideIndex() >= 0) {
            fragment.mSideContentSub.loadRecommendItems(list.toMutableList())
        }
    }

    fun refreshSideContent() {
        if (AlarmSettings.getSavedSideIndex() >= 0) {
            // For the bible type the side panel follows the item controller's current position.
            // Otherwise it is positioned from the first entry of items.
            if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible) {
                fragment.mSideContentSub.viewModel.subscribeItem(ItemController.MoveType.CURRENT)
                fragment.mActionBar.updateSideBible()
            } else {
                // Title, chapter and verse come from the first entry of items, and the panel
                // receives the book id found for them plus the item count. An empty items list or
                // a null getBook result leaves the panel unchanged.
                val data = items
                if (data.size > 0) {
                    val title = data[0].title
                    val chapter = data[0].chapter
                    val verse = data[0].verse
                    val idx = data[0].id
                    val book = bibleDataManager.getBook(chapter, verse, title)
                    if (book != null) {
                        CLog.d("RROE", "book?.title -> ${book.bookId}")
                        fragment.mSideContentSub.updateContent(
                            book.bookId,
                            chapter,
                            verse,
                            data.size
                        )
                    }
                }
            }
        }
    }

    /**
     * Same follow-up as updateContent, but after the base's edit path, and again only when items
     * remain.
     */
    override fun updateEditContent(list: List<BookItem>, bScroll: Boolean) {
        super.updateEditContent(list, true)
        if (currentItemList.size > 0) {
            fragment.resetScroll()
            fragment.mActionBar.updateBookInfo(currentItemList[0])
            fragment.mActionBar.setFavoriteIcon(currentItemList[0])
            fragment.mMainNavigator.updateProgressLayout()
            refreshSideContent()
        }
    }

    /**
     * Looks up items for the title, chapter and verse, resets scroll, replaces the controller's
     * current items directly and syncs the side content; the action bar is not updated on this
     * path.
     */
    fun openVerse(title: String, chapter: Int, verse: Int) {
        CLog.d("testuser", "title   $title   chapter    $chapter    verse    $verse")
        val items = bibleDataManager.findItemsByTitle(chapter, verse, title)
        fragment.resetScroll()
        contentAdapter.replaceCurrentItems(items)
        refreshSideContent()
    }
}
