/*
 * Shows a Taboola native recommendation as a full-screen ad inside an AdDialog. load reads the
 * publisher key and ad unit id from the keyset, initializes Taboola, builds a native unit for the
 * Native320x480 placement, inflates the layout with its close buttons, and starts an async fetch.
 * On success it sets loaded, notifies the dialog, and adds the first item's thumbnail, title,
 * branding and description views to the banner. On failure it reports to the dialog only if the
 * unit has not been cleared by destroy. show attaches the inflated root only once loaded is true.
 */
package lib.page.core

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLNativeListener
import com.taboola.android.tblnative.TBLImageView
import com.taboola.android.tblnative.TBLNativeUnit
import com.taboola.android.tblnative.TBLPlacement
import com.taboola.android.tblnative.TBLRecommendationItem
import com.taboola.android.tblnative.TBLRecommendationRequestCallback
import com.taboola.android.tblnative.TBLRecommendationsResponse
import com.taboola.android.tblnative.TBLRequestData
import com.taboola.android.tblnative.TBLTextView

import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.databinding.LayoutTaboola320x480MrecBinding
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.UiUtil
import lib.page.core.util.ViewExtensions.onThrottleClick

class TaboolaMrecAd(
    context: BaseActivity2,
    dialog: AdDialog,
    timeoutDuration: Long,
    defaultButtonText: String?
) : BaseAd(context, dialog, timeoutDuration, defaultButtonText) {

    /**
     * Holds the fixed request properties; create always returns the Native320x480 variant.
     */
    private class PropertiesHolder {
        companion object {
            fun create(): Native320x480Properties {
                return Native320x480Properties()
            }
        }

        internal abstract class PropertiesBase {
            val sectionTitle: String = "Below Article Thumbnails"
            val pageType: String = "home"

            abstract val placementName: String
            val contentType: String = "text"
            /**
             * Read from app resources each time a properties object is constructed.
             */
            val pageUrl: String = AppContextHolder.getAppContext().resources.getString(R.string.google_url_2)
            val mixMode: String = "mix"
            val thumbnailsKey: String = "thumbnails-a"
        }

        internal class Native320x480Properties : PropertiesBase() {
            override val placementName: String = "Native320x480"
        }
    }

    private var binding: LayoutTaboola320x480MrecBinding? = null

    /**
     * Set by load and cleared by destroy; the failure callback checks it to skip reporting after
     * destroy.
     */
    var nativeUnit: TBLNativeUnit? = null

    private var publisherKey: String? = null
    private var adUnitId: String? = null
    lateinit var publisherInfo: TBLPublisherInfo

    /**
     * Set before renderRecommendations runs, so anything dialog.onLoaded triggers already sees
     * true while the banner views are added just after.
     */
    var loaded = false

    override fun destroy() {
        if (null != nativeUnit) {
            nativeUnit!!.clear()
        }
        nativeUnit = null
    }

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        // A missing key yields null, but the as String? cast throws if a key holds a non-string
        // value.
        publisherKey = adModel.keySet["publisher_key"] as String?
        adUnitId = adModel.keySet["ad_unit_id"] as String?

        publisherInfo = TBLPublisherInfo(publisherKey)
        // Runs before buildNativeUnit, which asks Taboola for a native page.
        Taboola.init(publisherInfo)

        val _properties = PropertiesHolder.create()

        // buildNativeUnit reads publisherKey and adUnitId, so this call must come after they are
        // read above.
        nativeUnit = buildNativeUnit(_properties)

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutTaboola320x480MrecBinding.inflate(layoutInflater)
        // Both close controls dismiss with state loss allowed, so dismissal still works after the
        // host's state has been saved.
        binding?.adClose?.onThrottleClick({
            dialog.dismissAllowingStateLoss()
        })
        binding?.progressCloseBtn?.onThrottleClick({
            dialog.dismissAllowingStateLoss()
        })

        nativeUnit?.fetchRecommendations(object : TBLRecommendationRequestCallback {
            override fun onRecommendationsFetched(response: TBLRecommendationsResponse?) {
                CLog.v("Taboola | onRecommendationsFetched")
                loaded = true
                // The dialog is notified before the recommendation views are rendered.
                dialog.onLoaded()

                renderRecommendations(response, _properties)
            }

            override fun onRecommendationsFailed(error: Throwable?) {
                CLog.w("Taboola | onRecommendationsFailed: ${error?.message}")
                // After destroy the unit is null, so a late failure is not reported.
                if (nativeUnit != null) {
                    dialog.onLoadFail(adModel)
                }
            }
        })
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun show(container: ViewGroup) {
        // Before the fetch succeeds, nothing is added to the container.
        if (isLoaded()) {
            try {
                // Detach the ad view from any previous parent before re-adding it
                binding?.root?.parent?.let {
                    (it as ViewGroup).removeAllViews()
                }
            } catch (e: Exception) {
                // A failure to detach is logged and recorded, and the addView below is still
                // attempted.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            CLog.e("show Taboola Full")
            // -1 is MATCH_PARENT for both width and height, so the ad fills the container.
            container.addView(binding?.root, RelativeLayout.LayoutParams(-1, -1))
        }
    }

    /**
     * Logs whether the clicked item is organic and keeps the default handling by returning the
     * superclass result.
     */
    private class TaboolaItemClickListener : TBLNativeListener() {
        override fun onItemClick(
            placementName: String?,
            clickedItemId: String?,
            clickedUrl: String?,
            isOrganic: Boolean,
            customData: String?
        ): Boolean {
            CLog.v("Taboola | onItemClick | isOrganic = $isOrganic")
            return super.onItemClick(placementName, clickedItemId, clickedUrl, isOrganic, customData)
        }
    }

    private fun renderRecommendations(
        recommendationsResponse: TBLRecommendationsResponse?,
        properties: PropertiesHolder.PropertiesBase
    ) {
        // A null response leaves the banner empty, while loaded stays true because it was set
        // before this call.
        if (recommendationsResponse == null) {
            CLog.v("Error: No recommendations returned from server.")
            return
        }

        // Get a full results data structure for this placement
        val placement: TBLPlacement? = recommendationsResponse.placementsMap[properties.placementName]

        // Get a list of recommendation items
        val items = placement?.items

        // Select the first recommendation
        val item: TBLRecommendationItem? = items?.getOrNull(0)

        // Covers a missing placement, a missing item list and an empty list alike, since each
        // makes item null through the safe calls.
        if (item == null) {
            CLog.v("Error: No such item returned from server.")
            return
        }

        try {
            // Generate recommendation elements ready to use
            val fragmentContext = context.applicationContext
            // The views are built with the application context rather than the activity.
            val thumbnailView: TBLImageView = item.getThumbnailView(fragmentContext)
            val titleView: TBLTextView = item.getTitleView(fragmentContext)
            val sourceView = item.getBrandingView(fragmentContext)
            val highlightsView = item.getDescriptionView(fragmentContext)

            binding?.banner?.addView(thumbnailView)
            thumbnailView.layoutParams.let {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the thumbnail spans the banner's
                // width, and adjustViewBounds lets its height follow the image's aspect ratio.
                it.width = -1
                it.height = -2
            }
            thumbnailView.adjustViewBounds = true


            titleView.setTextColor(Color.WHITE)
            titleView.textSize = UiUtil.getPixel(9).toFloat()
            titleView.setPadding(
                UiUtil.getPixel(8),
                UiUtil.getPixel(8),
                UiUtil.getPixel(8),
                UiUtil.getPixel(8)
            )
            binding?.banner?.addView(titleView)

            // Branding and description may be null and are added only when present, giving the
            // banner the order thumbnail, title, branding, description.
            if (sourceView != null) {
                sourceView.setTextColor(Color.WHITE)
                sourceView.textSize = UiUtil.getPixel(7).toFloat()
                sourceView.setPadding(
                    UiUtil.getPixel(8),
                    UiUtil.getPixel(8),
                    UiUtil.getPixel(8),
                    UiUtil.getPixel(8)
                )
                binding?.banner?.addView(sourceView)
            }
            if (highlightsView != null) {
                highlightsView.setTextColor(Color.WHITE)
                highlightsView.textSize = UiUtil.getPixel(7).toFloat()
                highlightsView.setPadding(
                    UiUtil.getPixel(8),
                    UiUtil.getPixel(8),
                    UiUtil.getPixel(8),
                    UiUtil.getPixel(8)
                )
                binding?.banner?.addView(highlightsView)
            }
        } catch (e: IllegalStateException) {
            CLog.v("Fragment Context no longer valid, not rendering Taboola UI.")
        }
    }

    private fun buildNativeUnit(properties: PropertiesHolder.PropertiesBase): TBLNativeUnit {
        val nativePage = Taboola.getNativePage(
            properties.contentType,
            properties.pageUrl
        )
        // A new publisher info with adUnitId as its API key is built for this unit.
        val publisherInfo = TBLPublisherInfo(publisherKey).setApiKey(adUnitId)
        // One recommendation is requested, matching the single item renderRecommendations shows.
        val requestCount = 1
        val requestData = TBLRequestData().setRecCount(requestCount)

        requestData.setAvailable(false)

        // Each unit gets its own click listener, which logs clicks.
        return nativePage.build(
            properties.placementName,
            publisherInfo,
            requestData,
            TaboolaItemClickListener()
        )
    }

    override fun prepare(adModel: FirebaseOpenAdConfig.KeysetModel, container: ViewGroup) {
    }
}
