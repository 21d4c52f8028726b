/*
 * Loads one HyBid native ad and shows it in a full-screen layout. load reads the app token and
 * zone id from the keyset and reports a load failure to the dialog if either is missing. It then
 * initializes HyBid, inflates the layout and starts the request. On success the dialog is told,
 * and bindAd fills the layout and starts tracking; show adds the layout root only once an ad is
 * held.
 */
package lib.page.core

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.databinding.LayoutPubnativeNativeFullBinding
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.request.HyBidNativeAdRequest

class PubnativeAdController(context: BaseActivity2, listener: AdDialog, timeout : Long,key:String):BaseAd(context,listener,timeout,key) {

    var nativeAd : NativeAd? = null
    var request : HyBidNativeAdRequest? = null

    override fun destroy() {
        CLog.d("Destory")
        nativeAd?.stopTracking()
    }

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        // A missing key ends load early through onLoadFail, while a value that is not a String
        // fails the cast.
        val appToken = adModel.keySet["app_token"] as String?
        appToken?.let{} ?: kotlin.run {dialog.onLoadFail(adModel);return}
        val zoneId = adModel.keySet["zone_id"] as String?
        zoneId?.let{} ?: kotlin.run {dialog.onLoadFail(adModel);return}
        HyBid.initialize(appToken,context.application)

        // The binding is built before the request, so bindAd has views to fill when the ad
        // arrives.
        val binding = LayoutPubnativeNativeFullBinding.inflate(LayoutInflater.from(context))
        binding.let {
            this.binding = it
        }

        request = HyBidNativeAdRequest()
        request?.load(zoneId,object : HyBidNativeAdRequest.RequestListener{
            override fun onRequestFail(throwable : Throwable?) {
                CLog.e("onRequestFail : ${throwable}")
                dialog.onLoadFail(adModel)
            }

            override fun onRequestSuccess(ad : NativeAd) {
                CLog.d("loadDone")
                // onLoaded runs before the ad is bound, so isLoaded stays false until bindAd sets
                // nativeAd.
                dialog.onLoaded()
                bindAd(ad)
            }

        })
    }

    var binding : LayoutPubnativeNativeFullBinding? = null

    fun bindAd(pair: NativeAd?) {
        nativeAd = pair
        binding?.run {
            title.text = nativeAd?.title
            description.text = nativeAd?.description
            ctaText.text = nativeAd?.callToActionText
            adChoices.addView(nativeAd?.getContentInfo(context))

            nativeAd?.rating

            Glide.with(context)
                .load(nativeAd?.bannerUrl)
                .into(mainImage)

            Glide.with(context)
                .load(nativeAd?.iconUrl)
                .into(iconImage)
        }
        // Tracking is tied to the background view, and destroy stops it.
        nativeAd?.startTracking(binding?.background, NoOpAdListener())
    }

    override fun isLoaded(): Boolean {
        return nativeAd != null
    }

    override fun show(root : ViewGroup) {
        CLog.e("showNative Admob : ${nativeAd}")
        if(nativeAd != null){
            root.addView(binding?.root)
        }
    }
    override fun prepare(model: FirebaseOpenAdConfig.KeysetModel, root: ViewGroup) {

    }

}
