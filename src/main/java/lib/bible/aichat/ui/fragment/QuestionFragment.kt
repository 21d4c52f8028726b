/*
 * Builds the question screen on top of the activity-scoped ChatViewmodel: its randomQuestion flow
 * fills the recommendation list, and its mCurrentBookItemList flow shows or hides the
 * interpretation area. A typed question, a recommendation and an interpretation keyword all end in
 * sendAfterAd, which waits for the native ad callback, resets the view model's flows, issues the
 * request and only then opens the answer screen. The selected flags of the book, chapter and verse
 * buttons are shared state: selectScope sets them, and both the description text and the question
 * built in onClickInterpretation read them. Callbacks that may run after the view is gone read
 * _binding and stop on null.
 */
package lib.bible.aichat.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.aichat.ChatViewmodel
import lib.bible.aichat.room.QuestionContent
import lib.bible.aichat.ui.adapter.InterpretationAdapter
import lib.bible.aichat.ui.adapter.QuestionAdapter
import lib.bible.aichat.util.MarginItemDecoration
import lib.bible.aichat.util.NetworkUtil
import lib.bible.data.BookItem
import lib.bible.databinding.FragmentAiQuestionBinding
import lib.page.core.Prefs
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Start screen of the AI chat: a free question, the recommended questions, and (when verses are
 * selected on the reading screen) the interpretation requests for them. Every request goes through
 * the AI ad first and then opens the answer screen.
 */
class QuestionFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the getter below throws outside that
     * window, so code that can run late uses _binding and returns on null.
     */
    var _binding: FragmentAiQuestionBinding? = null
    val binding: FragmentAiQuestionBinding
        get() = _binding!!

    /**
     * Assigned in onCreateView, so the lazy adapters below must not be touched before then.
     */
    lateinit var viewModel: ChatViewmodel

    /**
     * Lazy because QuestionAdapter needs viewModel, which exists only after onCreateView; the
     * adapter instance then outlives individual views of this fragment.
     */
    private val recommendAdapter by lazy { QuestionAdapter(viewModel, ::onClickRecommend, true) }
    private val interpretationAdapter by lazy { InterpretationAdapter(::onClickInterpretation) }

    companion object {
        fun newInstance(): QuestionFragment = QuestionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fetched from the activity's store, so the answer screen reads the same instance and sees
        // the request made here.
        viewModel = ViewModelProvider(requireActivity())[ChatViewmodel::class.java]
        _binding = FragmentAiQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.sendEventLog("show_gpt_question")

        binding.recyclerRecommend.adapter = recommendAdapter
        // The RecyclerView is new with each inflated binding, so adding the decoration here does
        // not stack gaps across view recreations.
        binding.recyclerRecommend.addItemDecoration(MarginItemDecoration(10))

        binding.recyclerInterpertation.adapter = interpretationAdapter
        // Flexbox lets the keyword chips wrap into left-aligned rows instead of one scrolling
        // line.
        binding.recyclerInterpertation.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        setClickListeners()
        setUserQuestionShare()

        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on
        // return; collectLatest abandons handling of a list once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.randomQuestion.collectLatest { recommendAdapter.submitList(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every new verse selection re-runs visibility and scope selection, so the
                // description follows the first selected verse.
                viewModel.mCurrentBookItemList.collectLatest { showInterpretation(it) }
            }
        }

        // Initial load of recommendations; the refresh button repeats this exact call.
        viewModel.getRandomQuestion(listOf(1))
    }

    private fun setClickListeners() {
        binding.apply {
            btnBack.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_question_back")
                // Goes through the dispatcher so any registered back callbacks run, just as with
                // the system back key.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            btnProfile.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_profile")
                (activity as? AiChatActivity)?.callProfileFragment(this@QuestionFragment)
            }
            fieldPrivateGo.onThrottleClick {
                (activity as? AiChatActivity)?.callProfileFragment(this@QuestionFragment)
            }
            fieldHistory.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_history")
                (activity as? AiChatActivity)?.callHistroyFragment(this@QuestionFragment)
            }
            btnRefresh.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_refresh")
                viewModel.getRandomQuestion(listOf(1))
            }
            btnTop.onThrottleClick {
                scroll.smoothScrollTo(0, 0)
            }
            btnEnter.onThrottleClick {
                sendTypedQuestion()
            }
            // The three scope buttons act as one radio group through selectScope.
            btnBook.onThrottleClick { selectScope(it) }
            btnChapter.onThrottleClick { selectScope(it) }
            btnVerse.onThrottleClick { selectScope(it) }
        }
    }

    private fun setUserQuestionShare() {
        // Restored before the listener is attached, so restoring the stored value neither logs an
        // event nor writes the preference back.
        binding.checkPrivate.isChecked = Prefs.getBoolean(
            AiChatActivity.USER_SET_MYQUESTION_SHARE,
            AiChatActivity.DEFAULT_USER_MYQUESTION_SHARE
        )
        binding.checkPrivate.setOnCheckedChangeListener { _, checked ->
            EventLogger.sendEventLog(if (checked) "check_gpt_question_share_on" else "check_gpt_question_share_off")
            Prefs.putBoolean(AiChatActivity.USER_SET_MYQUESTION_SHARE, checked)
        }
    }

    /** The interpretation area is shown only with selected verses; the verse scope starts selected. */
    private fun showInterpretation(items: List<BookItem>) {
        val b = _binding ?: return
        b.fieldInterpretation.isVisible = items.isNotEmpty()
        if (items.isNotEmpty()) {
            // Keeps whichever scope is already selected across emissions and falls back to the
            // verse scope when none is, as on the first emission.
            selectScope(
                when {
                    b.btnBook.isSelected -> b.btnBook
                    b.btnChapter.isSelected -> b.btnChapter
                    else -> b.btnVerse
                }
            )
        }
    }

    private fun selectScope(v: View) {
        val b = _binding ?: return
        // All three are cleared first, so exactly one scope button stays selected.
        b.btnBook.isSelected = false
        b.btnChapter.isSelected = false
        b.btnVerse.isSelected = false
        v.isSelected = true

        // The selection is updated even with no verses; the keyword list and description change
        // only when a first verse exists, and only that first item's title, chapter and verse are
        // used.
        val first = viewModel.mCurrentBookItemList.value.firstOrNull() ?: return
        when (v) {
            b.btnBook -> {
                interpretationAdapter.submitList(resources.getStringArray(R.array.array_ai_interpretation_book))
                b.textInterpretationDes.text = first.title
            }
            b.btnChapter -> {
                interpretationAdapter.submitList(resources.getStringArray(R.array.array_ai_interpretation_book))
                b.textInterpretationDes.text =
                    first.title + " " + resources.getString(R.string.main_ai_chapter, first.chapter.toString())
            }
            else -> {
                interpretationAdapter.submitList(resources.getStringArray(R.array.array_ai_interpretation_verse))
                // Prefers the activity's wording for the verse and otherwise falls back to title,
                // chapter and verse, e.g. chapter 3 verse 16 gives "<title> 3:16".
                b.textInterpretationDes.text = (activity as? AiChatActivity)?.getQuestionMent(first)
                    ?: "${first.title} ${first.chapter}:${first.verse}"
            }
        }
    }

    /**
     * Shows a toast and returns false when offline, so callers stop before any ad is shown.
     */
    private fun canSend(): Boolean {
        if (!NetworkUtil.checkNetworkEnable(requireContext())) {
            ToastUtil2.message(R.string.send_report_error, Toast.LENGTH_SHORT)
            return false
        }
        return true
    }

    /** Runs [request] after the AI ad, then shows the answer screen. */
    private fun sendAfterAd(request: () -> Unit) {
        // Without an AiChatActivity host nothing happens at all: no ad, no request, no navigation.
        val act = activity as? AiChatActivity ?: return
        // Order inside the ad callback matters: the next ad is preloaded, the flows are reset so
        // the answer screen does not start with the previous answer's state, the request follows
        // the reset so the reset cannot wipe it, and navigation comes last.
        act.showNativeAd(AiChatActivity.adACtion, R.raw.delivery_pray, message = "", isAi = true) {
            act.preloadAdForAI(AiChatActivity.adACtion, R.raw.delivery_pray)
            viewModel.resetAllStateFlow()
            request()
            act.callAnswerFragment(this@QuestionFragment)
        }
    }

    private fun sendTypedQuestion() {
        // Trimmed first, so a question of only spaces counts as empty and is refused with a toast.
        val question = binding.editQuestion.text.toString().trim()
        if (!canSend()) return
        if (question.isEmpty()) {
            ToastUtil2.message(R.string.toast_ai_empty, Toast.LENGTH_SHORT)
            return
        }
        EventLogger.sendEventLog("click_gpt_send_question")
        hideKeyboard(binding.editQuestion)
        sendAfterAd {
            // Drops any previously held question content before the new typed request is made.
            viewModel.previeousQuestionContent = null
            viewModel.requestChatPrompt(question)
            // Uses _binding because the ad callback can arrive after the view is destroyed; the
            // field is then left as it is.
            _binding?.editQuestion?.setText("")
        }
    }

    private fun onClickRecommend(data: QuestionContent) {
        EventLogger.sendEventLog("click_gpt_popular_in_question")
        sendAfterAd {
            // A recommendation with a null question is sent as an empty string.
            viewModel.clickRecommendQuestion(data.question ?: "")
            viewModel.clickLocalQuestionItem(data)
        }
    }

    private fun onClickInterpretation(keyword: String, position: Int) {
        if (!canSend()) return
        val b = _binding ?: return
        val first = viewModel.mCurrentBookItemList.value.firstOrNull() ?: return
        // The raw template without arguments is passed on as the category, while the book and
        // chapter questions below are the same template filled in.
        val format = resources.getString(R.string.main_ai_question)
        // Book and chapter questions are asked as written; a verse question is built from the
        // selected verses.
        val question: String? = when {
            b.btnBook.isSelected -> resources.getString(R.string.main_ai_question, keyword, first.title)
            b.btnChapter.isSelected -> resources.getString(
                R.string.main_ai_question, keyword,
                first.title + " " + resources.getString(R.string.main_ai_chapter, first.chapter.toString())
            )
            else -> null
        }
        // The event name combines scope and tapped position, e.g. the chapter scope and position 2
        // log "gpt_question_chapter_2".
        val scope = if (b.btnBook.isSelected) "book" else if (b.btnChapter.isSelected) "chapter" else "verse"
        EventLogger.sendEventLog("gpt_question_${scope}_$position")
        sendAfterAd {
            // The keyword is stored on the view model before the request is made.
            viewModel.lastClickType = keyword
            viewModel.requestVersePrompt(type = keyword, category = format, question = question, biblicalHistory = false)
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
