/*
 * Collects permissions and a callback through chained setters; request() then drops the ones
 * already granted. It either answers the callback directly or hands the rest to a RequestFragment
 * added to the foreground FragmentActivity. The fragment launches the system prompt from onStart,
 * works out which pending permissions were refused, removes itself and then forwards the answer.
 * Setup must be finished before request(), because the missing list and the callback are handed to
 * the fragment at that moment.
 */
package lib.page.core

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import lib.page.core.util.CLog

/**
 * Asks the system for runtime permissions from wherever it is called: the prompt is hosted by a
 * headless fragment added to the activity on screen, and the answer goes to the callback.
 *
 *     PermissionRequester.create().permissions(Manifest.permission.POST_NOTIFICATIONS)
 *         .callback(object : PermissionCallback { ... }).request()
 *
 * Permissions that are already granted are not asked again; when all are granted the callback is
 * told at once. Without a started activity to host the prompt, the missing ones count as denied.
 */
class PermissionRequester private constructor() {

    /**
     * Kept in insertion order; request() checks them against the system each time it runs.
     */
    private val permissions = ArrayList<String>()
    private var callback: PermissionCallback? = null

    fun permissions(vararg names: String): PermissionRequester {
        // Duplicates are skipped, so each permission is checked and prompted only once.
        names.forEach { if (!permissions.contains(it)) permissions.add(it) }
        return this
    }

    fun callback(callback: PermissionCallback): PermissionRequester {
        this.callback = callback
        return this
    }

    fun request() {
        val context = App.getAppContext()
        // Checked against the application context, so the result does not depend on which screen
        // is up. Example: asking for CAMERA and POST_NOTIFICATIONS with CAMERA already granted
        // leaves missing = [POST_NOTIFICATIONS].
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback?.onPermissionGranted()
            return
        }

        val activity = App.foreground() as? FragmentActivity
        // A finishing activity, or one whose state is already saved, cannot take the fragment, so
        // the missing permissions are reported as denied instead.
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            CLog.w(TAG, "no activity to host the permission prompt: $missing")
            callback?.onPermissionDenied(missing)
            return
        }

        // The fields are set before the fragment is added, so they are in place when its onStart
        // launches the prompt.
        val fragment = RequestFragment()
        fragment.pending = missing
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, TAG)
            .commitAllowingStateLoss()
    }

    /**
     * Invisible fragment that launches the system prompt once and removes itself with the answer.
     * A copy recreated by the system has nothing pending and just removes itself.
     */
    class RequestFragment : Fragment() {
        var pending: List<String> = emptyList()
        var callback: PermissionCallback? = null
        /**
         * Guards against launching twice, since onStart runs again each time the host comes back
         * to the foreground.
         */
        private var launched = false

        /**
         * Registered in a field initializer, before the fragment is created, as the Activity
         * Result API requires. A permission counts as denied unless the result maps it to true, so
         * one absent from the result is denied too.
         */
        private val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val denied = pending.filter { result[it] != true }
                // The callback is cleared before the answer is sent, so it is delivered at most
                // once, and a later onStart that finds it null removes the fragment.
                val cb = callback
                callback = null
                removeSelf()
                if (denied.isEmpty()) {
                    cb?.onPermissionGranted()
                } else {
                    cb?.onPermissionDenied(denied)
                }
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment restored by the system has lost its pending list and callback, so it is
            // marked as launched to keep it from prompting again.
            if (savedInstanceState != null) {
                launched = true
            }
        }

        override fun onStart() {
            super.onStart()
            // While the prompt is still open, the fragment stays; once the answer has cleared the
            // callback, or after a restore, it goes.
            if (launched) {
                if (callback == null) removeSelf()
                return
            }
            launched = true
            if (pending.isEmpty()) {
                removeSelf()
                return
            }
            launcher.launch(pending.toTypedArray())
        }

        private fun removeSelf() {
            // The fragment may already be detached; only an added one can be removed through its
            // manager.
            if (isAdded) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val TAG = "PermissionRequester"

        /**
         * A new builder for every request; no state carries over between requests.
         */
        @JvmStatic
        fun create(): PermissionRequester = PermissionRequester()
    }
}
