package lib.page.core

import com.google.gson.annotations.SerializedName
import lib.page.core.util.CLog

/**
 * Filled by Gson. boxLocation keeps "bottom" when the JSON omits box_location2.
 */
class BoxConfig() {

    @SerializedName("ad_preload")
    private var adPreload: Boolean = false

    @SerializedName("box_location2")
    var boxLocation: String = bottomLocation
        private set
    @SerializedName("enabled")
    private var boxEnabled: Boolean = false

    @SerializedName("configure")
    private var boxConfigure: String? = null

    fun isAdPreload(): Boolean {
        return adPreload
    }

    fun enabled(): Boolean = boxEnabled

    fun configure(): String = boxConfigure ?: ""

    companion object {
        val preloadKey = "is_box_preload"         // 박스 광고 프리로딩 여부
        val deliveryAfterBoxKey = "delivery_after_box"
        val boxLocationKey = "box_location2"
        val bottomLocation = "bottom"
        val topLocation = "top"
        val fullLocation = "full"
        val userSetKey = "box_location_user_set"

        /** Pref keys of the remote "box_configure" values. */
        fun prefKeyEnabled(): String = "box_delivery_enabled"
        fun prefKeyConfigure(): String = "box_delivery_configure"

        /**
         * Pref key of the "delivery after box" switch: while it is false, a delivery opened from
         * the delivery box ends with the box ad ([afterAdUnitId]); a missing value counts as true.
         */
        fun afterAdPrefKey(): String = deliveryAfterBoxKey

        /** Ad action of the ad shown after a delivery opened from the delivery box. */
        fun afterAdUnitId(): String = "delivery_box_after"

        /** Whether remote config has delivered a box configuration (stored under [prefKeyConfigure]). */
        fun isConfigured(): Boolean = Prefs.getString(prefKeyConfigure(), "").isNotEmpty()

        /** Whether the delivery box is switched on, as remote config last stored it under [prefKeyEnabled]. */
        fun isDeliveryEnabled(): Boolean = Prefs.getBoolean(prefKeyEnabled(), false)

        /**
         * This reads prefs, not the adPreload field. It returns true only when the stored
         * box_location2 is "top", and it ignores the user-set value.
         */
        fun isAdPreload(): Boolean {
            val `val` = Prefs.getString(boxLocationKey, bottomLocation)
            if (`val` == topLocation) {
                return true
            } else {
                return false
            }
        }

        /**
         * A non-blank user choice overrides the box_location2 pref. An empty or missing user value
         * falls back to that pref, defaulting to "bottom".
         */
        fun getBoxLocation(): String {
            var userSet = Prefs.getString(userSetKey, "")
            if (userSet == null || userSet.isBlank()) {
                val `val` = Prefs.getString(boxLocationKey, bottomLocation)
                return `val`
            } else {
                return userSet
            }
        }

        fun isBottomLocation(): Boolean {
            val boxLoc = getBoxLocation()
            if (boxLoc == BoxConfig.bottomLocation)
                return true
            return false
        }

        fun isFullLocation(): Boolean {
            val boxLoc = getBoxLocation()
            CLog.d("JDOE", "isUserSetFull result " + boxLoc)
            if (boxLoc == BoxConfig.fullLocation)
                return true
            return false
        }

        fun isTopLocation(): Boolean {
            val boxLoc = getBoxLocation()
            if (boxLoc == BoxConfig.topLocation)
                return true
            return false
        }

        /**
         * Values other than bottom, top or full are ignored without error.
         */
        fun setBoxLocation(location: String) {
            if(location == bottomLocation || location == topLocation || location == fullLocation ) {
                Prefs.putString(userSetKey, location)
            }
        }
    }
}
