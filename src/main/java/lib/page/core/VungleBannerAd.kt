/*
 * Shows a Vungle banner and reports through the BaseAdProvider notify calls. createView returns
 * null for a finishing activity. Otherwise it initializes the SDK if needed and then calls
 * loadBannerAd, which reads the placement id from config and loads a muted banner. On load,
 * playBannerAd checks that the ad can play, gets the banner with its play callbacks, stores it as
 * adView, attaches it to hostGroup and renders it. onAdStart reports loaded. Since these steps
 * finish in callbacks, createView returns only a banner already stored by an earlier play. destroy
 * releases the banner and clears the field.
 */
package lib.page.core

import android.view.View
import android.view.ViewGroup
import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import lib.page.core.util.CLog

class VungleBannerAd(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {

    private var banner: VungleBanner? = null

    override fun createView(layout: ViewGroup): View? {
        super.createView(layout)


        if (activity?.isFinishing != true) {
            val vungleAppKey = getConfigValue("vungle_app_id")

            // Init runs when the SDK is not initialized. Both onSuccess and each auto-cache
            // callback trigger loadBannerAd, so a load can be requested more than once.
            if (!Vungle.isInitialized()) {
                Vungle.init(vungleAppKey, this.activity.applicationContext, object : InitCallback {
                    override fun onSuccess() {
                        CLog.d("JDOE", "VUNGLE INIT!!")
                        loadBannerAd()
                    }

                    override fun onError(e: VungleException?) {
                        // A null exception from init notifies nothing.
                        e?.let { notifyFailed(it.localizedMessage) }
                    }

                    override fun onAutoCacheAdAvailable(placementId: String) {
                        loadBannerAd()
                    }
                })
            } else {
                loadBannerAd()
            }
        } else {
            return null
        }

        // Null until playBannerAd has stored a banner.
        return banner
    }

    override fun getProviderName(): String {
            return "a_vungle"
        }

    /**
     * After this, banner is null, so createView returns null until another banner has been played.
     */
    override fun destroy() {
        super.destroy()

        banner?.destroyAd()
        banner = null
    }

    fun prepare() {


    }

    /**
     * Returns this so attach can be chained.
     */
    override fun attach(activity: BaseActivity2):VungleBannerAd {
        super.attach(activity)
        prepare()
        return this
    }

    /**
     * Without a placement id in config nothing is loaded, and no failure is notified.
     */
    fun loadBannerAd() {
        val vungleAdId = getConfigValue("vungle_placement_id")

        vungleAdId?.let {
            val bannerAdConfig = BannerAdConfig()
            // The same BANNER size and muted config is passed on to playBannerAd, where canPlayAd
            // checks the same size.
            bannerAdConfig.adSize = AdConfig.AdSize.BANNER
            bannerAdConfig.setMuted(true)
            Banners.loadBanner(it, bannerAdConfig, object : LoadAdCallback {
                override fun onAdLoad(id: String?) {
                    CLog.d("JDOE", "VUNGLE LOADED!!")
                    playBannerAd(it, bannerAdConfig)
                }

                override fun onError(id: String, error: VungleException?) {
                    // As with init, a null error notifies nothing.
                    error?.let {
                        CLog.d("JDOE", "LOAD_ERROR")
                        notifyFailed(it.localizedMessage)
                    }
                }
            })
        }
    }

    fun playBannerAd(bannerId: String, config: BannerAdConfig) {
        // When the ad cannot play nothing happens: no banner is stored and no failure is notified.
        if (Banners.canPlayAd(bannerId, AdConfig.AdSize.BANNER)) {
            CLog.d("JDOE", "VUNGLE CAN PLAY!!")
            banner = Banners.getBanner(
                bannerId,
                config,
                object : PlayAdCallback {
                    override fun creativeId(id: String?) {

                    }

                    override fun onAdStart(id: String?) {
                        CLog.d("JDOE", "VUNGLE AD START!!")
                        // Loaded is reported when the ad starts rather than when it loads, so a
                        // load that never plays is not counted as loaded.
                        notifyLoaded()
                    }

                    override fun onAdEnd(id: String) {
                        CLog.d("JDOE", "VUNGLE onAdEnd!!")
                    }

                    override fun onAdEnd(id: String, completed: Boolean, isCTAClicked: Boolean) {
                        CLog.d("JDOE", "VUNGLE onAdEnd!!")
                    }

                    override fun onAdRewarded(id: String?) {

                    }

                    override fun onAdClick(id: String?) {
                        notifyClicked()
                    }

                    override fun onAdLeftApplication(id: String?) {
                        CLog.d("JDOE", "VUNGLE onAdLeftApplication!!")
                    }

                    override fun onError(placementId: String?, exception: VungleException?) {
                        CLog.d("JDOE", "PLAY_ERROR")
                        // Play errors always notify, with an empty message when the exception is
                        // null.
                        notifyFailed(exception?.localizedMessage ?: "")
                    }

                    override fun onAdViewed(placementId: String?) {
                        CLog.d("JDOE", "VUNGLE onAdViewed!!")
                    }

                }
            )


            // The banner becomes adView and has the SDK's lifecycle management disabled. It is
            // then attached to the base's hostGroup before renderAd is called.
            banner?.let {
                adView = it
                it.disableLifeCycleManagement(true)
                attachView(hostGroup, banner)
                banner!!.renderAd()
            }


        }
    }


}
