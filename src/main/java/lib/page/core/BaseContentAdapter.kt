/*
 * Renders up to five verses of a main or side reading screen into the views of a
 * LayoutMainContentBinding, for subclasses that add their own binding of recommendation items. A
 * caller first calls attachFragment, which sets the fragment and creates currentItemList, then
 * bindMainLayout, bindSideLayout or setupViews, which copy every view from the binding; the update
 * methods depend on both. Each of updateContent, updateRecommendContent and updateEditContent
 * replaces the contents of currentItemList and hides all blocks through hideAllViews. It then
 * styles and fills block i + 1 for item i through applyTextStyle and showItem. Text direction
 * turns right-to-left for the language codes ar, he, ur and fa. In Quran mode a help line per
 * block shows a pronunciation from PronunciationDatabase, and updateContent also posts chapter and
 * quiz events from a background coroutine.
 */
package lib.page.core

import android.content.Intent
import android.database.Cursor
import android.database.SQLException
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.data.BookItem
import lib.bible.databinding.LayoutMainContentBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

/**
 * 메인 성경 콘텐츠 렌더러의 기본 클래스.
 */
abstract class BaseContentAdapter {

    /**
     * Set only by attachFragment. Every update method, openAiChat and the click handlers read it,
     * so calling them before attachFragment throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: MainFragment
    /**
     * Computed once in attachFragment from isQuranApp. It decides whether the help views are
     * styled and whether showParsedText can show a pronunciation.
     */
    protected var isQuran = false
    /**
     * This class only reads it, and hasDataManager tells whether it is set. getRepo, setupViews
     * and the background checks in updateContent read it without that test.
     */
    lateinit var bibleDataManager: BookItemManager
    /**
     * Stays null unless attachFragment runs in Quran mode and the primary bible has a database
     * path. When it is null, showParsedText skips its fallback lookup for items with id -1.
     */
    protected var searchHelper: BibleDbHelper? = null
    /**
     * Language code of the primary bible, refreshed by bindMainLayout and updateContent.
     */
    protected var primaryLanguage = ""
    /**
     * Language code of the side bible. bindSideLayout sets it to its type argument; bindMainLayout
     * and updateContent read it from the bible set.
     */
    protected var secondaryLanguage = ""

    val dataManager: BookItemManager
        get() = bibleDataManager

    /**
     * Created empty by attachFragment, then cleared and refilled in place by each update method.
     * As a result, items, firstItem, getSelectedItems and openAiChat see the last rendered list,
     * and for recommendations that list holds each item's bookItem.
     */
    lateinit var currentItemList: MutableList<BookItem>

    val items: List<BookItem>
        get() = currentItemList

    /**
     * Null when the list is empty, for example after updateContent with no items.
     */
    val firstItem: BookItem?
        get() = if (currentItemList.size > 0) currentItemList[0] else null

    /** What the content shows now (MainContentState.DEFAULT or .RECOMMEND). */
    var contentState: Int = MainContentState.DEFAULT
        /**
         * Only onContentStateChanged changes it.
         */
        private set

    /**
     * Lets callers test the lateinit manager before calling getRepo, which would otherwise throw.
     */
    fun hasDataManager(): Boolean = this::bibleDataManager.isInitialized

    /** The repository the shown verses come from: this presenter's book item manager. */
    fun getRepo(): BookItemManager = bibleDataManager

    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    open fun onIndexChanged(position: Int) {}
    open fun onBookChanged(bookName: String?, bookIndex: Int?) {}

    // Views
    lateinit var container: LinearLayout
    /**
     * Block n (1 to 5) is shown by making layoutContent n visible, and the btnExtra, textTitle and
     * textMainContent with the same number belong to that block. The spaces are numbered 2 to 5,
     * so there is no space1.
     */
    lateinit var layoutContent1: LinearLayout
    lateinit var btnExtra1: TextView
    lateinit var textTitle1: TextView
    lateinit var textMainContent1: TextView
    lateinit var space2: Space
    lateinit var layoutContent2: LinearLayout
    lateinit var btnExtra2: TextView
    lateinit var textTitle2: TextView
    lateinit var textMainContent2: TextView
    lateinit var space3: Space
    lateinit var layoutContent3: LinearLayout
    lateinit var btnExtra3: TextView
    lateinit var textTitle3: TextView
    lateinit var textMainContent3: TextView
    lateinit var space4: Space
    lateinit var layoutContent4: LinearLayout
    lateinit var btnExtra4: TextView
    lateinit var textTitle4: TextView
    lateinit var textMainContent4: TextView
    lateinit var space5: Space
    lateinit var layoutContent5: LinearLayout
    lateinit var btnExtra5: TextView
    lateinit var textTitle5: TextView
    lateinit var textMainContent5: TextView
    /**
     * Pronunciation lines, one per block. Only showParsedText sets their visibility, and only
     * Quran mode styles them.
     */
    lateinit var textHelpContent1: TextView
    lateinit var textHelpContent2: TextView
    lateinit var textHelpContent3: TextView
    lateinit var textHelpContent4: TextView
    lateinit var textHelpContent5: TextView
    /**
     * Made visible only at the end of an update method, and the conditions differ between
     * updateContent, updateRecommendContent and updateEditContent.
     */
    lateinit var btnVerseAi: TextView

    /**
     * Must run before any update method because it creates currentItemList. Calling it again
     * replaces the list with a new empty one, while the views keep their text until the next
     * update.
     */
    open fun attachFragment(mainFragment: MainFragment) {
        this.fragment = mainFragment
        isQuran = isQuranApp()
        currentItemList = mutableListOf()
        if (isQuran) {
            // The helper is opened on the primary bible's database; a null path leaves
            // searchHelper null.
            val dbPath = BibleApp.bibleSet.getDbPath(BibleApp.bibleSet.getPrimarySideName())
            if (dbPath != null) {
                searchHelper = BibleDbHelper(dbPath, 1)
            }
        }
    }

    /** 추천 아이템 바인딩 (타입별 커스터마이징) */
    abstract fun bindRecommendItem(item: RecommendContent, index: Int, isSideScreen: Boolean)

    /** 추천 항목에서 검색 결과 화면을 엽니다. */
    fun sendRecommendClick(lastReaderPosition: Int, searchResultIndex: Int, isSideScreen: Boolean) {
        EventLogger.sendEventLog("click_button_recommend_extra")
        // Opens the search result screen with index 0, an empty search word and a one-element list
        // holding lastReaderPosition. The is_side flag carries the opposite of isSideScreen.
        val sendData = Bundle()
        sendData.putInt("idx", 0)
        sendData.putString("search_word", "")
        sendData.putBoolean("is_side", !isSideScreen)
        sendData.putSerializable("list", mutableListOf(lastReaderPosition) as Serializable)
        BibleApp.openSearchResult(sendData)
    }

    /**
     * Builds a BookItem from the first row only and closes the cursor; an empty cursor gives null.
     * Every exception is swallowed, so a failure before the item is built also gives null. The
     * method locks on this adapter, so concurrent callers read cursors one at a time.
     */
    @Synchronized
    fun cursorToBookItem(cursor: Cursor): BookItem? {
        var bookItem: BookItem? = null
        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                bookItem = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (e: SQLException) {
        } catch (th: Throwable) {
        }
        return bookItem
    }

    fun onDetach() {}

    fun isQuranApp(): Boolean {
        // Quran mode needs both a package name containing quickquran and the pronunciation
        // preference, which defaults to PronunciationDatabase.isDebug. A null package name throws
        // here.
        val packName = BibleApp.appPackageName!!
        return packName.contains("quickquran") && Prefs.getBoolean(PronunciationDatabase.showPronunciationKey, PronunciationDatabase.isDebug)
    }

    /**
     * Opens AiChatActivity with isAnswer set to true and a copy of currentItemList as a parcelable
     * array list.
     */
    fun openAiChat() {
        val intent = Intent(fragment.context, AiChatActivity::class.java)
        intent.putExtra("isAnswer", true)
        intent.putParcelableArrayListExtra("mCurrentItemList", ArrayList(currentItemList))
        fragment.context?.startActivity(intent)
    }

    /**
     * Binds the main screen. It reads the primary language, copies every view from the binding,
     * hides all blocks and sets text direction. It then installs the tap and long-press handlers
     * and reads the side language. The views must be assigned before hideAllViews, because it
     * reads them all.
     */
    fun bindMainLayout(binding: LayoutMainContentBinding) {
        primaryLanguage = BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getPrimarySideName())
        CLog.d("gmlddus", "type  $primaryLanguage")

        container = binding.root
        layoutContent1 = binding.layoutContent1
        btnExtra1 = binding.btnExtra1
        textTitle1 = binding.textTitle1
        textMainContent1 = binding.textMainContent1
        space2 = binding.space2
        layoutContent2 = binding.layoutContent2
        btnExtra2 = binding.btnExtra2
        textTitle2 = binding.textTitle2
        textMainContent2 = binding.textMainContent2
        space3 = binding.space3
        layoutContent3 = binding.layoutContent3
        btnExtra3 = binding.btnExtra3
        textTitle3 = binding.textTitle3
        textMainContent3 = binding.textMainContent3
        space4 = binding.space4
        layoutContent4 = binding.layoutContent4
        btnExtra4 = binding.btnExtra4
        textTitle4 = binding.textTitle4
        textMainContent4 = binding.textMainContent4
        space5 = binding.space5
        layoutContent5 = binding.layoutContent5
        btnExtra5 = binding.btnExtra5
        textTitle5 = binding.textTitle5
        textMainContent5 = binding.textMainContent5

        textHelpContent1 = binding.textHelpContent1
        textHelpContent2 = binding.textHelpContent2
        textHelpContent3 = binding.textHelpContent3
        textHelpContent4 = binding.textHelpContent4
        textHelpContent5 = binding.textHelpContent5

        btnVerseAi = binding.btnAi

        hideAllViews()

        // The same four codes mark right-to-left text throughout this class; any other code gives
        // left-to-right.
        if (primaryLanguage == "ar" || primaryLanguage == "he" || primaryLanguage == "ur" || primaryLanguage == "fa") {
            textMainContent1.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent2.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent3.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent4.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent5.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            textMainContent1.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent2.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent3.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent4.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent5.textDirection = View.TEXT_DIRECTION_LTR
        }

        // A tap fades out the fragment's delivery box and a long press shows a tooltip. The side
        // binding gets no tap handler.
        container.setOnClickListener { this.onFadeOutClick(it) }
        container.setOnLongClickListener { this.onCopyLongClick(it) }

        secondaryLanguage = BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getSideName())
    }

    /**
     * Binds the side screen. Here type is the side bible's language code and becomes
     * secondaryLanguage, while primaryLanguage is left untouched.
     */
    fun bindSideLayout(binding: LayoutMainContentBinding, type: String) {
        CLog.d("gmlddus", "type  $type")
        container = binding.root
        layoutContent1 = binding.layoutContent1
        btnExtra1 = binding.btnExtra1
        textTitle1 = binding.textTitle1
        textMainContent1 = binding.textMainContent1
        layoutContent2 = binding.layoutContent2
        btnExtra2 = binding.btnExtra2
        textTitle2 = binding.textTitle2
        textMainContent2 = binding.textMainContent2
        layoutContent3 = binding.layoutContent3
        btnExtra3 = binding.btnExtra3
        textTitle3 = binding.textTitle3
        textMainContent3 = binding.textMainContent3
        layoutContent4 = binding.layoutContent4
        btnExtra4 = binding.btnExtra4
        textTitle4 = binding.textTitle4
        textMainContent4 = binding.textMainContent4
        layoutContent5 = binding.layoutContent5
        btnExtra5 = binding.btnExtra5
        textTitle5 = binding.textTitle5
        textMainContent5 = binding.textMainContent5
        // The side presenter is its own adapter: its spacers and AI button (read by hideAllViews
        // and the recommendation slots) come from the side binding too.
        space2 = binding.space2
        space3 = binding.space3
        space4 = binding.space4
        space5 = binding.space5
        btnVerseAi = binding.btnAi

        // Runs only after the spacers and the AI button are assigned above, because hideAllViews
        // reads them and would throw on an unbound lateinit view.
        hideAllViews()

        if (type == "ar" || type == "he" || type == "ur" || type == "fa") {
            textMainContent1.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent2.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent3.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent4.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent5.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            textMainContent1.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent2.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent3.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent4.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent5.textDirection = View.TEXT_DIRECTION_LTR
        }
        // Assigned after hideAllViews, which does not touch the help views.
        textHelpContent1 = binding.textHelpContent1
        textHelpContent2 = binding.textHelpContent2
        textHelpContent3 = binding.textHelpContent3
        textHelpContent4 = binding.textHelpContent4
        textHelpContent5 = binding.textHelpContent5

        // Shows the same tooltip as the main screen's long press, and the handler returns false.
        container.setOnLongClickListener { this.onShareLongClick(it) }
        secondaryLanguage = type
    }

    /**
     * Sets direction on the five main text views only; titles and help lines keep theirs.
     */
    fun applyTextDirection(inputType: String) {
        if (inputType == "ar" || inputType == "he" || inputType == "ur" || inputType == "fa") {
            textMainContent1.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent2.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent3.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent4.textDirection = View.TEXT_DIRECTION_RTL
            textMainContent5.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            textMainContent1.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent2.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent3.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent4.textDirection = View.TEXT_DIRECTION_LTR
            textMainContent5.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    // The five recommendation slots: slot i uses the views of content block i + 1.
    fun title0(): TextView = textTitle1
    fun title1(): TextView = textTitle2
    fun title2(): TextView = textTitle3
    fun title3(): TextView = textTitle4
    fun title4(): TextView = textTitle5

    // Slot 0 has no spacer before it; slots 1 to 4 do.
    fun subtitle1(): Space = space2
    fun subtitle2(): Space = space3
    fun subtitle3(): Space = space4
    fun subtitle4(): Space = space5

    /**
     * Slot i returns the extra button of block i + 1.
     */
    fun container0(): TextView = btnExtra1
    fun container1(): TextView = btnExtra2
    fun container2(): TextView = btnExtra3
    fun container3(): TextView = btnExtra4
    fun container4(): TextView = btnExtra5

    /** Records a new content state; back to DEFAULT clears what the views show. */
    fun onContentStateChanged(state: Int) {
        contentState = state
        // The isInitialized check lets a state change arrive before any layout is bound. Only
        // layoutContent1 is tested, because the binders assign the content blocks together. States
        // other than DEFAULT only record the value.
        if (state == MainContentState.DEFAULT && this::layoutContent1.isInitialized) {
            hideAllViews()
        }
    }

    /** Binds the side layout for the side bible's language. */
    fun setupViews(binding: LayoutMainContentBinding) {
        // Needs bibleDataManager to be set, because the language is looked up from the
        // repository's bible name.
        bindSideLayout(binding, BibleApp.bibleSet.getLanguage(getRepo().getBibleName()))
    }

    /**
     * The label of a recommendation's verse: "book chapter:verse " ([withTitle]) or
     * "chapter:verse ", the book named in the current bible.
     */
    fun makeLabel(content: Book2, withTitle: Boolean): String {
        // A null chapter or verse counts as 1, so chapter 3 with no verse gives "3:1 ". With
        // withTitle, the book title comes from the repository by bookId as a string. A missing
        // manager, a null bookId or an empty title adds nothing before the numbers.
        val sb = StringBuilder()
        if (withTitle) {
            val bookName = if (hasDataManager()) content.bookId?.let { getRepo().getBookTitle(it.toString()) } else null
            if (!bookName.isNullOrEmpty()) sb.append(bookName).append(" ")
        }
        sb.append(content.chapter ?: 1).append(":").append(content.verse ?: 1).append(" ")
        return sb.toString()
    }

    /** Shows [label] on [view] with [span] (the "more" arrow) over its last character. */
    fun bindLabel(label: String, view: TextView, span: ImageSpan?) {
        // An empty label leaves the view's text unchanged.
        setSpanAtEnd(label, view, span)
    }

    /** A recommendation slot was clicked: opens its search result for [position]. */
    fun onItemClick(position: Int?, slot: Int, isSideScreen: Boolean) {
        // The slot is passed on as searchResultIndex, and a null position does nothing.
        if (position == null) return
        sendRecommendClick(position, slot, isSideScreen)
    }

    /** The verses shown now, which the AI button asks about. */
    fun getSelectedItems(): List<BookItem> = currentItemList

    /** Asks the AI about the single verse shown. */
    fun openSingleItem() {
        openAiChat()
    }

    /** Shows [title] above the first verse; an empty or null title hides it. */
    fun updateTitle(title: String?) {
        // Only the first block's title is touched.
        if (title.isNullOrEmpty()) {
            textTitle1.text = ""
            textTitle1.visibility = View.GONE
        } else {
            textTitle1.text = title
            textTitle1.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the five blocks, their extra buttons and titles, the four spacers and the AI button.
     * Main text and help views keep their own visibility and text, and showItem rewrites the text
     * whenever it shows a block again.
     */
    fun hideAllViews() {
        layoutContent1.visibility = View.GONE
        layoutContent2.visibility = View.GONE
        layoutContent3.visibility = View.GONE
        layoutContent4.visibility = View.GONE
        layoutContent5.visibility = View.GONE

        btnExtra1.visibility = View.GONE
        btnExtra2.visibility = View.GONE
        btnExtra3.visibility = View.GONE
        btnExtra4.visibility = View.GONE
        btnExtra5.visibility = View.GONE

        textTitle1.visibility = View.GONE
        textTitle2.visibility = View.GONE
        textTitle3.visibility = View.GONE
        textTitle4.visibility = View.GONE
        textTitle5.visibility = View.GONE

        space2.visibility = View.GONE
        space3.visibility = View.GONE
        space4.visibility = View.GONE
        space5.visibility = View.GONE

        btnVerseAi.visibility = View.GONE
    }

    /**
     * Styles block index + 1 for index 0 to 4; any other index does nothing. Main text takes the
     * settings' size and the theme's main color, and the title is 8 smaller, so size 20 gives a
     * title of 12. The font is always sans-serif-medium, bold when the setting says so. Help lines
     * are styled only in Quran mode.
     */
    fun applyTextStyle(index: Int) {
        // Read on each call, so a changed setting shows at the next update.
        val mainTextSize = AlarmSettings.getTextSize()
        val isBold = AlarmSettings.isBold()
        if (index == 0) {
            textMainContent1.setTextColor(ThemeManager.textMainColor)
            textMainContent1.textSize = mainTextSize
            textTitle1.textSize = mainTextSize - 8
            if (isBold) {
                FontUtil.setFont(textMainContent1, "sans-serif-medium", FontUtil.Style.BOLD)
            } else {
                FontUtil.setFont(textMainContent1, "sans-serif-medium")
            }
            if (isQuran) {
                textHelpContent1.setTextColor(ThemeManager.textMainColor)
                textHelpContent1.textSize = mainTextSize
                if (isBold) {
                    FontUtil.setFont(textHelpContent1, "sans-serif-medium", FontUtil.Style.BOLD)
                } else {
                    FontUtil.setFont(textHelpContent1, "sans-serif-medium")
                }
            }
        } else if (index == 1) {
            textMainContent2.setTextColor(ThemeManager.textMainColor)
            textMainContent2.textSize = mainTextSize
            textTitle2.textSize = mainTextSize - 8
            if (isBold) {
                FontUtil.setFont(textMainContent2, "sans-serif-medium", FontUtil.Style.BOLD)
            } else {
                FontUtil.setFont(textMainContent2, "sans-serif-medium")
            }
            if (isQuran) {
                textHelpContent2.setTextColor(ThemeManager.textMainColor)
                textHelpContent2.textSize = mainTextSize
                if (isBold) {
                    FontUtil.setFont(textHelpContent2, "sans-serif-medium", FontUtil.Style.BOLD)
                } else {
                    FontUtil.setFont(textHelpContent2, "sans-serif-medium")
                }
            }
        } else if (index == 2) {
            textMainContent3.setTextColor(ThemeManager.textMainColor)
            textMainContent3.textSize = mainTextSize
            textTitle3.textSize = mainTextSize - 8
            if (isBold) {
                FontUtil.setFont(textMainContent3, "sans-serif-medium", FontUtil.Style.BOLD)
            } else {
                FontUtil.setFont(textMainContent3, "sans-serif-medium")
            }
            if (isQuran) {
                textHelpContent3.setTextColor(ThemeManager.textMainColor)
                textHelpContent3.textSize = mainTextSize
                if (isBold) {
                    FontUtil.setFont(textHelpContent3, "sans-serif-medium", FontUtil.Style.BOLD)
                } else {
                    FontUtil.setFont(textHelpContent3, "sans-serif-medium")
                }
            }
        } else if (index == 3) {
            textMainContent4.setTextColor(ThemeManager.textMainColor)
            textMainContent4.textSize = mainTextSize
            textTitle4.textSize = mainTextSize - 8
            if (isBold) {
                FontUtil.setFont(textMainContent4, "sans-serif-medium", FontUtil.Style.BOLD)
            } else {
                FontUtil.setFont(textMainContent4, "sans-serif-medium")
            }
            if (isQuran) {
                textHelpContent4.setTextColor(ThemeManager.textMainColor)
                textHelpContent4.textSize = mainTextSize
                if (isBold) {
                    FontUtil.setFont(textHelpContent4, "sans-serif-medium", FontUtil.Style.BOLD)
                } else {
                    FontUtil.setFont(textHelpContent4, "sans-serif-medium")
                }
            }
        } else if (index == 4) {
            textMainContent5.setTextColor(ThemeManager.textMainColor)
            textMainContent5.textSize = mainTextSize
            textTitle5.textSize = mainTextSize - 8
            if (isBold) {
                FontUtil.setFont(textMainContent5, "sans-serif-medium", FontUtil.Style.BOLD)
            } else {
                FontUtil.setFont(textMainContent5, "sans-serif-medium")
            }
            if (isQuran) {
                textHelpContent5.setTextColor(ThemeManager.textMainColor)
                textHelpContent5.textSize = mainTextSize
                if (isBold) {
                    FontUtil.setFont(textHelpContent5, "sans-serif-medium", FontUtil.Style.BOLD)
                } else {
                    FontUtil.setFont(textHelpContent5, "sans-serif-medium")
                }
            }
        }
    }

    fun buildPrefix(item: BookItem, withTitle: Boolean = false): String {
        val sb = StringBuffer()
        // Favorite type: "title chapter:verse ". Recommend type: the same only when withTitle. Any
        // other type: "chapter:verse " only when more than one verse is shown, e.g. chapter 3
        // verse 16 gives "3:16 ". An empty prefix is returned otherwise.
        if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.favorite) {
            sb.append(item.title).append(" ").append(item.chapter).append(":").append(item.verse).append(" ")
        } else if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.recommend) {
            // showItem calls buildPrefix with the default withTitle = false, so recommend items
            // shown there get no prefix.
            if (withTitle) {
                sb.append(item.title).append(" ").append(item.chapter).append(":").append(item.verse).append(" ")
            }
        } else {
            if (AlarmSettings.getVerseCount() > 1) {
                sb.append(item.chapter).append(":").append(item.verse).append(" ")
            }
        }
        return sb.toString()
    }

    /**
     * Replaces the view's text with a copy carrying the span over its last character: for a text
     * of length 5, that is positions 4 to 5. Empty text leaves the view unchanged.
     */
    fun setSpanAtEnd(text: String, textView: TextView, span: ImageSpan?) {
        if (text.length > 0) {
            val spannable = SpannableString(text)
            spannable.setSpan(span, text.length - 1, text.length, 33)
            textView.text = spannable
        }
    }

    /**
     * Shows a pronunciation only when Quran mode is on and the language is ar; otherwise the help
     * view is hidden.
     */
    fun showParsedText(textView: TextView, item: BookItem, typePrimary: String) {
        CLog.d("JDI", "parseType $typePrimary isQuran $isQuran id ${item.id}")
        if (!isQuran || typePrimary != "ar") {
            textView.visibility = View.GONE
            return
        }
        // If no pronunciation is found below, the view stays hidden, since hideAllViews does not
        // touch the help views.
        textView.visibility = View.GONE
        // An id other than -1 is looked up directly.
        if (item.id != -1) {
            PronunciationDatabase.orCreateInstance.getPronunciation(item.id)?.let {
                textView.visibility = View.VISIBLE
                textView.text = it
            }
            // A direct lookup that finds nothing leaves the view hidden, without trying the search
            // helper.
            return
        }
        // For id -1, the verse is found through the search helper by chapter, verse and title, and
        // its id is used for the lookup. Without a helper nothing is shown. cursorToBookItem
        // closes the cursor and gives null when there is no row.
        searchHelper?.let { helper ->
            val verse = cursorToBookItem(helper.queryVerseAtOrAfter(item.chapter, item.verse, item.title))
            if (verse != null) {
                PronunciationDatabase.orCreateInstance.getPronunciation(verse.id)?.let {
                    CLog.d("JDI", "it $it id -1")
                    textView.visibility = View.VISIBLE
                    textView.text = it
                }
            }
        }
    }

    /**
     * Renders a list of verses. Both languages are re-read from the bible set on each call, and
     * isOnlyMyBible picks the primary language, otherwise the side language, for direction and
     * pronunciation. An empty list shows the empty-verse text in block 1. With more than five
     * items, only the first five are shown, since showItem and applyTextStyle ignore higher
     * indexes.
     */
    open fun updateContent(items: List<BookItem>, isOnlyMyBible: Boolean = true) {
        currentItemList.clear()
        currentItemList.addAll(items)

        primaryLanguage = BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getPrimarySideName())
        secondaryLanguage = BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getSideName())

        // For example, isOnlyMyBible = false with a side bible in he renders right-to-left and
        // shows no pronunciation.
        val bibleEntryName = if (isOnlyMyBible) primaryLanguage else secondaryLanguage
        CLog.d("GHEESIDE", " primary $isOnlyMyBible tmptype $bibleEntryName")

        // Hides every block first, so blocks left from a longer previous list disappear.
        hideAllViews()

        val mainContentViews = arrayOf(textMainContent1, textMainContent2, textMainContent3, textMainContent4, textMainContent5)

        if (items.size > 0) {
            for (index in items.indices) {
                val bookItem = items[index]
                applyTextStyle(index)
                showItem(bookItem, index, bibleEntryName)
            }
        } else {
            applyTextStyle(0)
            layoutContent1.visibility = View.VISIBLE
            textMainContent1.text = fragment.getString(R.string.txt_empty_verse)
        }

        // 첫 항목 기준으로 장 관련 상태를 백그라운드에서 갱신
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible) {
                val bookItem = items.getOrNull(0)
                if (bookItem != null) {
                    CLog.d("GHLEE", "장시작 : chapter -> " + bookItem.chapter + " verse -> " + bookItem.verse + " ")
                    val contentDatabase = ContentDatabase.currentInstance()
                    if (contentDatabase == null || contentDatabase.hasCategory152()) {
                        if (bibleDataManager.existsVerseInBook(bookItem.chapter, bookItem.verse, bookItem.title)) {
                            BibleApp2.saveChapterEndSummary(bookItem.chapter, bookItem.title)
                        }
                    }
                }
            }

            if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible) {
                val bookItem = items.getOrNull(0)
                if (bookItem != null) {
                    val contentDatabase = ContentDatabase.currentInstance()
                    if (contentDatabase == null || contentDatabase.hasQuizTable()) {
                        val verseInBook = bibleDataManager.existsVerseInBook(bookItem.chapter, bookItem.verse, bookItem.title)
                        if (verseInBook) {
                            BibleApp2.saveQuizId(bookItem.chapter, bookItem.title)
                        }
                        // Posted whether or not the verse is in the book, with isShow telling
                        // which.
                        org.greenrobot.eventbus.EventBus.getDefault().post(QuizFlagEvent(isShow = verseInBook))
                    }
                }
            }

            if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible) {
                val bookItem = items.getOrNull(0)
                if (bookItem != null) {
                    CLog.d("GHLEE", "장끝남 : chapter -> " + bookItem.chapter + " verse -> " + bookItem.verse + " ")
                    val contentDatabase = ContentDatabase.currentInstance()
                    if (contentDatabase == null || contentDatabase.hasCategory152()) {
                        if (bibleDataManager.existsVerseInBook(bookItem.chapter, bookItem.verse, bookItem.title)) {
                            val lastItem = BibleApp2.getLastItem()
                            if (lastItem != null) {
                                BibleApp2.saveChapterStartSummary(lastItem.chapter, lastItem.title)
                            }
                            CLog.d("GHLEE", "bus 가요")
                        }
                        // A chapter start event is posted for verse 1 even when the verse is not
                        // found in the book, as long as the database check above passes.
                        if (bookItem.verse == 1) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(ChapterStartEvent(isChapterStart = true, isRecommend = false, categoryName = ""))
                        }
                    }
                }
            }
        }
        // Passes the item count as given, not capped at five.
        fragment.setVisibleGap1Verse(items.size)
        // The AI button shows only when there are items, checkEnableGpt allows it and all three
        // preferences are true. is_show_gpt defaults to AiChatActivity.DEFAULT_SHOW_GPT; the other
        // two default to true.
        btnVerseAi.visibility = if (items.isEmpty() || !AiChatActivity.checkEnableGpt() || !Prefs.getBoolean("is_show_gpt", AiChatActivity.DEFAULT_SHOW_GPT)
            || !Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_EXPLANATION, true) || !Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_ALL, true)) View.GONE else View.VISIBLE

        // Direction is applied to all five main views after rendering, hidden ones included, from
        // the language chosen above.
        val isLtr = !(bibleEntryName == "ar" || bibleEntryName == "he" || bibleEntryName == "ur" || bibleEntryName == "fa")
        for (view in mainContentViews) {
            view.textDirection = if (isLtr) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_RTL
        }
    }

    /**
     * Fills block index + 1 with the prefix and the verse text, then lets showParsedText set its
     * help line. An index outside 0 to 4 does nothing, and a new buffer is used on each call.
     */
    fun showItem(item: BookItem, index: Int, bibleEntryName: String) {
        val sb = StringBuffer()
        if (index == 0) {
            layoutContent1.visibility = View.VISIBLE
            textMainContent1.text = sb.append(buildPrefix(item)).append(item.contents).toString()
            showParsedText(textHelpContent1, item, bibleEntryName)
        } else if (index == 1) {
            layoutContent2.visibility = View.VISIBLE
            textMainContent2.text = sb.append(buildPrefix(item)).append(item.contents).toString()
            showParsedText(textHelpContent2, item, bibleEntryName)
        } else if (index == 2) {
            layoutContent3.visibility = View.VISIBLE
            textMainContent3.text = sb.append(buildPrefix(item)).append(item.contents).toString()
            showParsedText(textHelpContent3, item, bibleEntryName)
        } else if (index == 3) {
            layoutContent4.visibility = View.VISIBLE
            textMainContent4.text = sb.append(buildPrefix(item)).append(item.contents).toString()
            showParsedText(textHelpContent4, item, bibleEntryName)
        } else if (index == 4) {
            layoutContent5.visibility = View.VISIBLE
            textMainContent5.text = sb.append(buildPrefix(item)).append(item.contents).toString()
            showParsedText(textHelpContent5, item, bibleEntryName)
        }
    }

    protected fun onFadeOutClick(v: View) {
        fragment.fadeOutDeliveryBox()
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    protected fun onCopyLongClick(v: View): Boolean {
        TooltipHelper.showTooltip(container, fragment.requireContext(), TooltipHelper.buildMessage(fragment, fragment.requireContext().getString(R.string.bitly_url_1)), Gravity.TOP)
        return false
    }

    protected fun onShareLongClick(v: View): Boolean {
        TooltipHelper.showTooltip(container, fragment.requireContext(), TooltipHelper.buildMessage(fragment, fragment.requireContext().getString(R.string.bitly_url_1)), Gravity.TOP)
        return false
    }

    /**
     * Renders recommendation items, and currentItemList takes each item's bookItem. Each block
     * uses the primary language whatever isSideScreen says. bindRecommendItem runs after showItem,
     * so a subclass can change what showItem set. An empty list shows the empty-verse text in
     * block 1.
     */
    open fun updateRecommendContent(items: List<RecommendContent>, classDoc: Boolean, isSideScreen: Boolean) {
        currentItemList.clear()
        currentItemList.addAll(items.map { it.bookItem })
        hideAllViews()
        CLog.w("WTF_JDI", "updateRecommendContent 111 : " + items.size)
        if (items.isNotEmpty()) {
            CLog.w("WTF_JDI", "updateRecommendContent 222")
            items.forEachIndexed { i, item ->
                applyTextStyle(i)
                showItem(item.bookItem, i, BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getPrimarySideName()))
                bindRecommendItem(item, i, isSideScreen)
            }
        } else {
            applyTextStyle(0)
            layoutContent1.visibility = View.VISIBLE
            textMainContent1.text = fragment.getString(R.string.txt_empty_verse)
        }

        // Without classDoc, a non-start recommend event is posted at once on the calling thread.
        // With it, the category explanation is loaded on IO, and an event carrying it is posted on
        // the main thread. That happens only when a repository exists and the explanation is not
        // null.
        if (classDoc.not()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(ChapterStartEvent(isChapterStart = false, isRecommend = true, categoryName = ""))
        } else {
            val currentId = AppContext.getSelectedTranslation()
            val repository = RecommendRepository.getOrCreate(currentId)
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val classEntry = repository?.getCurrentCategoryItem()?.category?.explanation
                if (classEntry != null) {
                    withContext(Dispatchers.Main) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(ChapterStartEvent(isChapterStart = true, isRecommend = true, categoryName = classEntry))
                    }
                }
            }
        }
        fragment.setVisibleGap1Verse(items.size)
        // Unlike updateContent, this test does not call checkEnableGpt: the button shows when
        // there are items and all three preferences are true.
        btnVerseAi.visibility = if (items.isEmpty() || !Prefs.getBoolean("is_show_gpt", AiChatActivity.DEFAULT_SHOW_GPT) || !Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_EXPLANATION, true) || !Prefs.getBoolean(AiChatActivity.IS_SHOW_AI_BTN_ALL, true)) View.GONE else View.VISIBLE
    }

    /**
     * Renders edited items, each in the primary language, and shows no text for an empty list. The
     * AI button shows whenever there is an item, without reading preferences. Only the directions
     * of shown blocks are set, so the other blocks keep the direction from earlier calls.
     */
    open fun updateEditContent(items: List<BookItem>, isOnlyMyBible: Boolean = true) {
        currentItemList.clear()
        currentItemList.addAll(items)
        hideAllViews()

        val mainContentViews = arrayOf(textMainContent1, textMainContent2, textMainContent3, textMainContent4, textMainContent5)
        val languagesToCheck = mutableListOf<String>()

        if (items.isNotEmpty()) {
            items.forEachIndexed { i, item ->
                val bibleEntryName = BibleApp.bibleSet.getLanguage(BibleApp.bibleSet.getPrimarySideName())
                languagesToCheck.add(bibleEntryName)
                applyTextStyle(i)
                showItem(item, i, bibleEntryName)
            }
        }

        fragment.setVisibleGap1Verse(items.size)
        btnVerseAi.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE

        languagesToCheck.forEachIndexed { i, lang ->
            mainContentViews[i].textDirection = if (lang == "ar" || lang == "he" || lang == "ur" || lang == "fa") {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_LTR
            }
        }
    }
}
