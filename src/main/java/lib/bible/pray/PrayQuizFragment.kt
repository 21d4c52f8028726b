/*
 * Shows one prayer quiz question from PrayViewModel and drives two steps: answering, then the
 * revealed result. contentObserver rebuilds the question, options, level and related verse lists
 * each time prayQuiz changes. setExType picks one of two option layouts and wires every option
 * button through exBtnLinstener. A click compares the button tag with the quiz's result field,
 * marks the right and wrong options, plays or skips the answer animation and moves the view model
 * to step 2, which stepObserver turns into the phrase view; step 1 resets the buttons. hintcheck
 * and exlist are shared state: flag exn stands for exlist[n-1], and sethintClick strikes out a
 * random option that is still available.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Hashtable
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentPrayQuizBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.AlarmSettings
import lib.page.core.BibleApp
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp2
import lib.page.core.BibleDbHelper
import lib.page.core.ChapterSelectDialog
import lib.page.core.ContentDatabase
import lib.page.core.HintCheck
import lib.page.core.LastReadPosition
import lib.page.core.Prefs
import lib.page.core.ViewExtensions2.smoothScrollToView
import lib.page.core.ThemeManager
import lib.page.core.dp
import lib.page.core.ad.nativead.rect.NativeAdmobView
import lib.page.core.util.CLog
import lib.page.core.ViewExtensions2.repeatOnStarted
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Holds the view binding, the database helper chosen by the quiz's bible_version, and per-question
 * state (option list, hint flags, chosen option, skip flag) that stepObserver and setExType reset.
 */
class PrayQuizFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so quiz data, step and verse count outlive this fragment's
     * view.
     */
    private val viewModel: PrayViewModel by activityViewModels()
    /**
     * Option buttons in display order. Index 0 to 4 matches hintcheck ex1 to ex5, and sethintClick
     * reads the buttons by index. The list is rebuilt on each setExType call.
     */
    var exlist = ArrayList<AppCompatButton>()
    private lateinit var binding: FragmentPrayQuizBinding
    /**
     * Category row for the current quiz's category_code; contentObserver assigns it, and here it
     * is only read for logging.
     */
    lateinit var category: Hashtable<String, String>
    /**
     * The button last clicked; it is read after the click to mark it right or wrong.
     */
    lateinit var userSelectEX: AppCompatButton
    /**
     * Flags for which options a hint may still strike out; true means still available. It is
     * recreated all-true in onCreateView and on step 2.
     */
    lateinit var hintcheck: HintCheck
    /**
     * Opened in contentObserver from the quiz's bible_version; the title lookup and getTypeData
     * need it assigned first.
     */
    private lateinit var baseDbHelper: BibleDbHelper
    /**
     * Read once when the fragment object is created, so a later change applies only to new
     * fragment instances.
     */
    val userTextSize = AlarmSettings.getTextSize()
    /**
     * Set by performStep2 so the next answer click keeps the animation overlay hidden and goes
     * straight to step 2; cleared on step 1.
     */
    var skipLottie: Boolean = false

    /**
     * Requests the next quiz, then observes prayQuiz and rebuilds the whole question on each
     * emission. Order: ad preload, verse count reset, database helper, title, category, question,
     * options, hint flags, level, the two verse lists and the popup button.
     */
    fun contentObserver() {
        viewModel.requestNextQuiz()
        // The preload key is built from category_code. When the stored bible type differs from
        // gbibleType the key gets a "_cck" suffix, e.g. code "7" gives "delivery_pray_7_cck". An
        // unset preference counts as gbibleType because that is the default passed in.
        viewModel.prayQuiz.observe(viewLifecycleOwner) { hashtable ->
            if (Prefs.getInt(
                    BibleSelectActivity.keyBibleType,
                    BibleSelectActivity.gbibleType
                ) == BibleSelectActivity.gbibleType
            ) {
                hashtable["category_code"]?.let {
                    (activity as BaseActivity2).preloadAd("delivery_pray_$it")
                }
            } else {
                hashtable["category_code"]?.let {
                    (activity as BaseActivity2).preloadAd("delivery_pray_${it}_cck")
                }
            }
            // Reset before the verse lists below add their counts with plusVerseCount, so the
            // popup check at the end sees only this quiz's verses.
            viewModel.verseCount = 0

            // Shared by both verse lists: ids from verse1_bottom come first, then verse2_bottom,
            // and the whole list is passed to the popup.
            val verseIdlist = ArrayList<Int>()

            CLog.d("load PrayQuiz $hashtable")
            CLog.d("GHLEE", "load PrayQuiz $hashtable")

            if (hashtable.isEmpty()) {
                CLog.d("GHLEE", "table empty")
                activity?.finish()
            }
            // Must run before the title and verse lookups, which use baseDbHelper; a quiz without
            // bible_version keeps the helper from an earlier quiz.
            hashtable["bible_version"]?.let {
                baseDbHelper = BibleDbHelper(getbibleversion(it), 1)
            }
            hashtable["book_id"]?.let {
                // The title is the book name plus book_chapter (empty when absent) through the
                // quiz_title format. Any lookup failure is only recorded to Crashlytics and leaves
                // the old title.
                try {
                    binding.textQuizBible.text = getString(
                        R.string.quiz_title, baseDbHelper.getBookTitle(it),
                        hashtable["book_chapter"] ?: ""
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // Everything below runs only when a content database instance exists; otherwise the
            // screen keeps the previous question.
            ContentDatabase.currentInstance()?.let {
                try {
                    // The !! throws when category_code is missing; that, and any query failure,
                    // finishes the activity.
                    category = with(it) { queryCategoryByCode(hashtable["category_code"]!!) }
                    CLog.d("GHLEE", "category - > $category")
                } catch (e: Exception) {
                    activity?.finish()
                }
                CLog.d("GHLEE", "hashtable - > $hashtable")
                binding.textQuizQuestion.text = hashtable["question"]
                // A missing quiz_type means 1, the line layout; a non-numeric value throws
                // NumberFormatException here.
                val quizType = hashtable["quiz_type"]?.toInt() ?: 1
                setExType(
                    quizType,
                    hashtable["ex1"] ?: "",
                    hashtable["ex2"] ?: "",
                    hashtable["ex3"] ?: "",
                    hashtable["ex4"],
                    hashtable["ex5"]
                )
                // The option holding the right answer is marked as used in hintcheck, so the
                // random hint never strikes out the correct answer. Answers 1 to 5 are covered
                // here.
                hashtable["result"]?.let {
                    when (it) {
                        "1" -> {
                            hintcheck.ex1 = false
                        }

                        "2" -> {
                            hintcheck.ex2 = false
                        }

                        "3" -> {
                            hintcheck.ex3 = false
                        }

                        "4" -> {
                            hintcheck.ex4 = false
                        }

                        "5" -> {
                            hintcheck.ex5 = false
                        }
                    }
                }
                // Only "2" counts as advanced and any other level text shows the common label;
                // with no level key the label keeps its old text.
                hashtable["level"]?.let {
                    if (it == "2") binding.textPrayLevel.text =
                        resources.getString(R.string.quiz_level_advanced)
                    else binding.textPrayLevel.text = resources.getString(R.string.quiz_level_common)
                }

                // The verse1 title and list are shown or hidden separately: the title follows
                // verse1_bottom_title, the list follows verse1_bottom.
                setTextViewcontent(
                    binding.textPrayVerse1BottomTitle,
                    binding.layoutPrayVerse1BottomTitle,
                    "verse1_bottom_title",
                    hashtable
                )
                // verse1_bottom holds comma-separated verse ids. Each one is looked up, and ids
                // that fail or find no row are skipped.
                if (hashtable.containsKey("verse1_bottom")) {
                    val itemList = ArrayList<BookItem>()
                    binding.recyclerPrayVerse1Bottom.visibility = View.VISIBLE
                    checkBottomverse(hashtable, "verse1_bottom")?.let { it ->
                        it.forEach {
                            try {
                                getTypeData(it)?.let {
                                    itemList.add(it)
                                    verseIdlist.add(it.id)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // The third argument is the number of ids already in verseIdlist before this
                    // list. For verse1 it is 0, e.g. 3 ids added gives 3 - 3.
                    binding.recyclerPrayVerse1Bottom.adapter =
                        PrayItemAdapter(itemList, verseIdlist, verseIdlist.size - itemList.size)
                    viewModel.plusVerseCount(itemList.size)
                } else {
                    binding.recyclerPrayVerse1Bottom.visibility = View.GONE
                }

                setTextViewcontent(
                    binding.textPrayVerse2BottomTitle,
                    binding.layoutPrayVerse2BottomTitle,
                    "verse2_bottom_title",
                    hashtable
                )
                // Same as verse1, with these ids appended after verse1's in verseIdlist.
                if (hashtable.containsKey("verse2_bottom")) {
                    val itemList = ArrayList<BookItem>()
                    binding.recyclerPrayVerse2Bottom.visibility = View.VISIBLE
                    checkBottomverse(hashtable, "verse2_bottom")?.let { it ->
                        it.forEach {
                            try {
                                getTypeData(it)?.let {
                                    itemList.add(it)
                                    verseIdlist.add(it.id)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // Here the offset equals the number of verse1 items, e.g. 3 verse1 ids and 2
                    // verse2 ids give 5 - 2 = 3.
                    binding.recyclerPrayVerse2Bottom.adapter =
                        PrayItemAdapter(itemList, verseIdlist, verseIdlist.size - itemList.size)
                    viewModel.plusVerseCount(itemList.size)
                } else {
                    binding.recyclerPrayVerse2Bottom.visibility = View.GONE
                }
                // verseCount was reset above and is raised only by the two lists, so the popup
                // button appears only when at least one verse loaded.
                if (viewModel.verseCount > 0) {
                    binding.popupBtn.visibility = View.VISIBLE
                    // Opens the search result screen at index 0 with a fixed search word and the
                    // verse ids from both lists.
                    binding.popupBtn.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("idx", 0)
                        bundle.putString("search_word", "배달")
                        bundle.putSerializable("list", verseIdlist)
                        BibleApp.openPraySearchResult(bundle)
                    }
                } else {
                    binding.popupBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Splits the value at checkKey on commas, e.g. "12,15" gives ["12", "15"], and returns null
     * when the key is absent. Parts are not trimmed, so "12, 15" yields " 15", which getTypeData
     * cannot parse and drops.
     */
    fun checkBottomverse(table: Hashtable<String, String>, checkKey: String): List<String>? {
        var list: List<String>? = null
        if (table.containsKey(checkKey)) {
            table[checkKey]?.let { it ->
                list = it.split(",")
            }
        }
        return list
    }

    /**
     * Wires one option so that a click records it as userSelectEX and shows right or wrong against
     * prayQuiz's result. It then moves to step 2 and disables every option, so each question takes
     * one answer.
     */
    fun exBtnLinstener(btn: AppCompatButton) {
        btn.setOnClickListener {
            userSelectEX = btn


            // Nothing is marked when there is no current quiz or it has no result, but the options
            // are still disabled below.
            viewModel.prayQuiz.value?.let {
                it["result"]?.let {
                    if (skipLottie) {
                        binding.layoutQuizLottie.visibility = View.GONE
                    } else {
                        binding.layoutQuizLottie.visibility = View.VISIBLE
                    }
                    // The pick is correct when the button tag as text equals the result string,
                    // e.g. tag "3" and result "3".
                    if (it == btn.tag.toString()) {
                        binding.lottieQuiz.setAnimation(R.raw.quiz_correct_answer)
                        binding.layoutQuizLottie.setBackgroundColor(
                            resources.getColor(
                                R.color.opacity_50_pray_correct,
                                null
                            )
                        )
                        binding.textQuizLottie.text = resources.getString(R.string.right_answer)

                    } else {
                        binding.lottieQuiz.setAnimation(R.raw.quiz_wrong_answer)
                        binding.layoutQuizLottie.setBackgroundColor(
                            resources.getColor(
                                R.color.opacity_50_pray_wrong,
                                null
                            )
                        )
                        binding.textQuizLottie.text = resources.getString(R.string.wrong_answer)

                    }
                    // With skipLottie the overlay stays hidden and step 2 is set at once;
                    // otherwise the animation plays and step 2 follows in onAnimationEnd.
                    if (skipLottie) {
                        viewModel.setQuizStep(2)
                    } else {
                        binding.lottieQuiz.playAnimation()
                    }

                    // When the result animation ends, this moves the quiz to step 2 and hides the
                    // overlay again.
                    binding.lottieQuiz.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            viewModel.setQuizStep(2)
                            binding.layoutQuizLottie.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    })
                    // A right pick gets the correct background. A wrong pick gets the wrong
                    // background, and the option whose tag matches result gets the correct one.
                    viewModel.prayQuiz.value?.let { quiz ->
                        quiz["result"]?.let {
                            if (it == userSelectEX.tag.toString()) {
                                userSelectEX.setBackgroundResource(R.drawable.round_layout_quiz_correct)
                                // quiz_type is compared as text, so only exactly "1" puts icons on
                                // the buttons; other types use the side images through
                                // exbtnBackground.
                                if (quiz["quiz_type"].equals("1")) {
                                    userSelectEX.setCompoundDrawablesWithIntrinsicBounds(
                                        null,
                                        null,
                                        resources.getDrawable(R.drawable.quiz_ok_icon, null),
                                        null
                                    )
                                } else exbtnBackground(
                                    it.toInt(),
                                    true
                                )
                            } else {
                                userSelectEX.setBackgroundResource(R.drawable.round_layout_quiz_wrong)
                                // Scans all options for the one whose tag equals the result.
                                for (quizBtn in exlist.listIterator()) {
                                    if (quizBtn.tag.toString() == it) {
                                        quizBtn.setBackgroundResource(R.drawable.round_layout_quiz_correct)

                                        // Line layout: the no icon goes on the chosen button and
                                        // the ok icon on the right one.
                                        if (quiz["quiz_type"].equals("1")) {
                                            userSelectEX.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                null,
                                                resources.getDrawable(R.drawable.quiz_no_icon, null),
                                                null
                                            )
                                            quizBtn.setCompoundDrawablesWithIntrinsicBounds(
                                                null,
                                                null,
                                                resources.getDrawable(R.drawable.quiz_ok_icon, null),
                                                null
                                            )

                                        } else {
                                            // Row layout: the chosen row's side image is marked
                                            // wrong and the right row's image correct.
                                            exbtnBackground(
                                                userSelectEX.tag.toString().toInt(),
                                                false
                                            )
                                            exbtnBackground(
                                                quizBtn.tag.toString().toInt(),
                                                true
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Removing listeners and disabling every option blocks a second answer. Step 1
            // re-enables the buttons, and setExType reattaches the listeners.
            exlist.forEach {
                it.setOnClickListener(null)
                it.isEnabled = false
            }
        }
    }

    /**
     * Puts the ok icon (correct) or the no icon into the side image of row 1 to 4; any other part,
     * such as 5, changes nothing.
     */
    fun exbtnBackground(part: Int, correct: Boolean) {
        val wrongrow: Drawable
        if (correct) wrongrow = resources.getDrawable(R.drawable.quiz_ok_icon, null)
        else wrongrow = resources.getDrawable(R.drawable.quiz_no_icon, null)

        when (part) {
            1 -> {
                binding.imageQuizRow1.setImageBitmap(wrongrow.toBitmap())
            }

            2 -> {
                binding.imageQuizRow2.setImageBitmap(wrongrow.toBitmap())
            }

            3 -> {
                binding.imageQuizRow3.setImageBitmap(wrongrow.toBitmap())
            }

            4 -> {
                binding.imageQuizRow4.setImageBitmap(wrongrow.toBitmap())
            }
        }
    }

    /**
     * Reads one verse by numeric id from baseDbHelper. It returns null when the id is not a
     * number, when no row matches, or when the query throws.
     */
    fun getTypeData(itemid: String): BookItem? {
        var mVerseItem: BookItem? = null
        try {
            val stmt: Cursor = baseDbHelper.queryItemById(itemid.toInt())
            // Only the first row is used when several match.
            if (stmt.count > 0) {
                stmt.moveToFirst()
                mVerseItem = BookItem.fromCursor(stmt)
            }
            stmt.close()
        } catch (e: Throwable) {
        }
        return mVerseItem
    }

    // Matches the version against the second "_" segment of each db file name, without its extension
    fun getbibleversion(version: String): String {
        var resultDbname: String = ""
        BibleApp.bibleSet.getBibleInfoByName().entries.forEach {
            if (it.value[0].split("_")[1].split(".")[0] == version) {
                resultDbname = it.value[0]
            }
        }
        CLog.d("GHLEE", "resultDbname - ? $resultDbname")
        return resultDbname
    }

    /**
     * Clears the ok/no icons from all five line buttons and the four row images, so a new question
     * starts unmarked; called on step 1.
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
     * Applies the stored text size to the question and to all nine option buttons of both layouts.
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
     * Order matters here. The binding must exist before text size, theme and the flag animation.
     * hintcheck is created before contentObserver, whose observer clears the flag for the right
     * answer.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_pray_quiz, container, false
        )
        binding.lifecycleOwner = this
        initTextSize()
        setTheme()
        startQuizFlag()
        hintcheck = HintCheck(true, true, true, true, true)
        viewModel.verseCount = 0
        // A progress event sets the bar and a "done/total" label, e.g. progressCount 3 of
        // totalCount 10 shows "3/10"; other events are ignored.
        repeatOnStarted {
            viewModel.flowEvent.collect {
                when (it) {
                    is PrayViewModel.PrayFlowEvent.QuizProgressEvent -> {
                        binding.progressbarQuiz.max = it.totalCount
                        binding.progressbarQuiz.progress = it.progressCount
                        binding.textQuizStep.setText("${it.progressCount}/${it.totalCount}")
                    }

                    else -> {}
                }

            }
        }
        sethintClick()
        contentObserver()
        stepObserver()
        // The top button scrolls to the top and is shown only while the scroll view is away from
        // its top.
        binding.btnTop.onThrottleClick {
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
        }
        binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.btnTop.visibility = if (scrollY != 0) View.VISIBLE else View.GONE
        })
        // Offers a chapter picker based on the first entry of quizList, not the current quiz; it
        // does nothing when book_id or book_chapter is missing.
        binding.buttonQuizBible.setOnClickListener {
            viewModel.quizList?.getOrNull(0)?.let { table ->
                val book_id =
                    table.get("book_id") ?: return@setOnClickListener
                val bookName = BibleApp2.getBookTitle(book_id)
                val chapterSize =
                    table.get("book_chapter") ?: return@setOnClickListener
                try {
                    val dialog = ChapterSelectDialog()
                    dialog.setOnSelectListener(object : ChapterSelectDialog.OnChapterSelectListener {
                        // Picking a chapter first adds the current verseCount to the read position
                        // counter, then loads quizzes for that chapter and book and requests the
                        // next one.
                        override fun onSelected(book: Int, chapter: Int, verse: Int?) {
                            LastReadPosition.addVerseCount(viewModel.verseCount)
                            viewModel.loadQuiz(chapter, book)
                            viewModel.requestNextQuiz()
                        }
                    })
                    dialog.setData(
                        bookName,
                        chapterSize.toInt(),
                        1,
                        book_id
                    )
                    dialog.show()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        (activity as PrayActivity).openAdConfig?.interstitionNativeAd?.keyset?.get("delivery_quiz_mid")
            ?.let {
                // Loads the mid native ad only when the activity's ad config has a
                // delivery_quiz_mid key. The view is shown on load and hidden on failure or when
                // there is no key.
                binding.rectNativeAdView.loadAd(
                    "delivery_quiz_mid",
                    it,
                    object : NativeAdmobView.OnAdLoadListener {
                        override fun onFail() {
                            binding.rectNativeAdView.visibility = View.GONE
                        }

                        override fun onLoaded() {
                            binding.rectNativeAdView.visibility = View.VISIBLE
                        }
                    })
            } ?: run { binding.rectNativeAdView.visibility = View.GONE }


        binding.btnTop.onThrottleClick {
            binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
        }
        binding.layoutPrayScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.btnTop.visibility = if (scrollY != 0) View.VISIBLE else View.GONE
        })
        return binding.root
    }

    /**
     * Shows the result without a user answer: it clicks the option whose tag equals result, with
     * skipLottie set, so no animation plays and step 2 is set at once.
     */
    fun performStep2() {
        viewModel.prayQuiz.value?.let { quiz ->
            exlist.let {
                it.forEach {
                    if (it.tag.toString() == quiz["result"]) {
                        skipLottie = true
                        it.callOnClick()
                    }
                }
            }
        }
    }

    /**
     * Fills one of two option layouts and rebuilds exlist. Type 1 uses the full-width line buttons
     * (layout 4); any other type uses the row buttons (layouts 2 and 3). ex4 and ex5 arrive as s
     * and s1, and their buttons are hidden when the value is null or empty.
     */
    fun setExType(quizType: Int, ex1: String, ex2: String, ex3: String, s: String?, s1: String?) {
        exlist.clear()

        // In type 1, ex1 to ex3 are always shown; only ex4 and ex5 can be hidden.
        if (quizType == 1) {
            binding.layoutQuizLine2.visibility = View.GONE
            binding.layoutQuizLine4.visibility = View.VISIBLE
            binding.layoutQuizLine3.visibility = View.GONE
            binding.btnQuizLine1.text = ex1
            binding.btnQuizLine2.text = ex2
            binding.btnQuizLine3.text = ex3

            if (s.isNullOrEmpty()) {
                binding.btnQuizLine4.visibility = View.GONE
            } else {
                binding.btnQuizLine4.text = s
                binding.btnQuizLine4.visibility = View.VISIBLE
            }
            exlist.add(binding.btnQuizLine1)
            exlist.add(binding.btnQuizLine2)
            exlist.add(binding.btnQuizLine3)
            exlist.add(binding.btnQuizLine4)
            if (s1.isNullOrEmpty()) {
                binding.btnQuizLine5.visibility = View.GONE
            } else {
                exlist.add(binding.btnQuizLine5)
                binding.btnQuizLine5.text = s1
                binding.btnQuizLine5.visibility = View.VISIBLE
            }
            exlist.add(binding.btnQuizLine5)
        } else {
            binding.layoutQuizLine2.visibility = View.VISIBLE
            binding.layoutQuizLine4.visibility = View.GONE
            binding.layoutQuizLine3.visibility = View.VISIBLE
            binding.btnQuizRow1.text = ex1
            binding.btnQuizRow2.text = ex2
            // The row layout has at most four options: ex3 and s can be hidden, and s1 is not
            // used.
            if (ex3.isEmpty()) {
                binding.btnQuizRow3.visibility = View.GONE
            } else {
                binding.btnQuizRow3.text = ex3
                binding.btnQuizRow3.visibility = View.VISIBLE
            }
            if (s.isNullOrEmpty()) {
                binding.btnQuizRow4.visibility = View.GONE
            } else {
                binding.btnQuizRow4.text = s
                binding.btnQuizRow4.visibility = View.VISIBLE
            }
            exlist.add(binding.btnQuizRow1)
            exlist.add(binding.btnQuizRow2)
            exlist.add(binding.btnQuizRow3)
            exlist.add(binding.btnQuizRow4)
        }
        // Every option in exlist, visible or not, gets the answer click handler.
        exlist.forEach {
            exBtnLinstener(it)
        }
    }

    /**
     * Greys out, disables and strikes through an option removed by a hint; step 1 undoes each of
     * these changes.
     */
    fun setHintLayout(btn: AppCompatButton) {
        btn.setBackgroundResource(R.drawable.round_layout_gray)
        btn.isEnabled = false
        btn.setTextColor(btn.resources.getColor(R.color.opacity_50_pray_content, null))
        btn.paintFlags = btn.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Shows the text and its optional container when the key exists, else hides both; a key with
     * empty text is still shown.
     */
    fun setTextViewcontent(text: TextView, layout: LinearLayout?, data: String, table: Hashtable<String, String>) {
        if (table.containsKey(data)) {
            text.text = table[data]
            layout?.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
        } else {
            layout?.visibility = View.GONE
            text.visibility = View.GONE
        }
    }

    /**
     * Tints only layer 1 of the progress drawable with the theme's primary color. SRC_IN keeps
     * that layer's shape and replaces its color, and layer 0 keeps its own color.
     */
    fun setTheme() {
        val progressDrawable: LayerDrawable
        progressDrawable = binding.progressbarQuiz.progressDrawable as LayerDrawable

        val bg = progressDrawable.getDrawable(0)
        val shape = progressDrawable.getDrawable(1)

        shape.setColorFilter(
            PorterDuffColorFilter(
                ThemeManager.primaryColor,
                PorterDuff.Mode.SRC_IN
            )
        )
    }


    /**
     * The hint button acts only while some flag in hintcheck is true. The flags for the right
     * answer and for options already struck out are false.
     */
    fun sethintClick() {
        binding.btnQuizHint.setOnClickListener {
            when {
                hintcheck.ex1 || hintcheck.ex2 || hintcheck.ex3 ||
                        hintcheck.ex4 || hintcheck.ex5 -> {
                    // Picks a random option; clicks again when that option's hint is already used
                    val randomqunation = (1..5).random()
                    // Number n maps to flag exn and to exlist[n-1], e.g. 3 strikes out exlist[2].
                    if (randomqunation == 1) {
                        if (hintcheck.ex1) {
                            hintcheck.ex1 = false
                            setHintLayout(exlist[0])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }
                    } else if (randomqunation == 2) {
                        if (hintcheck.ex2) {
                            hintcheck.ex2 = false
                            setHintLayout(exlist[1])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }
                    } else if (randomqunation == 3) {
                        if (hintcheck.ex3) {
                            hintcheck.ex3 = false
                            setHintLayout(exlist[2])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }
                    } else if (randomqunation == 4) {
                        if (hintcheck.ex4) {
                            hintcheck.ex4 = false
                            setHintLayout(exlist[3])
                        } else {
                            binding.btnQuizHint.callOnClick()
                        }
                    } else if (randomqunation == 5) {
                        // In the row layout exlist has four entries, so exlist[4] throws. The
                        // exception is recorded, and that click strikes nothing.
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
     * Plays the start banner: the background widens while the label fades, and both are hidden
     * when the widening ends.
     */
    fun startQuizFlag() {
        val flag = binding.bgField
        val flagText = binding.textField
        val flagAmin =
            AnimationUtils.loadAnimation(requireContext(), R.anim.ani_flag_wide1).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        flag.visibility = View.GONE
                        flagText.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                })
            }
        val flagTextAmin =
            AnimationUtils.loadAnimation(requireContext(), R.anim.ani_flag_alpha1)
        flag.startAnimation(flagAmin)
        flagText.startAnimation(flagTextAmin)
    }

    /**
     * Switches the screen between the question step (1) and the result step (any other value)
     * whenever quizstep changes.
     */
    fun stepObserver() {
        viewModel.quizstep.observe(viewLifecycleOwner) { it ->
            val textQuiz = binding.textQuizQuestion.layoutParams as ConstraintLayout.LayoutParams
            val exParam = binding.layoutQuizEx.layoutParams as ConstraintLayout.LayoutParams
            // Step 1 resets every option's look and enabled state, clears icons, scrolls to the
            // top and restores the hint and chapter buttons. It also pins the option block to the
            // container bottom with a 20dp margin.
            if (it == 1) {
                skipLottie = false

                binding.leafQuiz.visibility = View.VISIBLE
                binding.btnQuizHint.visibility = View.VISIBLE
                binding.buttonQuizBible.visibility = View.VISIBLE

                binding.layoutQuizPhrase.visibility = View.GONE
                binding.layoutPrayScroll.fullScroll(View.FOCUS_UP)
                initExBtn()
                exlist.forEach {
                    it.setBackgroundResource(R.drawable.round_layout_quiz)
                    it.isEnabled = true

                    // Removes only the strike-through flag that setHintLayout added and keeps the
                    // other paint flags.
                    it.paintFlags = (it.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv()))
                    it.setTextColor(resources.getColor(R.color.pray_content, null))
                    it.setElevation(5f)
                }
                // In step 1 the question sits 60dp from the top and the options have no top
                // margin; step 2 uses 20dp and 12dp.
                textQuiz.topMargin = 60.dp
                exParam.topMargin = 0
                (activity as PrayActivity).setQuizStepBtn(true)

                val cs1 = ConstraintSet()
                cs1.clone(binding.layoutQuizConst)
                cs1.connect(
                    R.id.layout_quiz_ex,
                    ConstraintSet.BOTTOM,
                    R.id.layout_quiz_const,
                    ConstraintSet.BOTTOM,
                    20.dp
                )
                cs1.applyTo(binding.layoutQuizConst)
                textQuiz.topMargin = 60.dp
            } else {
                (activity as PrayActivity).setQuizStepBtn(false)
                // Step 2 flattens the options and hides the leaf, hint and chapter buttons. It
                // shows the phrase and attaches the option block's bottom to the phrase's top.
                exlist.forEach {
                    it.setElevation(0f)
                }
                binding.leafQuiz.visibility = View.GONE
                binding.btnQuizHint.visibility = View.GONE
                binding.buttonQuizBible.visibility = View.GONE
                binding.layoutQuizPhrase.visibility = View.VISIBLE
                binding.btnQuizLine4.setTextColor(resources.getColor(R.color.pray_content, null))
                val cs = ConstraintSet()
                cs.clone(binding.layoutQuizConst)
                cs.connect(
                    R.id.layout_quiz_ex,
                    ConstraintSet.BOTTOM,
                    R.id.layout_quiz_phrase,
                    ConstraintSet.TOP,
                    0
                )
                cs.applyTo(binding.layoutQuizConst)
                textQuiz.topMargin = 20.dp
                exParam.topMargin = 12.dp

                // Fresh all-true flags for the next question; contentObserver then marks its right
                // answer as used.
                hintcheck = HintCheck(true, true, true, true, true)

                // The 100 ms wait on IO, then the switch to the main thread, lets the scroll run
                // after the constraint and visibility changes above. It runs in the activity's
                // scope.
                activity?.lifecycleScope?.launch(Dispatchers.IO) {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        binding.layoutPrayScroll.smoothScrollToView(
                            binding.layoutQuizPhrase
                        )
                    }
                }
            }
        }
    }
}
