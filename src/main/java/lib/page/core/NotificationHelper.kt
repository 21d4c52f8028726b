/*
 * Every builder first fetches a context and calls ensureChannels, then builds with
 * NotificationCompat. Each reminder is posted and cancelled under a fixed ID, so showing a
 * reminder again replaces the earlier one. The service notifications are only built here, for the
 * caller to post. Reminders cancel themselves when tapped.
 */
package lib.page.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import lib.bible.R

/**
 * The app's notifications: the lock screen service's foreground notification, the lock screen
 * permission reminder, and the pray and emotion reminders. The reminders open their delivery
 * (PrayActivity with "is_noti_pray" / "is_noti_emotion"), the others the main screen.
 */
object NotificationHelper {
    private const val CHANNEL_SERVICE = "lockscreen_service"
    private const val CHANNEL_REMINDER = "reminder"

    /**
     * These IDs double as the PendingIntent request codes of their reminders. That keeps each
     * reminder's intent distinct, so FLAG_UPDATE_CURRENT does not overwrite another reminder's
     * extras.
     */
    private const val ID_LOCKSCREEN_PERMISSION = 2001
    private const val ID_PRAY = 2002
    private const val ID_EMOTION = 2003

    private fun context(): Context = AppContextHolder.getAppContext()

    private fun manager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun ensureChannels(context: Context) {
        // Channels exist only from Android 8. Creating them on every build is harmless, because
        // creating a channel whose ID already exists keeps it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            manager(context).createNotificationChannel(
                NotificationChannel(CHANNEL_SERVICE, name, NotificationManager.IMPORTANCE_MIN)
            )
            manager(context).createNotificationChannel(
                NotificationChannel(CHANNEL_REMINDER, name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    private fun openMainIntent(context: Context, requestCode: Int): PendingIntent {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from outside an
        // activity. CLEAR_TOP brings an existing main screen forward rather than stacking a new
        // one.
        val intent = Intent().setClassName(context, "lib.bible.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** Opens PrayActivity on the delivery of [categoryCode], marked as opened from a notification. */
    private fun openDeliveryIntent(context: Context, requestCode: Int, notiExtra: String, categoryCode: String): PendingIntent {
        // The flag named by notiExtra is set to true, and category_code selects the delivery that
        // PrayActivity opens.
        val intent = Intent().setClassName(context, "lib.bible.pray.PrayActivity")
            .putExtra(notiExtra, true)
            .putExtra("category_code", categoryCode)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * By default a reminder opens the main screen with its own request code. The pray and emotion
     * reminders pass a delivery intent instead.
     */
    private fun reminder(
        context: Context, title: String, text: String, requestCode: Int,
        contentIntent: PendingIntent = openMainIntent(context, requestCode)
    ): Notification {
        ensureChannels(context)
        return NotificationCompat.Builder(context, CHANNEL_REMINDER)
            .setSmallIcon(R.drawable.delivery_small_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
    }

    /** The lock screen service's ongoing notification ("the app is running"). */
    fun buildAppRunningNotification(): Notification {
        val context = context()
        ensureChannels(context)
        return NotificationCompat.Builder(context, CHANNEL_SERVICE)
            .setSmallIcon(R.drawable.delivery_small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.start_lock_screen))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setContentIntent(openMainIntent(context, 1000))
            .build()
    }

    /**
     * A quieter version of the service notification that replaces it on devices where the low
     * priority one is allowed (Android 8 and later); null elsewhere, keeping the first one.
     */
    fun buildLowPriorityReviewNotification(context: Context): Notification? {
        // Before Android 8 this returns null and builds nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        ensureChannels(context)
        return NotificationCompat.Builder(context, CHANNEL_SERVICE)
            .setSmallIcon(R.drawable.delivery_small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSilent(true)
            .setOngoing(true)
            .setContentIntent(openMainIntent(context, 1001))
            .build()
    }

    /** Reminds the user to allow the lock screen (vendor OS setting). */
    @JvmStatic
    fun showLockscreenPermissionNotification() {
        val context = context()
        manager(context).notify(
            ID_LOCKSCREEN_PERMISSION,
            reminder(
                context,
                context.getString(R.string.app_name),
                context.getString(R.string.label_notice_lockscreen_require),
                ID_LOCKSCREEN_PERMISSION
            )
        )
    }

    /**
     * Unlike the other cancel methods, this one uses the context it is given rather than the app
     * context.
     */
    fun cancelLockscreenNotification(context: Context) {
        manager(context).cancel(ID_LOCKSCREEN_PERMISSION)
    }

    /**
     * The pray reminder: a random notification text of the content database, if any; it opens
     * today's prayer (category 101).
     */
    fun showPrayNotification() {
        val context = context()
        // Falls back to the common title string when there is no content database or it yields no
        // random text.
        val text = ContentDatabase.currentInstance()?.queryRandomNotification()
            ?: context.getString(R.string.txt_common_noti_title)
        manager(context).notify(
            ID_PRAY,
            reminder(
                context, context.getString(R.string.app_name), text, ID_PRAY,
                openDeliveryIntent(context, ID_PRAY, "is_noti_pray", ContentCategoryUtils.PRAY_TYPE)
            )
        )
    }

    fun cancelPrayNotification() {
        manager(context()).cancel(ID_PRAY)
    }

    /** The emotion prayer reminder; it opens the emotion prayer (category 500). */
    fun showEmotionNotification() {
        val context = context()
        manager(context).notify(
            ID_EMOTION,
            reminder(
                context,
                context.getString(R.string.noti_emotion),
                context.getString(R.string.noti_emotion_ment1),
                ID_EMOTION,
                openDeliveryIntent(context, ID_EMOTION, "is_noti_emotion", "500")
            )
        )
    }

    fun cancelEmotionNotification() {
        manager(context()).cancel(ID_EMOTION)
    }
}
