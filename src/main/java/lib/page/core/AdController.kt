/*
 * One controller serves the current screen. prepare binds it and loads the shared rolling list,
 * start finds the ad_layout container and begins the rotation, and pause, stop and destroy undo
 * those steps in turn. The rotation takes unit keys from a queue copied from AdLoopController's
 * rolling list, builds a provider for each and waits on its listener. A load schedules the next
 * unit after that unit's display time, a failure moves on at once, and an empty queue is refilled
 * and retried after the refresh time. A single Runnable on the main looper drives every step.
 */
package lib.page.core

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import lib.page.core.util.CLog
import java.util.LinkedList

/**
 * The bottom banner of a BaseActivity2 (container R.id.ad_layout): it rotates through the CMS
 * units, one provider at a time; a failed unit hands over to the next, a loaded one stays for the
 * refresh time. Stopped while paused and while an app-open ad is up.
 */
open class AdController {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keys still to try in this round; next() takes one per attempt and refill() reloads the queue
     * from the rolling list.
     */
    private val queue = LinkedList<String>()
    private var activity: BaseActivity2? = null
    private var container: ViewGroup? = null
    /**
     * The provider on screen, released before another replaces it.
     */
    private var current: BaseAdProvider? = null
    private var callback: DismissCallback? = null
    private var preAdModel: AdPreloadHolder.Model? = null
    private var refreshTime: Long = BaseActivity2.DEFAULT_AD_TIME
    private var lastTime: Long = 0L
    /**
     * Set by start and cleared by pause; the load and failure callbacks schedule nothing while it
     * is false.
     */
    private var running = false
    private var backgroundColor: Int? = null
    private val durations = HashMap<String, Long>()
    /**
     * A single Runnable instance, so removeCallbacks cancels any pending step before a new one is
     * posted.
     */
    private val refreshTask = Runnable { next() }

    fun initTime(time: Long) {
        lastTime = time
    }

    /** Told when the banner area closes for good (destroy). */
    fun bindCallback(callback: DismissCallback?) {
        this.callback = callback
    }

    fun bindPreAdModel(model: AdPreloadHolder.Model?) {
        preAdModel = model
    }

    fun bindRefreshTime(time: Long) {
        // Zero or negative times fall back to the default.
        refreshTime = if (time > 0) time else BaseActivity2.DEFAULT_AD_TIME
    }

    /** Binds the activity and makes sure the unit list is there. */
    fun prepare(activity: BaseActivity2) {
        this.activity = activity
        // Makes this the controller that the companion's instance getter returns.
        current_ = this
        NativeAdHelper.bindActivity(activity)
        val loop = AdLoopController.getInstance()
        loop.mergePreloadModel(preAdModel)
        if (loop.mRollingList.isEmpty()) {
            loop.loadRollingList()
        }
    }

    /** Per-unit display times ("ad_duration": unit key -> ms) from remote config. */
    fun applyDefaultSetting(setting: DefaultAdSetting) {
        setting.getAdDuration()?.let { durations.putAll(it) }
    }

    fun start(activity: BaseActivity2) {
        this.activity = activity
        val id = activity.resources.getIdentifier("ad_layout", "id", activity.packageName)
        val group = if (id != 0) activity.findViewById<ViewGroup>(id) else null
        // A screen without ad_layout gets no banner, and a second start while running is ignored.
        if (group == null || running) {
            return
        }
        container = group
        backgroundColor?.let { group.setBackgroundColor(it) }
        running = true
        refill()
        next()
    }

    fun pause() {
        // The queue and the current provider survive a pause. start refills the queue, so a
        // resumed rotation begins again at the first unit of the rolling list.
        running = false
        handler.removeCallbacks(refreshTask)
        current?.onPause()
    }

    fun stop() {
        pause()
        current?.release()
        current = null
        queue.clear()
    }

    fun destroy() {
        stop()
        activity = null
        container = null
        callback?.dismiss()
        callback = null
        // Cleared only when it still points here, so a newer screen's controller is not dropped.
        if (current_ === this) {
            current_ = null
        }
    }

    /** The app-open ad is up: the banner waits until the activity resumes. */
    fun onAppOpenShow() {
        pause()
        // The banner keeps its space; next() makes it visible again.
        container?.visibility = View.INVISIBLE
    }

    fun setColor(color: Int) {
        backgroundColor = color
        container?.setBackgroundColor(color)
    }

    /** Prefs key that switches on the ad debug labels. */
    fun isDebug(): String = KEY_VISIBLE_AD_INFO

    private fun refill() {
        queue.clear()
        val loop = AdLoopController.getInstance()
        if (loop.mRollingList.isEmpty()) {
            loop.loadRollingList()
        }
        queue.addAll(loop.mRollingList)
    }

    private fun next() {
        handler.removeCallbacks(refreshTask)
        val activity = activity ?: return
        val group = container ?: return
        if (!running || activity.isFinishing) {
            return
        }
        group.visibility = View.VISIBLE
        // Keys with no model or no matching provider are skipped. Example: with the rolling list
        // [a, b] and no model for a, b is shown. If the queue runs dry, the list is refilled and
        // the next try waits refreshTime.
        while (true) {
            val key = queue.poll()
            if (key == null) {
                refill()
                handler.postDelayed(refreshTask, refreshTime)
                return
            }
            val model = AdLoopController.getInstance().dataSource.models?.get(key) ?: continue
            val provider = createProvider(key, model) ?: continue
            current?.release()
            current = provider
            provider.listener = object : BaseAdProvider.Listener {
                override fun onLoaded(provider: BaseAdProvider) {
                    lastTime = System.currentTimeMillis()
                    // The display time is chosen by unit id first, then by the model's own refresh
                    // time, then by the controller's.
                    val stay = durations[provider.unitId] ?: model.refreshTime ?: refreshTime
                    if (queue.isEmpty()) {
                        // Refilled here so the scheduled step starts a fresh round instead of
                        // waiting a further refresh time.
                        refill()
                    }
                    if (running) {
                        handler.postDelayed(refreshTask, stay)
                    }
                }

                override fun onFailed(provider: BaseAdProvider, message: String?) {
                    provider.release()
                    // A later provider may already have taken over, so only a matching one is
                    // cleared.
                    if (current === provider) {
                        current = null
                    }
                    if (running) {
                        // A failure moves straight to the next key without waiting.
                        next()
                    }
                }

                override fun onClicked(provider: BaseAdProvider) {
                    CLog.d("AdCore", "banner click ${provider.unitId}")
                }
            }
            try {
                provider.attach(activity)
                provider.createView(group)
            } catch (e: Exception) {
                CLog.e("AdCore", "banner ${model.adKey}: $e")
                // Errors while attaching or building the view are passed to notifyFailed instead
                // of propagating out of next().
                provider.notifyFailed(e.toString())
            }
            // One provider per call; the rotation continues from its listener.
            return
        }
    }

    /**
     * The provider for a unit, by the network its key names (the providers' own names:
     * "admob_banner", "exelbid_banner", "exelbid", "adpopcorn_n", "inmobi_n", "pubmatic_n",
     * "taboola", "a_vungle"); null for networks not built in. Longer names are matched first.
     */
    protected open fun createProvider(key: String, model: AdPreloadHolder.Model): BaseAdProvider? {
        val adKey = model.adKey
        // Order matters: a key starting with "exelbid_banner" also starts with "exelbid", and only
        // the earlier branch gives it ExelBidBannerAd.
        return when {
            adKey.startsWith("admob_banner") -> AdMobBanner(key, model)
            adKey.startsWith("exelbid_banner") -> ExelBidBannerAd(key, model)
            adKey.startsWith("exelbid") -> ExelBidBannerView(key, model)
            adKey.startsWith("adpopcorn_n") -> AdPopcornNativeBanner2(key, model)
            adKey.startsWith("adpopcorn") -> AdPopcornNativeBanner(key, model)
            adKey.startsWith("inmobi") -> InMobiNativeBanner(key, model)
            adKey.startsWith("pubmatic") -> PubmaticNativeAd(key, model)
            adKey.startsWith("taboola") -> TaboolaNativeView(key, model)
            adKey.startsWith("a_vungle") || adKey.startsWith("vungle") -> VungleBannerAd(key, model)
            else -> null
        }
    }

    companion object {
        private const val KEY_VISIBLE_AD_INFO = "KEY_VISIBLE_AD_INFO"
        private const val KEY_OPEN_AD_STATUS = "KEY_OPEN_AD_STATUS"

        /** Prefs key that marks the app-open ad as switched on (shown as a label in settings). */
        @JvmStatic
        fun getOpenAdStatusKey(): String = KEY_OPEN_AD_STATUS

        /**
         * Holds the latest prepared controller until that controller is destroyed. While it is
         * null, instance hands out a fresh controller on each read without storing it, so nothing
         * set on that controller carries over.
         */
        private var current_: AdController? = null

        /** The controller of the latest prepared screen (a detached one when none is). */
        val instance: AdController
            get() = current_ ?: AdController()
    }
}
