/*
 * Checks the vendor lock-screen checklist on main for a phone reporting Xiaomi as its maker. The
 * test makes the battery row's system exemption take effect, presses OK to reach the guide over
 * the system screen, and closes that guide. It then expects main back on top, the checklist gone
 * and the lockscreen_permission_granted pref set to true.
 */
package lib.bible

import android.os.PowerManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.bible.host.saveScreen
import lib.bible.host.shownTexts
import lib.bible.popup.DialogLockScreenPermission
import lib.page.core.ExtraPermissionActivity
import lib.page.core.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/** The lock-screen checklist a Xiaomi phone gets on main: each row's step, then the grant. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockScreenPermissionTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun aXiaomiUserWalksTheChecklistAndTheLockScreenIsGranted() {
        firstRunDone(app)
        // This makes Utils.isXiaomi true, so the permission flow ends at the Xiaomi step.
        ShadowBuild.setManufacturer("Xiaomi")

        val phone = Phone(app, "xiaomi").launch().run(15)
        val main = phone.top as FragmentActivity
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogLockScreenPermission>().single()
        val b = dialog.binding
        assertTrue(b.fieldShowLockscreen.isShown && b.fieldBgSetting.isShown)
        // The checklist hides the auto-start row on this phone, while the lock-screen and battery
        // rows are shown.
        assertFalse(b.fieldAutostart.isShown) // no vendor auto-start screen on this phone
        assertTrue(shownTexts(b.fieldShowLockscreen).contains(app.getString(R.string.lockscreen_permission_show_lockscreen_title)))
        // The dialog's window is saved as a PNG under the name "xiaomi-checklist".
        saveScreen(dialog.dialog!!.window!!.decorView, "xiaomi-checklist")

        // The battery row asks the system for the exemption; the user allows it there.
        b.fieldBgSetting.performClick()
        // Stands in for the user allowing the battery exemption on the system screen the row
        // opened.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        phone.run(6)
        // OK opens the next step: the show-on-lock-screen guide over the system screen.
        b.buttonOk.performClick()
        phone.run(1)
        assertEquals(ExtraPermissionActivity::class.java.name, phone.topName)
        // Taps the guide's top view to leave the guide.
        phone.top!!.window.decorView.findViewById<View>(android.R.id.content).getChildAt0().performClick()
        phone.run(2)

        // Back on main every step is done: the checklist closes and the grant is stored.
        assertEquals(MainActivity::class.java.name, phone.topName)
        assertFalse(dialog.isAdded)
        // This is the same key that getLockScreenStatus reads, so with it set the flow no longer
        // stops at the Xiaomi step.
        assertTrue(Prefs.getBoolean("lockscreen_permission_granted", false))
    }

    /**
     * Casts to ViewGroup, so it fails on a view that has no children.
     */
    private fun View.getChildAt0(): View = (this as android.view.ViewGroup).getChildAt(0)
}
