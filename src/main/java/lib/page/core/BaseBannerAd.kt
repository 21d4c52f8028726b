/*
 * Links a rectangle ad unit to its activity's RectAdController and to the default EventBus. The
 * listener set in init hands a loaded banner and its model to the controller. On a failure it
 * releases the view, stops listening to events and asks the controller for the next unit. attach
 * registers for BannerPauseEvent and BannerDestroyEvent, which release or destroy only the units
 * of the activity they carry; loadBanner starts a request.
 */
package lib.page.core

import android.view.ViewGroup
import lib.page.core.util.CLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A unit of the rectangle slot (RectAdController). It reports to the activity's rectangle
 * controller: a loaded banner becomes the current one, a failure moves the controller on to the
 * next unit. It releases itself when its activity pauses or is destroyed.
 */
abstract class BaseBannerAd(keyName: String, model: AdPreloadHolder.Model) : BaseAdProvider(keyName, model) {

    /**
     * Starts as the key name and can be renamed with setPlacement; here it appears only in the
     * click log.
     */
    private var placement: String = keyName

    fun getKeyName(): String = unitId

    fun setPlacement(name: String) {
        placement = name
    }

    fun getPlacement(): String = placement

    init {
        // Replaces whatever listener was set before, so every outcome of this unit goes to the
        // rectangle controller.
        listener = object : Listener {
            override fun onLoaded(provider: BaseAdProvider) {
                rectController()?.let {
                    it.setBanner(this@BaseBannerAd)
                    it.setModel(model)
                    it.updateDebugLabel(unitId, TYPE_LOADED)
                }
            }

            override fun onFailed(provider: BaseAdProvider, message: String?) {
                release()
                // The failed unit leaves the EventBus; it registers again only when attach runs
                // again.
                unregister()
                rectController()?.let {
                    it.updateDebugLabel(unitId, TYPE_FAILED)
                    it.tryNextBanner()
                }
            }

            override fun onClicked(provider: BaseAdProvider) {
                CLog.d("AdCore", "rect click $unitId ($placement)")
            }
        }
    }

    private fun rectController(): RectAdController? =
        if (isActivityBound()) activity.rectAdController else null

    /**
     * activity is lateinit, so reading it before attach throws; catching that exception tells
     * whether attach has run.
     */
    private fun isActivityBound(): Boolean = try {
        activity
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    override fun attach(activity: BaseActivity2): BaseBannerAd {
        super.attach(activity)
        // The check keeps a second attach from registering the same object twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return this
    }

    /** Loads this unit into [container]; without a container the unit fails at once. */
    fun loadBanner(container: ViewGroup?) {
        if (container == null) {
            // Reports through the listener, so the controller moves to the next unit just as it
            // does for any failed load.
            notifyFailed("no container")
            return
        }
        rectController()?.updateDebugLabel(unitId, TYPE_REQUEST)
        createView(container)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannerPause(event: BannerPauseEvent) {
        // Each event names an activity; units of other activities ignore it, and a unit that was
        // never attached ignores all events.
        if (isActivityBound() && event.activity === activity) {
            release()
            unregister()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannerDestroy(event: BannerDestroyEvent) {
        if (isActivityBound() && event.activity === activity) {
            // destroy releases the view and clears the listener and container, so this unit
            // reports nothing afterwards.
            destroy()
            unregister()
        }
    }

    private fun unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        // The load states RectAdController.updateDebugLabel understands.
        private const val TYPE_REQUEST = 0
        private const val TYPE_FAILED = 1
        private const val TYPE_LOADED = 2
    }
}
