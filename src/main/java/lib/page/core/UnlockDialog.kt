/*
 * Reuses the dialog_setting layout, binds its views in onCreate and inserts a hidden single-line
 * input under the list. onAttachedToWindow sets the title, builds a UnlockWordAdapter that
 * receives this dialog so it can call back into it, and wires the buttons. Done reads the
 * adapter's selectedKey and selectedTitle and passes them to the listener set through setListener.
 * Both Done and Cancel hide the keyboard before closing.
 */
package lib.page.core

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.setting.lockscreen.UnlockWordAdapter

/**
 * Dialog for choosing the word that unlocks the lock screen: one of the preset words, or "edit"
 * with a word of the user's own typed into the input field under the list. The adapter shows the
 * input field only while "edit" is selected. Done reports the key and the text to show for it
 * (the typed word for "edit").
 */
class UnlockDialog : FullScreenAdDialog() {
    /**
     * Bound in onCreate; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var layoutTitle: LinearLayout
    lateinit var iconTitle: ImageView
    lateinit var textTitle: TextView
    lateinit var list: RecyclerView
    lateinit var buttonCancel: Button
    lateinit var buttonDone: Button

    /** Holds the input field; dialog_setting has none, so it is added under the list in onCreate. */
    lateinit var inputLayout: LinearLayout
    lateinit var inputView: EditText

    /**
     * Created anew each time the dialog attaches; null before that.
     */
    private var adapter: UnlockWordAdapter? = null
    private var listener: OnWordSelectedListener? = null

    /**
     * Returns this so calls can be chained.
     */
    fun setListener(listener: OnWordSelectedListener?): UnlockDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting)
        layoutTitle = findViewById(R.id.layout_title)
        iconTitle = findViewById(R.id.icon_title)
        textTitle = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        buttonCancel = findViewById(R.id.button_cancel)
        buttonDone = findViewById(R.id.button_done)
        // Must run after list is bound, because the input goes into the list's parent.
        addInputField()
    }

    private fun addInputField() {
        // 16dp of side padding, converted to pixels.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        inputLayout = LinearLayout(context)
        inputLayout.orientation = LinearLayout.VERTICAL
        inputLayout.setPadding(padding, 0, padding, 0)
        inputView = EditText(context)
        inputView.inputType = InputType.TYPE_CLASS_TEXT
        inputView.setSingleLine(true)
        inputLayout.addView(
            inputView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Hidden at first; it shows only when the custom word is chosen.
        inputLayout.visibility = android.view.View.GONE
        // Placed right under the list, inside the list's own parent.
        val parent = list.parent as ViewGroup
        // Inserting at the index after the list puts the input right below it. The cast requires
        // the list's parent to be a ViewGroup.
        parent.addView(inputLayout, parent.indexOfChild(list) + 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The package name picks the title icon: any package containing "quickquran" gets the
        // Quran variant.
        if (BibleApp.appPackageName!!.contains("quickquran")) {
            iconTitle.setImageResource(R.drawable.setting_unlock_word_quran)
        } else {
            iconTitle.setImageResource(R.drawable.setting_unlock_word)
        }
        textTitle.setText(R.string.title_unlock_word)
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        // A fresh adapter is built on every attach, so the selection is reloaded by refreshData.
        adapter = UnlockWordAdapter(this, context)
        list.adapter = adapter
        // refreshData runs after the adapter is set on the list.
        adapter!!.refreshData()
        bindButtons()
    }

    /** Keeps the row at [position] in view while the keyboard opens. */
    fun selectItem(position: Int) {
        // Only scrolls; the adapter keeps the selection.
        list.scrollToPosition(position)
    }

    fun showKeyboard() {
        inputView.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so that the keyboard opens for this field; SHOW_IMPLICIT passes
        // the request as a hint.
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputView.windowToken, 0)
    }

    private fun bindButtons() {
        buttonCancel.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        buttonDone.setOnClickListener {
            val key = adapter?.selectedKey
            // Only the "edit" key takes the typed text as its title.
            if (key == "edit") {
                // An empty custom word is not accepted; the dialog stays open.
                val word = inputView.text.toString().trim()
                if (TextUtils.isEmpty(word)) {
                    inputView.requestFocus()
                    return@setOnClickListener
                }
                // key is "edit" here, and the title is the trimmed word.
                listener?.onWordSelected(key, word)
            } else {
                // For a preset word, key and title both come from the adapter, and either may be
                // null.
                listener?.onWordSelected(key, adapter?.selectedTitle)
            }
            // The keyboard is hidden before dismiss, while the input still belongs to a window.
            hideKeyboard()
            dismiss()
        }
    }

    /**
     * Key "edit" arrives with the user's word; other keys arrive with the preset title.
     */
    interface OnWordSelectedListener {
        fun onWordSelected(key: String?, title: String?)
    }
}
