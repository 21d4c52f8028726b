/*
 * Shows a non-cancelable dialog that walks the user through up to four settings needed for the
 * lock screen: showing on the lock screen, autostart, app launch and the battery-optimization
 * exemption. Each setting's progress is held only in the selected state of its check image.
 * setListener first marks all four as done, then clears and reveals only those that the device
 * status and the system state call for. The OK button and each row open a missing setting, and
 * onResume rechecks when the user returns. Once all four are selected, checkFinish saves the
 * grant, notifies the listener and dismisses the dialog.
 */
package lib.bible.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.databinding.DialogLockscreenPermissionBinding
import lib.page.core.App
import lib.page.core.ExtraPermissionActivity
import lib.page.core.DialogManager
import lib.page.core.Prefs
import kotlinx.coroutines.Dispatchers
import lib.page.core.util.AutoStartPermissionHelper
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils

class DialogLockScreenPermission : DialogFragment() {
    /**
     * Ordinal of a Utils.LockPermissionStatus value, read from the "status" argument that
     * newInstance sets.
     */
    private var mStatus: Int = Utils.LockPermissionStatus.STATUS_TUTORIAL.ordinal
    lateinit var binding: DialogLockscreenPermissionBinding
    /**
     * Epoch milliseconds of the last accepted click, read and written only by startClickEvent.
     */
    var mLastClickTime: Long = 0
    /**
     * Optional; when it is null, finishing still saves the flag and dismisses, just without a
     * callback.
     */
    private var mListener: DialogManager.LockPermissionListener? = null
    /**
     * Set once showBatteryPopup runs; only after that does onResume query the power manager
     * instead of just calling checkFinish.
     */
    var hasBatteryClicked = false
    fun attachListener(listener: DialogManager.LockPermissionListener) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the binding must exist before onViewCreated and onResume read
        // its check images.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_lockscreen_permission, null, false)
        // Back press and outside touches are ignored, so the dialog closes only through
        // checkFinish.
        isCancelable = false
        // A missing bundle or key falls back to STATUS_TUTORIAL, for which only the battery row
        // can appear.
        mStatus = arguments?.getInt("status", Utils.LockPermissionStatus.STATUS_TUTORIAL.ordinal) ?: Utils.LockPermissionStatus.STATUS_TUTORIAL.ordinal
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on the main dispatcher and is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            if (!hasBatteryClicked) {
                checkFinish()
                return@launch
            }

            val pm = activity?.getSystemService(Context.POWER_SERVICE) as PowerManager
            // If the exemption was granted while the user was away, its check is set and
            // checkFinish may close the dialog.
            if (pm.isIgnoringBatteryOptimizations(App.getAppContext().getPackageName())) {
                binding.imgSettingCheck.isSelected = true
                checkFinish()
            } else {
                // Wait a moment before asking again for the battery optimization exemption
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                // The request is reopened; a true result means the system screen was started, so
                // finishing waits for the next resume. If the request returns false (already
                // exempt, or it threw), the check has been set and finishing is tried now.
                if (showBatteryPopup()) return@launch

                checkFinish()
            }
        }

    }

    private fun applyTheme() {
    }

    private fun checkFinish() {
        // With any one check clear this does nothing and the dialog stays open.
        if (binding.imgSettingCheck.isSelected
            && binding.imgAutostartCheck.isSelected
            && binding.imgLockscreenShowCheck.isSelected
            && binding.imgAppLaunchCheck.isSelected
        ) {
            Prefs.putBoolean("lockscreen_permission_granted", true)
            mListener?.onConfirm()
            dismiss()
            EventLogger.sendEventLog("LockscreenPermission_Finish_Graceful")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventLogger.sendEventLog("LockscreenPermission_Start")
        binding.txtDescription.text = getString(R.string.txt_permission_require_desc, getString(R.string.app_short_name))
        setListener()
    }

    private fun setListener() {
        // Requires an attached activity, because a null result fails the non-null cast.
        val pm = activity?.getSystemService(Context.POWER_SERVICE) as PowerManager

        // Opens the first missing setting in a fixed order: lock screen, autostart, app launch,
        // then battery. When none is missing, it tries to finish.
        binding.buttonOk.setOnClickListener {
            if (!binding.imgLockscreenShowCheck.isSelected) {
                startClickEvent { showLockscreenPermission() }
            } else if (!binding.imgAutostartCheck.isSelected) {
                startClickEvent { showAutoStart() }
            } else if (!binding.imgAppLaunchCheck.isSelected) {
                startClickEvent { showAppLaunch() }
            } else if (!binding.imgSettingCheck.isSelected) {
                startClickEvent { showBatteryPopup() }
            } else {
                checkFinish()
            }
        }

        // Every check starts as done, so rows that are never shown can never block checkFinish.
        binding.imgLockscreenShowCheck.isSelected = true
        binding.imgAutostartCheck.isSelected = true
        binding.imgAppLaunchCheck.isSelected = true
        binding.imgSettingCheck.isSelected = true

        val isAutoStartServiceExist = AutoStartPermissionHelper.instance.isAutoStartPermissionAvailable(requireActivity())

        // The autostart row appears only for STATUS_XIAOMI_OS and the app launch row only for
        // STATUS_HUAWEI_OS, and each only when the helper reports an autostart screen. Without
        // that screen, the check stays selected.
        if (isAutoStartServiceExist) {
            if (mStatus == Utils.LockPermissionStatus.STATUS_XIAOMI_OS.ordinal) {
                binding.fieldAutostart.visibility = View.VISIBLE
                binding.imgAutostartCheck.isSelected = false
            } else if (mStatus == Utils.LockPermissionStatus.STATUS_HUAWEI_OS.ordinal) {
                binding.fieldAppLaunch.visibility = View.VISIBLE
                binding.imgAppLaunchCheck.isSelected = false
            }
        } else {
            if (mStatus == Utils.LockPermissionStatus.STATUS_XIAOMI_OS.ordinal) {
                binding.imgAutostartCheck.isSelected = true
            } else if (mStatus == Utils.LockPermissionStatus.STATUS_HUAWEI_OS.ordinal) {
                binding.imgAppLaunchCheck.isSelected = true
            }
        }

        // The battery row appears for any status while the app is not exempt from battery
        // optimization.
        if (!pm.isIgnoringBatteryOptimizations(App.getAppContext().getPackageName())) {
            binding.fieldBgSetting.visibility = View.VISIBLE
            binding.imgSettingCheck.isSelected = false
        } else {
            binding.imgSettingCheck.isSelected = true
        }

        // The lock screen row appears only for STATUS_XIAOMI_OS. For example, that status with an
        // autostart screen and no exemption leaves three checks clear.
        if (mStatus == Utils.LockPermissionStatus.STATUS_XIAOMI_OS.ordinal) {
            binding.fieldShowLockscreen.visibility = View.VISIBLE
            binding.imgLockscreenShowCheck.isSelected = false
        } else if (mStatus == Utils.LockPermissionStatus.STATUS_HUAWEI_OS.ordinal) {
            binding.imgLockscreenShowCheck.isSelected = true
        } else {
            binding.imgLockscreenShowCheck.isSelected = true
        }

        binding.fieldShowLockscreen.setOnClickListener {
            startClickEvent { showLockscreenPermission() }
        }

        binding.fieldAutostart.setOnClickListener {
            // Acts only when the helper reported an autostart screen, matching the condition under
            // which this row was made visible.
            if (isAutoStartServiceExist)
                startClickEvent { showAutoStart() }
        }

        binding.fieldAppLaunch.setOnClickListener {
            if (isAutoStartServiceExist)
                startClickEvent { showAppLaunch() }
        }
        binding.fieldBgSetting.setOnClickListener {
            startClickEvent { showBatteryPopup() }
        }
    }

    private fun showAppLaunch() {
        EventLogger.sendEventLog("LockscreenPermission_showAppLaunch")

        try {
            // The check ends selected whether the helper returns true, returns false or throws, so
            // one visit counts as done. The description activity is queued only on a true result.
            if (AutoStartPermissionHelper.instance.getAutoStartPermission(requireContext())) {
                startImageDescriptionActivity("app_launch")
                binding.imgAppLaunchCheck.isSelected = true
            } else
                binding.imgAppLaunchCheck.isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            binding.imgAppLaunchCheck.isSelected = true
        }
    }

    private fun showAutoStart() {
        EventLogger.sendEventLog("LockscreenPermission_showAutoStart")

        try {
            // Same flow as showAppLaunch, applied to the autostart check with the "autostart"
            // description type.
            if (AutoStartPermissionHelper.instance.getAutoStartPermission(requireContext())) {
                startImageDescriptionActivity("autostart")
                binding.imgAutostartCheck.isSelected = true
            } else
                binding.imgAutostartCheck.isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            binding.imgAutostartCheck.isSelected = true
        }
    }

    private fun showBatteryPopup(): Boolean {
        // Set before anything else, so onResume rechecks even when the request below throws.
        hasBatteryClicked = true
        // Returns true only when it started the system exemption request. When the app is already
        // exempt or any exception occurs, it marks the check and returns false.
        return try {
            val pm = activity?.getSystemService(Context.POWER_SERVICE) as PowerManager

            if (!pm.isIgnoringBatteryOptimizations(App.getAppContext().packageName)) {
                EventLogger.sendEventLog("LockscreenPermission_showBatteryPopup")
                val intent = Intent()
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:" + App.getAppContext().packageName)
                activity?.startActivity(intent)
                return true
            } else {
                binding.imgSettingCheck.isSelected = true
            }
            false
        } catch (e: Exception) {
            binding.imgSettingCheck.isSelected = true
            false
        }
    }

    private fun showLockscreenPermission() {
        try {
            EventLogger.sendEventLog("LockscreenPermission_showLockscreenPermission")
            // Opens the permission screen through Utils and queues the "show_lockscreen"
            // description. The check is set even if either call throws.
            Utils.goToXiaomiPermissions(requireContext())
            startImageDescriptionActivity("show_lockscreen")
            binding.imgLockscreenShowCheck.isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            binding.imgLockscreenShowCheck.isSelected = true
        }
    }

    // Ignores clicks that come within 500 ms of the previous one
    fun startClickEvent(listener: () -> Unit) {
        // Example: starting from 0 the first click always runs. Clicks at 1000 and 1400 ms keep
        // only the first, and a click at 1600 ms runs again.
        if (System.currentTimeMillis() - mLastClickTime > 500) {
            mLastClickTime = System.currentTimeMillis()
            listener.invoke()
        }
    }

    fun startImageDescriptionActivity(typeString: String) {
        // On API 26 no activity is started. On other versions, ExtraPermissionActivity opens 200
        // ms after the caller's settings screen was started, carrying the device status and
        // typeString.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                // Skips the launch if the fragment was detached during the delay.
                val act = activity ?: return@postDelayed
                val _intent = Intent(act, ExtraPermissionActivity::class.java)
                _intent.putExtra("device", mStatus)
                _intent.putExtra("type", typeString)
                activity?.startActivity(_intent)
            }, 200)
        }
    }

    companion object {
        /**
         * Passes the status through the arguments bundle, which the fragment framework restores
         * when it recreates the fragment.
         */
        fun newInstance(mStatus: Int): DialogLockScreenPermission {
            val bundle = Bundle()
            bundle.putInt("status", mStatus)
            val permission = DialogLockScreenPermission()
            permission.arguments = bundle
            return permission
        }
    }
}
