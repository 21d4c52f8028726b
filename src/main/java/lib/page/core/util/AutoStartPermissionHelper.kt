/*
 * A lazily created singleton holding a fixed list of vendor auto-start screens. Each is tried as
 * an explicit intent, resolved through PackageManager. Availability means any screen resolves.
 * Opening walks the list in order, skips screens the device lacks, and moves on when starting one
 * throws, so the first that opens wins.
 */
package lib.page.core.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Finds and opens the vendor screen where the user allows the app to start on its own
 * ("auto start" on Xiaomi, "app launch" on Huawei, and the like on other vendors' builds).
 */
class AutoStartPermissionHelper private constructor() {

    /** Known vendor auto-start screens, in the order they are tried. */
    private val components = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")
    )

    /**
     * An explicit intent naming only the component, with no action or data.
     */
    private fun intentFor(component: ComponentName): Intent =
        Intent().setComponent(component)

    /**
     * True when PackageManager finds an activity for the intent, i.e. this device has that vendor
     * screen.
     */
    private fun resolvable(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /** True when this device has one of the vendor auto-start screens. */
    fun isAutoStartPermissionAvailable(context: Context): Boolean =
        components.any { resolvable(context, intentFor(it)) }

    /**
     * Opens the first vendor auto-start screen the device has.
     * @return true when a screen was opened
     */
    fun getAutoStartPermission(context: Context): Boolean {
        for (component in components) {
            val intent = intentFor(component)
            if (!resolvable(context, intent)) continue
            // A context that is not an Activity can only start an activity in a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                CLog.w("AutoStart", "cannot open ${component.className}: ${e.message}")
            }
        }
        // Reached when no screen resolves or every start threw.
        return false
    }

    companion object {
        /**
         * Created on first access; JvmStatic lets Java callers reach it as a static.
         */
        @JvmStatic
        val instance: AutoStartPermissionHelper by lazy { AutoStartPermissionHelper() }
    }
}
