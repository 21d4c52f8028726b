/*
 * Loads an AdMob native ad and shows it inside a host layout. attach calls the base attach and
 * then initAds, which starts the Mobile Ads SDK. When AdHelper enables this ad's key name, initAds
 * also reads the native unit key from config and sets isSdkReady. createView either reports
 * failure or calls refreshAd, which inflates the layout once, attaches it invisible and starts one
 * load; the load's callbacks report clicks, loads and failures through the notify methods. A
 * loaded ad is bound into the views and replaces any ad held before, and release destroys the held
 * ad.
 */
package lib.page.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.NativeAd
import lib.page.core.databinding.LayoutRectAdmobBinding

class AdmobNativeAdView(unit: String, model: AdPreloadHolder.Model) : BaseBannerAd(unit, model) {

    /**
     * Read from config key "admob_native_key" in initAds; while it is null, refreshAd returns
     * without inflating or loading anything.
     */
    var adKey: String? = null

    private lateinit var admobBinding: LayoutRectAdmobBinding
    fun getAdmobBinding() = admobBinding

    private lateinit var adLoader: AdLoader
    /**
     * The ad currently bound to the views; each new load replaces it, and release destroys it.
     */
    private var nativeAd: NativeAd? = null

    fun getAdLoader() = adLoader
    fun setAdLoader(adLoader: AdLoader) {
        this.adLoader = adLoader
    }

    fun setAdmobBinding(admobBinding: LayoutRectAdmobBinding) {
        this.admobBinding = admobBinding
    }

    private fun onSdkInitialized(p0: InitializationStatus) {

    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        // An ad that arrives after the activity is finishing, destroyed or being recreated is
        // destroyed at once instead of being bound to views that are going away.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
        } else {
            // Destroys the previously held ad before the new one takes its place, so each view
            // keeps at most one loaded ad alive.
            nativeAd?.apply {
                this@AdmobNativeAdView.nativeAd?.destroy()
            }
            this.nativeAd = nativeAd
            bindNativeAd(nativeAd)
        }
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        try {
            nativeAd.store
            nativeAd.advertiser
            val headline = nativeAd!!.headline
            val body = nativeAd!!.body
            val cta = nativeAd!!.callToAction
            val rating = nativeAd!!.starRating
            val icon = nativeAd!!.icon

            // Registers the asset views with the NativeAdView, so the SDK knows which views show
            // the call to action, headline and media.
            getAdmobBinding().nativeAdView.callToActionView = getAdmobBinding().cta
            getAdmobBinding().nativeAdView.headlineView = getAdmobBinding().primary
            getAdmobBinding().nativeAdView.mediaView = getAdmobBinding().mediaView

            getAdmobBinding().primary.text = headline
            getAdmobBinding().cta.text = cta

            // An ad without an icon hides the icon view, so no empty image is left in the layout.
            if (icon != null) {
                getAdmobBinding().icon.visibility = View.VISIBLE
                getAdmobBinding().icon.setImageDrawable(icon.drawable)
            } else {
                getAdmobBinding().icon.visibility = View.GONE
            }

            // The binding's body view is nullable, so bodyView is only registered and filled when
            // the inflated layout contains one.
            if (getAdmobBinding().body != null) {
                getAdmobBinding().nativeAdView.bodyView = getAdmobBinding().body
                getAdmobBinding().body?.text = body
            }

            getAdmobBinding().nativeAdView.setNativeAd(nativeAd)
        } catch (e: Exception) {
            e.printStackTrace()
            nativeAd.destroy()
        }
    }

    fun refreshAd(layout: ViewGroup) {
        if (adKey == null) {
            return
        }
        val adLoaderBuilder = adKey?.run {
            return@run AdLoader.Builder(activity, this)
        }

        // Only the first call, while adView is null, inflates and loads; later calls on the same
        // instance do nothing.
        if (adView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val admobBinding0 = LayoutRectAdmobBinding.inflate(inflater)
            this.setAdmobBinding(admobBinding0)

            val view0 = admobBinding.root
            view0.visibility = View.INVISIBLE

            attachView(layout, view0)

            this.adView = view0

            adLoaderBuilder
                    ?.forNativeAd {
                        onNativeAdLoaded(it)
                    }
                    ?.withAdListener(object : AdListener() {

                        override fun onAdClicked() {
                            super.onAdClicked()
                            notifyClicked()
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            notifyLoaded()
                        }

                        override fun onAdOpened() {
                            super.onAdOpened()
                        }

                        // Packs the domain, code and message from LoadAdError into one string for
                        // notifyFailed.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            val message = """
           domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}
          """"
                            this@AdmobNativeAdView.notifyFailed(message)
                        }
                    })
                    ?.build()
                    ?.run {
                        setAdLoader(this)
                    }

            // adLoader is lateinit, so this depends on the chain above reaching setAdLoader;
            // adLoaderBuilder is non-null here because adKey was checked at the top.
            adLoader.loadAd(AdRequest.Builder().build())

        }
    }

    override fun createView(layout: ViewGroup): View? {
        super.createView(layout)

        // In this class isSdkReady is only set by initAds, so calling createView before attach, or
        // with the ad disabled, ends in notifyFailed and a null view.
        if (!isSdkReady) {
            notifyFailed("NOT init SDK")
            return null
        }

        refreshAd(layout)

        return adView
    }

    /**
     * Only the ad is destroyed; adView stays set, so a later refreshAd on this instance will not
     * load again.
     */
    override fun release() {
        nativeAd?.destroy()
    }

    init {
        // Runs at construction, so every instance has this placement before attach is ever called.
        setPlacement("aps_mid")
    }

    fun initAds() {
        MobileAds.initialize(activity) {
            onSdkInitialized(it)
        }

        // isSdkReady is set right after initialize is called, not in its completion callback.
        if (AdHelper.isEnabled(getKeyName())) {
            adKey = getConfigValue("admob_native_key")
            // 준비 됨
            isSdkReady = true
        }
    }

    override fun attach(activity: BaseActivity2): AdmobNativeAdView {
        super.attach(activity)
        initAds()
        return this
    }
}
