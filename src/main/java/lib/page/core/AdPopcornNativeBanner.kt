/*
 * Shows an AdPopcorn SSP native ad and reports load, failure and click through the BaseAdProvider
 * notify calls. attach stores the activity and calls initSdk, which reads the placement key from
 * config and initializes the SDK when the unit is enabled, setting isSdkReady; createView depends
 * on this and fails at once without it. The first createView inflates a container, binds the ad's
 * asset views, registers callbacks, attaches the hidden container to the group and keeps it as
 * adView. Every createView then requests an ad. Success shows the inner native view and notifies
 * loaded; failure hides it and passes the SDK message on.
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
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import lib.page.core.util.CLog

class AdPopcornNativeBanner(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {

    private var nativeAd: AdPopcornSSPNativeAd? = null
    private var placementKey: String? = null
    private var container: RelativeLayout? = null
    override fun getProviderName(): String = "adpopcorn_n"

    /**
     * Reports "NOT init SDK" and returns null when isSdkReady is false, so attach must run first
     * with an enabled unit.
     */
    override fun createView(group: ViewGroup): View? {
        super.createView(group)
        if (!isSdkReady) {
            notifyFailed("NOT init SDK")
            return null
        }

        CLog.i("BannerAdPopcorn_N try to attach()!!   $placementKey")

        // The view tree and listener are built once per provider; later calls reuse adView and
        // only request a fresh ad.
        if (adView == null) {
            container = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(
                R.layout.layout_adpopcorn,
                null
            ) as RelativeLayout

            nativeAd = container?.findViewById(R.id.adpopcorn_native_ad)
            nativeAd?.setPlacementId(placementKey)

            // Maps each ad asset (icon, description, main image, title, call to action) to a child
            // id of the inflated layout; these ids must exist in layout_adpopcorn.
            val builder = AdPopcornSSPViewBinder.Builder(R.id.apssp_native_ad_view)
                .iconImageViewId(R.id.apssp_native_ad_icon_image1)
                .descViewId(R.id.apssp_native_ad_desc1)
                .mainImageViewId(R.id.apssp_native_ad_main_image1)
                .titleViewId(R.id.apssp_native_ad_title1)
                .callToActionId(R.id.apssp_native_ad_ctatext1)
            val viewBinder: AdPopcornSSPViewBinder = builder.build()

            nativeAd?.setAdPopcornSSPViewBinder(viewBinder)

            nativeAd?.setNativeAdEventCallbackListener(object : INativeAdEventCallbackListener {
                override fun onImpression() {
                    CLog.d("BannerAdPopcorn_N  onImpression  ::  네이티브 광고가 화면에 노출되었을 때 ")

                }

                override fun onClicked() {
                    notifyClicked()
                }

                override fun onNativeAdLoadSuccess() {
                    CLog.e("WTF onNativeAdLoadSuccess")
                    nativeAd?.visibility = View.VISIBLE
                    notifyLoaded()
                }

                override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
                    CLog.e("WTF Failed : ${errorCode?.errorMessage}, ${errorCode?.errorCode}")
                    nativeAd?.visibility = View.INVISIBLE
                    notifyFailed(errorCode?.errorMessage)

                }

                override fun onAdHidden() {

                }

            })
            // The container is attached hidden; the load callbacks change only the inner native
            // view's visibility.
            container?.visibility = View.GONE
            attachView(group, container)
            adView = container
        }
        // Runs on every call, including reuse, so each createView asks the SDK for a new ad whose
        // result arrives through the callbacks above.
        nativeAd?.loadAd()
        return adView
    }

    override fun destroy() {
        adView?.apply {
            if (this is AdPopcornSSPBannerAd) {
                AdPopcornSSP.destroy()
            }
        }
        super.destroy()
    }


    /**
     * When the unit is disabled, neither the key is read nor isSdkReady set, so a later createView
     * fails.
     */
    fun initSdk() {
        if (AdHelper.isEnabled(unitId)) {

            placementKey = getConfigValue("adpopcorn_native_banner_key")

            // Init is skipped when the SDK already reports itself initialized for this activity,
            // so several providers can share one init.
            if (AdPopcornSSP.isInitialized(activity)) {
                CLog.i("BannerAdPopcorn_N 이미 잇음")

            } else {
                AdPopcornSSP.init(activity)
                CLog.i("BannerAdPopcorn_N init")
            }
            isSdkReady = true
        }
    }

    /**
     * Returns this so attach can be chained.
     */
    public override fun attach(activity: BaseActivity2): AdPopcornNativeBanner {
        super.attach(activity)
        initSdk()
        return this
    }
}
