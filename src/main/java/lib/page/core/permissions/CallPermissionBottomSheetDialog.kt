/*
 * Shows a bottom sheet that asks for the READ_PHONE_STATE permission and styles its confirm button
 * according to which substring the host package name contains. The first confirm tap records a
 * flag in Prefs and starts the system request. Later taps, or taps after the user has refused,
 * open this app's details page in system settings instead. Each onResume checks the permission and
 * closes the sheet once it is granted, so coming back from settings with the permission on closes
 * it. Dismissal logs an event and then runs the optional onDismiss callback.
 */
package lib.page.core.permissions

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import lib.page.core.App
import lib.page.core.Prefs
import lib.page.core.R
import lib.page.core.databinding.BottomSheetCallBinding
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

class CallPermissionBottomSheetDialog : BaseCoreBottomSheetDialog() {
    /**
     * Optional caller hook, run last in onDismiss after the framework's own dismiss handling.
     */
    var onDismiss: (() -> Unit)? = null

    companion object {
        private const val REQ_ONLY_OVERLAY = "reqOnlyOverlay"
        private const val AUTO_START = "autoStart"
        private const val PHONE_PERMISSION_REQUESTED = "PHONE_PERMISSION_REQUESTED"

        /**
         * The arguments bundle stays empty, so nothing about the caller survives recreation except
         * what the fields are given again.
         */
        fun newInstance(
        ): CallPermissionBottomSheetDialog {
            val args = Bundle()
            val fragment = CallPermissionBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }
    }

    var _binding: BottomSheetCallBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding: BottomSheetCallBinding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetCallBinding.inflate(inflater, container, false)
        // Touching outside does not close the sheet, so the user has to pick "later" or confirm.
        dialog?.setCanceledOnTouchOutside(false)

        // Default button drawable, kept when no package substring below matches.
        var theme: Int = R.drawable.theme_wordbit
        val later = getString(R.string.txt_later)
        binding.btnLater.visibility = View.VISIBLE
        // Underlines the whole label, from index 0 to its length.
        binding.btnLater.text = SpannableString(later).apply {
                setSpan(UnderlineSpan(), 0, later.length, 0)
            }
        binding.btnLater.onThrottleClick {
            // Stores the tap time as epoch milliseconds under this key before closing.
            Prefs.putLong("REG_DAILY_PHONE_PERMISSION", System.currentTimeMillis())
            dismissAllowingStateLoss()
        }
        // The branches are checked in order and the first match wins. For example, a package
        // containing "weather" gets theme_weather and a #424242 title. Any exception
        // (requireActivity throws when detached) is only printed, and the button then keeps its
        // layout background.
        try {
            val packageName = requireActivity().packageName

            if (packageName.contains("wordbit")) {
                theme = R.drawable.theme_wordbit
            } else if (packageName.contains("melnovan")
                || packageName.contains("dydbook")
                || packageName.contains("quicktanakh")
            ) {
                theme = R.drawable.theme_bible
            } else if (packageName.contains("quickquran")) {
                theme = R.drawable.theme_bible

            } else if (packageName.contains("feelbit")) {
                theme = R.drawable.theme_yessi
                binding.textTitle.setTextColor(Color.parseColor("#8c87fb"))
            } else if (packageName.contains("tmtm") ||
                packageName.contains("tesbit") ||
                packageName.contains("examebit")
            ) {
                theme = R.drawable.theme_tmtm
            } else if (packageName.contains("weather")) {
                theme = R.drawable.theme_weather
                binding.textTitle.setTextColor(Color.parseColor("#424242"))
            } else if (packageName.contains("joymemory")) {
                theme = R.drawable.theme_hanja
            }


            binding.btnDone.setBackgroundResource(theme)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Taps anywhere on fieldAll are routed through the confirm button's own throttled handler.
        binding.fieldAll.onThrottleClick {
            binding.btnDone.callOnClick()
        }

        // Opens the app settings when a rationale should be shown, otherwise asks for the permission
        binding.btnDone.onThrottleClick {
            // When the context is not an Activity, the tap does nothing.
            if (context is Activity) {
                // Once the rationale flag is set, or the prompt was asked for before (a prompt
                // refused for good clears the flag and no longer shows), the system prompt has
                // already been refused, so the user is sent to the app's settings screen instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.READ_PHONE_STATE)
                    || Prefs.getBoolean(PHONE_PERMISSION_REQUESTED, false)) {
                    try {
                        EventLogger.sendEventLog("click_ok_call_permission")
                        // A "package:" URI for this app's package makes settings open its details
                        // page.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", App.getAppContext().packageName, null))
                        (context as Activity).startActivity(intent)
                    } catch (e: Exception) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", App.getAppContext().packageName, null))
                        (context as Activity).startActivity(intent)
                    }
                } else {
                    // The flag is set before the request, so every later tap takes the settings
                    // branch, even if the system prompt is dismissed. The result for request code
                    // 100 goes to the activity, not to this fragment.
                    Prefs.putBoolean(PHONE_PERMISSION_REQUESTED, true)
                    ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.READ_PHONE_STATE), 100)
                }
            }
        }
        EventLogger.sendEventLog("create_call_permission")

        // Fills the hint line that explains the permission can be turned on in settings.
        binding.textTitle3.setText(
            SpannableString(context?.getString(R.string.txt_permission_allow_available_in_setting))
        )

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The event is logged first, and the caller's hook runs only after super has finished
        // dismissing.
        EventLogger.sendEventLog("overlay_permission_dismiss")
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Covers a return from settings or from the system prompt with the permission now
            // granted. dismissAllowingStateLoss avoids an exception if state was already saved.
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the Material sheet container's background so that only the inflated layout's own
        // drawing shows.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            it.background = null
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
