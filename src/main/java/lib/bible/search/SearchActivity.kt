/*
 * Runs keyword and chapter-verse searches over a chosen bible and book, and lists the results.
 * onCreate reads the "book" and "bible" extras into mBookTitle and mBibleName, then sets up the
 * theme, the search key, the result list and the click handlers. Both search overloads query
 * BibleApp2 in a coroutine on the IO dispatcher, hide the keyboard and pass the results to
 * updateResultCountUi, which moves to the main thread to refresh mAdapter and show the count. The
 * bible and book dialogs update these shared fields and bSearchAll, then repeat the keyword search
 * only when the box holds text. Pressing back shows a full-screen ad, and the activity finishes
 * when that ad is dismissed or fails.
 */
package lib.bible.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.databinding.ActivitySearchBinding
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BibleSelectDialog
import lib.page.core.BookSelectDialog
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.VerseSelectDialog
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

class SearchActivity : LockScreenActivity2() {
    /**
     * Null until initRecyclerView runs; updateResultCountUi does nothing while it is null, so
     * results that arrive earlier are not shown.
     */
    private var mAdapter: SearchResultAdapter? = null
    val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }
    /**
     * Chooses searchAllItems when true and searchItemsInBook when false; onCreate sets it to true
     * whatever the "book" extra says, and only a book selection changes it.
     */
    private var bSearchAll = false
    /**
     * Assigned in onCreate before any handler is wired, so every listener can read it without a
     * not-initialized error.
     */
    private lateinit var mBookTitle: String
    private lateinit var mBibleName: String

    private fun applyTheme() {
        val tm = ThemeManager
        binding.layoutSearchHeader.setBackgroundColor(tm.appBarColor)
        binding.buttonSearchVerse.setBackgroundResource(tm.searchByCvButton)
    }

    private fun initRecyclerView() {
        mAdapter = SearchResultAdapter(this)
        binding.listSearchResult.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.listSearchResult.adapter = mAdapter
    }

    /**
     * Repeats the keyword search after the bible or book changes, but only when the trimmed box
     * text is non-empty, so changing a selection with an empty box shows no empty-word toast.
     */
    private fun retryToSearch() {
        val keyword = binding.editSearch.text.toString().trim()
        if (keyword.isNotEmpty()) {
            search()
        }
    }

    private fun setSearchListener() {
        // Search-key handler
        binding.editSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The watcher only logs the trimmed text; typing alone never starts a search.
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                CLog.d("binding.editSearch fterTextChanged: " + binding.editSearch.text.toString().trim())
            }
        })

        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            // Returning true marks every editor action as consumed, not only search, so the
            // default handling runs for none of them.
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ThemeManager.applyStatusBarColor(this)

        // Uses the same key that onBackPressed later shows, so the ad can be loaded before the
        // user leaves.
        preloadAd("close_search_field")

        val language = BibleApp
        val bookTitle = intent.getStringExtra("book")
        // Falls back when the extra is null or empty: all_surah when the main bible type equals
        // the quran type, otherwise all_books. For example, with no "book" extra and a different
        // type, the label reads all_books.
        mBookTitle =
            if (bookTitle == null || bookTitle.isEmpty()) if (language.settings().mainBibleType() == language.settings()
                    .quranBibleType()
            ) getString(R.string.all_surah) else getString(R.string.all_books) else bookTitle.toString()
        bSearchAll = true
        // The "bible" extra is required; if it is missing, !! throws a NullPointerException and
        // onCreate stops here.
        mBibleName = intent.getStringExtra("bible")!!

        applyTheme()
        setSearchListener()
        initRecyclerView()
        initListener()

        binding.buttonTextBook.text = mBookTitle
        binding.buttonTextBible.text = mBibleName
        // The count stays hidden until the first result set arrives.
        binding.textResultCount.visibility = View.GONE

        val app2 = BibleApp
        // Picks the search-by-verse label with the same type comparison that chose the default
        // book title.
        val isHurufTerjemahan = app2.settings().mainBibleType() == app2.settings().quranBibleType()
        binding.txtSearchVerse.text =
            if (isHurufTerjemahan) getString(R.string.search_by_chapter_verse_quran)
            else getString(R.string.search_by_chapter_verse)
    }

    override fun onResume() {
        super.onResume()
        BibleApp.onActivityResumed(this)
    }

    /**
     * super is not called, so the activity closes only from the ad listener's onDismiss or onFail.
     */
    override fun onBackPressed() {
        val app2 = BibleApp
        val isHurufTerjemahan = app2.settings().mainBibleType() == app2.settings().quranBibleType()

        // Picks the start and repeat raw resources for the ad call with the same type comparison.
        val start = if(isHurufTerjemahan)
            R.raw.quran_basic_start
        else
            R.raw.basic_start

        val close = if(isHurufTerjemahan)
            R.raw.quran_basic_repeat
        else
            R.raw.basic_repeat

        showNativeFullScreenAds(object : AdDialog.Listener {
            override fun onDismiss() {
                finish()
            }

            override fun onFail() {
                finish()
            }
        }, "close_search_field", start, close, "")
    }

    fun search() {
        // The coroutine is tied to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val curText = binding.editSearch.text.toString().trim()
            // Text that is blank after trimming, such as "   ", shows a toast and runs no query;
            // results already on screen stay.
            if (TextUtils.isEmpty(curText)) {
                showToastEmptyWord()
                return@launch
            }

            // With bSearchAll true, the search is searchAllItems(mBibleName, text); otherwise it
            // is limited to mBookTitle within mBibleName.
            val books: List<BookItem> = if (bSearchAll)
                BibleApp2.searchAllItems(mBibleName, curText)
            else
                BibleApp2.searchItemsInBook(mBibleName, mBookTitle, curText)
            hideKeyboard()
            // Passes the keyword on to the adapter's refreshData together with the results.
            updateResultCountUi(books, curText)
        }
    }

    /**
     * A null book does nothing. Only book.title, chapter and verse reach findItemsByTitle;
     * mBibleName and bSearchAll play no part in this lookup.
     */
    fun search(book: Book?, chapter: Int, verse: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (book != null) {
                val books = BibleApp2.findItemsByTitle(
                    chapter,
                    verse,
                    book.title)

                hideKeyboard()
                // No keyword is passed, so refreshData receives the parameter's default.
                updateResultCountUi(books)
            }
        }
    }

    internal fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput toggles the keyboard, so tapping the box while the keyboard is open can
        // hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }

    internal fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view in this window supplies a valid token; the search button's token is used here.
        imm.hideSoftInputFromWindow(binding.buttonSearch.windowToken, 0)
    }

    fun onClickButtonSearch() {
        binding.buttonSearch.onThrottleClick {
            search()
        }
    }

    fun onClickButtonSearchVerse() {
        binding.buttonSearchVerse.onThrottleClick {
            // A book, chapter and verse picked in the dialog go straight to the chapter-verse
            // overload of search.
            val dialog = VerseSelectDialog()
            dialog.setOnVerseSelectListener(object : VerseSelectDialog.OnVerseSelectListener {
                override fun onVerseSelected(book: Book?, chapter: Int, verse: Int) {
                    CLog.d("book :  ${book?.title}, chapter: $chapter, verse: $verse")
                    search(book, chapter, verse)
                }
            }).show()
        }
    }

    fun onClickEditSearch() {
        binding.editSearch.onThrottleClick {
            showKeyboard()
        }
    }

    fun onClickButtonBack() {
        binding.buttonBack.onThrottleClick {
            onBackPressed()
        }
    }

    fun onClickButtonBible() {
        binding.buttonBible.onThrottleClick {
            // The dialog starts from the current mBibleName; a null result is ignored, and any
            // other result updates the field and the label before the keyword search runs again.
            val dialog = BibleSelectDialog(mBibleName)
            dialog.setOnBibleSelectListener(object : BibleSelectDialog.OnBibleSelectListener {
                override fun onBibleSelected(bibleTitle: String?) {
                    if (bibleTitle != null) {
                        mBibleName = bibleTitle
                        binding.buttonTextBible.text = mBibleName
                        CLog.d("gmlllldus", "$bSearchAll  mBibleTitle    $mBookTitle   mBibleName    $mBibleName")
                        retryToSearch()
                    }
                }
            })
            dialog.show()
        }
    }

    fun onClickButtonBook() {
        CLog.d("gmlllldus", "onClickButtonBook    ::    $mBookTitle ")

        binding.buttonBook.onThrottleClick {
            val dialog = BookSelectDialog()
            // bSearchAll becomes true only when the chosen book's category equals
            // settings().allType, so the all entry widens the search and any other book narrows it
            // to book.title.
            dialog.setBookTitle(mBookTitle).setSelectionListener(object : BookSelectDialog.OnBookSelectedListener {
                override fun onBookSelected(book: Book) {
                    if (book != null) {
                        bSearchAll = book.category.contentEquals(BibleApp.settings().allType)
                        mBookTitle = book.title
                        binding.buttonTextBook.text = book.title
                        retryToSearch()
                    }
                }
            }).show()
        }
    }

    /**
     * Called once from onCreate after the binding is set, and registers every click handler.
     */
    fun initListener() {
        onClickButtonBack()
        onClickEditSearch()
        onClickButtonSearch()
        onClickButtonSearchVerse()
        onClickButtonSearchVerse()
        onClickButtonBook()
        onClickButtonBible()
        binding.buttonAi.apply {
            // The AI button shows only when all three hold: GPT is enabled, the "is_show_gpt" pref
            // (default DEFAULT_SHOW_GPT) is true, and the IS_SHOW_AI_BTN_ALL pref (default true)
            // is true.
            val isVisible = AiChatActivity.checkEnableGpt() &&
                    Prefs.getBoolean("is_show_gpt", AiChatActivity.DEFAULT_SHOW_GPT) &&
                    Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_ALL, true)

            visibility = if (isVisible) View.VISIBLE else View.GONE

            onThrottleClick {
                val intent = Intent(this@SearchActivity, AiChatActivity::class.java)
                // If AiChatActivity is already in the task, the activities above it are closed
                // instead of another copy being stacked on top.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("isHisotry", false)
                startActivity(intent)
            }
        }
    }

    fun initView() {
    }

    /**
     * Switches to the main thread for view work. The count shown is the adapter's itemCount after
     * refreshData, formatted into the search_result string.
     */
    suspend fun updateResultCountUi(books: List<BookItem>, keyword: String = "") =
        withContext(Dispatchers.Main) {
            mAdapter?.let {
                mAdapter?.refreshData(books, keyword)
                binding.textResultCount.text =
                    String.format(
                        getString(R.string.search_result),
                        it.itemCount
                    )
                binding.textResultCount.visibility = View.VISIBLE
                // Scrolls back to the first row, so a new result set is not shown from the old
                // scroll position.
                binding.listSearchResult.scrollToPosition(0)
            }
        }

    /**
     * The search coroutines run on IO, so the toast is posted on the main dispatcher.
     */
    suspend fun showToastEmptyWord() {
        withContext(Dispatchers.Main) {
            ToastUtil2.messageTop(
                R.string.err_input_text_for_search,
                Toast.LENGTH_SHORT
            )
        }
    }
}
