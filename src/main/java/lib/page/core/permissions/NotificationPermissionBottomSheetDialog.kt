/*
 * Shows a bottom sheet that asks for POST_NOTIFICATIONS, with the button drawable and title text
 * and colour chosen by substrings of the host package name. The confirm button's behaviour is
 * fixed when the view is created. If a rationale is due, it opens the notification settings screen
 * through an activity-result launcher and closes the sheet. Otherwise it runs PermissionRequester
 * and reports the outcome to the listener. Every dismissal checks the live permission state and
 * reports it to the listener if one is still set. The request callbacks clear the listener first,
 * so they are not reported twice.
 */
package lib.page.core.permissions

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import lib.page.core.PermissionCallback
import lib.page.core.PermissionListener
import lib.page.core.PermissionRequester
import lib.page.core.R
import lib.page.core.databinding.BottomSheetNotiPermissionBinding
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

class NotificationPermissionBottomSheetDialog : BaseCoreBottomSheetDialog() {
    /**
     * Kept only in this field and not in arguments, so an instance that the framework recreates
     * starts with no listener.
     */
    var listener: PermissionListener? = null

    companion object {
        private const val REQ_ONLY_OVERLAY = "reqOnlyOverlay"
        private const val AUTO_START = "autoStart"

        fun newInstance(listener: PermissionListener?): NotificationPermissionBottomSheetDialog {
            val args = Bundle()

            val fragment = NotificationPermissionBottomSheetDialog()
            fragment.listener = listener
            fragment.arguments = args

            return fragment
        }
    }

    var _binding: BottomSheetNotiPermissionBinding? = null
    val binding: BottomSheetNotiPermissionBinding get() = _binding!!


    var onDismiss: (() -> Unit)? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs; the settings result comes back through someActivityResultLauncher instead.
        CLog.e("DEV_0418", "onActivityResult")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetNotiPermissionBinding.inflate(inflater, container, false)



        try {
            val packageName = requireActivity().packageName
            CLog.d("PKG_LOG", "package :" + packageName)
            // Assigned exactly once in each branch below; the final else falls back to
            // theme_wordbit.
            val theme: Int

            if (packageName.contains("wordbit")) {
                theme = R.drawable.theme_wordbit
            } else if (packageName.contains("melnovan")
                || packageName.contains("dydbook")
                || packageName.contains("quicktanakh")
            ) {
                theme = R.drawable.theme_bible
            } else if (packageName.contains("quickquran")) {
                theme = R.drawable.theme_bible
                // Only some branches replace the title text; the others keep the text from the
                // layout.
                binding.textTitle.setText(getString(R.string.txt_mo_noti_permission_title))
            } else if (packageName.contains("feelbit")) {
                theme = R.drawable.theme_yessi
                binding.textTitle.setText(getString(R.string.txt_yessi_noti_title))
                binding.textTitle.setTextColor(Color.parseColor("#8c87fb"))
            } else if (packageName.contains("wellbit")) {
                theme = R.drawable.theme_wellbit
                // The common title is formatted with the app_name string.
                binding.textTitle.setText(getString(R.string.txt_common_noti_title, getString(R.string.app_name)))
                binding.textTitle.setTextColor(Color.parseColor("#27cbd7"))
            } else if (packageName.contains("tmtm") ||
                packageName.contains("tesbit") ||
                packageName.contains("examebit")
            ) {
                theme = R.drawable.theme_tmtm
                binding.textTitle.setText(getString(R.string.tmtm_noti_permission_title))
                binding.textTitle.setTextColor(Color.parseColor("#1789fd"))
            } else if (packageName.contains("joymemory")) {
                theme = R.drawable.theme_hanja
            } else if (packageName.contains("dayword")) {
                theme = R.drawable.theme_dayword
                binding.textTitle.setTextColor(Color.parseColor("#4C3A32"))
            } else {
                theme = R.drawable.theme_wordbit
            }

            // If an exception is thrown before this line, it is only printed and the button keeps
            // its layout background.
            binding.btnDone.setBackgroundResource(theme)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        CLog.e("DEV_0418", "onCreateView")

        // Taps on fieldAll are sent to whichever click listener btnDone ends up with.
        binding.fieldAll.onThrottleClick {
            binding.btnDone.callOnClick()
        }

        // Checked once per view creation. A rationale is due after an earlier refusal that did not
        // block future prompts, and then the user is sent to settings rather than prompted again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            binding.btnDone.setOnClickListener {
                EventLogger.sendEventLog("click_permission_noti_ok_btn")
                // The input string is ignored by createIntent. dismiss() runs right away, so
                // onDismiss reports the permission state from before the user changes anything in
                // settings.
                someActivityResultLauncher.launch("input_data")
                dismiss()
            }
        } else {
            // This branch is treated as the first request, and that is logged when the sheet is
            // built, not when it is clicked.
            EventLogger.sendEventLog("permission_noti_first_call")
            binding.btnDone.setOnClickListener {
                EventLogger.sendEventLog("click_permission_noti_ok_btn")

                PermissionRequester.create().permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .callback(object : PermissionCallback {

                        override fun onPermissionDenied(deniedPermissions: List<String>) {
                            EventLogger.sendEventLog("permission_noti_denied")
                            // The listener is told here, then cleared so onDismiss does not tell it
                            // again after dismiss().
                            listener?.onDenied()
                            listener = null
                            dismiss()
                        }

                        override fun onPermissionGranted() {
                            EventLogger.sendEventLog("permission_noti_granted")
                            listener?.onGranted()
                            // Cleared here for the same reason as in onPermissionDenied, so the
                            // dismiss that follows reports nothing more.
                            listener = null
                            dismiss()
                        }

                    }).request()
            }
        }
        EventLogger.sendEventLog("noti_permission_create")
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        CLog.d("DEV_0418", "onDismiss")
        EventLogger.sendEventLog("noti_permission_dismiss")

        // Reports from the live permission check rather than from how the sheet was closed.
        // requireContext throws if the fragment is already detached.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PERMISSION_GRANTED) {
            listener?.onDenied()
        } else {
            listener?.onGranted()
        }

        // The listener is notified before the framework's dismiss handling runs.
        super.onDismiss(dialog)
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

    /**
     * From API 26 it opens this app's notification settings, identified through EXTRA_APP_PACKAGE.
     * Below that it opens the app details page through a "package:" URI. parseResult reads the
     * "result_key" extra. A null intent or a missing extra gives the text "null", because
     * toString() on a null String? returns that word.
     */
    val someActivityResultContract = object : ActivityResultContract<String, String>() {
        override fun createIntent(context: Context, input: String): Intent {
            return if (Build.VERSION.SDK_INT >= 26) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + activity?.packageName))
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            return intent?.getStringExtra("result_key").toString()
        }
    }

    /**
     * Registered in a property initializer so that registration happens during construction,
     * before the fragment is created, as registerForActivityResult requires. The result is only
     * logged.
     */
    val someActivityResultLauncher =
        registerForActivityResult(someActivityResultContract) { result: String? ->
            CLog.d("DEV_0418", "someActivityResultLauncher ")
        }
}
