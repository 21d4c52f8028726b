/*
 * Shows a full-screen dialog with a title and two buttons. The title text depends on whether the
 * primary bible equals the quran type. Confirming dismisses this dialog and the DialogSelectBible
 * it works with, fires that dialog's bible-selected listener, and resets the fragment's selected
 * position, side content, scroll and action-bar side-bible state. The views are looked up in
 * onCreate and filled each time the window attaches.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.popup.DialogSelectBible

class FavoriteNoSideBibleDialog(
    @JvmField val fragment: MainFragment,
    @JvmField val dialog: DialogSelectBible
) : FullScreenAdDialog() {
    /**
     * Uses the lateinit views assigned in onCreate; Dialog runs onCreate during show before the
     * window is attached, so they are set by this point.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateContent()
        updateButtonBackground()
    }

	override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_set_favorite_no_side_bible)
        button_set_favorite = findViewById<Button>(R.id.button_set_favorite)
        button_cancel = findViewById<Button>(R.id.button_cancel)
        text_title = findViewById<TextView>(R.id.text_title)
    }

    private fun onSetFavoriteClick(v: View) {
        // Order matters: this dialog closes first, then the selection dialog's listener runs
        // before that dialog closes, and only then is the fragment reset.
        dismiss()
        dialog.apply {
            listener?.onBibleSelected()
            dismiss()
        }
        fragment.apply {
            AlarmSettings.setSelectedPosition(-1)
	        sideContentSub.hideAllViews()
			resetScroll()
            mActionBar.refreshSideBibleVisibility()
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    lateinit var text_title: TextView


    lateinit var button_set_favorite: Button
    lateinit var button_cancel: Button

    private fun updateButtonBackground() {
        button_set_favorite.setBackgroundResource(ThemeManager.primaryButtonDrawable)
    }

    private fun updateContent() {
        with(BibleApp) {
            // True only when the primary bible is bibleSet.quranType, which selects the Quran
            // wording for the title.
            val isQuranFull: Boolean = (bibleSet.primaryBible == bibleSet.quranType)
            if (isQuranFull) {
                text_title.text =
                    fragment.resources.getString(R.string.noti_set_favorite_no_side_bible_quran)
            } else {
                text_title.text =
                    fragment.resources.getString(R.string.noti_set_favorite_no_side_bible)
            }
        }
        // Listeners are set again on every window attach; setOnClickListener replaces the earlier
        // listener, so each click runs once.
        button_set_favorite.setOnClickListener { v -> onSetFavoriteClick(v) }
        button_cancel.setOnClickListener { v -> onCancelClick(v) }
    }
}
