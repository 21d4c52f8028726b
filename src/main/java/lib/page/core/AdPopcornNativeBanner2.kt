/*
 * Builds a native mediation ad for one ad unit by inflating a layout that holds the SSP native ad
 * widget, registering a view binder for each mediated network, and starting a load. attach reads
 * the placement key from config. createView then attaches at once if the SDK is initialized;
 * otherwise it initializes the SDK while a two-second watchdog coroutine stands ready to report
 * failure. attachNativeAd starts a second watchdog with a configurable timeout, which the load
 * callbacks cancel before reporting loaded or failed to the base provider. destroy cancels that
 * watchdog and drops the ad reference.
 */
package lib.page.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdFitViewBinder
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.AppLovinMaxViewBinder
import com.igaworks.ssp.part.nativead.binder.CoupangViewBinder
import com.igaworks.ssp.part.nativead.binder.PangleViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.page.core.util.CLog

class AdPopcornNativeBanner2(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {
    /**
     * Set in loadBannerKey, which attach calls. It stays null when the unit is not enabled and is
     * then passed to setPlacementId as is.
     */
    private var placementId: String? = null

    private var nativeView: RelativeLayout? = null
    private var nativeAd : AdPopcornSSPNativeAd? = null

    /**
     * Watchdog started in attachNativeAd. It is kept so the load callbacks and destroy can cancel
     * it before it reports a timeout.
     */
    private var loadJob : Job? = null

    /**
     * Returns adView as it is when this method exits. In the uninitialized path the attach happens
     * later, in the init callback, so the value returned may still be the earlier one (null on a
     * first call).
     */
    override fun createView(container: ViewGroup): View? {
        super.createView(container)
        val startTime = System.currentTimeMillis()

        if(AdPopcornSSP.isInitialized(activity)) {
            CLog.w("isInit true")
            // When adView is already set, the earlier inflated view and widget are reused rather
            // than inflated again.
            if (adView == null) {
                nativeView = LayoutInflater.from(activity).inflate(R.layout.layout_adpopcorn_native_mediation, null) as RelativeLayout
                nativeAd = nativeView?.findViewById(R.id.adpopcorn_native_ad)
            }

            attachNativeAd(container)
        }
        else {
            CLog.w("isInit false")

            // fails the load if the SDK is still not initialized after 2 seconds
            val cancelJob = activity.lifecycleScope.launch(Dispatchers.IO) {
                // Polls every 500 ms. If init never completes, checks fall near 0, 500, 1000 and
                // 1500 ms, and the loop exits once 2000 ms have passed.
                while(AdPopcornSSP.isInitialized(activity) == false && System.currentTimeMillis() - startTime < 2000) {
                    delay(500)
                    CLog.w("JDI222 : delay loop")
                }

                // isActive turns false once the init callback has cancelled this job, so failure
                // is reported only when init did not arrive in time. The notify is moved to the
                // main thread.
                if(isActive && System.currentTimeMillis() - startTime > 2000) {
                    CLog.w("JDI333 : fail init")
                    withContext(Dispatchers.Main) {
                        notifyFailed("AdPopcorn Mediation Timeout")
                    }
                }
            }

            AdPopcornSSP.init(activity){
                // A late init result is ignored because the watchdog has already reported failure
                // for this load.
                if(System.currentTimeMillis() - startTime > 2000) {
                    CLog.w("JDI444 : TimeOut")
                    return@init
                }

                CLog.e("Init Time : ${System.currentTimeMillis() - startTime}")
                // Runs on the lifecycle scope's default dispatcher, so the inflation and attach
                // happen on the main thread.
                activity.lifecycleScope.launch {
                    if (adView == null) {
                        nativeView = LayoutInflater.from(activity).inflate(R.layout.layout_adpopcorn_native_mediation, null) as RelativeLayout
                        nativeAd = nativeView?.findViewById(R.id.adpopcorn_native_ad)
                    }

                    // Cancelled before attaching so the init watchdog cannot report a timeout on
                    // top of the load result.
                    cancelJob.cancel()

                    attachNativeAd(container)
                }
            }
        }

        return adView
    }

    /**
     * Called from both createView paths once the SDK is ready. The order is: binders and listener
     * are set, the view is attached hidden, adView is assigned, and only then is loadAd called, so
     * callbacks find everything in place.
     */
    fun attachNativeAd(container: ViewGroup) {
        val customViewBinder = AdPopcornSSPViewBinder.Builder(R.id.apssp_native_ad_view)
            .iconImageViewId(R.id.apssp_native_ad_icon_image1)
            .descViewId(R.id.apssp_native_ad_desc1)
            .mainImageViewId(R.id.apssp_native_ad_main_image1)
            .titleViewId(R.id.apssp_native_ad_title1)
            .callToActionId(R.id.apssp_native_ad_ctatext1)
            .build()

        val adFitViewBinder : AdFitViewBinder = AdFitViewBinder.Builder(R.id.adFitNativeAdView, R.layout.layout_adfit_native_by_adpopcorn)
            .titleViewId(R.id.adfit_title)
            .bodyViewId(R.id.adfit_desc)
            .profileIconViewId(R.id.profileIconView)
            .callToActionButtonId(R.id.adfit_button)
            .mediaViewId(R.id.adfit_main_image)
            .testMode(false)
            .build()

        val pangleViewBinder = PangleViewBinder.Builder(R.id.pangle_native_ad_view, R.layout.layout_pangle_native_from_adpopcorn)
            .titleViewId(R.id.ad_title)
            .descriptionViewId(R.id.ad_desc)
            .iconViewId(R.id.ad_icon)
            .mediaViewId(R.id.ad_video)
            .creativeButtonViewId(R.id.creative_btn)
            .build()

        val applovinMaxViewBinder = AppLovinMaxViewBinder.Builder(R.id.applovin_native_ad_view, R.layout.layout_applovin_native)
            .titleViewId(R.id.ad_title)
            .bodyViewId(R.id.ad_desc)
            .iconViewId(R.id.ad_image)
            .mediaViewId(R.id.ad_video)
            .ctaViewId(R.id.creative_btn)
            .build()

        val coupangViewBinder = CoupangViewBinder.Builder(R.id.coupang_native_ad_view, R.layout.layout_coupang_native)
            .logoViewId(R.id.ad_icon)
            .callToActionViewId(R.id.call_to_action)
            .mainImageViewId(R.id.main_image)
            .priceViewId(R.id.price)
            .titleViewId(R.id.title)
            .build()

        CLog.e("JDI_0409", "Init : " + this)

        isSdkReady = true

        CLog.i("BannerAdPopcorn_N try to attach()!!   $placementId ${Thread.currentThread()}, $placementId")
        /* set ad spot key */
        nativeAd?.setPlacementId(placementId)

        /* set custom view layout */
        nativeAd?.setAdPopcornSSPViewBinder(customViewBinder)
        // One binder per mediated network. Each names a root view id and, where given, the layout
        // used for that network's ad.
        nativeAd?.setAdFitViewBinder(adFitViewBinder)
        nativeAd?.setPangleViewBinder(pangleViewBinder)
        nativeAd?.setAppLovinMaxViewBinder(applovinMaxViewBinder)
        nativeAd?.setCoupangViewBinder(coupangViewBinder)


        // Stored timeout in milliseconds, default 2000. A value of 3000, for example, gives the
        // watchdog six 500 ms waits before it fails the load.
        val timeout = Prefs.getLong("adpopcorn_timeout", 2000L)
        val startTime = System.currentTimeMillis()


        // fails the load if no result arrives within the timeout
        loadJob = activity.lifecycleScope.launch(Dispatchers.IO) {
            while(System.currentTimeMillis() - startTime < timeout) {
                CLog.w("JDI222 : delay loop")
                delay(500)
            }

            // The loop ends at the timeout. Failure is sent only if no load callback cancelled the
            // job in the meantime.
            if(isActive && System.currentTimeMillis() - startTime > timeout) {
                withContext(Dispatchers.Main) {
                    notifyFailed("AdPopcorn Mediation Timeout")
                }
            }
        }


        nativeAd?.setNativeAdEventCallbackListener(object : INativeAdEventCallbackListener {
            override fun onNativeAdLoadSuccess() {
                /* Native Ad Load Success */
                cancelLoadJob()
                // Only the inner ad widget's visibility is changed here. The outer nativeView was
                // attached as GONE before loading.
                nativeAd?.visibility = View.VISIBLE
                notifyLoaded()
                CLog.e("Load Duration : ${this@AdPopcornNativeBanner2} ${System.currentTimeMillis() - startTime}")
            }

            override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
                /* Native Ad Load Fail */
                cancelLoadJob()
                CLog.e("onNativeAdLoadFailed : " + this@AdPopcornNativeBanner2 + " " + errorCode?.errorMessage)
                nativeAd?.visibility = View.INVISIBLE
                notifyFailed(errorCode?.errorMessage)
            }

            override fun onImpression() {
                /* Native AD Impression */
                CLog.e("Impression Duration : ${System.currentTimeMillis() - startTime}")
                CLog.d("BannerAdPopcorn_N  onImpression  ::  네이티브 광고가 화면에 노출되었을 때 ")
            }

            override fun onClicked() {
                notifyClicked()
            }

            override fun onAdHidden() {}
        })
        // Attached to the container while GONE. The load callbacks change only the inner widget's
        // visibility.
        nativeView?.visibility = View.GONE
        attachView(container, nativeView)
        adView = nativeView

        /* begin ad load */
        nativeAd?.loadAd()

    }

    override fun getProviderName(): String {
        return "adpopcorn_n"
    }

    /**
     * The watchdog is cancelled before nativeAd is dropped, so a pending timeout cannot report
     * after destruction.
     */
    override fun destroy() {
        adView?.let {
            if(it is AdPopcornSSPBannerAd)
                AdPopcornSSP.destroy()
        }

        cancelLoadJob()
        nativeAd = null

        super.destroy()
    }

    /**
     * Called from both load callbacks and from destroy; calling it again is harmless since the job
     * reference is null after the first call. The ad view stays, for the callbacks' visibility and
     * the next createView.
     */
    fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * The key is read only when AdHelper enables this unit. If the SDK is already initialized,
     * isSdkReady is set early; otherwise attachNativeAd sets it.
     */
    fun loadBannerKey() {
        if(AdHelper.isEnabled(unitId)) {
            placementId = getConfigValue("adpopcorn_native_banner_key")

            if(AdPopcornSSP.isInitialized(activity)) {
                CLog.i("BannerAdPopcorn_N 이미 잇음")
                isSdkReady = true
            }
        }

        CLog.e("BannerKey : $placementId")
    }

    /**
     * Returns this for chaining. super.attach runs first because loadBannerKey reads activity.
     */
    override fun attach(activity: BaseActivity2): AdPopcornNativeBanner2 {
        super.attach(activity)
        loadBannerKey()
        return this
    }
}
