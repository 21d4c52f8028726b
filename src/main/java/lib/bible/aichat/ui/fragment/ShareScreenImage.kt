/*
 * Logs a share event, captures a bitmap through goneViewForScreen(true) and shares it with
 * ImgUtill; any exception goes to Crashlytics instead of propagating.
 */
package lib.bible.aichat.ui.fragment

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.page.core.ImgUtill
import lib.page.core.util.EventLogger

internal suspend fun AnswerFragment.shareScreenImage(view: View) {
    try {
        EventLogger.sendEventLog("click_gpt_share_image")
        // A null capture returns without sharing anything.
        val screenBitmap = goneViewForScreen(true) ?: return
        ImgUtill.shareBitmap(view, screenBitmap)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
