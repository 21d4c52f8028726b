/*
 * Runs one screen of a quiz flow that is driven by the shared PrayViewModel. Each quiz table the
 * view model publishes fills in the question, the answer buttons, the level text and up to two
 * lists of reference verses, read from a base database and an Arabic database. An answer click
 * marks the chosen and correct buttons, then either plays or skips a result animation and moves
 * the view model to step 2. stepObserver switches the layout between step 1, where the user
 * answers, and any other step, where the answer is shown, while progress events from the view
 * model's flow update the progress bar and counter. exlist, hintcheck, skipLottie and userSelectEX
 * are shared by the quiz renderer, the click handlers and the step observer, and setExType must
 * fill exlist for a quiz before hints or answers can act on it.
 */
package lib.bible.pray

import android.animation.Animator
import android.database.Cursor
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Hashtable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayQuizQuranBinding
import lib.page.core.AlarmSettings
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BibleDbHelper
import lib.page.core.ChapterSelectDialog
import lib.page.core.ContentDatabase
import lib.page.core.DimenUtil
import lib.page.core.HintCheck
import lib.page.core.LastReadPosition
import lib.page.core.ThemeManager
import lib.page.core.util.CLog
import lib.page.core.util.ViewExtensions

/**
 * The host is cast with as, first to BaseActivity2 when a quiz arrives and then to PrayActivity
 * when the step changes, so any other host throws ClassCastException.
 */
class QuranPrayQuizFragment : Fragment() {
    /**
     * Scoped to the activity, so the quiz table, the step and the verse counter are shared with
     * the host and with any other fragment that uses the same view model.
     */
    private val viewModel: PrayViewModel by activityViewModels()

    companion object {
        // Version code looked up by getbibleversion. It selects the database for the Arabic verse
        // column and is the fallback base database when a quiz has no bible_version.
        val ARAB_QURAN_VER_CODE = 1004
    }

    /**
     * Read once when the fragment object is created, so a later size change only applies to a new
     * instance.
     */
    val userTextSize = AlarmSettings.getTextSize()
    /**
     * Replaced on every quiz based on its bible_version, so getTypeData reads whichever version
     * the current quiz names.
     */
    private lateinit var baseDbHelper: BibleDbHelper
    lateinit var binding: FragmentPrayQuizQuranBinding
    /**
     * Answer buttons of the current quiz, in choice order; position i is hint slot i+1 in
     * sethintClick, and setExType rebuilds the list for every quiz.
     */
    var exlist = ArrayList<AppCompatButton>()
    /**
     * The button picked last, kept so the marking pass in exBtnLinstener can style it.
     */
    lateinit var userSelectEX: AppCompatButton
    private lateinit var arabQuranDbHelper: BibleDbHelper
    /**
     * Set by performStep2 so the click handler hides the overlay and goes straight to step 2; step
     * 1 clears it again.
     */
    var skipLottie = false
    lateinit var category: Hashtable<String, String>
    /**
     * One flag per choice saying whether the hint button may still strike that choice. Flags are
     * cleared by hints and for the correct answer, and reset to all true at creation and when
     * leaving step 1.
     */
    lateinit var hintcheck: HintCheck
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated first because initTextSize, setTheme and startQuizFlag all read views from the
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pray_quiz_quran, container, false)
        binding.lifecycleOwner = this

        initTextSize()
        setTheme()
        startQuizFlag()
        hintcheck = HintCheck(true, true, true, true, true)
        // Cleared here and again for each quiz; the chapter dialog handler passes it to
        // LastReadPosition as the number of verses shown.
        viewModel.verseCount = 0
        // Created before contentObserver runs, so getTypeDataArab has a database when the first
        // quiz arrives.
        arabQuranDbHelper = BibleDbHelper(
            getbibleversion(
                ARAB_QURAN_VER_CODE.toString()
            ), 1
        )

        ViewExtensions.onThrottleClick(binding.btnTop) {
            // Scrolling to the top brings scrollY to 0, which also hides this button through the
            // listener below.
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
        }
        binding.layoutPrayScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            // 스크롤 위치가 0보다 크면 (내려가거나 스크롤된 상태)
            if (scrollY != 0) {
                binding.btnTop.visibility = View.VISIBLE
            } else {
                binding.btnTop.visibility = View.GONE
            }
        }
        // Collected in the fragment's lifecycleScope, so progress events keep reaching
        // ProgressCollector until the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.flowEvent.collect(ProgressCollector())
        }
        sethintClick()
        // Requests the first quiz and renders each quiz the view model publishes; stepObserver is
        // registered right after, and both are bound to viewLifecycleOwner.
        contentObserver()
        stepObserver()

        // The chapter title comes from the first entry of quizList, not from the quiz table. A
        // missing book_chapter leaves the text unchanged, and a non-numeric value throws from
        // parseInt.
        viewModel.quizList?.getOrNull(0)?.let {
            val inputBookchapter = it["book_chapter"]?: return@let
            binding.textQuizBible.text =BibleApp.bibleSet
                .getChapterName(Integer.parseInt(inputBookchapter)).toString()
        }
        // Opens a chapter picker at the first quiz entry's book and chapter, starting at verse 1.
        // Picking a chapter records the current verse count, loads quizzes for the picked chapter
        // and book, and requests the next quiz, which then reaches contentObserver.
        binding.buttonQuizBible.setOnClickListener {
            viewModel.quizList?.getOrNull(0)?.let { table ->
                val inputBook = table["book_id"]?: return@let
                val inputBibleName = BibleApp2.getBookTitle(inputBook)
                val inputBookchapter = table["book_chapter"]?: return@let
                try {
                    val bibleListDialog = ChapterSelectDialog()
                    bibleListDialog.setOnSelectListener(object : ChapterSelectDialog.OnChapterSelectListener {
                        override fun onSelected(book: Int, chapter: Int, verse: Int?) {
                            val pos = viewModel.verseCount
                            LastReadPosition.addVerseCount(pos)
                            viewModel.loadQuiz(chapter,book)
                            viewModel.requestNextQuiz()
                        }
                    })
                    bibleListDialog.setData(
                        inputBibleName,
                        Integer.parseInt(inputBookchapter),
                        1, inputBook
                    )
                    bibleListDialog.show()
                } catch (e: java.lang.Exception) {
                    // Failures while building or showing the dialog are only printed, and the
                    // screen stays as it was.
                    e.printStackTrace()
                }
            }
        }
        return binding.root
    }

    /**
     * Bridges the view model's flow to the progress views; only QuizProgressEvent is handled, and
     * every other event type is ignored.
     */
    private inner class ProgressCollector : FlowCollector<PrayViewModel.PrayFlowEvent> {
        override suspend fun emit(event: PrayViewModel.PrayFlowEvent) {
            updateProgress(event)
        }

        private suspend fun updateProgress(event: PrayViewModel.PrayFlowEvent) {
            if (event is PrayViewModel.PrayFlowEvent.QuizProgressEvent) {
                binding.progressbarQuiz.max = event.totalCount
                binding.progressbarQuiz.progress = event.progressCount
                // For example, progressCount 3 and totalCount 10 set the bar to 3 of 10 and the
                // text to "3/10".
                binding.textQuizStep.text= "${event.progressCount}/${event.totalCount}"
            }
        }
    }

    /**
     * Splits the comma-separated id list stored under checkKey, so "12,13" gives ["12","13"], and
     * a missing key gives null so the caller skips the list. Items are not trimmed, so " 13" later
     * fails toInt and getTypeData drops it.
     */
    fun checkBottomverse(table: Hashtable<String, String>, checkKey: String): List<String>? {
        var verseSet: List<String>? = null
        if (table.containsKey(checkKey)) {
            verseSet = table[checkKey]?.split(",")
        }
        return verseSet
    }

    /**
     * Requests the next quiz first, then rebuilds the whole screen each time prayQuiz emits a
     * table.
     */
    fun contentObserver() {
        viewModel.requestNextQuiz()
        viewModel.prayQuiz.observe(viewLifecycleOwner) { table ->
            table.get("category_code")?.let {
                (activity as BaseActivity2).preloadAd("delivery_pray_$it")
            }

            // Reset for each quiz before the two verse blocks add their counts through
            // plusVerseCount.
            viewModel.verseCount = 0
            // Shared by both verse blocks, so it ends up holding the id of every base verse shown,
            // and it is the list the popup button sends.
            val highlightList = ArrayList<Int>()
            CLog.d("load PrayQuiz $table")
            CLog.d("GHLEE", "load PrayQuiz $table")
            // An empty table means there is no quiz to show, so the host activity is asked to
            // finish.
            if (table.isEmpty()) {
                CLog.d("GHLEE", "table empty")
                activity?.finish()
            }
            // A quiz that names a bible_version reads its base verses from that version; otherwise
            // the base database is the Arabic one as well.
            if (table.containsKey("bible_version")) {
                table.get("bible_version")?.let {
                    baseDbHelper = BibleDbHelper(getbibleversion(it), 1)
                }
            } else {
                baseDbHelper = BibleDbHelper(getbibleversion(ARAB_QURAN_VER_CODE.toString()), 1)
            }


            viewModel.quizList?.getOrNull(0)?.let {
                val inputBookchapter = it["book_chapter"]?: return@let
                binding.textQuizBible.text =BibleApp.bibleSet
                    .getChapterName(Integer.parseInt(inputBookchapter)).toString()
            }

            // Nothing below runs when no ContentDatabase instance exists, so the question and
            // buttons keep their previous contents.
            if (ContentDatabase.currentInstance() != null) {
                try {
                    // category_code must be present; a missing code fails the !! and, like a
                    // failed query, finishes the activity.
                    category =
                        ContentDatabase.currentInstance()!!
                            .queryCategoryByCode(
                                table["category_code"]!!
                            )
                    CLog.d("GHLEE", "category - > $category")
                } catch (e: Exception) {
                    activity?.finish()
                }
                CLog.d("GHLEE", "hashtable - > $table")
                //퀴즈 문제 텍스트 삽입
                binding.textQuizQuestion.text = table["question"]

                // 퀴즈 유형 판별
                val quiz_type = table["quiz_type"]?.let { Integer.parseInt(it) } ?: 1
                // ex1 to ex3 default to empty text, while ex4 and ex5 stay null so setExType can
                // hide the extra choices.
                val ex1 = table["ex1"]?: ""
                val ex2 = table["ex2"]?: ""
                val ex3 = table["ex3"]?: ""
                val ex4 = table["ex4"]
                val ex5 = table["ex5"]
                setExType(quiz_type, ex1, ex2, ex3, ex4, ex5)

                // The correct answer's hint flag is switched off so the hint button can only
                // strike wrong choices. Any other result leaves all flags on.
                when (table["result"]) {
                    "1" -> hintcheck.ex1 = false
                    "2" -> hintcheck.ex2 = false
                    "3" -> hintcheck.ex3 = false
                    "4" -> hintcheck.ex4 = false
                    "5" -> hintcheck.ex5 = false
                }
                // Level "2" shows the advanced label, a missing level leaves the label unchanged,
                // and any other value shows the common label.
                when (table["level"]) {
                    "2" -> {
                        binding.textPrayLevel.text = resources.getString(R.string.quiz_level_advanced)
                    }

                    null -> {}

                    else -> {
                        binding.textPrayLevel.text = resources.getString(R.string.quiz_level_common)
                    }
                }

                // 참조구절 삽입
                setTextViewcontent(binding.textPrayVerse1BottomTitle, null, "verse1_bottom_title", table)
                if (table.containsKey("verse1_bottom")) {
                    val baseverseList = ArrayList<BookItem>()
                    val arabverseList = ArrayList<BookItem>()
                    binding.recyclerPrayVerse1Bottom.visibility = View.VISIBLE
                    // Each id is looked up in both databases, and a verse is added to a column
                    // only if that column's database has it, so the two lists can differ in
                    // length.
                    checkBottomverse(table, "verse1_bottom")?.let {
                        it.forEach { itemId ->
                            try {
                                getTypeData(itemId)?.let {
                                    baseverseList.add(it)
                                    highlightList.add(it.id)
                                }
                                getTypeDataArab(itemId)?.let {arabverseList.add(it) }
                            } catch (e: Exception) {

                            }

                        }
                    }
                    // The last argument is where this block's ids start in highlightList. For
                    // example, if the first block finds 3 verses the offset is 3 - 3 = 0; if the
                    // second block then finds 2 more, its offset is 5 - 2 = 3.
                    val tmp: RecyclerView.Adapter<*> = PrayItemAdapterQuizQuran(baseverseList,arabverseList, highlightList,highlightList.size - baseverseList.size)
                    binding.recyclerPrayVerse1Bottom.adapter = tmp
                    CLog.d("GHLEE","recyclerview tmp.itemCount ${tmp.itemCount}")
                    // Adds the number of base verses actually found, not the number of ids listed,
                    // so failed lookups are not counted.
                    viewModel.plusVerseCount(baseverseList.size)
                } else {
                    binding.recyclerPrayVerse1Bottom.visibility = View.GONE
                }
                // The second block repeats the first with its own keys and appends to the same
                // highlightList.
                setTextViewcontent(binding.textPrayVerse2BottomTitle, null, "verse2_bottom_title", table)
                if (table.containsKey("verse2_bottom")) {
                    val baseverseList = ArrayList<BookItem>()
                    val arabverseList = ArrayList<BookItem>()
                    binding.recyclerPrayVerse2Bottom.visibility = View.VISIBLE
                    checkBottomverse(table, "verse2_bottom")?.let {
                        it.forEach { itemId ->
                            try {
                                getTypeData(itemId)?.let {
                                    baseverseList.add(it)
                                    highlightList.add(it.id)
                                }
                                getTypeDataArab(itemId)?.let {
                                    arabverseList.add(it)
                                }
                            } catch (e: Exception) {

                            }

                        }
                    }
                    val tmp: RecyclerView.Adapter<*> = PrayItemAdapterQuizQuran(baseverseList,arabverseList, highlightList,highlightList.size - baseverseList.size)
                    binding.recyclerPrayVerse2Bottom.adapter = tmp
                    viewModel.plusVerseCount(baseverseList.size)
                } else {
                    binding.recyclerPrayVerse2Bottom.visibility = View.GONE
                }
                // 팝업 버튼 이벤트 삽입
                if (viewModel.verseCount > 0) {

                    // Shown only when at least one base verse was found. The click opens the
                    // search result screen with every highlighted verse id, starting at index 0,
                    // under a fixed search word.
                    binding.popupBtn.visibility = View.VISIBLE
                    binding.popupBtn.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("idx", 0)
                        bundle.putString("search_word", "배달")
                        bundle.putSerializable("list", highlightList)
                        BibleApp.openPraySearchResult(bundle)
                    }
                } else {
                    binding.popupBtn.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Attaches the answer handler. Button tags are compared as strings with the quiz's result
     * value, so tag "2" matches result "2".
     */
    fun exBtnLinstener(btn: AppCompatButton) {

        btn.setOnClickListener {
            userSelectEX = btn
            // The current quiz is read at click time; if it has no result value, nothing is
            // marked, but the buttons are still disabled below.
            viewModel.prayQuiz.value?.let { table ->
                table["result"]?.let { result ->
                    binding.layoutQuizLottie.visibility = if (skipLottie) View.GONE else View.VISIBLE
                    if (result == btn.tag.toString()) {
                        binding.lottieQuiz.setAnimation(R.raw.quiz_correct_answer)
                        binding.layoutQuizLottie.setBackgroundColor(
                            resources.getColor(lib.bible.R.color.opacity_50_pray_correct, null)
                        )
                        binding.textQuizLottie.text =
                            resources.getString(R.string.right_answer)
                    } else {
                        binding.lottieQuiz.setAnimation(R.raw.quiz_wrong_answer)
                        binding.layoutQuizLottie.setBackgroundColor(
                            resources.getColor(lib.bible.R.color.opacity_50_pray_wrong, null)
                        )
                        binding.textQuizLottie.text = resources.getString(R.string.wrong_answer)
                    }
                    // With skipLottie the step moves to 2 at once; otherwise the animation plays,
                    // and its end listener moves the step and hides the overlay.
                    if (skipLottie) {
                        viewModel.setQuizStep(2)
                    } else {
                        binding.lottieQuiz.playAnimation()
                    }
                    binding.lottieQuiz.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {}
                        override fun onAnimationEnd(p0: Animator) {
                            viewModel.setQuizStep(2)
                            binding.layoutQuizLottie.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                    // A correct pick gets the correct background. A wrong pick gets the wrong
                    // background, and the button whose tag equals the result gets the correct one.
                    // Quiz type "1" marks choices with icons at the end of the line buttons; other
                    // types mark the row images through exbtnBackground.
                    viewModel.prayQuiz.value?.let { table ->
                        table["result"]?.let { result ->
                            if (result == userSelectEX.tag.toString()) {
                                userSelectEX.setBackgroundResource(R.drawable.round_layout_quiz_correct)
                                if (table["quiz_type"].equals("1")) {
                                    userSelectEX.setCompoundDrawablesWithIntrinsicBounds(
                                        null,
                                        null,
                                        resources.getDrawable(R.drawable.quiz_ok_icon,null),
                                        null
                                    )
                                } else {
                                    // For example, result "3" puts the ok icon on imageQuizRow3.
                                    exbtnBackground(Integer.parseInt(result), true)
                                }
                            } else {

                                userSelectEX.setBackgroundResource(R.drawable.round_layout_quiz_wrong)
                                exlist.forEach {
                                    if (it.tag.toString() == result) {
                                        it.setBackgroundResource(R.drawable.round_layout_quiz_correct)
                                        if (table["quiz_type"].equals("1")) {
                                            userSelectEX.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                null,
                                                resources.getDrawable(R.drawable.quiz_no_icon,null),
                                                null
                                            )
                                            it.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                null,
                                                resources.getDrawable(R.drawable.quiz_ok_icon,null),
                                                null
                                            )
                                        } else {
                                            exbtnBackground(
                                                Integer.parseInt(userSelectEX.tag.toString()),
                                                false
                                            )
                                            exbtnBackground(Integer.parseInt(it.tag.toString()), true)
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // Every answer button loses its listener and is disabled, so only one answer counts.
            // setExType attaches listeners again when the next quiz arrives, and step 1 re-enables
            // the buttons.
            for (item in exlist) {
                item.setOnClickListener(null)
                item.isEnabled = false
            }
        }
    }



    /**
     * Maps a choice number to its row image: 1 to 4 set the ok or no icon as a bitmap, and any
     * other number changes nothing.
     */
    fun exbtnBackground(row: Int, isok: Boolean) {
        val exbtnimage: Drawable = if (isok) {
            resources.getDrawable(R.drawable.quiz_ok_icon,null)
        } else {
            resources.getDrawable(R.drawable.quiz_no_icon,null)
        }
        when (row) {
            1 -> binding.imageQuizRow1.setImageBitmap(exbtnimage.toBitmap())
            2 -> binding.imageQuizRow2.setImageBitmap(exbtnimage.toBitmap())
            3 -> binding.imageQuizRow3.setImageBitmap(exbtnimage.toBitmap())
            4 -> binding.imageQuizRow4.setImageBitmap(exbtnimage.toBitmap())
        }
    }




    /**
     * Reads one verse by numeric id from the current base database, using the first row. No row, a
     * non-numeric id, a baseDbHelper not yet set, or any error from the query all return null.
     */
    fun getTypeData(itemid: String): BookItem? {
        return try {
            val cursor: Cursor = baseDbHelper.queryItemById(itemid.toInt())
            var book: BookItem? = null
            if (cursor.getCount() > 0) {
                cursor.moveToFirst()
                book = BookItem.fromCursor(cursor)
            }
            cursor.close()
            book
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The same lookup against the Arabic database created in onCreateView.
     */
    fun getTypeDataArab(itemid: String): BookItem? {
        return try {
            val cursor: Cursor = arabQuranDbHelper.queryItemById(itemid.toInt())
            var book: BookItem? = null
            if (cursor.getCount() > 0) {
                cursor.moveToFirst()
                book = BookItem.fromCursor(cursor)
            }
            cursor.close()
            book
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Finds the database name whose first entry holds the code between the first underscore and
     * the next dot, so a name like "ab_1004.db" yields "1004" and matches ARAB_QURAN_VER_CODE. The
     * last matching key wins, no match returns an empty string, and a name without an underscore
     * throws because index 1 of the split is missing.
     */
    fun getbibleversion(code: String): String {
        var resultDbname = ""
        val tmp: Map<String, List<String>> = BibleApp.bibleSet.getBibleInfoByName()
        for (key in tmp.keys) {
            val tmpvalue = tmp[key]!![0]
            if (tmpvalue.split("_")[1].split(".")[0] == code) {
                resultDbname = tmpvalue
            }
        }
        CLog.d("GHLEE", "resultDbname - ? $resultDbname")
        return resultDbname
    }


    /**
     * Clears the ok and no marks from every line button and row image so a new quiz starts
     * unmarked; button backgrounds are reset separately in stepObserver.
     */
    fun initExBtn() {
        binding.btnQuizLine1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.btnQuizLine2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.btnQuizLine3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.btnQuizLine4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.btnQuizLine5.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.imageQuizRow1.setImageBitmap(null)
        binding.imageQuizRow2.setImageBitmap(null)
        binding.imageQuizRow3.setImageBitmap(null)
        binding.imageQuizRow4.setImageBitmap(null)
    }


    /**
     * Applies the stored size to the question and to all nine answer buttons in both layouts,
     * whichever layout the quiz uses.
     */
    fun initTextSize() {
        binding.textQuizQuestion.textSize = userTextSize
        binding.btnQuizLine1.textSize = userTextSize
        binding.btnQuizLine2.textSize = userTextSize
        binding.btnQuizLine3.textSize = userTextSize
        binding.btnQuizLine4.textSize = userTextSize
        binding.btnQuizLine5.textSize = userTextSize
        binding.btnQuizRow1.textSize = userTextSize
        binding.btnQuizRow2.textSize = userTextSize
        binding.btnQuizRow3.textSize = userTextSize
        binding.btnQuizRow4.textSize = userTextSize
    }

    /**
     * Reveals the answer without the animation by setting skipLottie and clicking the button whose
     * tag equals the result. This runs the same marking path as a user click and sets step 2; if
     * no tag matches, nothing happens.
     */
    fun performStep2() {
        viewModel.prayQuiz.value?.let { table ->
            exlist.forEach {
                if (it.tag.toString() == table["result"]) {
                    skipLottie = true
                    it.callOnClick()
                }
            }
        }
    }

    /**
     * Picks the layout by quiz type: type 1 shows the line buttons in layoutQuizLine4 and hides
     * layouts 2 and 3, and any other type shows the row buttons in layouts 2 and 3. exlist is
     * cleared first so the previous quiz's buttons are dropped, then refilled in choice order, and
     * each button gets the answer handler.
     */
    fun setExType(quizType: Int, ex1: String, ex2: String, ex3: String, ex4:String?, ex5: String?) {
        exlist.clear()
        if (quizType == 1) {
            binding.layoutQuizLine2.visibility = View.GONE
            binding.layoutQuizLine4.visibility = View.VISIBLE
            binding.layoutQuizLine3.visibility = View.GONE
            binding.btnQuizLine1.text = ex1
            binding.btnQuizLine2.text = ex2
            binding.btnQuizLine3.text = ex3

            // A null or empty ex4 hides the fourth line button, and ex5 follows the same rule
            // below.
            if(ex4.isNullOrEmpty()){
                binding.btnQuizLine4.visibility = View.GONE
            }else{
                binding.btnQuizLine4.text = ex4
                binding.btnQuizLine4.visibility = View.VISIBLE
            }
            exlist.add(binding.btnQuizLine1)
            exlist.add(binding.btnQuizLine2)
            exlist.add(binding.btnQuizLine3)
            exlist.add(binding.btnQuizLine4)
            if(ex5.isNullOrEmpty()){
                binding.btnQuizLine5.visibility = View.GONE
            }else{
                exlist.add(binding.btnQuizLine5)
                binding.btnQuizLine5.text = ex5
                binding.btnQuizLine5.visibility = View.VISIBLE
            }

            exlist.add(binding.btnQuizLine5)

        } else {
            binding.layoutQuizLine2.visibility = View.VISIBLE
            binding.layoutQuizLine4.visibility = View.GONE
            binding.layoutQuizLine3.visibility = View.VISIBLE
            binding.btnQuizRow1.text = ex1
            binding.btnQuizRow2.text = ex2
            // ex3 hides its row only when it is empty, since contentObserver defaults a missing
            // ex3 to empty text.
            if (ex3 == "") {
                binding.btnQuizRow3.visibility = View.GONE
            } else {
                binding.btnQuizRow3.text = ex3
                binding.btnQuizRow3.visibility = View.VISIBLE
            }
            if (ex4.isNullOrEmpty()) {
                binding.btnQuizRow4.visibility = View.GONE
            } else {
                binding.btnQuizRow4.text = ex4
                binding.btnQuizRow4.visibility = View.VISIBLE
            }
            exlist.add(binding.btnQuizRow1)
            exlist.add(binding.btnQuizRow2)
            exlist.add(binding.btnQuizRow3)
            exlist.add(binding.btnQuizRow4)
        }
        exlist.forEach {
            exBtnLinstener(it)
        }
    }

    /**
     * Marks a choice as ruled out: gray, disabled, dimmed and struck through. Step 1 removes the
     * strike flag again with and inv().
     */
    fun setHintLayout(btn: AppCompatButton) {
        btn.setBackgroundResource(R.drawable.round_layout_gray)
        btn.isEnabled = false
        btn.setTextColor(
            btn.resources.getColor(
                R.color.opacity_50_pray_content,
                null
            )
        )
        btn.paintFlags = btn.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Shows the text, and the optional layout, whenever the key is present, and hides both when it
     * is absent.
     */
    fun setTextViewcontent(text: TextView, layout: LinearLayout?, data: String, table: Hashtable<String, String>) {
        val title = table[data]
        if (table.containsKey(data)) {
            text.text = title

            layout?.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
        } else {
            layout?.visibility = View.GONE
            text.visibility = View.GONE
        }
    }


    /**
     * Tints layer 1 of the progress drawable with the theme's primary color; SRC_IN keeps the
     * layer's shape and replaces its colors.
     */
    fun setTheme() {
        val layerDrawable = binding.progressbarQuiz.progressDrawable as LayerDrawable
        layerDrawable.getDrawable(0)
        val progressDrawable = layerDrawable.getDrawable(1)
        progressDrawable.colorFilter = PorterDuffColorFilter(
            ThemeManager.primaryColor,
            PorterDuff.Mode.SRC_IN
        )

    }


    /**
     * Strikes one random choice that is still allowed. A draw that lands on a cleared flag calls
     * the listener again, repeating until it hits a set flag, and the check above stops this once
     * all five flags are clear. For example, with only flags 1 and 4 left, draws of 2, 3 or 5
     * retry.
     */
    fun sethintClick() {
        binding.btnQuizHint.setOnClickListener {
            if (hintcheck.ex1 || hintcheck.ex2 || hintcheck.ex3 || hintcheck.ex4 || hintcheck.ex5) {
                when ((1..5).random()) {
                    1 -> {
                        if (hintcheck.ex1) {
                            hintcheck.ex1 = false
                            setHintLayout(exlist[0])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }
                    }

                    2 -> {
                        if (hintcheck.ex2) {
                            hintcheck.ex2 = false
                            setHintLayout(exlist[1])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }

                    }

                    3 -> {
                        if (hintcheck.ex3) {
                            hintcheck.ex3 = false
                            setHintLayout(exlist[2])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }

                    }

                    4 -> {
                        if (hintcheck.ex4) {
                            hintcheck.ex4 = false
                            setHintLayout(exlist[3])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }

                    }

                    // This slot has a button only when exlist holds a fifth entry; a failed lookup
                    // or any other exception here is recorded with Crashlytics instead of
                    // crashing.
                    5 -> {
                        try {
                            if (hintcheck.ex5) {
                                hintcheck.ex5 = false
                                setHintLayout(exlist[4])
                            } else {
                                binding.btnQuizHint.callOnClick()
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                }
            }
        }
    }


    /**
     * Starts the intro: the flag grows while the field text fades. Only the grow animation has a
     * listener, and when it ends both views are removed from the layout.
     */
    fun startQuizFlag() {
        val animFlag = binding.bgField
        val animQuizField = binding.textField
        val animFlagWide = AnimationUtils.loadAnimation(requireContext(), lib.bible.R.anim.ani_flag_wide1)
        val animFlagAlpha = AnimationUtils.loadAnimation(requireContext(), R.anim.ani_flag_alpha1)
        val flagAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                animFlag.visibility = View.GONE
                animQuizField.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        }
        animFlagWide.setAnimationListener(flagAnimationListener)
        animFlag.startAnimation(animFlagWide)
        animQuizField.startAnimation(animFlagAlpha)
    }


    /**
     * Step 1 prepares a new question: it resets the overlay state, shows the hint and bible
     * buttons, restores and re-enables the answer buttons, and pins the answer area 20dp above the
     * bottom of layoutQuizConst. Any other step shows the phrase area, hides the hint, flattens
     * the buttons and anchors the answer area to the top of the phrase layout with a 12dp top
     * margin.
     */
    fun stepObserver() {
        viewModel.quizstep.observe(viewLifecycleOwner) { step ->

            val quizText = binding.textQuizQuestion.layoutParams as ConstraintLayout.LayoutParams
            val quizArea = binding.layoutQuizEx.layoutParams as ConstraintLayout.LayoutParams

            when (step) {
                1 ->{
                    skipLottie = false
                    binding.leafQuiz.visibility = View.VISIBLE
                    binding.btnQuizHint.visibility = View.VISIBLE
                    binding.buttonQuizBible.visibility = View.VISIBLE
                    binding.layoutQuizPhrase.visibility = View.GONE
                    binding.layoutPrayScroll?.fullScroll(View.FOCUS_UP)
                    initExBtn()
                    exlist.forEach {
                        it.setBackgroundResource(R.drawable.round_layout_quiz)
                        it.isEnabled = true
                        it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        it.setTextColor(
                            resources.getColor(
                                R.color.pray_content,null
                            )
                        )
                        it.setElevation(5f)
                    }
                    quizArea.topMargin =0
                    (activity as PrayActivity).setQuizStepBtn(true)
                    val quizSubject = ConstraintSet()
                    quizSubject.clone(binding.layoutQuizConst)
                    quizSubject.connect(
                        R.id.layout_quiz_ex, ConstraintSet.BOTTOM,
                        R.id.layout_quiz_const, ConstraintSet.BOTTOM, DimenUtil.dpToPx(20)
                    )
                    quizSubject.applyTo(binding.layoutQuizConst)
                }
                else -> {
                    (activity as PrayActivity).setQuizStepBtn(false)
                    exlist.forEach {
                        it.elevation = 0f
                    }
                    binding.btnQuizHint.visibility = View.GONE
                    binding.layoutQuizPhrase.visibility = View.VISIBLE
                    binding.btnQuizLine4.setTextColor(resources.getColor(lib.bible.R.color.pray_content, null))
                    quizArea.topMargin = DimenUtil.dpToPx(12)
                    val set = ConstraintSet()
                    set.clone(binding.layoutQuizConst)
                    set.connect(
                        lib.bible.R.id.layout_quiz_ex,
                        ConstraintSet.BOTTOM,
                        R.id.layout_quiz_phrase,
                        ConstraintSet.TOP,
                        0
                    )
                    set.applyTo(binding.layoutQuizConst)
                    // Resets the hint flags so the next quiz starts with all five set, after which
                    // contentObserver clears the flag of its correct answer.
                    hintcheck = HintCheck(true, true, true, true, true)
                }
            }
        }
    }


}
