/*
 * Bottom sheet with a fixed title and button. The button, a tap anywhere on the sheet, or an
 * automatic start once shown all run startRequest, which acts once. startRequest hands the missing
 * permissions to the host BaseActivity2 when Utils reports them not yet granted, then dismisses.
 * onDismiss works out how the sheet ended from the confirmed flag and the categoryReq argument,
 * logs it, and calls each dismiss listener once. The companion also holds permission ids and pref
 * keys that other classes share; the overlay sheet, for example, uses overlayRequestKey.
 */
package lib.page.core.permissions

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import lib.page.core.BaseActivity2
import lib.page.core.R
import lib.page.core.databinding.BottomSheetNotiPermissionBinding
import lib.page.core.util.BaseCoreBottomSheetDialog
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.util.Utils
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Bottom sheet that asks for all the permissions the app still misses (notification, overlay and,
 * in guide mode, battery optimisation) in one go. Confirming hands the list to the host
 * [BaseActivity2.startPermissionRequest], which walks it item by item.
 *
 * The dismiss listeners receive how the sheet ended: [ACTION_CATEGORY] when it was confirmed while
 * opened for the category guide, [ACTION_PERMISSION] when it was confirmed otherwise, and
 * [ACTION_CANCEL] when it was closed without confirming.
 */
class CommonPermissionBottomSheetDialog : BaseCoreBottomSheetDialog() {

    companion object {
        /**
         * These values go to the listeners and into the log event name, e.g.
         * common_permission_dismiss_cancel.
         */
        const val ACTION_CATEGORY = "category"
        const val ACTION_PERMISSION = "permission"
        const val ACTION_CANCEL = "cancel"

        private const val ARG_CLASS_NAME = "className"
        private const val AUTO_START = "autoStart"
        private const val ARG_GUIDE = "isGuide"
        private const val ARG_CATEGORY = "categoryReq"

        fun notificationPermission(): String = "permission_notification"
        fun overlayPermission(): String = "permission_overlay"
        fun batteryPermission(): String = "permission_battery"

        /** Pref flag set while the user is on the overlay settings screen. */
        fun overlayRequestKey(): String = "OVERLAY_PERMISSION_REQUESTED"

        /** Pref holding the order in which notification and overlay are asked. */
        fun orderKey(): String = "PERMISSION_REQUEST_ORDER"
        fun normalOrder(): String = "normal"
        fun reverseOrder(): String = "reverse"

        /**
         * className names the activity that keeps the request chain going; autoStart runs the
         * request as soon as the sheet is shown; isGuide also asks for the battery exemption;
         * categoryReq marks the sheet opened from the category guide.
         */
        fun newInstance(
            className: String,
            autoStart: Boolean,
            isGuide: Boolean,
            categoryReq: Boolean
        ): CommonPermissionBottomSheetDialog {
            val args = Bundle()
            args.putString(ARG_CLASS_NAME, className)
            args.putBoolean(AUTO_START, autoStart)
            args.putBoolean(ARG_GUIDE, isGuide)
            args.putBoolean(ARG_CATEGORY, categoryReq)
            val fragment = CommonPermissionBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }
    }

    var _binding: BottomSheetNotiPermissionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: BottomSheetNotiPermissionBinding get() = _binding!!

    /**
     * Not saved in the arguments, so listeners added before the sheet is recreated are lost.
     */
    private val dismissListeners = ArrayList<(String) -> Unit>()
    /**
     * Set when a request starts, even if nothing was left to request, so such a sheet still
     * reports a confirmed action on dismiss.
     */
    private var confirmed = false

    fun addDismissListener(listener: (String) -> Unit) {
        dismissListeners.add(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetNotiPermissionBinding.inflate(inflater, container, false)

        binding.textTitle.text = getString(R.string.txt_permission_require_desc, getString(R.string.app_name))
        binding.btnDone.setText(R.string.txt_do_permission)

        binding.fieldAll.onThrottleClick {
            // Runs the button's own listener, so both taps share its logging and request.
            binding.btnDone.callOnClick()
        }
        binding.btnDone.onThrottleClick {
            EventLogger.sendEventLog("click_common_permission_ok_btn")
            startRequest()
        }

        EventLogger.sendEventLog("common_permission_create")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the first creation only; after a recreation a saved state exists, so the request is
        // not started again.
        if (savedInstanceState == null && arguments?.getBoolean(AUTO_START, false) == true) {
            // Waits until the view is attached. isAdded skips the request if the sheet was removed
            // before the post ran.
            view.post { if (isAdded) startRequest() }
        }
    }

    private fun startRequest() {
        // Only the first start counts; later taps or the auto start do nothing.
        if (confirmed) return
        confirmed = true
        val args = arguments
        val host = activity as? BaseActivity2
        // A request is made only when the host is a BaseActivity2 and Utils.isRequirePermissionOK
        // reports false.
        if (host != null && !Utils.isRequirePermissionOK(host)) {
            // Without a class name, the host's own class keeps the chain going; without the guide
            // argument, false is used.
            host.startPermissionRequest(
                args?.getString(ARG_CLASS_NAME) ?: host.javaClass.name,
                args?.getBoolean(ARG_GUIDE, false) ?: false
            )
        } else {
            CLog.d("CommonPermission", "nothing to request or no base activity: $host")
        }
        // Dismisses in both branches, so the dismiss listeners always follow.
        dismissAllowingStateLoss()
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
        // Example: dismissed without confirming gives cancel, even with categoryReq set. Confirmed
        // with categoryReq true gives category, and otherwise permission.
        val action = when {
            !confirmed -> ACTION_CANCEL
            arguments?.getBoolean(ARG_CATEGORY, false) == true -> ACTION_CATEGORY
            else -> ACTION_PERMISSION
        }
        EventLogger.sendEventLog("common_permission_dismiss_$action")
        // Copied and cleared before the calls, so each listener runs once and a listener that adds
        // another does not change the list being walked.
        val listeners = ArrayList(dismissListeners)
        dismissListeners.clear()
        listeners.forEach { it(action) }
    }
}
