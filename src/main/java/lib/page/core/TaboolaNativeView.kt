/*
 * Shows one Taboola recommendation as a native ad inside a host layout. attach() initialises the
 * Taboola SDK with keys from config, but only when AdHelper.isEnabled(unitId), and only that path
 * sets isSdkReady. createView() inflates the layout once and builds a fresh native unit on each
 * call that asks for one recommendation. On success it fills the title, branding, description and
 * thumbnail from the first returned item, reports loaded, and attaches the view if it is not
 * already a child. Failures go to notifyFailed; release() clears the unit, so a failure callback
 * arriving after release is not reported. TaboolaConfig holds the fixed page settings used to
 * build the request.
 */
package lib.page.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLNativeListener
import com.taboola.android.tblnative.TBLNativeUnit
import com.taboola.android.tblnative.TBLRecommendationItem
import com.taboola.android.tblnative.TBLRecommendationRequestCallback
import com.taboola.android.tblnative.TBLRecommendationsResponse
import com.taboola.android.tblnative.TBLRequestData

class TaboolaNativeView(unit: String, model: AdPreloadHolder.Model) : BaseAdProvider(unit, model) {
    /**
     * Both keys are read from config in initTaboola, and stay null if the unit is disabled or a
     * value is absent.
     */
    var publisherKey: String? = null
    var apiKey: String? = null
    var nativeUnit: TBLNativeUnit? = null
    /**
     * Holds the thumbnail added by the last render, so the next render can remove it before adding
     * a new one instead of stacking images.
     */
    private var thumbnailView: View? = null

    override fun getProviderName(): String = "taboola"

    /**
     * lateinit and assigned only when the unit is enabled.
     */
    lateinit var publisherInfo: TBLPublisherInfo

    override fun attach(baseActivity: BaseActivity2): TaboolaNativeView  {
        super.attach(baseActivity)

        initTaboola()

        return this
    }

    fun initTaboola(){
        // When disabled, isSdkReady is not set here, so createView reports "NOT init SDK".
        if (AdHelper.isEnabled(unitId)) {
            publisherKey = getConfigValue("taboola_publisher_key")
            apiKey = getConfigValue("taboola_api_key")
            publisherInfo = TBLPublisherInfo(publisherKey)

            Taboola.init(publisherInfo)

            isSdkReady = true
        }
    }

    override fun createView(contentLayout: ViewGroup): View? {
        super.createView(contentLayout)

        if(!this.isSdkReady){
            notifyFailed("NOT init SDK")
            return null
        }
        // The layout is inflated once and reused, while its text views are looked up again on each
        // call.
        if(adView == null) {

            adView = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(R.layout.view_native_taboola, null) as RelativeLayout
        }
        val titleTextView = adView!!.findViewById<TextView>(R.id.title)!!
        val brandingTextView = adView!!.findViewById<TextView>(R.id.branding)!!
        val descTextView = adView!!.findViewById<TextView>(R.id.desc)!!

        val baseProperties = TaboolaConfig.createDefault()
        // Each call builds a new unit and overwrites this reference, and release() clears
        // whichever unit is held last.
        this@TaboolaNativeView.nativeUnit = createNativeUnit(baseProperties)
        nativeUnit?.fetchRecommendations(object : TBLRecommendationRequestCallback {
            override fun onRecommendationsFetched(tblRecommendationsResponse: TBLRecommendationsResponse?) {
                println("Taboola | onRecommendationsFetched")
                // If rendering returns early because there is no response or no item, the views
                // keep their old content, yet loaded is still reported below.
                renderRecommendation(titleTextView, brandingTextView, descTextView, tblRecommendationsResponse, baseProperties)

                notifyLoaded()
                // indexOfChild returns -1 when the view is not a child yet, so repeated loads into
                // the same layout attach it only once.
                if(contentLayout!!.indexOfChild(this@TaboolaNativeView.adView) == -1) {
                    attachView(contentLayout, adView)
                }
            }

            override fun onRecommendationsFailed(throwable: Throwable?) {
                println("Taboola | onRecommendationsFailed: " + throwable?.message)
                if (this@TaboolaNativeView.nativeUnit != null) {
                    notifyFailed(throwable?.message.toString())
                }
            }
        })

        return adView
    }

    override fun release() {
        super.release()

        nativeUnit?.clear()
        nativeUnit = null
    }

    private fun renderRecommendation(
        textTitle: TextView,
        textBranding: TextView,
        textDesc: TextView,
        tblRecommendationsResponse: TBLRecommendationsResponse?,
        baseProperties: TaboolaConfig.BaseProperties
    ) {
        val fragCtx: Context
        if (tblRecommendationsResponse == null) {
            println("Error: No recommendations returned from server.")
            return
        }
        // For the default ListItemProperties, getMode() returns "list_item", the same name passed
        // to nativePage.build, so the placement is looked up under that name.
        val placement = tblRecommendationsResponse.placementsMap[baseProperties.getMode()]
        val tblRecommendationItemList = placement?.items
        // Only the first item is used, which matches the request for one recommendation.
        val recommendationItem: TBLRecommendationItem? = if (placement == null || tblRecommendationItemList == null) null else tblRecommendationItemList.firstOrNull()
        if (recommendationItem == null) {
            println("Error: No such item returned from server.")
            return
        }
        // Any IllegalStateException while building or binding the views ends rendering quietly and
        // leaves the layout partly updated.
        try {
            fragCtx = activity.applicationContext
            val imageView = recommendationItem.getThumbnailView(fragCtx)
            val titleTBL = recommendationItem.getTitleView(fragCtx)
            val brandingTBL = recommendationItem.getBrandingView(fragCtx)
            val descriptionTBL = recommendationItem.getDescriptionView(fragCtx)
            val layout = adView!!.findViewById<LinearLayout>(R.id.content_layout)!!
            // The old thumbnail is removed first, so index 0 always holds the current one.
            thumbnailView?.let { layout.removeView(it) }
            layout.addView(imageView, 0)
            thumbnailView = imageView
            // addView gives the image default LinearLayout params when it has none, so they are
            // non-null here; the image wraps its width and fills the row height.
            val layoutParams = imageView.layoutParams
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            imageView.adjustViewBounds = true

            textTitle.text = titleTBL.text
            // Branding and description rows are hidden when the item lacks them, and their clicks
            // go to the Taboola view's own handleClick.
            if (brandingTBL != null) {
                textBranding.visibility = View.VISIBLE
                textBranding.setOnClickListener { brandingTBL.handleClick() }
            } else {
                textBranding.visibility = View.GONE
            }
            textBranding.text = brandingTBL?.text

            if (descriptionTBL != null) {
                textDesc.visibility = View.VISIBLE
                textDesc.setOnClickListener { descriptionTBL.handleClick() }
            } else {
                textDesc.visibility = View.GONE
            }
            textDesc.text = descriptionTBL?.text

            // Only a title click also reports through notifyClicked; branding and description
            // clicks do not.
            textTitle.setOnClickListener {
                titleTBL.handleClick()
                notifyClicked()
            }
            return
        } catch (illegalStateException: IllegalStateException) {
            println("Fragment Context no longer valid, not rendering Taboola UI.")
            return
        }
    }

    /**
     * Logs each item click, then leaves the result to the default listener behaviour.
     */
    class ItemClickListener : TBLNativeListener() {
        override fun onItemClick(placementName: String?, itemId: String?, clickUrl: String?, isOrganic: Boolean, customData: String?): Boolean {
            println("Taboola | onItemClick | isOrganic = $isOrganic")
            return super.onItemClick(placementName, itemId, clickUrl, isOrganic, customData)
        }
    }

    class TaboolaConfig {

        /**
         * Fixed request settings taken from the companion constants; pageUrl is read from a string
         * resource when the object is built, so an app context must be available by then.
         */
        abstract class BaseProperties {
            val placementName: String = PLACEMENT_NAME
            private val pageType: String = PAGE_TYPE
            val pageId: String = PAGE_ID
            private val pageUrl: String = AppContextHolder.getAppContext().resources.getString(R.string.google_url_2)
            val recommendationMode: String = RECOMMENDATION_MODE
            val thumbnailVariant: String = THUMBNAIL_VARIANT
            fun getPageType(): String {
                return pageType
            }

            fun getPageUrl(): String {
                return pageUrl
            }

            abstract fun getMode(): String
        }

        class ListItemProperties: BaseProperties() {
            val itemType: String = ITEM_TYPE
            override fun getMode(): String {
                return itemType
            }
        }

        companion object {
            fun createDefault(): ListItemProperties {
                return ListItemProperties()
            }
        }
    }


    private fun createNativeUnit(properties: TaboolaConfig.BaseProperties): TBLNativeUnit {
        // The native page is keyed by page type and URL, and nativePage.build uses the placement
        // name from getMode().
        val nativePage = Taboola.getNativePage(properties.getPageType(), properties.getPageUrl())
        val publisherInfo = TBLPublisherInfo(publisherKey)
            .setApiKey(apiKey)
        // One recommendation is requested per fetch.
        val tblRequestData = TBLRequestData()
            .setRecCount(1)
        tblRequestData.setAvailable(false)

        return nativePage.build(
            properties.getMode(),
            publisherInfo,
            tblRequestData,
            ItemClickListener()
        )
    }

    /**
     * Fixed values read by BaseProperties and ListItemProperties.
     */
    companion object {
        private const val PAGE_TYPE = "text"
        private const val PAGE_ID = "home"
        private const val PLACEMENT_NAME = "Below Article Thumbnails"
        private const val RECOMMENDATION_MODE = "mix"
        private const val ITEM_TYPE = "list_item"
        private const val THUMBNAIL_VARIANT = "thumbnails-a"
    }

}
