/*
 * Answers the permission and device checks that the screens share, and turns them into the next
 * step of the first-run flow. getLockScreenStatus reads the tutorial, bible type, sheet and grant
 * flags from Prefs together with the live notification and overlay checks. It walks the steps in a
 * fixed order and returns the first one still open. It also marks the permission and overlay
 * sheets as offered at the moment it returns them, so each answer must be acted on when it is
 * given. The Xiaomi and Huawei checks go by the manufacturer string alone.
 */
package lib.page.core.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import lib.page.core.App
import lib.page.core.Prefs

/**
 * Permission and environment checks shared by the screens, and the state machine that tells the
 * main screen which step of the first-run / permission flow comes next.
 */
object Utils {

    /** The steps of the permission flow, in the order [getLockScreenStatus] checks them. */
    enum class LockPermissionStatus {
        STATUS_TUTORIAL,
        STATUS_BIBLE_SELECT,
        STATUS_PERMISSION,
        STATUS_NOTI,
        STATUS_OVERLAY,
        STATUS_HUAWEI_OS,
        STATUS_XIAOMI_OS,
        STATUS_COMPLETE
    }

    /** Prefs flag: the bible type sheet (catholic / christian) has been offered. */
    const val CONST_BIBLE_SELECT_REQUEST_DONE = "BIBLE_SELECT_REQUEST_DONE"

    /** Prefs flag: the first-run tutorial has been seen to its end. */
    const val KEY_SAW_TUTORIAL = "SAW_TUTORIAL"

    /** Prefs flag: the common permission sheet has been offered once. */
    const val KEY_PERMISSION_SHEET_SHOWN = "PERMISSION_SHEET_SHOWN"

    /** Prefs flag: the overlay sheet has been offered once on its own. */
    const val KEY_OVERLAY_SHEET_SHOWN = "OVERLAY_SHEET_SHOWN"

    /** Same key as BibleSelectActivity's KEY_BIBLE_TYPE (its value is above 0 once chosen). */
    private const val KEY_BIBLE_TYPE = "KEY_BIBLE_TYPE"

    /**
     * Prefs flag stored once the vendor lock-screen steps are done. getLockScreenStatus only reads
     * it, and while it is false a Xiaomi or Huawei phone stops at that vendor's step.
     */
    private const val GRANTED_KEY = "lockscreen_permission_granted"

    @JvmStatic
    fun isSawTutorial(): Boolean = Prefs.getBoolean(KEY_SAW_TUTORIAL, false)

    @JvmStatic
    fun setSawTutorial() {
        Prefs.putBoolean(KEY_SAW_TUTORIAL, true)
    }

    /** True when the app may draw over other apps (the overlay / lock screen needs it). */
    @JvmStatic
    fun hasOverlay(context: Context): Boolean {
        // Before API 23 the overlay permission comes with the install, so it counts as held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }

    /** True when notifications are enabled and, from API 33 on, POST_NOTIFICATIONS is granted. */
    @JvmStatic
    fun hasNotiPermission(context: Context): Boolean {
        // From API 33 the runtime permission must be granted first. Below that level only the
        // app's notification switch counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** How many of the two required permissions (notification, overlay) are still missing. */
    @JvmStatic
    fun remainPermissionCount(context: Context): Int {
        // The result ranges from 0 to 2. For example, notifications on with the overlay refused
        // gives 1.
        var count = 0
        if (!hasNotiPermission(context)) count++
        if (!hasOverlay(context)) count++
        return count
    }

    /** True when every required permission is granted. */
    @JvmStatic
    fun isRequirePermissionOK(context: Context): Boolean = remainPermissionCount(context) == 0

    /** Converts dp to whole pixels for the given context's display. */
    @JvmStatic
    fun getPixel(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }

    /** True on a low-RAM (Android Go) device. */
    @JvmStatic
    fun checkAndroidGo(): Boolean {
        // A missing service is treated as a normal device rather than an error.
        val am = App.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        return am.isLowRamDevice
    }

    @JvmStatic
    fun isXiaomi(): Boolean {
        // lowercase() uses the invariant locale, so "Redmi" or "POCO" matches whatever the device
        // language is. Matching is by substring, not equality.
        val maker = Build.MANUFACTURER.lowercase()
        return maker.contains("xiaomi") || maker.contains("redmi") || maker.contains("poco")
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        val maker = Build.MANUFACTURER.lowercase()
        return maker.contains("huawei") || maker.contains("honor")
    }

    /**
     * Xiaomi and Huawei builds hide "show on lock screen" / auto start behind their own settings,
     * so the app has to guide the user there.
     */
    @JvmStatic
    fun isLockPermissionRequired(): Boolean = isXiaomi() || isHuawei()

    /**
     * Next step of the permission flow:
     * tutorial -> bible type (bible apps only, once) -> common permission sheet (once, while
     * something is missing) -> notification prompt (until asked in this round) -> overlay sheet
     * (once) -> vendor lock-screen guide (Xiaomi/Huawei until confirmed) -> complete.
     * A missing overlay permission after its sheet was offered ends in COMPLETE: the main screen
     * then runs in restricted mode.
     *
     * @param isBibleApp true for the bible flavour (the bible type choice applies to it)
     * @param notiRequested true once the notification prompt was shown in this round
     */
    @JvmStatic
    fun getLockScreenStatus(context: Context, isBibleApp: Boolean, notiRequested: Boolean): LockPermissionStatus {
        // Each check below returns at once, so a later step is reached only when every earlier one
        // is settled.
        if (!isSawTutorial()) {
            return LockPermissionStatus.STATUS_TUTORIAL
        }
        if (isBibleApp && !Prefs.getBoolean(CONST_BIBLE_SELECT_REQUEST_DONE, false)
            && Prefs.getInt(KEY_BIBLE_TYPE, -1) <= 0
        ) {
            return LockPermissionStatus.STATUS_BIBLE_SELECT
        }
        // Both permissions are read once here, so all the branches below decide on the same
        // values.
        val hasNoti = hasNotiPermission(context)
        val hasOverlay = hasOverlay(context)
        // This step writes its flag while answering, so the sheet is offered at most once ever.
        // Example: tutorial seen, notifications on, overlay off, nothing offered yet. This call
        // gives STATUS_PERMISSION, the next gives STATUS_OVERLAY, and the one after that passes
        // both.
        if ((!hasNoti || !hasOverlay) && !Prefs.getBoolean(KEY_PERMISSION_SHEET_SHOWN, false)) {
            Prefs.putBoolean(KEY_PERMISSION_SHEET_SHOWN, true)
            return LockPermissionStatus.STATUS_PERMISSION
        }
        // This step is returned again every time the caller passes notiRequested as false while
        // notifications are still off.
        if (!hasNoti && !notiRequested) {
            return LockPermissionStatus.STATUS_NOTI
        }
        if (!hasOverlay && !Prefs.getBoolean(KEY_OVERLAY_SHEET_SHOWN, false)) {
            Prefs.putBoolean(KEY_OVERLAY_SHEET_SHOWN, true)
            return LockPermissionStatus.STATUS_OVERLAY
        }
        // Continuing the example on a Xiaomi phone with no stored grant, the third call returns
        // STATUS_XIAOMI_OS. On other phones it returns STATUS_COMPLETE.
        if (isLockPermissionRequired() && !Prefs.getBoolean(GRANTED_KEY, false)) {
            // When a lock permission is required and the phone is not Xiaomi, only Huawei is left.
            // A maker string matching both gets the Xiaomi step.
            return if (isXiaomi()) LockPermissionStatus.STATUS_XIAOMI_OS else LockPermissionStatus.STATUS_HUAWEI_OS
        }
        return LockPermissionStatus.STATUS_COMPLETE
    }

    /**
     * Opens MIUI's per-app permission editor ("show on lock screen" and the other extra
     * permissions); where it does not exist, the app's details page in system settings.
     */
    @JvmStatic
    fun goToXiaomiPermissions(context: Context) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so both intents add it in that case.
        val newTask = context !is Activity
        val miui = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            putExtra("extra_pkgname", context.packageName)
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The launch throws where the MIUI component does not exist, which sends other builds to
        // the app details page below.
        try {
            context.startActivity(miui)
        } catch (e: Exception) {
            CLog.w("Utils", "MIUI permission editor not found: ${e.message}")
            val details = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            ).apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(details)
        }
    }
}
