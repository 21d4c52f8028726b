/*
 * Walks the user through granting the overlay permission and then, on Android 13 and later, the
 * notification permission, before opening MainActivity. Each press of the allow button calls
 * nextStep, which acts on the current step. Step 1 sends the user to the system overlay settings
 * and sets isOverlay, so that onResume checks the result when the user comes back. If overlay is
 * granted, onResume moves to step 2 and presses the button itself. Every path that leaves the
 * tutorial ends in fisnishStep, whether the permissions were granted or not.
 */
package lib.bible.tutorial

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import lib.bible.LockScreenActivity2
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.databinding.ActivityTutorialPermissionBinding
import lib.page.core.ExtraPermissionActivity
import lib.page.core.PermissionCallback
import lib.page.core.PermissionRequester
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2

class TutorialPermissionActivity : LockScreenActivity2() {

    private lateinit var binding: ActivityTutorialPermissionBinding
    /**
     * Stays 1 while the overlay permission is missing and becomes 2 once it is granted. onCreate
     * sets it to 2 when overlay is already allowed, onResume sets it to 2 after a grant, and
     * onResume resets it to 1 after a refusal.
     */
    var step = 1
    /**
     * Set only by showOverlayPermission and cleared in onResume, so the check in onResume runs
     * only when returning from the overlay settings and not on the first resume after onCreate.
     */
    var isOverlay = false

    private val notiPermissionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Moves on to MainActivity whatever the settings screen returned; the result code and the
        // current permission state are not checked.
        fisnishStep()

        CLog.d("GHLEE", "notiPermissionResult nextstep")
    }

    fun nextStep() {

        // The event name carries the step, so a press on step 1 logs "click_btn_allow_tutorial_1".
        // The automatic press from onResume logs step 2 the same way.
        EventLogger.sendEventLog("click_btn_allow_tutorial_$step")

        if (step == 1) {

            showOverlayPermission()

        } else if (step == 2) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //권한이 없다면!
                if (ContextCompat.checkSelfPermission(
                        this,
                        POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // A true result means the user has declined the dialog before, so the settings
                    // page is opened instead of asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this, POST_NOTIFICATIONS
                        )
                    ) {
                        // The user declined before: open the notification settings instead of the dialog
                        try {
                            CLog.d("GHLEE", "check Permission 22222")
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(
                                        Settings.EXTRA_APP_PACKAGE,
                                        packageName
                                    )
                                // Started through the result launcher rather than startActivity,
                                // so coming back from settings triggers fisnishStep.
                                notiPermissionResult.launch(intent)
                                CLog.d("GHLEE", "check Permission SDK_INT")
                            } else {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.parse("package:$packageName"))
                                notiPermissionResult.launch(intent)
                            }
                        } catch (e: java.lang.Exception) {
                            // If the notification settings page cannot be launched, the general
                            // app details page is used instead, still through the same launcher.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.parse("package:$packageName"))
                            notiPermissionResult.launch(intent)
                            CLog.d("GHLEE", "check Permission Exception")
                        }

                    } else {
                        // You can directly ask for the permission.
                        PermissionRequester.create().permissions(POST_NOTIFICATIONS)
                            .callback(object : PermissionCallback {
                                override fun onPermissionGranted() {
                                    fisnishStep()
                                }

                                override fun onPermissionDenied(deniedPermissions: List<String>) {
                                    fisnishStep()
                                }

                            }).request()
                    }
                } else {
                    //권한 동의한 상태
                    fisnishStep()
                }
            } else {
                fisnishStep()
            }
        }


    }

    /**
     * Finishing after starting MainActivity takes the tutorial off the back stack, so Back from
     * the main screen does not return here.
     */
    fun fisnishStep() {

        val mainIntent = Intent(this, MainActivity::class.java)
        startActivity(mainIntent)
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_tutorial_permission
        )

        binding.btnAllow.setOnClickListener {

            nextStep()
        }

        // Before Android 13 there is no runtime notification permission, so the notification views
        // are hidden and only overlay matters. If overlay is already granted, the tutorial is
        // skipped at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding.viewPermission.visibility = View.GONE
            binding.fieldNoti.visibility = View.GONE

            if (Settings.canDrawOverlays(this)) {
                fisnishStep()
            }

        } else {
            val checkNotification =
                ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) //알림 권한

            val checkSystemAlertWindow = Settings.canDrawOverlays(this) // 오버레이 권한

            // Three cases: both granted skips the tutorial, overlay only sets step 2 so the first
            // press asks for notifications, and no overlay keeps step 1.
            if (checkSystemAlertWindow && checkNotification == PackageManager.PERMISSION_GRANTED) {
                binding.imgCheckOverlay.visibility = View.VISIBLE

                fisnishStep()
            } else if (checkSystemAlertWindow) { //오버레이 권한만 설정한 상태


                step = 2


            }

        }

    }


    override fun onResume() {
        super.onResume()

        if (isOverlay) {
            CLog.d("GHLEE", "isOverlay $isOverlay")
            if (Settings.canDrawOverlays(this)) { //오버레이 권한 받았다면?

                binding.imgCheckOverlay.visibility = View.VISIBLE

                // Below Android 13 there is no step 2, so an overlay grant is enough to leave the
                // tutorial.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // 오버레이 권한만 있을 때 다음화면 이동.
                    fisnishStep()
                } else {
                    step = 2
                    // Runs the click listener, so nextStep handles step 2 and asks for
                    // notifications without a second tap.
                    binding.btnAllow.callOnClick()
                }
            } else {
                EventLogger.sendEventLog("deny_overlay_permission_toast")
                ToastUtil2.messageTop(getString(R.string.permission_overlay_toast), 0)
                // With overlay still refused, the next press opens the overlay settings again.
                step = 1
            }
            isOverlay = false
        }
    }


    fun showOverlayPermission() {
        isOverlay = true

        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")
        )
        startActivity(intent)

        // Started 200 ms after the overlay settings screen, with the extra "type" set to
        // "permission_overlay".
        startImageDescriptionActivity("permission_overlay")
    }


    fun startImageDescriptionActivity(typeString: String) {
        // Handler() binds to the calling thread's looper; it is called from a click or from
        // onResume, which run on the main thread.
        val handler = Handler()
        handler.postDelayed({
            val intent = Intent(this, ExtraPermissionActivity::class.java)
            intent.putExtra("type", typeString)
            startActivity(intent)
        }, 200)
    }
}
