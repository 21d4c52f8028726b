/*
 * Shows a native ExelBid ad inside a host layout for the shared ad-provider base class. attach()
 * reads the ad unit id from config and marks the SDK ready. createView() then builds the inflated
 * layout and the native ad bound to it only on its first call, attaches the layout hidden, and
 * requests an ad on every call. The ad listener shows the layout when an ad loads, hides it on
 * failure, and reports load, click and failure through the notify methods. destroy() and release()
 * tear down the native ad only when createView has created it.
 */
package lib.page.core

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.onnuridmc.exelbid.ExelBidNative
import com.onnuridmc.exelbid.common.ExelBidError
import com.onnuridmc.exelbid.common.NativeViewBinder
import com.onnuridmc.exelbid.common.OnAdNativeListener
import lib.page.core.util.CLog

class ExelBidBannerView(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {

    /**
     * Read from the "exelbid_adunit_id" config value, and empty when that value is absent.
     */
    var adUnitKey:String = ""
    var adReady:Boolean = true

    override fun getProviderName(): String = "exelbid"
    var parentView: ViewGroup? = null
    lateinit var mNativeAd: ExelBidNative


    override fun createView(contentLayout: ViewGroup): View? {
        super.createView(contentLayout)

        // isSdkReady is set true in initAdUnitKey, which attach() calls, so calling createView
        // before attach reports a failure and returns null.
        if(!this.isSdkReady){
            notifyFailed("NOT init SDK")
            return null
        }
        adReady = true
        Log.i("PAGE_APP", "BannerExelBid try to attach()!!")
        // The layout and native ad are built only once; later calls reuse both and only request a
        // new ad further down.
        if(adView == null){
            adUnitKey = getConfigValue("exelbid_adunit_id") ?: ""

            CLog.i("BannerExelBid mBannerKey   $adUnitKey")

            val mBannerView = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(R.layout.view_native_exelbid, null) as RelativeLayout

            var item = mBannerView.findViewById<LinearLayout>(R.id.itemView)
            var imageView = mBannerView.findViewById<ImageView>(R.id.main_image)



            mNativeAd = ExelBidNative(activity, adUnitKey , object : OnAdNativeListener {
                override fun onFailed(ex: ExelBidError?, statusCode: Int) {
                    adReady = false
                    notifyFailed(ex.toString())
                    mBannerView.visibility = View.INVISIBLE
                }

                override fun onClick() {
                    CLog.d("BannerExelBid_N   onClick" + imageView?.width)
                    notifyClicked()
                }

                // The ad is shown and the layout made visible here, but notifyLoaded waits for
                // onShow.
                override fun onLoaded() {
                    adReady = false
                    mNativeAd .show()
                    mBannerView.visibility = View.VISIBLE
                }

                override fun onShow() {
                    notifyLoaded()
                }
            })

            mNativeAd	.setNativeViewBinder(
                NativeViewBinder.Builder(item)
                    .callToActionButtonId(R.id.button)
                    .titleTextViewId(R.id.title)
                    .textTextViewId(R.id.desc)
                    .adInfoImageId(R.id.info_img)
                    .mainImageId(R.id.main_image)
                    .iconImageId(R.id.imageView)
                    .build())


            // The layout stays hidden until onLoaded makes it visible, so nothing shows while the
            // request is pending.
            mBannerView.visibility = View.INVISIBLE
            parentView = contentLayout
            attachView(contentLayout, mBannerView)
            this.adView = mBannerView

            mNativeAd.setAdUnitId(adUnitKey)

        }


        // This runs on every createView call, including reuses, so each call requests a fresh ad
        // into the same bound layout.
        mNativeAd.loadAd()



        return this.adView
    }

    override fun destroy() {
        // mNativeAd is lateinit and set only in createView; the check avoids
        // UninitializedPropertyAccessException when destroy comes first.
        if(::mNativeAd.isInitialized) {
            mNativeAd.onPause()
            mNativeAd.onDestroy()
        }
        super.destroy()
    }

    override fun release() {
        super.release()
        if(::mNativeAd.isInitialized) {
            mNativeAd.onDestroy()
        }
    }

    fun initAdUnitKey(){
        adUnitKey = getConfigValue("exelbid_adunit_id") ?: ""
        this.isSdkReady = true

    }

    override fun attach(baseActivity: BaseActivity2): ExelBidBannerView {
        super.attach(baseActivity)

        initAdUnitKey()

        return this
    }


}
