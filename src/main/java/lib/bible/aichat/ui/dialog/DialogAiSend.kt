/*
 * Shows a dimmed, full-width dialog where the user can review or edit a prefilled question and
 * then send it with an answer mode. The question and mode come in as arguments built by
 * newInstance. A text watcher switches the link text between its edit and reset strings, and shows
 * the reset icon while the text differs from the original. Tapping the link either restores the
 * original question or opens the keyboard. The enter button passes the text and a resolved mode to
 * onClickSend, then dismisses the dialog.
 */
package lib.bible.aichat.ui.dialog

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import lib.bible.R
import lib.bible.aichat.data.AnswerMode
import lib.bible.databinding.DialogAiSendBinding
import lib.page.core.DimenUtil
import lib.page.core.util.BaseCoreDialogFragment
import lib.page.core.util.ViewExtensions

class DialogAiSend : BaseCoreDialogFragment() {
    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that span throws.
     */
    var _binding: DialogAiSendBinding?=null; val binding get() = _binding!!
    /**
     * Set by the caller; if it is null, the enter button only closes the dialog.
     */
    var onClickSend: ((String, AnswerMode) -> Unit)? = null

    companion object {
        /**
         * The mode is stored by its ordinal, so reordering the AnswerMode constants changes which
         * mode is restored.
         */
        fun newInstance(question: String, mode: AnswerMode) = DialogAiSend().apply {
            arguments = Bundle().apply {
                putString("question", question)
                putInt("answerModeOrdinal", mode.ordinal)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAiSendBinding.inflate(inflater, container, false)
        // A fresh LayoutParams replaces the window attributes; the 0.8 dim shows behind a
        // transparent background.
        val params = WindowManager.LayoutParams().apply {
            flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dimAmount = 0.8f
        }
        dialog?.window?.setAttributes(params)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.textRe.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // A missing argument becomes an empty string, and that same value is used for every later
        // comparison.
        val initQuestion = arguments?.getString("question") ?: ""
        // The text is set before the watcher is attached, so this initial fill does not fire the
        // watcher.
        binding.editQuestion.setText(initQuestion)

        binding.editQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The comparison is an exact string match, so even an added trailing space counts
                // as an edit and shows the reset icon.
                if (s.toString()==initQuestion) {
                    binding.textRe.text = Html.fromHtml(
                        resources.getString(
                            R.string.str_ai_send_edit,
                        )
                    )
                    binding.imgRe.visibility = View.GONE
                } else {
                    binding.textRe.text = Html.fromHtml(
                        resources.getString(
                            R.string.str_ai_send_reset,
                        )
                    )
                    binding.imgRe.visibility = View.VISIBLE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.lottieSend.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The send image scales in over 200 ms only when the animation ends; a cancel leaves
            // it as it is.
            override fun onAnimationEnd(animation: Animator) {
                DimenUtil.scaleIn(binding.imageSend, 200L)
                binding.imageSend.visibility=View.VISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        setOnClickListeners(initQuestion)

        binding.lottieSend.playAnimation()
    }

    private fun setOnClickListeners(initQuestion: String) {
        // A missing argument falls back to ordinal 0; an ordinal outside the enum's range throws.
        var answerMode =
            AnswerMode.values()[arguments?.getInt("answerModeOrdinal") ?: 0]

        if (binding.imgRe.visibility==View.VISIBLE) {
            binding.editQuestion.setText(initQuestion)
        }

        // The reset icon's visibility acts as the edited flag: if it is visible, the original
        // question is restored; otherwise the caret moves to the end and the keyboard is
        // requested.
        ViewExtensions.onThrottleClick(binding.fieldRe){
            if (binding.imgRe.visibility==View.VISIBLE) {
                binding.editQuestion.setText(arguments?.getString("question") ?: "")
            } else {
                binding.editQuestion.setSelection(binding.editQuestion.text.length)
                showKeyboard(binding.editQuestion)
            }
        }
        ViewExtensions.onThrottleClick(binding.fieldClose){
            dismissAllowingStateLoss()
        }
        ViewExtensions.onThrottleClick(binding.btnEnter){
            // The requested mode is kept only while the question is unchanged
            val mode = when (answerMode) {
                AnswerMode.VERSE -> {
                    if (binding.editQuestion.text.toString()==initQuestion) {
                        AnswerMode.VERSE
                    } else {
                        AnswerMode.CHAT
                    }
                }
                AnswerMode.LOCAL -> {
                    if (binding.editQuestion.text.toString()==initQuestion) {
                        AnswerMode.LOCAL
                    } else {
                        AnswerMode.CHAT
                    }
                }
                else -> AnswerMode.CHAT
            }

            // The callback runs before the dismissal, with the current text rather than the
            // original question.
            onClickSend?.invoke(
                binding.editQuestion.text.toString(),
                mode
            )
            dismissAllowingStateLoss()
        }
    }

    private fun showKeyboard(v: View) {
        // The keyboard is requested only if the view actually gains focus, and SHOW_IMPLICIT lets
        // the system decline.
        if (v.requestFocus()) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
