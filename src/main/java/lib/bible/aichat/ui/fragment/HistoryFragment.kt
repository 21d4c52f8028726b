/*
 * Shows the chat question history as a list in the chat activity and sends taps on to other
 * screens. The view model is taken from the host activity and supplies a history flow. Each time
 * the flow emits, every entry gets grouping flags and disabled entries are filtered out on a
 * background thread; the result is then shown on the main thread. Tapping an entry loads it
 * through the view model, waits for that to finish, and then asks the activity to show the answer
 * screen. The buttons switch the adapter's edit mode, open the question screen, or close by
 * popping the back stack or finishing the activity.
 */
package lib.bible.aichat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.aichat.AiChatActivity
import lib.bible.aichat.ChatViewmodel
import lib.bible.aichat.data.HistoryUserContent
import lib.bible.aichat.ui.adapter.HistoryAdatper
import lib.bible.aichat.util.BottomMarginItemDecoration
import lib.bible.databinding.FragmentAiHistoryBinding
import lib.page.core.dpToPx
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

class HistoryFragment : Fragment() {
    var _binding: FragmentAiHistoryBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding get() = _binding!!

    private lateinit var adpater: HistoryAdatper
    private lateinit var viewModel: ChatViewmodel
    fun onClickItem(data: HistoryUserContent) {
        EventLogger.sendEventLog("click_gpt_history_item")
        viewLifecycleOwner.lifecycleScope.launch {
            // The answer screen opens only after the view model finishes loading the item. The job
            // runs in the view's scope, so it is cancelled if the view is destroyed first. The
            // cast throws if the host is not AiChatActivity.
            viewModel.clickHistoryItem(data).await()

            (activity as AiChatActivity).callAnswerFragment()
        }
    }

    companion object {
        fun newInstance() =
            HistoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAiHistoryBinding.inflate(inflater)
        // The view model is scoped to the activity, so other fragments of the same activity share
        // this instance and its history.
        viewModel = ViewModelProvider(requireActivity())[ChatViewmodel::class.java]
        adpater = HistoryAdatper(viewModel, ::onClickItem)
        var count = activity?.supportFragmentManager?.backStackEntryCount

        CLog.d("GHLEE", "count -> $count")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CLog.d("GHLEE_0821","history onDestroyView")
        // Drops the view reference so that the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.apply {
            adapter = adpater
            addItemDecoration(BottomMarginItemDecoration(dpToPx(100)))
        }

        viewModel.historyCotentList

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.history.collectLatest { result ->
                CLog.e("GHLEE", "hsistory collect")
                // collectLatest cancels this processing if a newer list arrives before it ends.
                withContext(Dispatchers.Default) {
                    var isConnected = true

                    val resultList = result.mapIndexed { index, content ->
                        val next = result.getOrNull(index + 1)

                        // For example, group ids [1,1,2] give isConnect values true, false, false
                        // and start flags true, false, true. An entry is a group start when it is
                        // first or when the previous entry is in a different group.
                        val isConnect = next != null && content.groupId == next.groupId

                        val isConnected_beforData = isConnected
                        isConnected = !isConnect

                        HistoryUserContent(content, isConnect, isConnected_beforData)
                    }.toMutableList()

                    // Disabled items are dropped unless they continue a connected item that is kept
                    var beforeConnected = true
                    var beforeGroupId = 0
                    val removeIndexes = mutableListOf<Int>()
                    resultList.forEachIndexed { index, content ->
                        if (!content.data.dataEnable) {
                            // A disabled entry is removed when it is first or when the previous
                            // entry's isConnected is false. Otherwise it is removed only if the
                            // previous index was already marked for removal.
                            if (index != 0 && beforeConnected) {
                                if (removeIndexes.indexOf(index - 1) != -1) {
                                    removeIndexes.add(index)
                                }
                            } else {
                                removeIndexes.add(index)
                            }
                        }
                        beforeConnected = content.isConnected
                        beforeGroupId = content.data.groupId
                    }
                    // Indexes are removed from the highest down, so each removal does not shift
                    // the indexes still waiting.
                    for (index in removeIndexes.asReversed()) {
                        resultList.removeAt(index)
                    }

                    // The adapter and views must be touched on the main thread. An empty result
                    // shows the empty-state view in place of the list.
                    withContext(Dispatchers.Main) {
                        adpater.submitList(resultList)

                        binding.fieldEmpty.isVisible = resultList.isEmpty()
                        binding.recycler.isVisible = !resultList.isEmpty()
                    }
                }
            }
        }
        binding.buttonEdit.onThrottleClick {
            EventLogger.sendEventLog("click_gpt_history_edit")
            adpater.changeMode()
            // Rebinds every row so that each one shows the mode just changed.
            adpater.notifyDataSetChanged()
        }
        binding.btnAdd.onThrottleClick {
            EventLogger.sendEventLog("click_gpt_history_to_question")
            (activity as AiChatActivity).callQuestionFragmet(this)
        }
        binding.buttonClose.onThrottleClick {
            EventLogger.sendEventLog("click_gpt_history_close")
            activity?.supportFragmentManager?.run {
                // Pops only when more than one entry is on the back stack. Otherwise, or when
                // there is no fragment manager, the whole activity is finished.
                if (backStackEntryCount > 1 ){
                    activity?.supportFragmentManager?.popBackStack()
                }else{
                    activity?.finish()
                }
            }?:let {
                activity?.finish()
            }
        }
    }

}
