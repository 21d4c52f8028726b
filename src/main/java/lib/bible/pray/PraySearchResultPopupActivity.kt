/*
 * Shows the verses of a search result one at a time, with the search word highlighted. parsingData
 * loads the starting index, the search word and the verse id list from the launching intent.
 * updateContent turns the id at mIndex into a BookItem and refreshes the book info, the optional
 * help text, the highlighted verse, the title and the previous/next buttons. It finishes the
 * activity when the index or item can't be resolved. Previous/next labels are looked up on the IO
 * dispatcher and written to the buttons on the main dispatcher.
 */
package lib.bible.pray

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.data.BookItem
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.PronunciationDatabase
import lib.page.core.Prefs
import lib.page.core.ThemeManager
import lib.page.core.util.CLog

class PraySearchResultPopupActivity : PrayContentPopupActivity() {
    /**
     * Stays null when the intent has no "search_word"; setSnippetKeyWord then leaves the main text
     * unchanged.
     */
    private var mSearchWord: String? = null

    private  fun initialize() {
        parsingData()
    }

    /** 이전 화면에서 부터 보여줄 구절에 대한 키워드와 구절 정보와 구절 리스트를 받아온다 */
    private fun parsingData() {
        val intent = intent
        // Falls back to 0 when the launcher sent no index.
        mIndex = intent.getIntExtra("idx", 0)
        mSearchWord = intent.getStringExtra("search_word")

        // Clearing first makes a repeated parse replace the list instead of appending to it.
        mContentList.clear()
        val serializableExtra = intent.getSerializableExtra("list")
        // A missing "list" extra throws here, since null can't be cast to the non-null MutableList
        // type.
        val list = serializableExtra as MutableList<Int>
        mContentList.addAll(list)
    }

    /**
     * Colors the first case-insensitive match of the search word in the verse; e.g. "Give us this
     * day" with "DAY" matches at index 13, so characters 13 to 16 (end exclusive) get the theme's
     * primary color.
     */
    private fun setSnippetKeyWord(item: BookItem) {
        val fullText = item.getContents()
        if (mSearchWord != null) {
            // Matching ignores case; the span uses the match index in the original text.
            val index = fullText.indexOf(mSearchWord!!, ignoreCase = true)
            if (index >= 0) {
                val endIndex = index + mSearchWord!!.length
                val text = SpannableString(fullText)
                text.setSpan(ForegroundColorSpan(ThemeManager.primaryColor), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.textMainContent.text = text
            } else {
                binding.textMainContent.text = item.getContents()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun updateContent() {
        // getOrNull turns an out-of-range mIndex into null, which, like a null BookItem, falls
        // through to the log-and-finish path below.
        val i = mContentList.getOrNull(mIndex)
        if (i != null) {
            mCurrentItem = mBibleDataManager.getBookItem(i)
            val entity = mCurrentItem
            if (entity != null) {
                // In the default language the header shows the chapter name above the formatted
                // verse title. Otherwise it is "title chapter:verse" and the help text is hidden.
                if (BibleApp.settings().language == BibleApp.settings().defaultLanguage) {
                    val bibleInfo = BibleApp2
                    val language = BibleApp.bibleSet.getChapterName(entity.getChapter())
                    binding.textBookInfo.text = language + "\n" + BibleApp.formatVerseTitle(entity.getTitle(), entity.getChapter(), entity.getVerse())
                    binding.textHelpContent.visibility = View.VISIBLE
                    CLog.d("DEVTAG", "susu 111")
                    // Help text shows only with a non-empty API key, type "ar", the pronunciation
                    // preference on (default PronunciationDatabase.isDebug) and a non-null lookup
                    // result; every other case hides it.
                    if (BibleApp.keys.googleApiKey.isNotEmpty() && type == "ar") {
                        if(Prefs.getBoolean(PronunciationDatabase.showPronunciationKey, PronunciationDatabase.isDebug)) {
                            CLog.d("DEVTAG", "susu 22")
                            val mOffset = PronunciationDatabase.getInstance()?.getPronunciation(i)
                            // When no help text comes back, the view is hidden.
                            if (mOffset != null) {
                                binding.textHelpContent.text = mOffset
                            } else {
                                binding.textHelpContent.visibility = View.GONE
                            }
                        } else {
                            binding.textHelpContent.visibility = View.GONE
                        }

                    } else {
                        binding.textHelpContent.visibility = View.GONE
                    }
                } else {
                    binding.textHelpContent.visibility = View.GONE
                    binding.textBookInfo.text = entity.getTitle() + " " + entity.getChapter() + ":" + entity.getVerse()

                }
                // These steps run only after mCurrentItem is set; return then skips the finish
                // path.
                setSnippetKeyWord(entity)
                updateTitle()
                updateVisiblePreNextButton()
                setVerseIndex()
                return
            }
        }

        // Reached when the id at mIndex is missing or resolves to no BookItem.
        CLog.e("Error Index is not correct????")
        finish()
    }

    /**
     * pre holds the next item and prev the previous one. Index 0 labels only Next, the last index
     * labels only Prev, and any other index labels both; e.g. size 5 at index 4 loads only
     * mContentList[3]. Lists of one item or none get no labels.
     */
    fun updatePreNextButtonInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val size = mContentList.size
            if (size <= 1) return@launch

            val pre: BookItem?
            val prev: BookItem?

            if (mIndex == 0) {
                pre = mBibleDataManager.getBookItem(mContentList[mIndex + 1])
                prev = null
            }
            else if (mIndex == (size - 1)) {
                prev = mBibleDataManager.getBookItem(mContentList[mIndex - 1])
                pre = null
            }
            else {
                pre = mBibleDataManager.getBookItem(mContentList[mIndex + 1])
                prev = mBibleDataManager.getBookItem(mContentList[mIndex - 1])
            }

            prev?.let {
                updateUiForPreNextButtonInfo(binding.buttonPrev, it)
            }
            pre?.let {
                updateUiForPreNextButtonInfo(binding.buttonNext, it)
            }
        }
    }

    override fun updateTitle() {
        // R.string.title_search_result
        val searchResultName = String.format(getString(lib.bible.R.string.title_search_result), mIndex + 1, mContentList.size)
        binding.textTitle.text = searchResultName
    }

    suspend fun updateUiForPreNextButtonInfo(button: Button, item: BookItem) = withContext(Dispatchers.Main) {
        // Without a book abbreviation the label is just chapter:verse, e.g. "3:16"; otherwise the
        // abbreviation and a space come first.
        if (item.getBook()?.getAbbreviation() == null) {
            button.text = item.getChapter().toString() + ":" + item.getVerse()
        }
        else {
            button.text = item.getBook()?.getAbbreviation() + " " + item.getChapter() + ":" + item.getVerse()
        }
    }

    override fun updateVisiblePreNextButton() {
        // The base class runs first, then the button labels are refreshed for the new index.
        super.updateVisiblePreNextButton()
        updatePreNextButtonInfo()
    }
}
