/*
 * Shows one search hit at a time in a popup, with previous/next navigation over the list of hits
 * passed in by the caller. onCreate reads the intent into the shared fields mIndex, mSearchWord
 * and mContentList. The updateContent override then turns the current id into a BookItem and fills
 * in the book info, the optional pronunciation help and the highlighted text, before refreshing
 * the title and the buttons. Items come from BibleApp2 by id, or from MainContentState when isSide
 * is set, and the same choice is made for the neighbouring items. Neighbour labels are looked up
 * on a background coroutine and written back on the main thread.
 */
package lib.bible.search

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.editedlist.ContentPopupActivity
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.PronunciationDatabase
import lib.page.core.MainContentState
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.util.CLog

class SearchResultPopupActivity : ContentPopupActivity() {

    // 검색어
    private var mSearchWord: String? = null

    // 초기화
    private fun initialize() {
        // 자료 구문
        parsingData()
    }

    // 자료 구문
    private fun parsingData() {
        val intent = intent

        // mIndex is a zero-based position into mContentList and is 0 when the extra is absent.
        mIndex = intent.getIntExtra("idx", 0)
        mSearchWord = intent.getStringExtra("search_word")
        // Clearing first keeps ids from an earlier parse from piling up when the list is rebuilt.
        mContentList.clear()
        // The list extra holds item ids, not positions; updateContent and the neighbour lookup
        // turn them into BookItems.
        val list = intent.getSerializableExtra("list") as MutableList<Int>
        if (list != null) {
            mContentList.addAll(list)
        }
    }

    // item 검색어 highlight
    private fun setSnippetKeyWord(item: BookItem) {
        val snippet = item.contents
        // When mSearchWord is null, nothing is written to textMainContent, so it keeps whatever it
        // showed before.
        mSearchWord?.let {
            // The match ignores case; only the first hit is coloured.
            val indexContent = snippet.indexOf(it, ignoreCase = true)
            if (indexContent >= 0) {
                // The span length is taken from the search word, matched in the snippet itself.
                val matchLen: Int = it.length
                // Example: for the snippet "In the beginning" and the word "BEGIN", the index is
                // 7, so characters 7 to 12 (end exclusive) take the theme's primary colour.
                val builder = SpannableString(snippet)
                val color =
                    ThemeManager.primaryColor
                builder.setSpan(
                    ForegroundColorSpan(color),
                    indexContent,
                    indexContent + matchLen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.textMainContent.text = builder
            } else {
                // Without a match, the plain contents are shown with no span.
                binding.textMainContent.setText(item.contents)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    //region |onCreate|

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialize()
    }

    //endregion

    ///////////////////////////////////////////////////////////////////////////////////////
    //region |Main Content|

    override fun updateContent() {
        // mIndex selects an id from the list; that id is then resolved from BibleApp2 or, for the
        // side view, from MainContentState.
        val item = mContentList[mIndex]

        mCurrentItem = if(!isSide) BibleApp2.getItemById(item) else MainContentState.getItem(item)
        mCurrentItem?.let {
            val app = BibleApp.settings()

            // The Quran type shows the book name and the verse title on two lines and may show
            // pronunciation help; other types show only the verse title.
            if (app.mainBibleType() == app.quranBibleType()) {
                // Chapter is one-based here, so chapter 2 reads book index 1; an index outside the
                // book list gives an empty name.
                val strBookkName = BibleApp2.getAllBooks().getOrNull(it.chapter - 1)?.title ?: ""
                val currentCalendar = it.title
                var strCal = BibleApp.formatVerseTitle(currentCalendar, it.chapter, it.verse)
                binding.textBookInfo.text = strBookkName + "\n" + strCal

                binding.textHelpContent.visibility = View.VISIBLE
                CLog.d("JDOE", "susu 111")
                // Pronunciation help needs a non-empty Google API key, type "ar" and the
                // show-pronunciation preference, which defaults to isDebug; each failing check
                // hides the help view.
                if (BibleApp.keys.googleApiKey.isNotEmpty() && type == "ar") {

                    val reading = PronunciationDatabase
                    if (Prefs.getBoolean(reading.showPronunciationKey, reading.isDebug)) {
                        CLog.d("JDOE", "susu 22")
                        // If no instance is returned, the help view stays visible with whatever
                        // text it already held.
                        reading.getInstance()?.let { diffBible ->
                            var diffMessage = diffBible.getPronunciation(item)
                            // A null message hides the help text.
                            if (diffMessage != null) binding.textHelpContent.text = diffMessage
                            else binding.textHelpContent.visibility = View.GONE
                        }
                    } else {
                        binding.textHelpContent.visibility = View.GONE
                    }

                } else {
                    binding.textHelpContent.visibility = View.GONE
                }
            } else {
                // Help content
                binding.textHelpContent.visibility = View.GONE

                // 책 정보 설정
                val currentCalendar = it.title
                binding.textBookInfo.text = BibleApp.formatVerseTitle(currentCalendar, it.chapter, it.verse)
            }

            // snippet keyword
            setSnippetKeyWord(it)

            // title
            updateTitle()

            // 버튼 업데이트
            updateVisiblePreNextButton()

            setVerseIndex()
        }
    }

    //endregion

    ///////////////////////////////////////////////////////////////////////////////////////
    //region |Popup PreNext Button|

    fun updatePreNextButtonInfo() {
        // Lookups run on Dispatchers.Default; with 0 or 1 hits there is no neighbour, so the
        // button labels are left untouched.
        lifecycleScope.launch(Dispatchers.Default) {
            val maxSize = mContentList.size
            if (maxSize <= 1) {
                return@launch
            }

            var itemPrev: BookItem? = null
            var itemNext: BookItem?  = null

            // Only neighbours that exist are fetched: at index 0 only the next, at the last index
            // only the previous. Example: with 3 hits and mIndex 1, the ids at positions 0 and 2
            // are fetched.
            if (mIndex == 0) {
                itemNext = if(!isSide)  BibleApp2.getItemById(mContentList[mIndex + 1]) else  MainContentState.getItem(mContentList[mIndex + 1])
            } else if (mIndex == maxSize - 1) {
                itemPrev = if(!isSide)  BibleApp2.getItemById(mContentList[mIndex - 1]) else  MainContentState.getItem(mContentList[mIndex - 1])
            } else {
                itemNext = if(!isSide)  BibleApp2.getItemById(mContentList[mIndex + 1]) else  MainContentState.getItem(mContentList[mIndex + 1])
                itemPrev = if(!isSide)  BibleApp2.getItemById(mContentList[mIndex - 1]) else  MainContentState.getItem(mContentList[mIndex - 1])
            }

            // A null neighbour leaves that button's label unchanged.
            itemPrev?.let {
                binding.buttonPrev.let { button ->
                    updateUiForPreNextButtonInfo(button, it)
                }
            }

            itemNext?.let { bookItem ->
                binding.buttonNext.let { button ->
                    updateUiForPreNextButtonInfo(button, bookItem)
                }
            }
        }
    }

    suspend fun updateUiForPreNextButtonInfo(button: Button, bookItem: BookItem) {
        // Switches to the main thread because the button text is set there; the label reads as
        // title, a space, then chapter:verse.
        withContext(Dispatchers.Main) {
            val bookItemInfo = bookItem.title + " " + bookItem.chapter + ":" + bookItem.verse
            button.text = bookItemInfo
        }
    }

    //endregion

    ///////////////////////////////////////////////////////////////////////////////////////
    //region |Title|

    override fun updateTitle() {
        // mIndex is zero-based, so the first of 5 hits shows as 1 of 5.
        val index = mIndex + 1
        binding.textTitle.text = String.format(
            this.getString(R.string.title_search_result),
            index,
            mContentList.size
        )
    }

    //endregion

    ///////////////////////////////////////////////////////////////////////////////////////
    //region |PreNext Button|

    override fun updateVisiblePreNextButton() {
        // The base class handles the buttons first, then the labels are filled in asynchronously.
        super.updateVisiblePreNextButton()
        updatePreNextButtonInfo()
    }

    //endregion

}
