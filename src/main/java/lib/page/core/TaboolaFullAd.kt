/*
 * Fetches one Taboola native recommendation, renders its thumbnail, title, branding and
 * description into an inflated 320x480 layout, and reports the result to an AdFullDialog. load
 * initializes Taboola with the publisher key, builds a native unit from the Native320x480
 * properties, inflates the layout and starts the fetch. The fetch callback sets loaded, notifies
 * the dialog and fills the banner container. show attaches the layout only once loaded is true,
 * and destroy clears the unit so a later failure callback no longer notifies the dialog.
 */
package lib.page.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLNativeListener
import com.taboola.android.tblnative.TBLNativeUnit
import com.taboola.android.tblnative.TBLPlacement
import com.taboola.android.tblnative.TBLRecommendationRequestCallback
import com.taboola.android.tblnative.TBLRecommendationsResponse
import com.taboola.android.tblnative.TBLRequestData
import lib.page.core.ad.dialog.AdFullDialog
import lib.page.core.databinding.LayoutTaboola320x480MrecBinding
import lib.page.core.util.CLog
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.util.UiUtil
import lib.page.core.util.ViewExtensions.onThrottleClick

class TaboolaFullAd(private val context: Context, val dialog: AdFullDialog) : AdLoaderBase() {
    var taboolaUnit: TBLNativeUnit? = null
        private set
    private var publisherKey: String? = null
    private var adUnitId: String? = null
    /**
     * Assigned on each load, so reading it before the first load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var publisherInfo: TBLPublisherInfo
    private var loaded: Boolean = false

    var binding: LayoutTaboola320x480MrecBinding? = null

    override fun destroy() {
        taboolaUnit?.clear()
        taboolaUnit = null
    }
    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        // Both keys are read as nullable strings. A missing key gives null, which is then passed
        // to TBLPublisherInfo and to setApiKey.
        publisherKey = adModel.keySet["publisher_key"] as String?
        adUnitId = adModel.keySet["ad_unit_id"] as String?
        publisherInfo = TBLPublisherInfo(publisherKey)
        // Taboola.init runs before buildUnit, which asks Taboola for the native page.
        Taboola.init(publisherInfo)

        val recommendationProperties = TaboolaConfig.create()
        taboolaUnit = buildUnit(recommendationProperties)


        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutTaboola320x480MrecBinding.inflate(inflater).apply {
            adClose?.onThrottleClick {
                dialog.dismissAllowingStateLoss()
            }
            progressCloseBtn?.onThrottleClick {
                dialog.dismissAllowingStateLoss()
            }
        }


        // On success, loaded is set and the dialog notified before any views are added. A null
        // response or a missing item therefore still counts as loaded, with an empty banner.
        taboolaUnit?.fetchRecommendations(object : TBLRecommendationRequestCallback {
            override fun onRecommendationsFetched(response: TBLRecommendationsResponse?) {
                CLog.v("Taboola | onRecommendationsFetched")
                setLoaded(true)
                dialog.onLoaded(adModel)
                renderRecommendations(response, recommendationProperties)
            }

            override fun onRecommendationsFailed(error: Throwable?) {
                CLog.w("Taboola | onRecommendationsFailed: ${error?.message}")
                // Once destroy has nulled the unit, a late failure is only logged.
                taboolaUnit?.also {
                    dialog.onLoadFail(adModel)
                }
            }
        })
    }

    override fun show(container: ViewGroup, activity: Activity?) {
        // Nothing is added to the container before recommendations arrive.
        if(isLoaded()) {
            try {
                // A view can have only one parent, so the root's current parent is cleared before
                // the root is added to the new container. Any exception here is printed and sent
                // to Crashlytics.
                val view = binding?.root?.parent
                view?.let {
                    (it as ViewGroup).removeAllViews()
                }
            }catch (e: Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            CLog.e("show Taboola Full")
            container.addView(binding?.root, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }


    /**
     * Takes the placement whose name matches the template name, Native320x480, and renders its
     * first item. The request built in buildUnit asks for one recommendation.
     */
    private fun renderRecommendations(response: TBLRecommendationsResponse?,
                                      recommendationProperties: TaboolaConfig.RecommendationProperties) {
        if (response == null) {
            CLog.v("Error: No recommendations returned from server.")
            return
        }
        val taboolaPlacement: TBLPlacement? = response.getPlacementsMap().get(recommendationProperties.templateName)
        val rec = taboolaPlacement?.items?.firstOrNull()
        if (rec == null) {
            CLog.v("Error: No such item returned from server.")
            return
        }

        try {
            val context = context.applicationContext
            val thumbNail = rec.getThumbnailView(context) // 썸네일 뷰
            val title = rec.getTitleView(context) // 타이틀뷰
            val branding = rec.getBrandingView(context)
            val description = rec.getDescriptionView(context)

            // Views are added in the order thumbnail, title, branding, description. The thumbnail
            // fills the width, and adjustViewBounds lets its height follow the image's aspect
            // ratio.
            binding?.banner?.apply {

                addView(thumbNail) // thumbNail
                thumbNail.apply {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    adjustViewBounds = true
                }
                title.setTextColor(Color.WHITE)
                // Each text view gets the same padding on every side, 8 converted to pixels by
                // UiUtil.getPixel.
                val pixel = UiUtil.getPixel(8)
                title.setPadding(pixel,
                    pixel,
                    pixel,
                    pixel)
                addView(title)
                // Branding and description may be null and are then skipped, while thumbnail and
                // title are used directly.
                branding?.apply {
                    setTextColor(Color.WHITE)
                    val brandingPixel = UiUtil.getPixel(8)
                    setPadding(brandingPixel,
                        brandingPixel,
                        brandingPixel,
                        brandingPixel)
                    addView(this)
                }
                description?.apply {
                    setTextColor(Color.WHITE)
                    val descriptionPixel = UiUtil.getPixel(8)
                    setPadding(descriptionPixel,
                        descriptionPixel,
                        descriptionPixel,
                        descriptionPixel)
                    addView(this)
                }
            }
        } catch (e: IllegalStateException) {
            CLog.v("Fragment Context no longer valid, not rendering Taboola UI.")
        }
    }

    /**
     * Builds a unit for a single recommendation from the page for the item type and page URL,
     * using the publisher key with the ad unit id as API key. A null native page throws at the !!
     * assertion.
     */
    private fun buildUnit(recProperties: TaboolaConfig.RecommendationProperties): TBLNativeUnit {
        val nativePage = Taboola.getNativePage(recProperties.itemType, recProperties.pageUrl)
        val publisherInfo = TBLPublisherInfo(publisherKey).setApiKey(adUnitId)
        val data = TBLRequestData().setRecCount(1).apply { isAvailable = false }


        val taboolaUnit = nativePage!!.build(recProperties.templateName,
            publisherInfo,
            data,
            TaboolaItemClickListener())

        return taboolaUnit
    }

    fun setLoaded(value: Boolean) {
        this.loaded = value
    }


    /**
     * Logs each item click and returns whatever the base listener returns, keeping its default
     * click handling.
     */
    internal class TaboolaItemClickListener : TBLNativeListener() {
        override fun onItemClick(
            placementName: String?,
            itemId: String?,
            clickUrl: String?,
            isOrganic: Boolean,
            customData: String?
        ): Boolean {
            CLog.v("Taboola | onItemClick | isOrganic = $isOrganic")
            return super.onItemClick(placementName, itemId, clickUrl, isOrganic, customData)
        }
    }

    /**
     * Holds fixed request settings. create always returns Native320x480Properties, whose
     * templateName is its layoutName.
     */
    class TaboolaConfig {
        abstract class RecommendationProperties {
            val placementName = "Below Article Thumbnails"
            val itemType = "text"
            val pageType = "home"
            /**
             * Read from resources when an instance is created, so App.getAppContext() must already be
             * set.
             */
            val pageUrl = App.getAppContext().resources.getString(R.string.google_url_2)
            val mode = "mix"
            val variant = "thumbnails-a"

            /**
             * Used both to build the unit and to look up the placement in the response, so both
             * use the same name.
             */
            abstract val templateName: String
        }

        class Native320x480Properties : RecommendationProperties() {
            val layoutName = "Native320x480"

            override val templateName: String
                get() =
                    layoutName
        }

        companion object {
            fun create(): Native320x480Properties {
                return Native320x480Properties()
            }
        }
    }

}
