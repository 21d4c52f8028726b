/*
 * Shows a dialog listing recommended verses for one category, with a spinner for switching
 * categories and a shimmer placeholder while data loads. onCreate gets the repository for the
 * selected translation, starts loadCategory for the given category, and fills the spinner on an IO
 * coroutine before switching to the main thread. loadCategory builds the item list on IO, then on
 * the main thread either creates the adapter and its click handler or hands the new list to the
 * existing adapter. The repository must be set in onCreate before any load, or every lookup yields
 * null and the list stays empty.
 */
package lib.page.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.databinding.DialogRecommendVerseListBinding
import lib.bible.popup.book.RecommendAdapterCatalog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

/**
 * When isMain is true, the spinner lists only running categories and the item list scrolls to the
 * bookmarked entry after each load.
 */
class CatalogueDialog(context: Context, val category: CategoryState, val isMain : Boolean = false):LockDialog(context) {
    lateinit var binding : DialogRecommendVerseListBinding
    lateinit var mRecommendAdapter : RecommendAdapterCatalog

    /**
     * Assigned once in onCreate; each repository call goes through ?. so nothing is fetched while
     * it is null.
     */
    var repository : RecommendRepository? = null
        private set

    /**
     * Selects how an item tap behaves: when null, the tap opens the verse list; when set, it jumps
     * the user's position, is called with true, and the dialog closes.
     */
    var dismissListener : ((Boolean)->Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRecommendVerseListBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        repository = RecommendRepository.getOrCreate(AppContext.getSelectedTranslation())

        binding.buttonDone.setOnClickListener(this::onDoneClick)
        // Runs alongside the spinner fill below, so the list can appear before the spinner has
        // entries.
        loadCategory(category)

        CLog.d("DEVLOG", "category_name ${category.category.categoryName}")

        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)

        val spinner = binding.spinnerCategory
        CoroutineScope(Dispatchers.IO).launch {
            val initialList = repository?.getRecommendsItem()
            // Filtering happens only in main mode; otherwise the full repository list is shown
            // unchanged.
            val list = if (isMain) {
                initialList?.filter { it.categoryState.recommendUser.isRunning }
            } else {
                initialList
            }
            // In non-main mode header stays null, so the loop marks no headers. In main mode,
            // subjects A, A, B give headers at indexes 0 (set on the next line) and 2.
            var header = if(isMain)list?.getOrNull(0)?.subject?.subjectName else null
            var selectedIndex = 0
            if (isMain) list?.firstOrNull()?.type = ItemType.HEADER
            // Mark the first item of every new section as a header
            list?.forEachIndexed { idx, recommend ->
                if(header!=null && header != recommend.subject.subjectName) {
                    header = recommend.subject.subjectName
                    recommend.type = ItemType.HEADER
                }
                // If several items match, the last one wins; if none match, index 0 stays
                // selected.
                if(recommend.categoryState.category.categoryCode==category.category.categoryCode) {
                    selectedIndex = idx
                }
            }
            withContext(Dispatchers.Main) {
                // A null repository result leaves the spinner without an adapter.
                if(list == null) {
                    return@withContext
                }
                val adapter = CategorySpinnerAdapter(spinner.context, list, selectedIndex)
                binding.spinnerCategory.adapter = adapter
                binding.spinnerCategory.setSelection(selectedIndex)

                // Attach the selection listener only after the first layout so the initial selection does not reload
                val listener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself, so the selection listener is attached only once, after
                        // the first layout pass.
                        v.removeOnLayoutChangeListener(this)
                        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int,  l : Long) {
                                EventLogger.sendEventLog("select_recommend_category_spinner")
                                CLog.d("DEVLOG", " sortData $i")
                                adapter.setSelection(i)
                                // Updates the captured index so later code in this coroutine's
                                // closures sees the user's choice.
                                selectedIndex = i
                                loadCategory(list[i].categoryState)
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }
                        }
                    }
                }
                binding.spinnerCategory.addOnLayoutChangeListener(listener)
            }

        }
    }


    private fun onDoneClick(view: View) {
        dismiss()
    }

    /**
     * Can be called again from the spinner; each call starts a new IO coroutine, and the last
     * result to reach the main thread is the one displayed.
     */
    fun loadCategory(categoryData : CategoryState) {

        binding.fieldLoading.visibility = View.VISIBLE
        binding.fieldLoading.startShimmer()
        CoroutineScope(Dispatchers.IO).launch {
            CLog.d("DEVLOG", "category_code ${categoryData.category.categoryCode}")
            // The user's bookmark, used below to mark the current item and, in main mode, to pick
            // the scroll target.
            val contentIndex = categoryData.recommendUser.bookMark
            var recommendData = mutableListOf<ContentUnitNameItem>()
            val rdList = repository?.getBooksByGroup(categoryData.category.categoryCode)
            rdList?.keys?.forEach {
                val rd = rdList[it]
                if(rd==null) return@forEach
                rd.forEachIndexed { idx, ru ->
                    val cussent = (categoryData.recommendUser.categoryCode == ru.categoryCode && ru.contentIndex == contentIndex)
                    val bookTitle = BibleApp2.getBookTitle(ru.bookId.toString()) ?: ""
                    BibleApp2.getBookItem(
                        ru.chapter,
                        ru.verse,
                        bookTitle
                    )
                        ?.let {
                            // The first entry of each group becomes a header. An entry is added
                            // only when getBookItem finds the verse.
                            recommendData.add(ContentUnitNameItem(state = if(idx==0) ItemType.HEADER else ItemType.NORMAL, content = ru, isSelected = cussent))
                        } ?: kotlin.run {
                        withContext(Dispatchers.Main) {
                            val maxVerse = BibleApp.settings().maxVerse()
                            binding.textHint.visibility = View.VISIBLE
                            binding.textHint.text = binding.root.context.getString(R.string.txt_recommend_list_hint, maxVerse)
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                binding.fieldLoading.stopShimmer()
                binding.fieldLoading.visibility = View.GONE
                // The adapter and click listener are created on the first load only; later loads
                // just replace its list.
                if(::mRecommendAdapter.isInitialized) {
                    mRecommendAdapter.submitList(recommendData)
                } else {
                    mRecommendAdapter = RecommendAdapterCatalog(recommendData, context)
                    mRecommendAdapter.addOnItemClickListener {
                        if (dismissListener == null) {
                            // Rebuilds verse ids from the adapter's current list and drops any
                            // entry whose book item cannot be found; the tapped position is passed
                            // as idx.
                            val list = mRecommendAdapter.list
                                .map {
                                    BibleApp2.getBookItem(
                                        it.content.chapter,
                                        it.content.verse,
                                        BibleApp2.getBookTitle(it.content.bookId.toString()) ?: ""
                                    )
                                }
                                .filterNotNull()
                                .mapTo(ArrayList()) { it.id }
                            AppState.openVerseList(Bundle().apply {
                                putInt("idx", it)
                                putString("search_word", "")
                                putSerializable("list", list)
                            })
                        } else {
                            EventLogger.sendEventLog("click_recommend_category_list_item")
                            CoroutineScope(Dispatchers.IO).launch {
                                // Reads the tapped item on the IO thread, then saves the jump
                                // before the listener and dismiss run on the main thread.
                                val recommend = mRecommendAdapter.list[it]
                                repository?.jumpRecommendUserIndex(recommend.content.categoryCode, recommend.content.contentIndex)

                                withContext(Dispatchers.Main) {
                                    dismissListener?.invoke(true)
                                    dismiss()
                                }
                            }
                        }
                    }
                    binding.recyclerSelect.adapter = mRecommendAdapter
                }
                if(isMain) {
                    // Stays 0 when no item matches the bookmark, so the list then scrolls to the
                    // top.
                    var scrollPosition = 0
                    // The labelled run lets return@loop stop at the first match instead of
                    // scanning the whole list.
                    run loop@{
                        recommendData.forEachIndexed { idx, it ->
                            if(it.content.contentIndex==categoryData.recommendUser.bookMark) {
                                scrollPosition = idx
                                return@loop
                            }

                        }
                    }
                    (binding.recyclerSelect.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        scrollPosition,
                        50
                    )
                }
            }
        }
    }
}
