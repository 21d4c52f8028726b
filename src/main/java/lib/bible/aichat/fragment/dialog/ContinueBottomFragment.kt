/*
 * Shows a bottom sheet where the user types a follow-up question and then either closes the sheet
 * or submits. Submitting checks for network access and a non-empty field. If either check fails, a
 * toast appears and the sheet stays open. Otherwise the text goes to the onDismiss callback and
 * the sheet closes. The callback must be set before the user submits, or the text is dropped.
 */
package lib.bible.aichat.fragment.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.bible.R
import lib.bible.aichat.util.NetworkUtil
import lib.bible.databinding.DialogAiContinueBinding
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

class ContinueBottomFragment : BaseCoreBottomSheetDialog() {
    /**
     * Set in onCreateView, so reading binding before then throws.
     */
    private var _binding: DialogAiContinueBinding? = null
    private val binding  get() = _binding!!
    var onDismiss: ((String) -> Unit)? = null

    companion object {
        /**
         * Passes an empty argument bundle, so the fragment takes no inputs through arguments.
         */
        fun newInstance(
        ): ContinueBottomFragment {
            val args = Bundle()
            val fragment = ContinueBottomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogAiContinueBinding.inflate(inflater, container, false)

        // Neither outside taps nor the back key close the sheet, so only the two buttons dismiss
        // it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.onThrottleClick {
            EventLogger.sendEventLog("click_ai_bottom_close")
            // Closes without calling onDismiss, so the caller receives no text.
            dismissAllowingStateLoss()
        }

        // Starts selected to match the initially empty field.
        binding.btnEnter.isSelected = true
        binding.btnEnter.onThrottleClick {
            EventLogger.sendEventLog("click_ai_bottom_continue")
            val networkUtil = NetworkUtil
            if (!networkUtil.checkNetworkEnable(requireContext())) {
                ToastUtil2.message(R.string.send_report_error, 0)
                return@onThrottleClick
            }
            if(binding.editQuestion.text.isEmpty()){
                ToastUtil2.message(R.string.toast_ai_empty, 0)
                return@onThrottleClick
            }
            // The callback runs before dismissal; if onDismiss is null, the typed text is silently
            // discarded.
            onDismiss?.invoke(binding.editQuestion.text.toString())
            // Permits dismissal even after the host's state was saved, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
        binding.editQuestion.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The enter button stays selected while the question is blank
                val isEmpty = s.isNullOrBlank()
                binding.btnEnter.isSelected = isEmpty
            }

        })
        // This listener only logs an event for taps on the field.
        binding.editQuestion.onThrottleClick {
            EventLogger.sendEventLog("click_ai_bottom_edit")
        }
        // Expand the bottom sheet fully once the question field gains focus
        binding.editQuestion.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                try {
                    // The !! throws if the dialog or its sheet view is missing; the catch reports
                    // this instead of crashing.
                    val bottomSheetBehavior = BottomSheetBehavior.from(dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
    fun setDismissListener(listener: (String) -> Unit){
        // Same effect as assigning onDismiss directly.
        onDismiss = listener
    }
}
