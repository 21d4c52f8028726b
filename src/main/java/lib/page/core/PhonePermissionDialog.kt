/*
 * Shows a full-screen sheet whose main button walks the user through two grants, one per tap: the
 * READ_PHONE_STATE runtime prompt through PermissionRequester, then the system
 * battery-optimisation screen. Neither grant is stored; both are read from the system every time
 * they are checked. Every way out passes through answer(), which dismisses the sheet and tells the
 * listener a single time.
 */
package lib.page.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import lib.page.core.databinding.BottomSheetCallBinding
import lib.page.core.util.BaseCoreDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Asks for the two things the call-state features need from API 31 on: READ_PHONE_STATE and the
 * exemption from battery optimisation. The button asks for whichever is still missing (the runtime
 * prompt first, then the battery settings page); [refresh] is called when the host resumes and
 * closes the dialog with onGranted once both are there. "Later" closes it with onDenied.
 */
class PhonePermissionDialog(
    private val activity: Activity,
    private val listener: PermissionListener?
) : BaseCoreDialog(activity, R.style.dialog_fullscreen) {

    private lateinit var binding: BottomSheetCallBinding
    /**
     * Set by the first answer, so the listener hears only one result even when Later, cancel and a
     * refresh all fire.
     */
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomSheetCallBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // Touching outside does not close it, but back still cancels, which counts as a refusal
        // through the cancel listener.
        setCanceledOnTouchOutside(false)

        val later = context.getString(R.string.txt_later)
        binding.btnLater.visibility = View.VISIBLE
        binding.btnLater.text = SpannableString(later).apply {
            setSpan(UnderlineSpan(), 0, later.length, 0)
        }
        binding.btnLater.onThrottleClick {
            // Stores the moment the user postponed, in milliseconds, before closing as denied.
            Prefs.putLong("REG_DAILY_PHONE_PERMISSION", System.currentTimeMillis())
            answer(false)
        }
        binding.textTitle3.setText(R.string.txt_permission_allow_available_in_setting)
        // A tap anywhere on the field acts like the done button.
        binding.fieldAll.onThrottleClick { binding.btnDone.callOnClick() }
        binding.btnDone.onThrottleClick { requestMissing() }

        // Back ends the same way as Later, except that no time is stored.
        setOnCancelListener { answer(false) }
        EventLogger.sendEventLog("create_phone_permission_dialog")
    }

    private fun hasPhoneState(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    private fun isBatteryExempt(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True when this package is exempt; read again from PowerManager on each call.
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    @SuppressLint("BatteryLife")
    private fun requestMissing() {
        EventLogger.sendEventLog("click_ok_phone_permission")
        // The runtime prompt comes first, and one tap handles only one missing grant, so the
        // battery exemption needs a second tap.
        if (!hasPhoneState()) {
            PermissionRequester.create().permissions(Manifest.permission.READ_PHONE_STATE)
                .callback(object : PermissionCallback {
                    override fun onPermissionGranted() {
                        // Closes the sheet only if battery is already exempt as well; otherwise it
                        // stays open for the next tap.
                        refresh(false)
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        // A refusal leaves the sheet open, so the user can try again or choose
                        // Later.
                        CLog.d("PhonePermission", "denied: $deniedPermissions")
                    }
                }).request()
            return
        }
        if (!isBatteryExempt()) {
            // The request screen for this package is tried first; if starting it throws, the
            // general battery-optimisation list opens instead.
            try {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    .setData(Uri.parse("package:" + context.packageName))
                activity.startActivity(intent)
            } catch (e: Exception) {
                activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            }
            // Returning from settings brings no result here, so the host's resume must call
            // refresh.
            return
        }
        // Both grants are already there, for example given outside the app, so the sheet closes as
        // granted.
        refresh(false)
    }

    /**
     * Re-reads both grants; when both are there the dialog closes with onGranted. isResume tells
     * that the host came back to the foreground (from the settings or the system prompt).
     */
    fun refresh(isResume: Boolean) {
        // A refresh before show or after dismissal does nothing.
        if (!isShowing) return
        CLog.d("PhonePermission", "refresh resume=$isResume")
        if (hasPhoneState() && isBatteryExempt()) {
            answer(true)
        }
    }

    private fun answer(granted: Boolean) {
        if (answered) return
        answered = true
        // Dismissed before the listener runs, so the listener always sees the sheet closed.
        dismiss()
        if (granted) listener?.onGranted() else listener?.onDenied()
    }
}
