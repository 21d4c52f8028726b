/*
 * Loads one HyBid native ad for a full-screen ad dialog and lays it out in an inflated binding.
 * load reads the two keys, initializes the SDK, inflates the layout and starts the request. On
 * success bind fills the views and starts click tracking, and then the dialog hears onLoaded; on
 * failure it hears onLoadFail. show attaches the filled layout to the dialog's container only
 * after an ad has arrived. destroy clears the stored request, which also makes any answer still on
 * its way return without reaching the dialog, and then drops the ad and the layout.
 */
package lib.page.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.databinding.LayoutPubnativeNativeFullBinding
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.request.HyBidNativeAdRequest

/**
 * The "pubnative_native_full" unit of an AdFullDialog: a PubNative (HyBid) native ad of the
 * keyset's "zone_id" (app token in "app_token") laid out with layout_pubnative_native_full.
 */
class PubnativeNativeAdModule(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    private var nativeAd: NativeAd? = null
    private var binding: LayoutPubnativeNativeFullBinding? = null
    private var request: HyBidNativeAdRequest? = null

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        val appToken = FullAdFrame.key(adModel, "app_token")
        val zoneId = FullAdFrame.key(adModel, "zone_id")
        // When either key is missing, no request is made and nothing is inflated; the dialog is
        // told of the failure at once.
        if (appToken == null || zoneId == null) {
            dialog.onLoadFail(adModel)
            return
        }
        HyBid.initialize(appToken, context.applicationContext as Application)
        binding = LayoutPubnativeNativeFullBinding.inflate(LayoutInflater.from(context))
        val adRequest = HyBidNativeAdRequest()
        // The request is kept in a field so destroy can null it, and both callbacks below check
        // that field before reporting to the dialog.
        request = adRequest
        adRequest.load(zoneId, object : HyBidNativeAdRequest.RequestListener {
            override fun onRequestSuccess(ad: NativeAd) {
                if (request == null) {
                    return
                }
                bind(ad, adModel)
                dialog.onLoaded(adModel)
            }

            override fun onRequestFail(throwable: Throwable?) {
                CLog.w("AdCore", "pubnative native full failed: $throwable")
                if (request != null) {
                    dialog.onLoadFail(adModel)
                }
            }
        })
    }

    private fun bind(ad: NativeAd, adModel: FirebaseOpenAdConfig.KeysetModel) {
        nativeAd = ad
        val b = binding ?: return
        b.title.text = ad.title
        b.description.text = ad.description
        b.ctaText.text = ad.callToActionText
        b.adChoices.removeAllViews()
        // The old children are removed first so that binding again does not stack a second
        // AdChoices view.
        ad.getContentInfo(context)?.let { b.adChoices.addView(it) }
        Glide.with(context).load(ad.bannerUrl).into(b.mainImage)
        Glide.with(context).load(ad.iconUrl).into(b.iconImage)
        // Clicks anywhere on the background reach the dialog as onClick for this keyset; the
        // impression callback does nothing.
        ad.startTracking(b.background, object : NativeAd.Listener {
            override fun onAdImpression(ad: NativeAd, view: android.view.View) {
            }

            override fun onAdClick(ad: NativeAd, view: android.view.View) {
                dialog.onClick(adModel)
            }
        })
    }

    /**
     * This is true from a successful bind until destroy.
     */
    override fun isLoaded(): Boolean = nativeAd != null

    override fun show(container: ViewGroup, activity: Activity?) {
        if (nativeAd != null) {
            FullAdFrame.attach(container, binding?.root)
        }
    }

    /**
     * Nulling the request first makes a late success or failure callback return without touching
     * the dialog. Tracking is stopped before the ad reference is dropped.
     */
    override fun destroy() {
        request = null
        nativeAd?.stopTracking()
        nativeAd = null
        binding = null
    }
}
