/*
 * Shows an AdMob banner for one ad unit inside a layout. attach() must run first: it initialises
 * the SDK and marks the provider ready. createView() then builds the AdView once, wires SDK
 * callbacks to the base notify methods, attaches the view and starts a single load. release() and
 * destroy() tear the view down.
 */
package lib.page.core

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import lib.page.core.util.CLog

class AdMobBanner(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {
    private var isLoaded = false
    var container: ViewGroup? = null
    var adUnitId: String? = null

    override fun getProviderName(): String {
        return "admob"
    }

    override fun createView(layout: ViewGroup): View? {
        super.createView(layout)
        
        // Fails at once unless attach() has gone through initSdk() with ads enabled for this unit.
        if (!isSdkReady) {
            notifyFailed("NOT init SDK");
            return null;
        }

        CLog.i("BannerAdMob try to attach()!!");
        if (adView == null) {
            val view = createAdView()
            // createAdView() has just set adUnitId from config. Without a key the new view is
            // dropped and adView stays null, so the next call tries again.
            if (adUnitId == null) {
                notifyFailed("NO unit id");
                return null;
            }
            view.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    notifyClicked()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    notifyFailed(adError.toString())
                }

                // setLoaded runs before notifyLoaded, so the flag is already set when listeners
                // are told.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    setLoaded(true)
                    notifyLoaded()
                }
            }

            attachView(layout, view)
            adView = view

            val adRequest = AdRequest.Builder().build()
            (adView as AdView).loadAd(adRequest)
            container = layout
        }
        // On later calls the existing view comes back as it is, with no new request and container
        // left unchanged.
        return adView;
    }

    override fun release() {
        isLoaded = false;
        // The AdView is paused and destroyed before the base release runs.
        if (adView != null && adView is AdView) {
            val view = adView as AdView;
            view.pause()
            view.destroy()
        }

        super.release();
    }

    override fun destroy() {
        super.destroy();
        if (adView != null && adView is AdView) {
            val view = adView as AdView;
            view.destroy()
        }
    }


    fun createAdView(): AdView {
        adUnitId = getConfigValue("admob_banner_key");

        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)

        val id = adUnitId
        if (id != null) {
            adView.adUnitId = id;
            // The provider-name tag is set only when a unit id was found.
            adView.setTag(R.id.adview_type_tag, getProviderName())
        }
        return adView;
    }


    fun initSdk(){
        if (AdHelper.isEnabled(unitId)) {
            MobileAds.initialize(context) { status -> onInitComplete(status) }
            // The ready flag is set as soon as initialize() is called, not in the completion
            // callback, which only logs the status.
            isSdkReady = true;
        }
    }

    override fun attach(activity: BaseActivity2): AdMobBanner {
        super.attach(activity);
        initSdk()
        return this;
    }

    fun setLoaded(u: Boolean) {
        isLoaded = u;
    }

    companion object{
        private fun onInitComplete(initializationStatus: InitializationStatus) {
            CLog.d("admob onInitializationComplete(): " + initializationStatus);
        }
    }
}
