package lib.page.core

import lib.bible.MainFragment
import lib.bible.data.BookItem
import lib.page.core.util.CLog

/**
 * Pages a content presenter through its bible: keeps the presenter's [BookItemManager] page
 * (the current items) and moves it to the previous or next chapter page, then hands the page to
 * the presenter to show.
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
