package lib.page.core

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.MainFragment
import lib.bible.data.BookItem
import lib.bible.popup.book.DialogRecommendCongratulations
import lib.page.core.util.CLog

/**
 * Pages a content presenter through its bible: keeps the presenter's [BookItemManager] page
 * (the current items) and moves it to the previous or next chapter page, then hands the page to
 * the presenter to show. In plan mode (ItemTypeValues.recommend) the pages are the reading plan's.
 */
class ItemController {

    /** Which page to show: the one before, the current one (reloaded), or the one after. */
    enum class MoveType { PRE, CURRENT, NEXT }

    private var fragment: MainFragment? = null
    private var presenter: BaseContentAdapter? = null

    /** Attaches the controller to the screen and to the presenter that shows its pages. */
    fun bind(fragment: MainFragment, presenter: BaseContentAdapter) {
        this.fragment = fragment
        this.presenter = presenter
    }

    private fun manager(): BookItemManager? = presenter?.takeIf { it.hasDataManager() }?.bibleDataManager

    /** The items of the page shown now (empty before the first page is loaded). */
    fun bookItems(): List<BookItem> = manager()?.currentItemList ?: emptyList()

    /** Moves the page in [move]'s direction and shows it. */
    fun move(move: MoveType) {
        subscribeItem(move)
    }

    /**
     * Loads the page for [move] from the manager and shows it. At the first or last page of the
     * bible the page stays where it is and false comes back.
     */
    fun subscribeItem(move: MoveType): Boolean {
        if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.recommend) {
            return subscribeRecommend(move)
        }
        val manager = manager() ?: return false
        val items: List<BookItem> = try {
            when (move) {
                MoveType.NEXT -> manager.goToNextItems()
                MoveType.PRE -> manager.goToPreviousItems()
                MoveType.CURRENT -> manager.loadItemsIfEmpty()
            }
        } catch (e: NoSuchElementException) {
            CLog.d("ItemController", "no page for $move")
            return false
        }
        show(ArrayList(items), true)
        return true
    }

    /**
     * Plan mode: the page is the plan's current, next or previous verses (RecommendRepository keeps
     * the plan's mark; AlarmSettings' next-bookmark settings give the page's size and order).
     * Before the plan's first page the page stays; past its last page the plan is completed and
     * the congratulations dialog opens.
     */
    private fun subscribeRecommend(move: MoveType): Boolean {
        val fragment = fragment ?: return false
        val manager = manager() ?: return false
        val repository = RecommendRepository.getOrCreate(AppContext.getSelectedTranslation()) ?: return false
        val random = AlarmSettings.isNextBookMarkEnabled()
        val count = AlarmSettings.getNextBookMark()
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val books = when (move) {
                MoveType.NEXT -> repository.fetchBooks(random, count)
                MoveType.PRE -> repository.fetchPreviousBooks(random, count)
                MoveType.CURRENT -> repository.getRecommendBooks(count)
            }
            val completed = move == MoveType.NEXT && books.isEmpty()
            if (completed) repository.addBadgeAndReset()
            val contents = books.mapNotNull { book ->
                val title = manager.getBookTitle((book.bookId ?: 1).toString()) ?: return@mapNotNull null
                manager.getBookItem(book.chapter ?: 1, book.verse ?: 1, title)?.let { RecommendContent(book).apply { bookItem = it } }
            }
            withContext(Dispatchers.Main) {
                if (completed) {
                    DialogRecommendCongratulations().apply {
                        onCategoryChange = { subscribeItem(MoveType.CURRENT) }
                    }.show(fragment.childFragmentManager, "DialogRecommendCongratulations")
                } else if (move == MoveType.CURRENT || books.isNotEmpty()) {
                    // The plan's first page (content 1) is its chapter start: it brings the recommend flag.
                    presenter?.updateRecommendContent(contents, books.firstOrNull()?.contentIndex == 1, true)
                }
            }
        }
        return true
    }

    /**
     * Makes [items] the manager's current page and shows them. [align] is handed to the presenter
     * as its primary-bible flag (true: laid out for the primary bible's language).
     */
    fun replaceCurrentItems(items: List<BookItem>, align: Boolean = true) {
        val copy = ArrayList(items)
        manager()?.let {
            it.currentItemList.clear()
            it.currentItemList.addAll(copy)
        }
        show(copy, align)
    }

    private fun show(items: List<BookItem>, align: Boolean) {
        val target = presenter ?: return
        if (fragment == null) return
        target.updateContent(items, align)
    }
}
