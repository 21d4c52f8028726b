/*
 * Common state and callbacks for one network's banner or native ad unit. attach must run first,
 * because activity is lateinit and context reads it. createView records the container and resets
 * the finished flag, and a subclass then builds its view and reports through notifyLoaded,
 * notifyFailed or notifyClicked, which update hasLoaded and forward to the Listener. release drops
 * the view so that a later createView can build a new one, and destroy also drops the listener and
 * container.
 */
package lib.page.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import lib.page.core.util.CLog

/**
 * One ad network's banner/native unit. A provider is bound to an activity with [attach], builds
 * its view into a container with [createView] and reports the outcome through [listener]
 * ([notifyLoaded] / [notifyFailed] / [notifyClicked]); the controller that owns it then keeps the
 * view or moves on to the next unit.
 *
 * [unitId] is the unit's key name in the CMS list, [model] its settings.
 */
abstract class BaseAdProvider(val unitId: String, val model: AdPreloadHolder.Model) {

    interface Listener {
        fun onLoaded(provider: BaseAdProvider)
        fun onFailed(provider: BaseAdProvider, message: String?)
        fun onClicked(provider: BaseAdProvider)
    }

    /**
     * Reading this, or context, before attach throws UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseActivity2

    /** The hosting activity (providers build their views with it). */
    val context: Context
        get() = activity

    /** The provider's ad view once built; null before the first [createView] and after [release]. */
    var adView: View? = null

    /** The container handed to the last [createView]. */
    var hostGroup: ViewGroup? = null

    /** Set by a provider once its SDK can serve this unit. */
    var isSdkReady: Boolean = false

    var listener: Listener? = null

    /** True after the last load succeeded, until [release]. */
    var hasLoaded: Boolean = false
        private set

    /**
     * True once the current load has reported a result; together with hasLoaded it lets
     * notifyFailed drop repeated failures.
     */
    private var finished = false

    /**
     * Defaults to the model's adKey; subclasses can return a fixed network name.
     */
    open fun getProviderName(): String = model.adKey

    open fun attach(activity: BaseActivity2): BaseAdProvider {
        this.activity = activity
        return this
    }

    /** Starts a load into [container]; subclasses build their view after calling super. */
    open fun createView(container: ViewGroup): View? {
        hostGroup = container
        finished = false
        // Returns the view from an earlier load, or null; subclasses build a view when it is null.
        return adView
    }

    /** The unit's value for [name] from the CMS list. */
    fun getConfigValue(name: String): String? = model.param(name)

    /** Adds [view] to [parent], taking it out of any earlier parent first. */
    fun attachView(parent: ViewGroup?, view: View?) {
        if (parent == null || view == null) {
            return
        }
        (view.parent as? ViewGroup)?.let { old ->
            if (old !== parent) {
                // addView throws IllegalStateException for a view that still has another parent,
                // so the view is removed from that parent first.
                old.removeView(view)
            }
        }
        // Skips the add when the view is already a child of parent, so calling this twice never
        // adds it twice.
        if (view.parent == null) {
            parent.addView(view)
        }
    }

    fun notifyLoaded() {
        hasLoaded = true
        finished = true
        CLog.d("AdCore", "${getProviderName()} loaded ($unitId)")
        // Makes the view visible when the load succeeds, so a provider can add its view hidden
        // while the request runs.
        adView?.visibility = View.VISIBLE
        listener?.onLoaded(this)
    }

    /** Reports a failed load once per [createView]; later reports of the same load are dropped. */
    fun notifyFailed(message: String?) {
        // After one failure, finished is true and hasLoaded false, so a second failure report for
        // the same load is dropped and the listener hears about it once. A failure after a success
        // still goes through and clears hasLoaded.
        if (finished && !hasLoaded) {
            return
        }
        finished = true
        hasLoaded = false
        CLog.w("AdCore", "${getProviderName()} failed ($unitId): $message")
        listener?.onFailed(this, message)
    }

    fun notifyClicked() {
        listener?.onClicked(this)
    }

    open fun onPause() {
    }

    /** Takes the view out of its container; the provider can build a new one afterwards. */
    open fun release() {
        // Removes the view from whatever parent it has now, which may differ from hostGroup.
        adView?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
        adView = null
        hasLoaded = false
    }

    /** Final teardown; the provider is not used again. */
    open fun destroy() {
        release()
        listener = null
        hostGroup = null
    }
}
