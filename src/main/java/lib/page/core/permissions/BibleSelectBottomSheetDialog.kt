package lib.page.core.permissions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import lib.bible.R
import lib.page.core.DimenUtil
import lib.page.core.Prefs
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.Utils

/**
 * Asks which bible the user reads: the Catholic one (answer true) or the Christian one (answer
 * false). "Later", or closing the sheet any other way, answers null. The answer is given once.
 */
class BibleSelectBottomSheetDialog : BaseCoreBottomSheetDialog() {

    private var onSelected: ((Boolean?) -> Unit)? = null
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (the phone turned, say), the sheet has lost its caller's
        // callback: it closes and leaves the question open, so the recreated screen asks it again.
        if (onSelected == null) {
            Prefs.putBoolean(Utils.CONST_BIBLE_SELECT_REQUEST_DONE, false)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        val padding = DimenUtil.dpToPx(20)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        fun option(text: String, answer: Boolean?): TextView = TextView(context).apply {
            this.text = text
            textSize = 17f
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
            setOnClickListener { answer(answer) }
        }
        root.addView(option(args.getString(ARG_CATHOLIC) ?: "", true))
        root.addView(option(args.getString(ARG_CHRISTIAN) ?: "", false))
        root.addView(option(getString(R.string.txt_later), null))
        return root
    }

    private fun answer(answer: Boolean?) {
        if (answered) return
        answered = true
        dismissAllowingStateLoss()
        onSelected?.invoke(answer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closed by a swipe or the back key: the same as "later".
        if (!answered && !requireActivity().isChangingConfigurations) {
            answered = true
            onSelected?.invoke(null)
        }
    }

    companion object {
        private const val ARG_ENGLISH = "is_english"
        private const val ARG_CATHOLIC = "catholic_label"
        private const val ARG_CHRISTIAN = "christian_label"

        fun newInstance(
            isEnglish: Boolean,
            catholicLabel: String,
            christianLabel: String,
            onSelected: (Boolean?) -> Unit
        ): BibleSelectBottomSheetDialog {
            return BibleSelectBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_ENGLISH, isEnglish)
                    putString(ARG_CATHOLIC, catholicLabel)
                    putString(ARG_CHRISTIAN, christianLabel)
                }
                this.onSelected = onSelected
            }
        }
    }
}
