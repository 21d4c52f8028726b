/*
 * Binds the about rows of the settings screen once, in the constructor. The version row shows the
 * package's versionName. The share, store and feedback rows each log a click event and then start
 * an Intent: share goes through a chooser, while store and feedback go through open, which catches
 * ActivityNotFoundException when no app handles the Intent.
 */
package lib.page.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import lib.bible.R
import lib.bible.databinding.ActivitySetting2Binding
import lib.page.core.util.EventLogger

/**
 * Settings section: about the app. The installed version, sharing the app's store page, rating it
 * in the store and sending feedback by mail.
 */
class AppInfoSub(val binding: ActivitySetting2Binding) {

    init {
        val context = binding.root.context
        SettingItemRow.bind(binding.itemAppInfo, title = "title_app_info")
        // A failing package lookup or a null versionName leaves the summary empty, and the screen
        // still opens.
        binding.itemAppInfo.textItemSettingSummary.text = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

        SettingItemRow.bind(binding.itemShare, title = "title_share_app") { view ->
            EventLogger.sendEventLog("click_setting_share")
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, view.context.getString(R.string.google_url_1))
            }
            // The chooser lets the user pick the sharing app each time; this start is not routed
            // through open.
            view.context.startActivity(
                Intent.createChooser(send, view.context.getString(R.string.des_select_app_for_share))
            )
        }

        SettingItemRow.bind(binding.itemGoPlaystore, title = "title_go_playstore") { view ->
            EventLogger.sendEventLog("click_setting_playstore")
            open(view.context, Intent(Intent.ACTION_VIEW, Uri.parse(view.context.getString(R.string.google_url_1))))
        }

        SettingItemRow.bind(binding.itemFeedback, title = "title_feedback") { view ->
            EventLogger.sendEventLog("click_setting_feedback")
            // ACTION_SENDTO with a bare mailto: URI limits the targets to mail apps; no recipient
            // is set, only the subject, which is the app name.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                putExtra(Intent.EXTRA_SUBJECT, view.context.getString(R.string.app_name))
            }
            open(view.context, mail)
        }
    }

    /**
     * Starts the intent from the given Context; when no app can handle it, the stack trace is
     * printed and the screen stays as it is.
     */
    private fun open(context: android.content.Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
