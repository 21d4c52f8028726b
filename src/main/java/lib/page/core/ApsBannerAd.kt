/*
 * Serves a medium-rectangle AdMob banner whose unit id is the unit's aps_admob_key value. attach
 * decides isSdkReady. createView either fails at once, or builds the AdView on its first call,
 * keeps it in adView and requests a new ad on every call. The AdListener forwards the outcome
 * through the BaseAdProvider notify methods.
 */
package lib.page.core

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * The "aps_mid" rectangle unit: a 300x250 banner served through the AdMob banner unit given in
 * the unit's "aps_admob_key" (APS bids reach it through mediation).
 */
class ApsBannerAd(keyName: String, model: AdPreloadHolder.Model) : BaseBannerAd(keyName, model) {

    override fun getProviderName(): String = "aps"

    override fun attach(activity: BaseActivity2): ApsBannerAd {
        super.attach(activity)
        // Ready only when AdHelper enables this unit and the config has an aps_admob_key;
        // otherwise every createView reports a failure.
        isSdkReady = AdHelper.isEnabled(unitId) && getConfigValue("aps_admob_key") != null
        return this
    }

    override fun createView(container: ViewGroup): View? {
        super.createView(container)
        if (!isSdkReady) {
            notifyFailed("NOT init SDK")
            return null
        }
        // Reuses the AdView built by an earlier call; only the first call sets the size, unit id
        // and listener and attaches the view.
        val view = (adView as? AdView) ?: AdView(context).also { banner ->
            banner.setAdSize(AdSize.MEDIUM_RECTANGLE)
            banner.adUnitId = getConfigValue("aps_admob_key")
            banner.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    notifyLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    notifyFailed(error.message)
                }

                override fun onAdClicked() {
                    notifyClicked()
                }
            }
            // Stays invisible until notifyLoaded makes it VISIBLE, so the empty rectangle is not
            // shown during the request.
            banner.visibility = View.INVISIBLE
            attachView(container, banner)
            adView = banner
        }
        view.loadAd(AdRequest.Builder().build())
        return view
    }

    override fun release() {
        (adView as? AdView)?.destroy()
        super.release()
    }
}
