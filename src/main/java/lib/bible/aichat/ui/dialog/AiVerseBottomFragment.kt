/*
 * Bottom sheet that receives BookItems through its arguments, wraps each one as a checked
 * VerseBook in the view model, and lists them with VerseAdapter. A collector on the view model's
 * list flow updates the adapter, the checked count shown on the send button, and the button's
 * selected flag, which marks an empty selection. Pressing enter either shows a toast or opens
 * AiChatActivity with the checked BookItems and then closes the sheet. onViewCreated loads the
 * view model before collecting it and attaches the listeners last.
 */
package lib.bible.aichat.ui.dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.aichat.VerseViewmodel
import lib.bible.aichat.data.VerseBook
import lib.bible.aichat.ui.adapter.VerseAdapter
import lib.bible.aichat.util.DividerItemDecoration
import lib.bible.data.BookItem
import lib.bible.databinding.DialogAiVerseBinding
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions

class AiVerseBottomFragment : BaseCoreBottomSheetDialog() {
    var _binding: DialogAiVerseBinding? = null

    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws.
     */
    val binding: DialogAiVerseBinding get() = _binding!!

    val viewmodel: VerseViewmodel by viewModels()

    private fun clickListeners() {
        with(ViewExtensions) {
            binding.btnEnter.onThrottleClick {
                EventLogger.sendEventLog("click_verse_btn_enter")
                // The collector sets isSelected exactly when no item is checked.
                if (it.isSelected) {
                    ToastUtil2.message(resources.getString(R.string.main_ai_verse_empty))
                } else {
                    // Only checked rows go to the chat, passed as BookItems under the same key
                    // that newInstance uses.
                    val list = viewmodel.mCurrentBookItemList.value.filter {
                        it.isChecked
                    }.map {
                        it.bookItem
                    }
                    val intent = Intent(
                        requireActivity(),
                        AiChatActivity::class.java
                    ).apply {
                        putExtra("isAnswer", true)
                        putParcelableArrayListExtra(
                            "mCurrentItemList",
                            ArrayList(list)
                        )
                    }
                    startActivity(intent)
                    // Dismisses even when state has already been saved, avoiding the exception a
                    // normal dismiss would raise.
                    dismissAllowingStateLoss()
                }
            }

            binding.btnClose.onThrottleClick {
                EventLogger.sendEventLog("click_ai_verse_close")
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAiVerseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Clears the material sheet container's background so that only the layout's own
        // background shows.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            background = null
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }

    companion object {
        fun newInstance(bookItemList: List<BookItem>): AiVerseBottomFragment {
            val fragment = AiVerseBottomFragment()
            val args = Bundle().apply {
                // onViewCreated reads this key back.
                putParcelableArrayList("mCurrentItemList", ArrayList(bookItemList))
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created lazily on first use in onViewCreated.
     */
    val adapter: VerseAdapter by lazy {
        VerseAdapter(
            viewModel = viewmodel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        adapter.setHasStableIds(true)
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(DividerItemDecoration())

        // API 33 and above use the typed getter; older versions use the deprecated one.
        val bookItemList = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("mCurrentItemList", BookItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<BookItem>("mCurrentItemList")
        }

        // Every incoming verse starts checked; missing arguments leave the view model unchanged.
        bookItemList?.toList()?.let {
            val list = bookItemList.map { model ->
                VerseBook(true, model)
            }
            viewmodel.setBookItemList(list)
        }

        // Tied to the view's lifecycle, and collectLatest drops an unfinished update when a newer
        // list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.mCurrentBookItemList.collectLatest { list ->
                adapter.submitList(list)

                val size = list.filter {
                    it.isChecked
                }.size
                // For example, 3 checked items give the label "(3)" and leave the button
                // unselected, while 0 checked items select it.
                binding.btnEnter.isSelected = (size == 0)
                binding.textSend.text = resources.getString(R.string.main_ai_btn)+" ("+size+")"
            }
        }
        clickListeners()
    }
}
