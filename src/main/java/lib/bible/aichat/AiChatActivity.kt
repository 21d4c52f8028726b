/*
 * Runs the AI chat screen by choosing which fragment to show at start and loading the shared
 * ChatViewmodel with the verses to discuss. onCreate builds the view model, preloads an ad and
 * then calls initFragment. If the intent has "isAnswer", initFragment opens the answer fragment
 * and sends a verse prompt; otherwise it loads BibleApp2's book items and opens the history,
 * profile or question fragment. Every call* method goes through addFragment, which replaces any
 * back-stack entry with the same tag. Back presses go first to a visible AnswerFragment, and
 * onDestroy drops the GptConnection retrofit instance.
 */
package lib.bible.aichat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.aichat.ui.fragment.AnswerFragment
import lib.bible.aichat.ui.fragment.HistoryFragment
import lib.bible.aichat.ui.fragment.ProfileFragment
import lib.bible.aichat.ui.fragment.QuestionFragment
import lib.bible.aichat.util.ChatViewModelFactory
import lib.bible.data.BookItem
import lib.bible.databinding.ActivityAiChatBinding
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.LastReadPosition
import lib.page.core.ModeConstants
import lib.page.core.Prefs
import lib.page.core.util.CLog

class AiChatActivity : LockScreenActivity2() {
    companion object {
        val DEFAULT_SHOW_GPT = false
        val DEFAULT_USER_MYQUESTION_SHARE = false

        val QUESTION_TAG = "QUESTION_FRAGMENT"
        val ANSWER_TAG = "ANSWER_FRAGMENT"
        val HISTORY_TAG = "HISTORY_FRAGMENT"
        val PROFILE_TAG = "PROFILE_FRAGMENT"

        val adACtion = "gpt_consulting"

        val USER_SET_MYQUESTION_SHARE = "USER_SET_MYQUESTION_SHARE"
        val IS_SHOW_AI_GUIDE_BUBBLE = "IS_SHOW_AI_GUIDE_BUBBLE"
        val IS_SHOW_AI_BTN_MAIN = "IS_SHOW_AI_BTN_MAIN"
        val IS_SHOW_AI_BTN_EXPLANATION = "IS_SHOW_AI_BTN_EXPLANATION"
        val IS_SHOW_AI_BTN_ALL = "IS_SHOW_AI_BTN_ALL"

        val USER_SET_USE_PROFILE = "USER_SET_USE_PROFILE"
        val USER_GENDER = "USER_GENDER"
        val USER_GENDER_MAN = "MALE"
        val USER_GENDER_WOMAN = "FEMALE"
        val USER_AGE = "USER_AGE"
        val USER_JOB = "USER_JOB_KEY"
        val USER_NICKNAME = "USER_NICKNAME"
        val USER_ADDRESS = "USER_ADDRESS"
        val USER_NAME = "USER_NAME"

        /**
         * Returns true only when GptConnection.promptChatApiKey is non-empty, and both branches of
         * the bible-type test give that same result.
         */
        fun checkEnableGpt(): Boolean {
            return if (Prefs.getInt(
                    BibleSelectActivity.keyBibleType,
                    BibleSelectActivity.gbibleType,
                    false
                ) == BibleSelectActivity.gbibleType
            ) {
                GptConnection.promptChatApiKey.isNotEmpty()
            } else {
                GptConnection.promptChatApiKey.isNotEmpty()
            }
        }

        val USER_PHOTO_URL = "USER_PHOTO_URL"
    }

    lateinit var binding: ActivityAiChatBinding
    lateinit var viewModel: ChatViewmodel

    /**
     * With no fragment under the tag, this adds one back-stack entry named by the tag. Otherwise
     * it removes the container's fragment if it has the same class, pops back to and including the
     * tagged entry, then adds the new instance. commitAllowingStateLoss lets the transaction run
     * even after state is saved, at the cost of losing it on restore.
     */
    fun addFragment(
        tag: String,
        fragmentClass: Class<out Fragment>,
        fragment: Fragment
    ) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction()
                .addToBackStack(tag)
                .add(lib.page.core.R.id.container, fragment, tag)
                .commitAllowingStateLoss()
        } else {
            val containerId = lib.page.core.R.id.container
            removeFragmentIfExists(fragmentClass, containerId)
            supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction()
                .addToBackStack(tag)
                .add(containerId, fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Builds a new AnswerFragment each time and shows it under ANSWER_TAG.
     */
    fun callAnswerFragment(fragment: Fragment? = null){
        addFragment(ANSWER_TAG, AnswerFragment::class.java, AnswerFragment.newInstance())
    }

    fun callHistroyFragment(fragment: Fragment? = null){
        addFragment(HISTORY_TAG, HistoryFragment::class.java, HistoryFragment.newInstance() )
    }

    fun callProfileFragment(fragment: Fragment? = null){
        addFragment(PROFILE_TAG, ProfileFragment::class.java, ProfileFragment.newInstance() )
    }

    fun callQuestionFragmet(fragment: Fragment? = null){
        addFragment(QUESTION_TAG, QuestionFragment::class.java, QuestionFragment.newInstance() )
    }


    /**
     * Builds a verse reference from firstBookItem and the view model's current list, which must be
     * non-null or the !! throws. For verses 3,4,5 it gives "Title 2:3-5". For 3,5,6 it gives
     * "Title 2:3, 5, 6". A single verse 3 gives "Title 2:3-3", because the loop never runs.
     */
    fun getQuestionMent(firstBookItem: BookItem): String {
        var question: String
        val currentList = viewModel.mCurrentBookItemList.value!!
        var bookItemTitleList = ""
        // 연속된 구절여부 확인
        var isSequentially = true
        // Holds the previous verse, so adding one gives the verse expected next.
        var temp = 0
        currentList.filterIndexed { index, _ -> index >= 1 }.onEachIndexed { index, it ->
            if (index == 0){
                // Seeds from the list's first verse, because the filter above skipped index 0.
                temp = currentList.firstOrNull()?.verse ?: 0
            }
            temp += 1
            if (temp != it.verse) {
                isSequentially = false
            }
            temp = it.verse

            // Each later verse is appended whether or not it follows in order, so the
            // non-sequential form lists them all.
            bookItemTitleList += ", ${it.verse}"
        }
        val startItem = firstBookItem
        if(isSequentially) {
            question = "${startItem.title} ${startItem.chapter}:${startItem.verse}-${currentList.lastOrNull()?.verse}"
        } else {
            question =
                "${startItem.title} ${startItem.chapter}:${startItem.verse}${bookItemTitleList}"
        }
        return question
    }

    /**
     * The view model must already exist, because both branches write the current book list into
     * it.
     */
    fun initFragment() {
        if (intent?.hasExtra("isAnswer") == true) {
            callAnswerFragment(null)
            var question: String? = null
            // From API 33 the typed overload is used, and older versions fall back to the untyped
            // call.
            val currentList: List<BookItem>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra(
                        "mCurrentItemList",
                        BookItem::class.java
                    )
                } else {
                    intent.getParcelableArrayListExtra("mCurrentItemList")
                }

            currentList?.let {
                viewModel.setCurrentBookItemList(it.toList())
                // A question is built only in bible mode with a non-empty list. Verses John 3:16
                // to 3:18 give the title "John 3:16 ~ John 3:18".
                if(LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible && it.getOrNull(0) != null){
                    viewModel.currentType = ModeConstants.ItemType.ItemTypeValues.bible
                    var title =
                        "${it.firstOrNull()?.title} ${it.firstOrNull()?.chapter}:${it.firstOrNull()?.verse}"
                    if (it.size > 1) {
                        title += " ~ ${it.lastOrNull()?.title} ${it.lastOrNull()?.chapter}:${it.lastOrNull()?.verse}"
                    }
                    question =
                        getResources().getString(
                            R.string.main_ai_question,
                            getResources().getString(R.string.main_ai_btn),
                            title
                        )
                }


            }
            var gpttitle = getResources().getString(
                R.string.main_ai_btn
            )
            var myQuestion: String = getResources().getString(
                R.string.main_ai_question
            )
            // question stays null outside bible mode or when the extra is missing, so
            // biblicalHistory is true only when a title was built.
            viewModel.requestVersePrompt(
                type = gpttitle,
                category = myQuestion,
                question = question,
                biblicalHistory = question != null
            )
        } else {
            val currentList = BibleApp2.getBookItems()
            currentList.forEach {
                CLog.d("GHLEE", "current List => ${it.title} ${it.chapter} ${it.verse}")
            }
            viewModel.setCurrentBookItemList(currentList)
            // History is checked before profile, and the question fragment is the default when
            // neither flag is set.
            if(intent?.getBooleanExtra("isHisotry", false) ?: false){
                callHistroyFragment()
            } else if(intent?.getBooleanExtra("isProfile", false) ?: false){
                callProfileFragment()
            }
            else {
                callQuestionFragmet()
            }
        }
    }
    /**
     * Returns the first visible AnswerFragment among the attached fragments, or null.
     */
    fun isAnswerFragmentVisible(): AnswerFragment? {
        val fragments = this.supportFragmentManager.fragments

        for (fragment in fragments) {
            if (fragment is AnswerFragment) {
                if (fragment.isVisible) {
                    return fragment
                }
            }
        }
        return null
    }

    override
    /**
     * A visible answer fragment handles back itself. Otherwise the back stack is popped while more
     * than one entry remains, so the container is never emptied, and the activity finishes on the
     * last entry.
     */
    fun onBackPressed() {
        isAnswerFragmentVisible()?.let {
            CLog.d("GHLEE_0820", " current -> answer")
            it.setBackPressed()
        } ?: kotlin.run {
            CLog.d("GHLEE_0820", " current -> 아님")
            if(1 < supportFragmentManager.backStackEntryCount)
                supportFragmentManager.popBackStack()
            else
                finish()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is scoped to this activity and built with a new ChatRepository.
        viewModel = ViewModelProvider(this, ChatViewModelFactory(ChatRepository()))
            .get(ChatViewmodel::class.java)
        // Preloads the ad for the "gpt_consulting" action together with a raw resource, before any
        // fragment is shown.
        preloadAdForAI(adACtion, R.raw.delivery_pray)
        initFragment()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the shared retrofit instance when the activity is destroyed.
        GptConnection.removeRetrofitInstance()
    }

    /**
     * Removes the fragment only if the one in the container has exactly this class, since
     * subclasses do not match. commit is queued, so it runs in order before the popBackStack that
     * follows in addFragment.
     */
    fun removeFragmentIfExists(fragmentClass: Class<out Fragment>, containerId: Int) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val existingFragment = fragmentManager.findFragmentById(containerId)

        if (existingFragment != null && existingFragment.javaClass == fragmentClass) {
            // 기존 Fragment 제거
            transaction.remove(existingFragment)
            transaction.commit()
        }
    }


    // 지정한 태그의 백스택 항목을 제외하고 백스택을 다시 구성
    fun removeSpecificTransaction(tagToRemove: String) {
        val fragmentManager = supportFragmentManager

        val backStackEntriesToKeep = ArrayList<FragmentManager.BackStackEntry>()

        // The count is read once, before any pop changes it.
        val backStackEntryCount = fragmentManager.backStackEntryCount

        // 유지할 트랜잭션을 찾습니다.
        for (i in 0 until backStackEntryCount) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(i)
            if (backStackEntry.name != tagToRemove) {
                backStackEntriesToKeep.add(backStackEntry)
            }
        }

        // 모든 트랜잭션을 제거합니다.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // 다시 추가해야 할 트랜잭션을 추가합니다.
        for (backStackEntry in backStackEntriesToKeep) {
            // Each re-added entry is an empty transaction that carries only the kept name, so
            // fragments removed by the full pop are not added back.
            fragmentManager.beginTransaction()
                .addToBackStack(backStackEntry.name)
                .commit()
        }
    }

}
