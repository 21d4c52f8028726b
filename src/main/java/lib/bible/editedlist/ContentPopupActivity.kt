/*
 * Shows saved verses one at a time in a popup. The list of content ids, the level and the start
 * position come from the launching intent. onCreate reads the intent, preloads an ad, wires the
 * buttons and styles the text, and onResume draws the item at mIndex through updateContent. List
 * prev/next move mIndex through mContentList, while verse prev/next move mVerseIndex through the
 * book source chosen by isSide and draw through updateContent(BookItem?). The done button shows a
 * full-screen ad and then closes, opening the main screen first when isMoveMain is set.
 */
package lib.bible.editedlist

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.ActivityContentPopupBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.AlarmSettings
import lib.page.core.BibleApp
import lib.page.core.BookContentState
import lib.page.core.ContentRepository
import lib.page.core.FontUtil
import lib.page.core.PronunciationDatabase
import lib.page.core.MainContentState
import lib.page.core.ModeConstants
import lib.page.core.Prefs
import lib.page.core.ShareUtil
import lib.page.core.ThemeManager
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Open so that a subclass can override updateContent, updateTitle and updateVisiblePreNextButton,
 * which are the hooks that redraw the screen.
 */
open class ContentPopupActivity : LockScreenActivity2() {
    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every view
     * reference below depends on onCreate having run.
     */
    val binding: ActivityContentPopupBinding by lazy {
        ActivityContentPopupBinding.inflate(layoutInflater)
    }

    /**
     * Passed with each content id to ContentRepository.getItem to load the item shown for a list
     * position.
     */
    var mLevel = 0
    var mTitle: String? = null
    /**
     * Position in mContentList. The prev/next buttons change it without a bounds check, and it
     * stays in range because updateVisiblePreNextButton hides the button at each end of the list.
     */
    var mIndex: Int = 0
    var mIndexPos: Int = 0
    var isMoveMain: Boolean = false
    /**
     * Filled only by parsingData, which clears it first so a repeated parse does not append
     * duplicates.
     */
    val mContentList: MutableList<Int> = ArrayList()
    /**
     * Id of the shown verse in the book source. setVerseIndex writes it from an IO coroutine, so
     * it can lag a moment behind mCurrentItem.
     */
    var mVerseIndex: Int = 0
    /**
     * Null when the repository or a verse lookup finds nothing, and the share and favourite clicks
     * then return without doing anything.
     */
    var mCurrentItem: BookItem? = null
    /**
     * When true, verse lookups go to MainContentState instead of BookContentState.bookItemManager.
     */
    var isSide: Boolean = false

    var type: String = ""

    /**
     * Read once when the activity is constructed, so updateContent(BookItem?) does not see a
     * language change made later in this activity's life.
     */
    init {
        type = BibleApp.settings().language
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initialize and the other setup calls, because they all write to views
        // owned by binding.
        setContentView(binding.root)

        // 테마 상태바
        ThemeManager.applyStatusBarColor(this)

        // Only reads the intent here; nothing is drawn until onResume calls updateContent.
        initialize()

        // Prefs.getInt falls back to gbibleType, so when nothing is stored the comparison is true
        // and the key is "noti_popup".
        val prefKey =
            if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType) "noti_popup" else "noti_popup_cck"
        preloadAd(prefKey)

        initListener()
        applyTheme()
        setTextSize()

        setTextDirection()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 테마 적용
    private fun applyTheme() {
        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        binding.buttonVersePrev.clearColorFilter()
        binding.buttonVerseNext.clearColorFilter()
        binding.buttonDone.setTextColor(ThemeManager.appBarColor)
        binding.buttonVersePrev.setColorFilter(ThemeManager.appBarColor)
        binding.buttonVerseNext.setColorFilter(ThemeManager.appBarColor)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 초기화
    private fun initialize() {
        parsingData()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 즐겨찾기 리스트 파싱
    /**
     * 데이터 파싱
     */
    private fun parsingData() {
        // Missing extras fall back to index 0, level 0, false flags and a null title, and a null
        // title makes updateTitle show a counter instead.
        val intent = getIntent()
        mIndex = intent.getIntExtra("idx", 0)
        mLevel = intent.getIntExtra("edit_level", 0)
        isMoveMain = intent.getBooleanExtra("is_move_main", false)
        mTitle = intent.getStringExtra("title")
        isSide = intent.getBooleanExtra("is_side", false)

        // Only the presence of the key matters here, and its value is never read.
        if (intent.hasExtra("push_noti")) {
            EventLogger.sendEventLog("user_click_noti")
        }

        // The "list" extra must exist and be a list of Int, because the cast has no fallback.
        mContentList.clear()
        (intent.getSerializableExtra("list") as MutableList<Int>).let { list ->
            mContentList.addAll(list)

            Log.d("popup_log", "mlist >> 0  ::   ${list[0]}")
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 방향설정 (rtl, ltr)
    private fun setTextDirection() {
        // Arabic, Hebrew, Urdu and Farsi get right-to-left text and every other language gets
        // left-to-right; updateContent repeats this check each time it draws.
        val language = BibleApp.settings().language

        if (language == "ar" || language == "he" || language == "ur" || language == "fa")
            binding.textMainContent.textDirection = View.TEXT_DIRECTION_RTL
        else
            binding.textMainContent.textDirection = View.TEXT_DIRECTION_LTR
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 글꼴 크기 설정
    private fun setTextSize() {
        // The main text and the help text share one size and one weight, so both always look the
        // same.
        binding.textMainContent.textSize = AlarmSettings.getTextSize()
        binding.textHelpContent.textSize = AlarmSettings.getTextSize()

        if (AlarmSettings.isBold()) {
            FontUtil.setFont(binding.textMainContent, "sans-serif-medium", FontUtil.Style.BOLD)
            FontUtil.setFont(binding.textHelpContent, "sans-serif-medium", FontUtil.Style.BOLD)
        } else {
            FontUtil.setFont(binding.textMainContent, "sans-serif-medium")
            FontUtil.setFont(binding.textHelpContent, "sans-serif-medium")
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 리스너 초기화
    fun initListener() {
        onClickButtonPrev()
        onClickButtonNext()
        onClickButtonFavorite()
        onClickButtonShare()

        onClickClose()

        onClickVersePrev()
        onClickVerseNext()
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 좋아요 버튼 클릭
    fun onClickButtonFavorite() {
        // The throttled click guards against taps arriving too fast. toggleFavorite returns the
        // new state, and the icon is set from that return value without reading the repository
        // again.
        binding.buttonFavorite.onThrottleClick {
            mCurrentItem ?: return@onThrottleClick
            val toggle = ContentRepository.toggleFavorite(mCurrentItem!!)
            lifecycleScope.launch(Dispatchers.Main)
            {
                selectFavoriteIcon(toggle)
            }

        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // '다음'버튼 클릭
    fun onClickButtonNext() {
        // Moves to the next list position and redraws straight away from mContentList.
        binding.buttonNext.setOnClickListener {
            mIndex++
            updateContent()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // '이전'버튼 클릭
    fun onClickButtonPrev() {
        binding.buttonPrev.setOnClickListener {
            mIndex--
            updateContent()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 공유버튼 클릭
    fun onClickButtonShare() {
        binding.buttonShare.onThrottleClick {
            mCurrentItem ?: return@onThrottleClick
            val intent = Intent(Intent.ACTION_SEND)
            // The text is wrapped in a chooser, so the user picks the app that receives it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                ShareUtil.buildShareText(this, mCurrentItem!!, getString(R.string.google_url_1))
            )
            startActivity(Intent.createChooser(intent, resources.getString(R.string.des_select_app_for_share)))
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 확인버튼 클릭
    fun onClickClose() {
        binding.buttonDone.onThrottleClick {
            // When the main type is the Quran type, Quran-specific raw sounds are passed to the
            // ad, and the basic ones are passed otherwise.
            val isQuran = BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()
            val themeType = if (isQuran) R.raw.quran_basic_start else R.raw.basic_start
            val audioType = if (isQuran) R.raw.quran_basic_repeat else R.raw.basic_repeat
            // This yields "cck" only when the stored type equals kbibleType, which makes pre
            // "noti_popup_cck", and otherwise pre is "noti_popup".
            val bibleType =
                if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.kbibleType) "cck" else ""

            val pre = if (bibleType.isBlank()) "noti_popup" else "noti_popup_$bibleType"

            // Analytics Section
            EventLogger.sendEventLog("click_button_done_content_popup")

            // Both outcomes run the same steps, so the popup closes whether the ad is dismissed or
            // fails to show.
            showNativeFullScreenAds(object : AdDialog.Listener {
                override fun onDismiss() {
                    if (isMoveMain)
                        BibleApp.openMain(this@ContentPopupActivity)
                    finish()
                }

                override fun onFail() {
                    if (isMoveMain)
                        BibleApp.openMain(this@ContentPopupActivity)
                    finish()
                }

            }, pre, themeType, audioType, "")
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // '다음 구절'버튼 클릭
    fun onClickVerseNext() {
        binding.buttonVerseNext.onThrottleClick {
            // Steps to the next id in the book source, for example mVerseIndex 41 requests item
            // 42. mVerseIndex advances even if no item is found, and the null then clears
            // mCurrentItem.
            val index = mVerseIndex + 1
            val bookItem = if (!isSide) BookContentState.bookItemManager.getItemById(index) else MainContentState.getItem(index)

            updateContent(bookItem)
            mVerseIndex = index
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // '이전 구절'버튼 클릭
    fun onClickVersePrev() {
        binding.buttonVersePrev.onThrottleClick {

            // Mirrors the next-verse handler with mVerseIndex - 1.
            val index = mVerseIndex - 1
            val bookItem = if (!isSide) BookContentState.bookItemManager.getItemById(index) else MainContentState.getItem(index)

            updateContent(bookItem)
            mVerseIndex = index
        }
    }

    /**
     * Runs after every resume, including the return from the share chooser, so the screen always
     * goes back to the list item at mIndex and any verse stepping is dropped.
     */
    override fun onResume() {
        super.onResume()

        updateContent()
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 좋아요 버튼 이미지 설정
    suspend fun selectFavoriteIcon(isFavorite: Boolean) {
        // Switches to Main so the IO coroutine in setFavoriteIcon can call this function safely.
        withContext(Dispatchers.Main) {
            binding.buttonFavorite.isSelected = isFavorite
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 즐겨찾기 아이콘 설정
    internal fun setFavoriteIcon() {
        // mCurrentItem is read inside the coroutine, so this uses whatever item is current when
        // the IO work starts.
        lifecycleScope.launch(Dispatchers.IO) {
            val item = mCurrentItem ?: return@launch

            val isFavorite = ContentRepository.isFavorite(item)
            selectFavoriteIcon(isFavorite)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 구절단위 인덱스 설정
    fun setVerseIndex() {
        // Finds the verse by chapter, verse and title in the active book source and stores its id.
        // Until that finishes, the verse buttons step from the old mVerseIndex.
        lifecycleScope.launch(Dispatchers.IO) {
            val current = mCurrentItem ?: return@launch
            val item = if (!isSide) {
                BookContentState.bookItemManager.getBookItem(current.chapter, current.verse, current.title)
            } else {
                MainContentState.getBookItem(current.chapter, current.verse, current.title)
            } ?: return@launch

            mVerseIndex = item.id
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 화면 변경
    open fun updateContent() {
        // Turns the list position into a content id, which is used with mLevel to load the item
        // and later as the pronunciation key.
        val contentItemType = mContentList[mIndex]
        mCurrentItem = ContentRepository.getItem(mLevel, contentItemType)
        // The prev/next buttons are still refreshed, but the text, title and favourite icon keep
        // their previous values.
        if (mCurrentItem == null) {
            updateVisiblePreNextButton()
            return
        }

        // 성경 유형 가져오기
        val bibleType = BibleApp.settings().mainBibleType()
        val altBibleType = BibleApp.settings().quranBibleType()

        // In Quran mode the book name is placed above the verse title, using chapter - 1 as the
        // index, so chapter 2 reads getAllBooks()[1], and an index out of range gives an empty
        // name.
        if (bibleType == altBibleType) {
            val name: String = BookContentState.bookItemManager.getAllBooks().getOrNull(mCurrentItem!!.chapter - 1)?.title ?: ""
            binding.textBookInfo.text = name + "\n" + BibleApp.formatVerseTitle(mCurrentItem!!.title, mCurrentItem!!.chapter, mCurrentItem!!.verse)
        } else {
            binding.textBookInfo.text = BibleApp.formatVerseTitle(mCurrentItem!!.title, mCurrentItem!!.chapter, mCurrentItem!!.verse)
        }
        binding.textMainContent.text = mCurrentItem!!.contents

        val language = BibleApp.settings().language
        CLog.d("popup_debug", "11111 type $language")
        CLog.d("popup_debug", "11111 language ${binding.textMainContent.textLocale.language}")

        if (language == "ar" || language == "he" || language == "ur" || language == "fa") {
            binding.textMainContent.textDirection = View.TEXT_DIRECTION_RTL
            CLog.d("popup_debug", "2222 b ${BibleApp.keys.googleApiKey.isNotEmpty()}")
            // The help text is only shown when an API key is present and the pref is available.
            // When str is null the view is hidden.
            if (BibleApp.keys.googleApiKey.isNotEmpty() && Prefs.getBoolean(PronunciationDatabase.showPronunciationKey, PronunciationDatabase.isDebug)) {
                CLog.d("popup_debug", "3333 data ${PronunciationDatabase.getInstance()?.getPronunciation(contentItemType)}")

                // A null database instance also yields null here, which hides the help view.
                val str = PronunciationDatabase.getInstance()?.getPronunciation(contentItemType)
                if (str != null) {
                    binding.textHelpContent.visibility = View.VISIBLE
                    binding.textHelpContent.text = str
                } else {
                    binding.textHelpContent.visibility = View.GONE
                }
            } else {
                CLog.d("popup_debug", "3333 gone $language")
                binding.textHelpContent.visibility = View.GONE
            }
        } else {
            binding.textMainContent.textDirection = View.TEXT_DIRECTION_LTR
        }
        // The refresh runs after the text is set: title, arrows, the favourite icon read on IO,
        // then mVerseIndex so the verse buttons continue from this item.
        updateTitle()
        updateVisiblePreNextButton()
        setFavoriteIcon()
        setVerseIndex()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 타이틀 설정
    open fun updateTitle() { // 타이틀 설정
        // With no title from the intent a position counter is shown, so mIndex 2 in a list of 5
        // gives "3/5".
        if (mTitle == null) {
            binding.textTitle.text = "${mIndex + 1}/${mContentList.size}"
        } else {
            binding.textTitle.text = mTitle
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 이전, 다음버튼 상태 설정
    open fun updateVisiblePreNextButton() { // 버튼 설정
        // Empty or single-item lists remove both arrows with GONE. At the ends the arrows use
        // INVISIBLE so they keep their space, so for size 3 and mIndex 2 only Next is hidden.
        val size = mContentList.size
        if (size == 0) {
            binding.buttonPrev.visibility = View.GONE
            binding.buttonNext.visibility = View.GONE
        } else {
            binding.buttonPrev.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.VISIBLE

            if (size == 1) {
                binding.buttonPrev.visibility = View.GONE
                binding.buttonNext.visibility = View.GONE
            } else {
                if (mIndex == 0) {
                    binding.buttonPrev.visibility = View.INVISIBLE
                } else if (mIndex == (size - 1)) {
                    binding.buttonNext.visibility = View.INVISIBLE
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 장, 절 인덱스 설정
    fun setVerseIndex(bookItem: BookItem) {
        // mVerseIndex always ends up as the id of the given item, set from an IO coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            if (bookItem.id < 0) {
                if (!isSide) {
                    BookContentState.bookItemManager.getBookItem(bookItem.chapter, bookItem.verse, bookItem.title)
                } else {
                    MainContentState.getBookItem(bookItem.chapter, bookItem.verse, bookItem.title)
                }
            }

            mVerseIndex = bookItem.id
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 화면 변경
    fun updateContent(bookItem: BookItem?) {
        // The item is assigned before the null check, so a failed lookup clears mCurrentItem and
        // disables share and favourite while the old text stays on screen.
        mCurrentItem = bookItem
        bookItem ?: return

        // 성경 유형 가져오기
        val bibleType = BibleApp.settings().mainBibleType()
        val altBibleType = BibleApp.settings().quranBibleType()

        if (bibleType == altBibleType) {
            val name = BookContentState.bookItemManager.getAllBooks().getOrNull(bookItem.chapter - 1)?.title ?: ""
            binding.textBookInfo.text = name + "\n" + BibleApp.formatVerseTitle(bookItem.title, bookItem.chapter, bookItem.verse)

            // This path uses the language captured at construction and accepts only "ar". It keys
            // the pronunciation by the verse id rather than the content id, and it does not change
            // the text direction.
            if (BibleApp.keys.googleApiKey.isNotEmpty() && type == "ar") {
                if (Prefs.getBoolean(PronunciationDatabase.showPronunciationKey, PronunciationDatabase.isDebug)) {
                    val str =
                        PronunciationDatabase.getInstance()?.getPronunciation(
                            bookItem.id
                        )
                    if (str != null) {
                        binding.textHelpContent.setText(
                            str
                        )
                        binding.textHelpContent.visibility = View.VISIBLE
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
            binding.textBookInfo.text = BibleApp.formatVerseTitle(bookItem.title, bookItem.chapter, bookItem.verse)
        }
        binding.textMainContent.text = bookItem.contents

        // Same refresh order as updateContent(), except that the verse index comes directly from
        // the given item.
        updateTitle()
        updateVisiblePreNextButton()
        setFavoriteIcon()
        setVerseIndex(bookItem)
    }
}
