/*
 * Shows the plan information for a chapter's category in the verse-info layout. newInstance stores
 * the repository and category in plain fields, onCreateView inflates the binding, and
 * onViewCreated styles the window, logs the showing and fills the layout. Because the fields are
 * not saved in arguments, a recreated dialog has no category and closes itself.
 */
package lib.bible

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lib.bible.databinding.DialogRecommendVerseInfoBinding
import lib.page.core.CategoryState
import lib.page.core.RecommendRepository
import lib.page.core.ThemeManager
import lib.page.core.VerseInfoDialog
import lib.page.core.util.EventLogger

/**
 * Opened from the recommend flag at the start of a chapter of the current reading plan: what the
 * plan is about (name, verse count, explanation, benefits).
 */
class ChapterStartDialog : BaseDialogFragment() {

    /**
     * Held only in memory and set through newInstance, so both are null after the fragment is
     * recreated by the system.
     */
    var repository: RecommendRepository? = null
    var category: CategoryState? = null
    lateinit var binding: DialogRecommendVerseInfoBinding

    companion object {
        fun newInstance(repository: RecommendRepository, category: CategoryState): ChapterStartDialog =
            ChapterStartDialog().apply {
                this.repository = repository
                this.category = category
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRecommendVerseInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets only the layout's own drawing show, and the window
        // takes full width and content height.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Recreated after a process death there is no plan to show.
        val state = category ?: run {
            dismissAllowingStateLoss()
            return
        }
        // The event is logged only after a plan is known to be there.
        EventLogger.sendEventLog("recommend_chapter_start_dialog_show")
        VerseInfoDialog.fill(binding, state)
        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        // Both close controls use the state-loss path, so a tap that arrives after the host saved
        // its state does not throw.
        binding.buttonDone.setOnClickListener { dismissAllowingStateLoss() }
        binding.fieldClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
