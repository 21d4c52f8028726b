/*
 * Rotates rectangular banner ads for an activity by taking ad key names from a queue filled from
 * AdLoopController's rolling list and trying each key until one yields a banner view.
 * attachActivity finds the container, refills the queue and starts loading, and tryLoadAd uses up
 * one key per attempt, moving on through tryNextBanner when a key has no model or no view. pause
 * and destroy clear pending handler work and post events carrying the activity, and destroy also
 * unregisters from EventBus, which init registered. The activity must be set before pause or
 * destroy, because both dereference it with !!.
 */
package lib.page.core

import android.content.Context
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.os.Handler
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.page.core.util.CLog
import lib.page.core.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList
import java.util.Queue

class RectAdController {
    companion object {
        /**
         * Load stages passed to updateDebugLabel to pick the label's colour and text.
         */
        private val TYPE_REQUEST=0
        private val TYPE_FAILED=1
        private val TYPE_LOADED=2

        private val KEY_VISIBLE_AD_INFO = "KEY_VISIBLE_AD_INFO"
        private val SHOW_DEBUG_INFO = true
    }

    private val rectAdContainer = R.id.rect_ad_container
    private var container: ViewGroup? = null
    private var tvDebug: TextView? = null
    private var activity: BaseActivity2? = null
    private var retry = 0
    /**
     * Stops a repeated attachActivity from reloading; only removeBannerOnPause resets it, so after
     * a pause the next attach refills the queue and loads again.
     */
    private var isBannerLoaded = false

    private var currentAdView: BaseBannerAd? = null

    // 롤링할 광고 키 이름만 보관
    private val queue: Queue<String> = LinkedList<String>()
    private var refreshInterval = 1 * 60 * 1000L
    var refreshEvent = false
    private var lastTime = System.currentTimeMillis()
    var ss = 0L
    var currentModel : AdPreloadHolder.Model ?= null

    init {
        EventBus.getDefault().register(this)
    }

    // aps 배너와 admob 네이티브 외의 키는 배너를 만들지 않음
    private fun getAdView(keyName: String, model: AdPreloadHolder.Model): BaseBannerAd? {
        // admob_n_mid also returns null when Utils.checkAndroidGo() is true and the
        // SPECIFIC_OS_NOT_SHOW_AD preference is true, which is its default.
        return when(model.adKey) {
            "admob_mid" -> null
            "admob_n_mid" -> { if (Utils.checkAndroidGo() && Prefs.getBoolean("SPECIFIC_OS_NOT_SHOW_AD",true)) null else { AdmobNativeAdView(keyName, model) } }
            "tappx_mid" -> null
            "facebook_mid" -> null
            "facebook_n_mid" -> null
            "coupang_mid" -> null
            "mobon_mid" -> null
            "man_mid" -> null
            "ucfunnel_mid" -> null
            "adpopcorn_mid","adpopcorn_n_mid" -> null
            "inmobi_mid" -> null
            "inmobi_n_mid" -> null
            "tnk_mid","tnk_n_mid" -> null
            "exelbid_mid" -> null
            "taboola_mid" -> null
            "cauly_mid" -> null
            "aps_mid" -> ApsBannerAd(keyName, model)

            "exelbid_banner_mid" -> null
            "mobwith_mid" -> null
            "mobwith_n_mid" -> null
            "a_vungle_mid" -> null
            "a_vungle_n_mid" -> null

            "pangle_mid" -> null
            "pangle_n_mid" -> null
            "adlib_mid" -> null
            "adpie_mid" -> null
            "adpie_n_mid" -> null

            "pubnative_mid" -> null
            "pubnative_n_mid" -> null
            "pubmatic_banner_mid" -> null
            else -> null
        }
    }


    var handler = Handler()
    private fun removeBannerOnDestroy() {
        CLog.e("JDI", "removeBannerOnDestory")
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().post(BannerDestroyEvent(activity!!))
        currentAdView = null
        // Pairs with the registration in init; after this the controller gets no further
        // RefreshEvent.
        EventBus.getDefault().unregister(this)
    }


    private fun removeBannerOnPause() {
        CLog.e("JHCHOI", "removeBannerOnPause")
        handler.removeCallbacksAndMessages(null)

        // 이걸 먼저하고 아래 이벤트 날려줘야한다.
        currentAdView = null

        EventBus.getDefault().post(BannerPauseEvent(activity!!))

        isBannerLoaded = false
    }


    /**
     * Exceptions are swallowed here, and an empty queue ends the chain of attempts.
     */
    fun tryNextBanner() {
        try {
            if (queue.isNotEmpty()) {
                tryLoadAd()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 받은 배너를 시도
     */
    private fun tryLoadAd() {
        // Each attempt uses up one key, so the retries end after at most the queue's size; e.g.
        // with the queue [admob_mid, aps_mid], admob_mid yields no view, tryNextBanner polls
        // aps_mid, and an ApsBannerAd is attached and loaded.
        val key = queue.poll()
        if (key.isNullOrEmpty()) {
            return
        }

        try {
            val context = AppContextHolder.getAppContext()
            // With every display off this key is dropped and the remaining keys wait until a later
            // call.
            if (isScreenOn(context)) {
                val model = AdLoopController.getInstance().dataSource.models?.get(key)
                if(model != null) {
                    val view = getAdView(key, model)
                    if(view != null) {
                        if (activity != null) {
                            // The view is attached before loading; container stays null until
                            // attachActivity finds it.
                            view.attach(activity!!)
                            view.loadBanner(container)
                        }
                    } else {
                        tryNextBanner()
                    }
                } else {
                    tryNextBanner()
                }
            } else {
                CLog.d("JHCHOI", "LCD OFF!!")
            }
        } catch (e: Exception) {
            // Any failure is reported to Crashlytics and the next key is tried.
            FirebaseCrashlytics.getInstance().recordException(e)
            tryNextBanner()
        }
    }


    fun setActivity(activity: BaseActivity2) {
        this.activity = activity
    }

    fun setLastTime(time: Long) {
        this.lastTime = time
    }

    fun setBanner(adView: BaseBannerAd?) {
        this.currentAdView = adView
    }

    fun setModel(model: AdPreloadHolder.Model?) {
        this.currentModel = model
    }

    fun setRefreshInterval(time: Long) {
        this.refreshInterval = time
    }

    fun updateDebugLabel(unit:String, loadType: Int) {
        if (Prefs.getBoolean(KEY_VISIBLE_AD_INFO, false)) {
            if(loadType == TYPE_LOADED) {
                tvDebug?.setBackgroundColor(Color.BLACK)
                // Seconds since the previous load or setLastTime; e.g. a lastTime 12,500 ms ago
                // gives ss = 12 by integer division.
                ss = (System.currentTimeMillis() - lastTime)/1000
                lastTime = System.currentTimeMillis()
                tvDebug?.text = unit + " :: " + ss
            } else if(loadType == TYPE_REQUEST) {
                tvDebug?.setBackgroundColor(Color.BLUE)
                tvDebug?.text = unit + " request"
            } else if(loadType == TYPE_FAILED) {
                tvDebug?.setBackgroundColor(Color.RED)
                tvDebug?.text = unit + " request"
            }
            // The colours are black for loaded with elapsed seconds, blue for request and red for
            // failed; the label is hidden when the preference is off or unset.
            tvDebug?.visibility = View.VISIBLE
        } else {
            tvDebug?.visibility = View.GONE
        }
    }


    fun isScreenOn(context: Context): Boolean {
        val dm = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = dm.displays
        var isScreenOn = false
        for (display in displays) {
            // Any display not in STATE_OFF, dozing ones included, counts as on; with no displays
            // the result is false.
            if (display.state != Display.STATE_OFF) {
                isScreenOn = true
            }
        }
        return isScreenOn
    }


    fun attachActivity(activity: BaseActivity2) {
        retry = 0
        this.activity = activity
        container = activity.findViewById(rectAdContainer)
        // A missing or hidden container stops here without loading, though the activity is already
        // stored.
        if (container == null || container?.visibility != View.VISIBLE) {
            return
        }
        if (!isBannerLoaded) {
            isBannerLoaded = true
            tvDebug = activity.findViewById(R.id.rect_ad_type)
            releaseQueue()
            tryLoadAd()
        }
    }

    fun destroy() {
        retry = 0
        removeBannerOnDestroy()
    }

    fun pause() {
        retry = 0
        removeBannerOnPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        refreshEvent = true
    }


    /**
     * 큐 등록하기
     */
    private fun releaseQueue(){
        val manager = AdLoopController.getInstance()
        // The queue is rebuilt from scratch on each fill; the rolling list is loaded only when
        // empty, and if it stays empty tryLoadAd returns at once.
        queue.clear()
        if(manager.mRollingList.isEmpty()) {
            manager.loadRollingList()
        }
        queue.addAll(manager.mRollingList)
    }
}
