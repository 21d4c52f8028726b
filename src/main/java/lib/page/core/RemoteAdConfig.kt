/*
 * Gson fills these fields by their serialized names. Because the class has a no-argument
 * constructor, a key missing from the JSON leaves its field at the default given here, such as
 * DEFAULT_AD_TIME for the refresh interval.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

/**
 * Per-app ad settings from remote config (key: the package name with dots as underscores).
 */
class RemoteAdConfig {
    /** Banner refresh interval in milliseconds. */
    @SerializedName("ad_refresh_time")
    var adRefreshTime: Long = BaseActivity2.DEFAULT_AD_TIME

    @SerializedName("crr_app_version")
    var crrAppVersion: String? = null

    @SerializedName("emergency_app_version")
    var emergencyAppVersion: String? = null

    /** The unit banners start with before the CMS list arrives. */
    @SerializedName("pre_ad_model")
    var preAdModel: AdPreloadHolder.Model? = null

    @SerializedName("write_history")
    var writeHistory: Boolean = false
}
