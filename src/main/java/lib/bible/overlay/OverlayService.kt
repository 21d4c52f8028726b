/*
 * On each start, checks whether the overlay window should appear, then stops itself, so every
 * start is a one-shot check. If the app is in the background and the overlay preference is on, it
 * builds a view and shows it when shouldShowOverlay returns false. If the app is in the
 * foreground, it dismisses any overlay. shouldShowOverlay reads and may rewrite the off-app
 * timeout setting in AlarmSettings.
 */
package lib.bible.overlay

import android.app.Service
import android.content.Intent
import android.os.IBinder
import lib.page.core.AlarmSettings
import lib.page.core.OverlayViewFactory
import lib.page.core.OverlayWindow
import lib.page.core.Prefs
import lib.page.core.util.CLog
import lib.page.core.util.isBackground

class OverlayService : Service() {
    // Returns true while a repeat interval is still running; an expired interval
    // is rescheduled (or cleared) and false is returned, as it is for "0".
    fun shouldShowOverlay(): Boolean {
        // For example, with "repeat_10" and an until time already passed, the until time becomes
        // now plus 600,000 ms and false is returned, so the overlay shows. Starts within the next
        // 10 minutes then return true.
        val setting = AlarmSettings.getOffAppTimeout()
        var longTriggerTime: Long = AlarmSettings.getOffAppUntil().toLong()
        val timeNow = System.currentTimeMillis()
        var result = true
        if (setting.contentEquals("0")) {
            result = false
        } else if (setting.contentEquals("repeat_10")) {
            if (timeNow > longTriggerTime) {
                longTriggerTime = timeNow + (1000 * 60 * 10)
                AlarmSettings.setOffApp("repeat_10", "$longTriggerTime")
                result = false
            }
        } else if (setting.contentEquals("repeat_30")) {
            if (timeNow > longTriggerTime) {
                longTriggerTime = timeNow + (1000 * 60 * 30)
                AlarmSettings.setOffApp("repeat_30", "$longTriggerTime")
                result = false
            }
        } else {
            // Any other setting value is treated as a one-off until time. Once that time has
            // passed, the setting resets to "0" and false is returned.
            if (timeNow > longTriggerTime) {
                AlarmSettings.setOffApp("0", "0")
                result = false
            }
        }
        return result
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        CLog.d("OVSVC_OVERLAY :: onBind")
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CLog.d("OVSVC_OVERLAY :: onStartCommand")
        if (isBackground(this)) {
            val overLayKey = OverlayViewFactory.prefKey()
            if (Prefs.getBoolean(overLayKey, false)) {
                // The view is built before the check, so it is created even when it is not shown.
                val v = OverlayViewFactory().createView(30)
                if (!shouldShowOverlay()) {
                    OverlayWindow.instance.show(v)
                }
            }
        } else {
            OverlayViewFactory.dismiss()
        }
        // stopSelf runs on every path, so nothing stays running between starts.
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }

}
