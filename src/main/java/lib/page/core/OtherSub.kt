/*
 * All rows are bound once, at construction. The favourites, tutorial and bible rows each log an
 * event, then hand off to BibleApp. The AI history row first asks for confirmation. Deletion runs
 * off the main thread inside the activity's lifecycle scope. A toast appears only after every row
 * was deleted.
 */
package lib.page.core

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.aichat.user.UserAiQuestionRepository
import lib.bible.databinding.ActivitySetting2Binding
import lib.bible.setting.SettingActivity
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2

/**
 * Settings section: other screens. Favourites, the usage tutorial, choosing the bible edition again,
 * and clearing the AI chat history.
 */
class OtherSub(val binding: ActivitySetting2Binding, val mActivity: SettingActivity) {

    init {
        SettingItemRow.bind(binding.itemFavorite, icon = "category_favorite", title = "favorite_verse") {
            EventLogger.sendEventLog("click_setting_favorite")
            BibleApp.openFavorites()
        }
        SettingItemRow.bind(binding.itemTutorial, title = "tutorial_setting_title") {
            EventLogger.sendEventLog("click_setting_tutorial")
            BibleApp.openTutorial()
        }
        SettingItemRow.bind(binding.itemSelectBible, title = "title_bible") {
            EventLogger.sendEventLog("click_setting_select_bible")
            BibleApp.openBibleSelect(1)
        }
        SettingItemRow.bind(binding.itemDeleteHistory, title = "title_delete_ai_history") {
            AlertDialog.Builder(mActivity)
                .setTitle(binding.itemDeleteHistory.textItemSettingTitle.text)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                    deleteAiHistory()
                }
                .setNegativeButton(R.string.str_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /** Removes every saved AI question and answer. */
    private fun deleteAiHistory() {
        EventLogger.sendEventLog("click_setting_delete_ai_history")
        // If the activity is destroyed before the deletion returns, the coroutine is cancelled and
        // no toast is shown.
        mActivity.lifecycleScope.launch {
            val deleted = withContext(Dispatchers.IO) {
                try {
                    val repository = UserAiQuestionRepository.getInstance()
                    // Rows are deleted one by one from the list read at the start; rows added
                    // meanwhile remain.
                    repository.selectUserData().forEach { repository.delectUserData(it) }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            // Runs back on the main thread, because lifecycleScope dispatches to Main.
            if (deleted) ToastUtil2.message(R.string.question_history_deleted)
        }
    }
}
