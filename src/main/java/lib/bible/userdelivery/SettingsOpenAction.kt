/*
 * Dialog Yes action that opens the system app-details settings for this package, and falls back to
 * the general application list if no activity handles that screen.
 */
package lib.bible.userdelivery

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import lib.page.core.DialogHelper

class SettingsOpenAction(private val activity: UserEditActivity) : DialogHelper.ActionListener {
    override fun actionYes() {
        try {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.parse("package:${activity.packageName}"),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // Reached only when the details screen cannot be resolved.
            activity.startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
        }
    }
}
