/*
 * The flow runs like this. setKeysets keeps only the units marked isShow. bindActivity records the
 * screen. requestAgain fills the pool to the count stored in prefs, starting one load per new
 * dialog. show takes the first loaded dialog out of the pool and forwards both its dismiss and its
 * failure to the caller's callback. markResumed refills the pool once it is empty. The loading
 * flag is shared with callers through setLoading and isLoading and decides whether unloaded
 * dialogs may be discarded.
 */
package lib.page.core

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * Native full-screen ads shown on app events when "<app>_native_full_ad" is enabled: a small
 * pool of preloaded [AdDialog]s fed from the units given with [setKeysets]. Showing one uses it
 * up; [requestAgain] refills the pool.
 */
object NativeAdHelper {

    private const val ACTION = "native_full"
    private const val PREF_KEY = "native_full_ad_count"
    private const val DEFAULT_COUNT = 1

    /** For callers that spell the object as a singleton instance. */
    val instance: NativeAdHelper
        get() = this

    private val pool = ArrayList<AdDialog>()
    private var keysets: List<FirebaseOpenAdConfig.KeysetModel> = emptyList()
    private var loading = false
    private var lastResumed = 0L
    private var activityRef: WeakReference<BaseActivity2>? = null

    /** The screen preloads run on (the latest one that prepared its ads). */
    fun bindActivity(activity: BaseActivity2) {
        activityRef = WeakReference(activity)
    }

    /** Remote-config key suffix of the native full config (after the app name). */
    fun remoteConfigSuffix(): String = "_native_full_ad"

    /** Prefs key of the pool size. */
    fun prefKey(): String = PREF_KEY

    fun defaultValue(): Int = DEFAULT_COUNT

    fun setKeysets(list: List<FirebaseOpenAdConfig.KeysetModel>) {
        keysets = list.filter { it.isShow }
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun isLoading(): Boolean = loading

    fun hasAds(): Boolean = pool.any { it.isLoaded() }

    /** Preloads dialogs until the pool holds the configured count. */
    fun requestAgain() {
        // Nothing is preloaded without a bound screen that is still alive.
        val activity = activityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        if (keysets.isEmpty()) {
            CLog.d("AdCore", "native full: no units configured")
            return
        }
        // Unloaded dialogs are dropped only while no load is marked in progress. For example, a
        // dialog whose load failed is removed and then replaced, but a dialog still loading is
        // kept rather than duplicated.
        pool.removeAll { !it.isLoaded() && !loading }
        // A stored 0 or negative count still asks for one dialog.
        val wanted = Prefs.getInt(PREF_KEY, DEFAULT_COUNT).coerceAtLeast(1)
        while (pool.size < wanted) {
            val dialog = AdDialog.createInstant(ACTION)
            pool.add(dialog)
            // Within this object, loading is set to true only here; it is cleared only through
            // setLoading.
            loading = true
            dialog.load(ACTION, keysets, activity)
        }
    }

    /** Shows a preloaded ad; [callback] is told when it closes, or at once when none is ready. */
    fun show(fm: FragmentManager, callback: DismissCallback) {
        val dialog = pool.firstOrNull { it.isLoaded() }
        if (dialog == null) {
            callback.dismiss()
            return
        }
        // Removed before showing, so the same dialog cannot be shown twice. The pool is not
        // refilled here; markResumed or requestAgain does that.
        pool.remove(dialog)
        dialog.show(fm, "NativeAdDialog", object : AdDialog.Listener {
            override fun onDismiss() {
                callback.dismiss()
            }

            override fun onFail() {
                callback.dismiss()
            }
        })
    }

    /** Called on every screen resume; the pool is refilled when it ran dry. */
    fun markResumed() {
        lastResumed = System.currentTimeMillis()
        // The pool is refilled only when it is completely empty. A pool still holding unloaded
        // dialogs is left alone.
        if (pool.isEmpty() && keysets.isNotEmpty()) {
            requestAgain()
        }
    }
}
