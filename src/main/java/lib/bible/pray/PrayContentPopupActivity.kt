/*
 * Shows a list of content items, looked up by the ids passed in the launching intent, one at a
 * time, and lets the user page through them or step verse by verse through the primary Bible data.
 * The intent is read in onCreate, and onResume then draws the item at mIndex. A verse step
 * replaces the shown item with the neighbour in BibleDataManager, at the position held in
 * mVerseIndex. Favorite state is read and toggled on an IO coroutine and posted back to the main
 * thread. Done shows a full-screen ad, and the activity finishes when the ad closes or fails,
 * optionally opening the main screen first.
 */
package lib.bible.pray

import lib.page.core.AlarmSettings
import lib.page.core.BibleApp
import android.content.Intent
import android.os.Bundle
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
import lib.page.core.AppState
import lib.page.core.BibleApp2
import lib.page.core.BibleDataManager
import lib.page.core.ContentRepository
import lib.page.core.FontUtil
import lib.page.core.PronunciationDatabase
import lib.page.core.Prefs
import lib.page.core.ShareUtil
import lib.page.core.ThemeManager
import lib.page.core.ThemePrefsHolder
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Popup that pages through a list of content items
 */
@Suppress("DEPRECATION")
open class PrayContentPopupActivity: LockScreenActivity2() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later view
     * access uses the same binding.
     */
    val binding: ActivityContentPopupBinding by lazy {
        ActivityContentPopupBinding.inflate(layoutInflater)
    }

    /**
     * The item on screen, or null when the last lookup found nothing; the favorite and share
     * buttons do nothing while it is null.
     */
    var mCurrentItem: BookItem? = null

    /**
     * Assigned in init from the primary side name, and used only for stepping by verse index and
     * for resolving an item's index.
     */
    lateinit var mBibleDataManager : BibleDataManager

    /**
     * Taken from the "title" extra; when absent the title bar shows the list position instead.
     */
    var mTitle: String? = null
    /**
     * Content ids from the "list" extra; mIndex selects one of them, and its size drives the title
     * counter and the paging buttons.
     */
    val mContentList: MutableList<Int> = mutableListOf()

    /**
     * Current position in the content list
     */
    var mIndex = 0

    /**
     * Verse index used by the previous/next verse buttons
     */
    var mVerseIndex = 0
    /**
     * From the "edit_level" extra; passed with each id to ContentRepository.getItem.
     */
    var mLevel = 0

    /**
     * From the "is_move_main" extra; when true the main screen is started before this activity
     * finishes.
     */
    var isMoveMain = false

    /**
     * Falls back to an empty string when the setting is null, so the "ar" comparison in
     * updateContent(item) is simply false.
     */
    var type = BibleApp.settings().language ?: ""

    init {
        mBibleDataManager = BibleDataManager.getInstance(BibleApp.bibleSet.getPrimarySideName())
    }

    /**
     * parsingData must run before the first updateContent, which happens in onResume, or
     * mContentList would still be empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        ThemeManager.applyStatusBarColor(this)

        parsingData()

        // The stored Bible type, defaulting to gbibleType, picks the ad placement to preload:
        // gbibleType preloads "noti_popup", and any other type preloads "noti_popup_cck".
        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.gbibleType) {
            preloadAd("noti_popup")
        } else {
            preloadAd("noti_popup_cck")
        }

        initListener()
    }

    /**
     * Runs on every return to the screen, so the item at mIndex is reloaded, replacing any item
     * reached with the verse buttons, and theme and text settings changed elsewhere are applied.
     */
    override fun onResume() {
        super.onResume()

        updateContent()
        setFavoriteIcon()
        applyTheme()
        setTextSize()
    }

    /**
     * The old filter is cleared before the theme's app bar colour is applied to both verse arrows.
     */
    private fun applyTheme() {
        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        binding.buttonVersePrev.clearColorFilter()
        binding.buttonVerseNext.clearColorFilter()
        binding.buttonDone.setTextColor(ThemeManager.appBarColor)
        binding.buttonVersePrev.setColorFilter(ThemeManager.appBarColor)
        binding.buttonVerseNext.setColorFilter(ThemeManager.appBarColor)

    }

    /**
     * bundle value processing
     */
    private fun parsingData() {
        // The intent must carry a serializable list of Int under "list"; the cast assumes it.
        val intent = intent
        mIndex = intent.getIntExtra("idx", 0)
        mLevel = intent.getIntExtra("edit_level", 0)
        isMoveMain = intent.getBooleanExtra("is_move_main", false)

        mTitle = intent.getStringExtra("title")

        // Clearing first keeps ids from being added twice if this runs again.
        mContentList.clear()
        (intent.getSerializableExtra("list") as MutableList<Int>).let {
            mContentList.addAll(it)
        }
    }

    /**
     * Size and weight come from AlarmSettings and are reapplied in each onResume.
     */
    private fun setTextSize() {
        binding.textMainContent.setTextSize(AlarmSettings.getTextSize())

        if (AlarmSettings.isBold()) {
            FontUtil.setFont(binding.textMainContent, "sans-serif-medium", FontUtil.Style.BOLD)
        } else {
            FontUtil.setFont(binding.textMainContent, "sans-serif-medium")
        }
    }

    fun initListener() {
        onClickButtonFavorite()
        onClickButtonShare()
        onClickClose()
        onClickVersePrev()
        onClickVerseNext()
        onClickButtonNext()
        onClickButtonPrev()
    }

    /**
     * The toggle runs on IO and returns the new state, which selectFavoriteIcon applies on the
     * main thread.
     */
    fun onClickButtonFavorite() {
        binding.buttonFavorite.setOnClickListener {
            mCurrentItem?.let {
                lifecycleScope.launch(Dispatchers.IO) {
                    val isSetFavorite: Boolean = ContentRepository.toggleFavorite(it)
                    selectFavoriteIcon(isSetFavorite)
                }
            }
        }
    }

    /**
     * There is no bound check here; updateVisiblePreNextButton hides this button on the last item,
     * which keeps mIndex within the list.
     */
    fun onClickButtonNext() {
        binding.buttonNext.setOnClickListener {
            mIndex++

            updateContent()
        }
    }

    fun onClickButtonPrev() {
        binding.buttonPrev.setOnClickListener {
            mIndex--
            updateContent()
        }

    }
   
    /**
     * The share text is built from the current item and the google_url_1 string, then offered
     * through a system chooser.
     */
    fun onClickButtonShare() {
        binding.buttonShare.onThrottleClick {
            mCurrentItem?.let { cur ->
                val intent = Intent(Intent.ACTION_SEND)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"

                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    ShareUtil.buildShareText(this, cur, getString(R.string.google_url_1))
                )

                startActivity(
                    Intent.createChooser(
                        intent, resources.getString(
                            R.string.des_select_app_for_share
                        )
                    )
                )
            }
        }
    }

    /**
     * done button click handler
     */
    fun onClickClose() {
        // The sound pair depends on whether the main Bible is the Quran type, and the ad placement
        // on the stored Bible type; both ad outcomes end the same way.
        binding.buttonDone.onThrottleClick {

            val isArabic = BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()

            val (resIdStart, resIdRepeat) = if (isArabic) {
                R.raw.quran_basic_start to R.raw.quran_basic_repeat
            } else {
                R.raw.basic_start to R.raw.basic_repeat
            }

            val bibleType =
                if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType) == BibleSelectActivity.kbibleType) {
                    "cck"
                } else {
                    ""
                }

            // For example, a kbibleType setting gives "noti_popup_cck", and any other setting
            // gives "noti_popup".
            val displayLocation = if (bibleType.isBlank()) "noti_popup" else "noti_popup_$bibleType"

            EventLogger.sendEventLog("click_button_done_pray_content_popup")

            showNativeFullScreenAds(object: AdDialog.Listener {
                override fun onFail() {
                    if (isMoveMain) {
                        AppState.startMain(this@PrayContentPopupActivity)
                    }
                    finish()
                }

                override fun onDismiss() {
                    if (isMoveMain) {
                        AppState.startMain(this@PrayContentPopupActivity)
                    }
                    finish()
                }

            }, displayLocation, resIdStart, resIdRepeat, "")
        }
    }

    /**
     * Steps one position forward in BibleDataManager, separate from mContentList; mVerseIndex
     * moves only after the item is shown. A null result clears mCurrentItem but leaves the old
     * text on screen.
     */
    fun onClickVerseNext() {
        binding.buttonVerseNext.setOnClickListener {
            val target = mVerseIndex + 1

            updateContent(mBibleDataManager.getItemAt(target))
            mVerseIndex = target

        }
    }

    fun onClickVersePrev() {
       binding.buttonVersePrev.setOnClickListener {
           val target = mVerseIndex - 1

           updateContent(mBibleDataManager.getItemAt(target))
           mVerseIndex = target
        }
    }

    /**
     * Callers run on IO, so the selected state is set on the main dispatcher.
     */
    suspend fun selectFavoriteIcon(isSetFavorite: Boolean) {
        withContext(Dispatchers.Main) {
            binding.buttonFavorite.isSelected = isSetFavorite
        }
    }

    internal fun setFavoriteIcon() {
        mCurrentItem?.let { item ->
            lifecycleScope.launch(Dispatchers.IO) {
                val isFavorite: Boolean = ContentRepository.isFavorite(item)
                selectFavoriteIcon(isFavorite)
            }
        }
    }

    /**
     * Finds the shown item in BibleDataManager by chapter, verse and title, and stores its id so
     * the verse buttons step from that item. If no match is found, mVerseIndex keeps its old
     * value.
     */
    fun setVerseIndex() {
        mCurrentItem?.let { cur ->
            lifecycleScope.launch(Dispatchers.IO) {
                val chapter = cur.chapter
                val verse = cur.verse
                val title = cur.title

                mBibleDataManager.findItem(chapter, verse, title)?.let {
                    mVerseIndex = it.id
                }
            }
        }
    }

    /**
     * Loads the id at mIndex for mLevel. For the Quran type it shows the chapter name above the
     * formatted title; otherwise it shows e.g. title John, chapter 3, verse 16 as "John 3:16".
     */
    open fun updateContent() {
        mCurrentItem = ContentRepository.getItem(mLevel, mContentList[mIndex])
        if (mCurrentItem == null) {
            // With no item, only the paging buttons are refreshed and the old text stays.
            updateVisiblePreNextButton()
            return
        }
        mCurrentItem?.let { curMs ->
            if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
                val bookName: String = BibleApp.bibleSet.getChapterName(curMs.chapter) ?: ""
                binding.textBookInfo.text =
                    "$bookName\n" + BibleApp.formatVerseTitle(
                        curMs.title, curMs.chapter, curMs.verse
                    )
            } else {
                binding.textBookInfo.text = "${curMs.title} ${curMs.chapter}:${curMs.verse}"
            }

            binding.textMainContent.text = curMs.contents
            binding.textHelpContent.visibility = View.GONE

            updateTitle()
            updateVisiblePreNextButton()
            setFavoriteIcon()
            setVerseIndex()
        }
    }

    /**
     * Shows the given title, or the position in the list when there is none
     */
    open fun updateTitle() {
        // For example, mIndex 2 in a list of 5 shows "3/5".
        if (mTitle == null) {
            binding.textTitle.text = "${mIndex + 1}/${mContentList.size}"
        } else {
            binding.textTitle.text = mTitle
        }
    }

    /**
     * With 0 or 1 items, both buttons are removed from the layout. Otherwise, INVISIBLE keeps the
     * space at the ends: in a list of 3, index 0 hides Prev, index 2 hides Next, and index 1 shows
     * both.
     */
    open fun updateVisiblePreNextButton() {
        val contentListSize = mContentList.size

        if (contentListSize == 0) {
            binding.buttonPrev.visibility = View.GONE
            binding.buttonNext.visibility = View.GONE
        } else {
            binding.buttonPrev.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.VISIBLE

            if (contentListSize == 1) {
                binding.buttonPrev.visibility = View.GONE
                binding.buttonNext.visibility = View.GONE
            } else {
                if (mIndex == 0) {
                    binding.buttonPrev.visibility = View.INVISIBLE
                } else if (mIndex == contentListSize - 1) {
                    binding.buttonNext.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Unlike the no-argument version, this takes the item's own id as the verse index; for a
     * negative id it only queries by chapter, verse and title to log the match.
     */
    fun setVerseIndex(item: BookItem) {
        if (item == null) return

        lifecycleScope.launch(Dispatchers.IO) {
            // items without a verse index are looked up again and logged
            if (item.id < 0) {
                val newMbs = mBibleDataManager.findItem(item.chapter, item.verse, item.title)
                if (newMbs != null)
                    CLog.d("JSMITH", "re query:" + newMbs.id + ", " + newMbs.title + " " + newMbs.chapter + ":" + newMbs.verse + " " + newMbs.contents)
            }
            mVerseIndex = item.id
        }
    }

    /**
     * Shows the given item directly and does not touch mIndex, so the paging buttons and title
     * still reflect the list position.
     */
    fun updateContent(item: BookItem?) {
        mCurrentItem = item
        mCurrentItem?.let { curMs ->
            if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
                val bookName: String = BibleApp.bibleSet.getChapterName(curMs.chapter) ?: ""
                binding.textBookInfo.text =
                    "$bookName\n" + BibleApp.formatVerseTitle(
                        curMs.title,
                        curMs.chapter,
                        curMs.verse
                    )

                // Help text is shown only for an Arabic-language version with a sub-version; if no
                // text exists for the verse, the view is hidden.
                if (BibleApp.keys.googleApiKey.isNotEmpty() && type.equals("ar")) {
                    // The preference defaults to PronunciationDatabase.isDebug, and the help text
                    // appears only if a pronunciation exists for the item's id.
                    if (Prefs.getBoolean(PronunciationDatabase.showPronunciationKey, PronunciationDatabase.isDebug)) {
                        binding.textHelpContent.visibility = View.GONE
                        PronunciationDatabase.getInstance()?.let {
                            it.getPronunciation(curMs.id)?.let { helpText ->
                                binding.textHelpContent.text = helpText
                                binding.textHelpContent.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        binding.textHelpContent.visibility = View.GONE
                    }

                } else {
                    binding.textHelpContent.visibility = View.GONE
                }

            } else {
                binding.textBookInfo.text = BibleApp.formatVerseTitle(
                    curMs.title,
                    curMs.chapter,
                    curMs.verse
                )
            }
            // This assignment comes after both branches, so the book info always ends as "title
            // chapter:verse".
            binding.textBookInfo.text = "${curMs.title} ${curMs.chapter}:${curMs.verse}"
            binding.textMainContent.text = curMs.contents
            updateTitle()
            updateVisiblePreNextButton()
            setFavoriteIcon()

            // Keeps mVerseIndex in step with the item just shown, so the next step moves on from
            // it.
            setVerseIndex(curMs)
        }
    }
}
