/*
 * Bottom sheet with one button. The button sets a pref flag, opens the system overlay settings for
 * this package and, except on API 26, starts ExtraPermissionActivity 200 ms later as a guide. When
 * the user comes back, onResume checks Utils.hasOverlay and dismisses the sheet if overlay is now
 * allowed. Every dismissal then runs the block given to setOnDismiss.
 */
package lib.page.core.permissions

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import lib.page.core.ExtraPermissionActivity
import lib.page.core.Prefs
import lib.page.core.R
import lib.page.core.databinding.BottomSheetNotiPermissionBinding
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Bottom sheet asking for "display over other apps". The button opens the system overlay settings
 * with a guide on top; the sheet closes itself on resume once overlay is allowed, and the
 * onDismiss block runs after every dismissal.
 */
class OverlayPermissionBottomSheetDialog : BaseCoreBottomSheetDialog() {
    /**
     * A plain field, so it is not kept when the system recreates the sheet.
     */
    private var onDismiss: (() -> Unit)? = null

    companion object {
        fun create(): OverlayPermissionBottomSheetDialog {
            val fragment = OverlayPermissionBottomSheetDialog()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    var _binding: BottomSheetNotiPermissionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: BottomSheetNotiPermissionBinding get() = _binding!!

    fun setOnDismiss(block: () -> Unit) {
        onDismiss = block
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetNotiPermissionBinding.inflate(inflater, container, false)

        binding.textTitle.setText(R.string.permission_overlay_toast)
        binding.btnDone.setText(R.string.txt_do_permission)

        // A tap anywhere on the sheet acts like the main button.
        binding.fieldAll.onThrottleClick {
            binding.btnDone.callOnClick()
        }

        binding.btnDone.onThrottleClick {
            EventLogger.sendEventLog("click_permission_overlay_ok_btn")
            // A tap after the sheet is detached does nothing.
            val activity = activity ?: return@onThrottleClick
            // The flag lets the next resume of the base activity log whether overlay was granted.
            Prefs.putBoolean(CommonPermissionBottomSheetDialog.overlayRequestKey(), true)
            // If starting the settings screen throws, e.g. when no activity handles the action,
            // the error is logged and the guide is not started either.
            try {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
                // The guide screen goes on top of the settings page, except on API 26 where it
                // would cover the switch.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    // Posted on the sheet's root 200 ms after the settings intent, so the guide
                    // opens after the settings screen.
                    binding.root.postDelayed({
                        val guide = Intent(activity, ExtraPermissionActivity::class.java)
                        // The same value as CommonPermissionBottomSheetDialog.overlayPermission().
                        guide.putExtra("type", "permission_overlay")
                        activity.startActivity(guide)
                    }, 200)
                }
            } catch (e: Exception) {
                // The flag set above stays set even though no settings screen opened.
                CLog.e("overlay settings not available: $e")
            }
        }

        EventLogger.sendEventLog("overlay_permission_create")
        return binding.root
    }

    /**
     * Also runs when the sheet is first shown, so if overlay is already allowed the sheet closes
     * at once.
     */
    override fun onResume() {
        super.onResume()
        // Back from the settings screen with overlay allowed: nothing left to ask.
        if (Utils.hasOverlay(requireContext())) {
            EventLogger.sendEventLog("overlay_permission_granted")
            // This dismissal also runs the onDismiss block.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the Material sheet container's background, so only the layout's own drawing
        // shows.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            it.background = null
            it.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether overlay was granted or not.
        onDismiss?.invoke()
    }
}
