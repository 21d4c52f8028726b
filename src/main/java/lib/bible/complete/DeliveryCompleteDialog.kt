/*
 * Shows a full-screen, cancelable completion dialog that reads an animation, a follow-up
 * animation, a text and a JSON memo from its arguments, plays the animation and closes itself one
 * second after its view is created. onCreate fills the fields through initValue before
 * onCreateView builds the binding and onViewCreated uses both. A RepeatAnimatorListener may later
 * swap the animation through the public binding and repeatAnimation fields.
 */
package lib.bible.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.databinding.DialogCompleteDeliveryBinding
import lib.page.core.R
import lib.page.core.UserInfo
import lib.page.core.MutableFlag
import lib.page.core.Prefs
import lib.page.core.MemoViewBinder
import lib.page.core.util.BaseCoreDialogFragment
import lib.page.core.util.CLog

class DeliveryCompleteDialog() : BaseCoreDialogFragment() {

    /**
     * Called on the main thread just before the automatic dismiss. It is skipped if the lifecycle
     * ends within the one-second delay, because lifecycleScope then cancels the coroutine.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Parsed from the "memo" argument. It stays null when that argument is missing, and then the
     * memo field is never made visible.
     */
    var memo: UserInfo? = null

    /**
     * Missing keys leave animation and repeatAnimation at -1 and set text to null. With no
     * arguments at all, text keeps its initial empty string.
     */
    fun initValue() {
        val value = this.arguments
        if (value != null) {
            animation = value.getInt("animation", -1)
            repeatAnimation = value.getInt("repeatAnimation", -1)
            text = value.getString("text", null)
            val memoValue = value.getString("memo", null)
            if (memoValue != null) {
                memo = Gson().fromJson<UserInfo>(memoValue, UserInfo::class.java)
                // Writes null to the completion-loading preference, and only after a memo argument
                // has been parsed.
                Prefs.putString(MY_MEMO_COMPELTE_LOADING_VALUE, null)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get the arguments from dialog.
        initValue()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fullscreen)
        // Set whether or not the dialog can be canceled.
        isCancelable = true
    }

    lateinit var binding: DialogCompleteDeliveryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCompleteDeliveryBinding.inflate(inflater)
        return binding.root
    }

    /**
     * -1 means no animation. Any other value is handed to the Lottie view as a raw resource id.
     */
    var animation = -1
    var repeatAnimation = -1
    var text: String? = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The memo-ad preference defaults to true when unset, so a parsed memo is shown unless
        // that preference was stored as false.
        MemoViewBinder.bind(this.binding.fieldMyMemo, Prefs.getBoolean(MY_MEMO_AD_LOADING_KEY, true),memo)
        CLog.d("GHLEET", "MY_MEMO_AD_LOADING_KEY ${Prefs.getBoolean(MY_MEMO_AD_LOADING_KEY, true)}")
        CLog.d("GHLEET", "memo ${memo}")
        if (memo != null && Prefs.getBoolean(MY_MEMO_AD_LOADING_KEY, true)) {
            this.binding.fieldMyMemo.visibility = View.VISIBLE
        }

        binding.textField.text = text
        // Example: with animation set and repeatAnimation at -1, no listener is attached, so the
        // first animation loops until the dismiss.
        if (animation > -1) {

            // The flag starts true so that the listener switches animations only on the first
            // repeat.
            if (repeatAnimation > -1) {
                val check = MutableFlag()
                check.value = true
                val listener = RepeatAnimatorListener(check, this)
                binding.lotteAniField.addAnimatorListener(listener)
            }
            binding.lotteLoadingField.visibility = View.VISIBLE
            binding.lotteAniField.setAnimation(animation)

            // -1 loops forever. Each loop end fires onAnimationRepeat, which is what lets the
            // listener switch to repeatAnimation.
            binding.lotteAniField.repeatCount = -1
            binding.lotteAniField.playAnimation()
        }
        // Close the dialog on the main thread one second after it is shown.
        lifecycleScope.launch(Dispatchers.IO) {

            // The delay runs off the main thread, but the listener call and the dismiss must run
            // on Main.
            delay(1000)
            withContext(Dispatchers.Main) {
                onDismissListener?.invoke()
                this@DeliveryCompleteDialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private val MY_MEMO_COMPELTE_LOADING_VALUE = "MY_MEMO_COMPELTE_LOADING_VALUE"
        fun getMyMemoCompleteLoadingValue(): String {
            return MY_MEMO_COMPELTE_LOADING_VALUE
        }
        private val MY_MEMO_AD_LOADING_KEY = "MY_MEMO_AD_LOADING_KEY"
    }

    fun show(manager: FragmentManager) {
        // Commits allowing state loss, so showing the dialog after the host has saved its state
        // does not throw.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
