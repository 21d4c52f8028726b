/*
 * Shows a full-screen grid of one book's chapter numbers and reports the chapter picked. The
 * caller must call setData before the dialog is first shown, because onCreate and the adapter read
 * the bookId, selectedChapter and chapterCount that setData fills in. Tapping a cell only moves
 * selectedChapter and redraws the old cell, the new cell and the title. Nothing is reported until
 * done, which sends the chapter with a null verse and closes the dialog. Closing it any other way
 * reports nothing.
 */
package lib.page.core

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.bible.databinding.DialogSelectChapterVerseBinding
import lib.bible.databinding.ItemDialogSelectChapterVerseBinding
import lib.page.core.util.CLog

/**
 * Picks another chapter of the book a pray delivery (chapter summary, chapter quiz) comes from.
 * [setData] gives the book's name, the chapter shown now, its verse and the book id; the dialog
 * lists the book's chapters (their count comes from the books table of the bible database) with
 * the current one marked, and "done" reports (book id, chosen chapter, no verse) to the listener.
 * Without a context it opens on the activity in front.
 */
class ChapterSelectDialog(context: Context = currentActivity()) : Dialog(context) {

    /**
     * Receives the book id, the chosen chapter and a verse; this dialog always passes null for the
     * verse.
     */
    interface OnChapterSelectListener {
        fun onSelected(book: Int, chapter: Int, verse: Int?)
    }

    private lateinit var binding: DialogSelectChapterVerseBinding
    /**
     * When it is null, done just closes the dialog.
     */
    private var listener: OnChapterSelectListener? = null
    private var bookName: String? = null
    /**
     * 0 when setData got an id that is not a number; totalChapters then gives 0.
     */
    private var bookId: Int = 0
    /**
     * 1-based; the chapter that is highlighted in the grid and sent on done.
     */
    private var selectedChapter: Int = 1
    /**
     * The number of cells in the grid, never below selectedChapter, so the highlighted cell always
     * exists.
     */
    private var chapterCount: Int = 1

    fun setOnSelectListener(listener: OnChapterSelectListener?) {
        this.listener = listener
    }

    fun setData(bookName: String?, chapter: Int, verse: Int, bookId: String) {
        this.bookName = bookName
        // An id that is not a number, such as "x", becomes 0.
        this.bookId = bookId.toIntOrNull() ?: 0
        // A chapter of 0 or below falls back to 1.
        this.selectedChapter = if (chapter > 0) chapter else 1
        // The database count is raised to the current chapter when the book is unknown. For
        // example, an unknown book (0) at chapter 12 gives 12 cells, chapters 1 to 12.
        this.chapterCount = maxOf(totalChapters(this.bookId), this.selectedChapter)
        CLog.d("ChapterSelectDialog", "book $bookName($bookId) chapter $chapter verse $verse of $chapterCount")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSelectChapterVerseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Only the chapter is chosen here; the verse list of the layout is not used.
        binding.buttonVerse.visibility = View.GONE
        binding.listVerse.visibility = View.GONE
        updateTitle()

        // Five chapters per row; chapter n sits at position n - 1.
        binding.listChapter.layoutManager = GridLayoutManager(context, 5)
        binding.listChapter.adapter = ChapterAdapter()
        // Brings the current chapter into view, e.g. chapter 12 at position 11.
        binding.listChapter.scrollToPosition(selectedChapter - 1)

        binding.buttonDone.setOnClickListener {
            listener?.onSelected(bookId, selectedChapter, null)
            dismiss()
        }
    }

    private fun updateTitle() {
        // The book name and chapter, e.g. "Name 3"; just "3" when the name is null.
        binding.buttonChapter.text = listOfNotNull(bookName, selectedChapter.toString()).joinToString(" ")
    }

    private inner class ChapterAdapter : RecyclerView.Adapter<ChapterAdapter.Holder>() {
        inner class Holder(val item: ItemDialogSelectChapterVerseBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemDialogSelectChapterVerseBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount(): Int = chapterCount

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Positions are 0-based and chapters 1-based.
            val chapter = position + 1
            holder.item.textIdx.text = chapter.toString()
            val selected = chapter == selectedChapter
            holder.item.textIdx.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            holder.item.underline.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            holder.item.layoutItem.setOnClickListener {
                val previous = selectedChapter
                selectedChapter = chapter
                // The old cell is previous - 1 because positions are 0-based; both cells are
                // redrawn so that only one is bold and underlined.
                notifyItemChanged(previous - 1)
                notifyItemChanged(position)
                updateTitle()
            }
        }
    }

    companion object {
        /**
         * This is evaluated only when the dialog is built without a context; it throws when no
         * activity is in front.
         */
        private fun currentActivity(): Context =
            AppContextHolder.getCurrentActivity() ?: throw IllegalStateException("no activity to show the chapter dialog on")

        /** The book's chapter count from the books table of the bible read now; 0 when unknown. */
        private fun totalChapters(bookId: Int): Int {
            // Returns 0 without touching the database for a non-positive id, or when the bible
            // database can't be opened.
            if (bookId <= 0 || !BibleApp2.ensureOpen()) return 0
            return try {
                BibleApp2.bibleDbHelper.queryBooks().use { cursor ->
                    val idColumn = cursor.getColumnIndex("book_id")
                    val totalColumn = cursor.getColumnIndex("total_chapter")
                    var total = 0
                    // Scans every book row until the id matches; total stays 0 when no row has it.
                    while (cursor.moveToNext()) {
                        if (cursor.getInt(idColumn) == bookId) {
                            total = cursor.getInt(totalColumn)
                            break
                        }
                    }
                    total
                }
            } catch (e: Exception) {
                // Any query failure is logged and treated as an unknown count.
                CLog.e("ChapterSelectDialog", "books query failed: $e")
                0
            }
        }
    }
}
