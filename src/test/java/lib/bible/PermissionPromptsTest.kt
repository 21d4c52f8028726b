package lib.bible

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.firstRunDone
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.permissions.BibleSelectBottomSheetDialog
import lib.page.core.permissions.CallPermissionBottomSheetDialog
import lib.page.core.permissions.CommonPermissionBottomSheetDialog
import lib.page.core.permissions.NotificationPermissionBottomSheetDialog
import lib.page.core.permissions.OverlayPermissionBottomSheetDialog
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** The permission prompts main shows after the first run, each through to what the app does next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class PermissionPromptsTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Before
    fun firstRunDone() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
        Prefs.putBoolean("IS_CLICK_BOOK", true)
    }

    @Test
    fun thePermissionSheetAsksForNotificationThenOverlayAndMainGoesOnUnrestricted() {
        val phone = Phone(app, "perm").launch().run(15)
        val main = phone.top as FragmentActivity
        assertEquals(MainActivity::class.java.name, phone.topName)
        val sheet = main.supportFragmentManager.findFragmentByTag("PermissionDialog") as CommonPermissionBottomSheetDialog
        assertTrue(sheet.binding.btnDone.isShown && sheet.binding.btnDone.width > 0)

        // Allow: the system's notification prompt.
        sheet.binding.btnDone.performClick()
        phone.run(1)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // Next: the overlay settings screen; the user turns the switch on there and comes back.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).peekNextStartedActivity()?.action)
        ShadowSettings.setCanDrawOverlays(true)
        phone.run(6)

        // Back on main with everything granted: no restricted-mode banner, no sheet left.
        assertEquals(MainActivity::class.java.name, phone.topName)
        assertFalse(main.findViewById<View>(R.id.field_restrict_mode).isShown)
        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment && it.isAdded })
    }

    @Test
    fun closedSheetThenTheNotificationAndOverlaySheetsOneByOne() {
        val phone = Phone(app, "perm2").launch().run(15)
        val main = phone.top as FragmentActivity
        // The user closes the first sheet without allowing, leaves the app and comes back.
        (main.supportFragmentManager.findFragmentByTag("PermissionDialog") as DialogFragment).dialog!!.cancel()
        phone.run(1)
        phone.leaveAndReturn()
        phone.run(1)

        // The notification sheet: Allow sends the system's prompt, the user allows.
        val noti = main.supportFragmentManager.findFragmentByTag("bottom_sheet_notification") as NotificationPermissionBottomSheetDialog
        assertTrue(noti.binding.btnDone.isShown && noti.binding.btnDone.width > 0)
        noti.binding.btnDone.performClick()
        phone.run(1)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        phone.run(1)

        // Next, the overlay sheet: Allow opens the overlay settings, the user turns it on and returns.
        val overlay = main.supportFragmentManager.fragments.filterIsInstance<OverlayPermissionBottomSheetDialog>().single()
        assertTrue(overlay.binding.btnDone.isShown && overlay.binding.btnDone.width > 0)
        overlay.binding.btnDone.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).peekNextStartedActivity()?.action)
        ShadowSettings.setCanDrawOverlays(true)
        phone.run(6)
        assertEquals(MainActivity::class.java.name, phone.topName)
        assertFalse(overlay.isAdded)
        assertFalse(main.findViewById<View>(R.id.field_restrict_mode).isShown)
    }

    /** Main's third start, the other permissions granted: the call sheet is up. */
    private fun callSheet(phone: Phone): CallPermissionBottomSheetDialog {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        Prefs.putInt("MAIN_CREATE_COUNT", 2)
        phone.launch().run(15)
        return (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CallPermissionBottomSheetDialog>().single()
    }

    @Test
    fun onMainsThirdStartTheCallSheetAsksForPhoneStateAndClosesOnceAllowed() {
        val phone = Phone(app, "call")
        val sheet = callSheet(phone)
        val main = phone.top as FragmentActivity
        assertTrue(sheet.binding.btnDone.isShown && sheet.binding.btnDone.width > 0)
        // The sheet's container is cleared by its code: the layout draws its own page.
        assertNotNull(sheet.binding.root.background)

        sheet.binding.btnDone.performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // The system's prompt covers main; the user allows and main comes back.
        phone.leaveAndReturn {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        phone.run(1)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun afterThePhonePromptIsRefusedForGoodTheCallSheetOpensTheAppsSettings() {
        val phone = Phone(app, "call-refused")
        val sheet = callSheet(phone)
        val main = phone.top as FragmentActivity
        sheet.binding.btnDone.performClick()
        val request = shadowOf(main).lastRequestedPermission
        // "Don't ask again": the system refuses, and from now on neither shows its prompt nor asks
        // for a rationale.
        phone.leaveAndReturn {
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        phone.run(1)
        sheet.binding.btnDone.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).peekNextStartedActivity()?.action)
    }

    @Test
    fun theBibleTypeSheetStillTakesTheChoiceAfterThePhoneIsTurned() {
        firstRunDone(app)
        Prefs.putInt(BibleSelectActivity.keyBibleType, -1)
        val phone = Phone(app, "bible-type").launch().run(15)
        assertNotNull((phone.top as FragmentActivity).supportFragmentManager.findFragmentByTag("bibleselect"))

        phone.turn().run(2)
        val sheet = (phone.top as FragmentActivity).supportFragmentManager.findFragmentByTag("bibleselect") as BibleSelectBottomSheetDialog
        // The Christian bible (KJV), on a phone in English.
        (sheet.requireView() as ViewGroup).getChildAt(1).performClick()
        assertEquals(BibleSelectActivity.gbibleType, Prefs.getInt(BibleSelectActivity.keyBibleType, -1))
    }
}
