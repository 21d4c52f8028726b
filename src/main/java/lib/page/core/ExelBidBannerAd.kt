/*
 * Wraps an Exelbid banner view as an ad provider. attach reads the ad unit id from config and
 * marks the SDK ready when AdHelper allows ads. createView builds the banner once, wires its
 * click, failure and load callbacks to the base notify methods and attaches it to the parent. It
 * also requests an ad on every call. destroy and release both tear down the banner, before and
 * after the base call respectively.
 */
package lib.page.core

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.onnuridmc.exelbid.ExelBidAdView
import com.onnuridmc.exelbid.common.ExelBidError
import com.onnuridmc.exelbid.common.OnBannerAdListener
import lib.page.core.util.CLog

/**
 * Provides the Exelbid banner ad view.
 */
class ExelBidBannerAd(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {

    /**
     * Empty until initAdKey or createView reads the config value; a missing config value also
     * leaves it empty.
     */
    var mBannerKey: String = ""
    var bannerReady = true
    var mParentLayout: ViewGroup? = null

    override fun getProviderName(): String =
        "exelbid_banner"

    override fun destroy() {
        val banner = adView
        if (banner is ExelBidAdView) {
            banner.onPause()
            banner.destroy()
        }
        super.destroy()
    }

    public override fun release() {
        // The view is read into a local first, so the banner destroyed after super.release() is
        // the one held before that call.
        val banner = adView
        super.release()
        if (banner is ExelBidAdView) {
            banner.destroy()
        }
    }

    override fun attach(activity: BaseActivity2): ExelBidBannerAd {
        super.attach(activity)
        initAdKey()
        return this
    }

    fun initAdKey() {
        if (AdHelper.canShow(activity)) {
            mBannerKey = getConfigValue("exelbid_banner_adunit_id") ?: ""
            isSdkReady = true
        }
    }

    override fun createView(parent: ViewGroup): View? {
        super.createView(parent)
        if (!isSdkReady) {
            notifyFailed("NOT init SDK")
            return null
        }

        bannerReady = true

        // The view is built only on the first successful call; later calls reuse it and only
        // request a new ad.
        if (adView == null) {
            Log.i("PAGE_APP", "BannerExelBid try to attach()!!")
            mBannerKey = getConfigValue("exelbid_banner_adunit_id") ?: ""
            CLog.i("BannerExelBid mBannerKey   $mBannerKey")

            val view = ExelBidAdView(context).apply {
                setAdUnitId(mBannerKey)
                // With auto-refresh off, a new ad appears only when createView calls loadAd again.
                setAutoRefreshDisable()
                setAdListener(object : OnBannerAdListener {
                    override fun onAdClicked() {
                        CLog.d("BannerExelBid   onClick")
                        this@ExelBidBannerAd.notifyClicked()
                    }

                    override fun onAdFailed(error: ExelBidError?, errorCode: Int) {
                        this@ExelBidBannerAd.notifyFailed(error.toString())
                    }

                    override fun onAdLoaded() {
                        CLog.d("BannerExelBid   onLoaded")
                        this@ExelBidBannerAd.notifyLoaded()
                    }
                })
            }

            adView = view
            attachView(parent, view)
            mParentLayout = parent
        }

        (adView as ExelBidAdView).loadAd()
        return adView
    }
}
