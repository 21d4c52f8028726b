/*
 * Gson maps the CMS JSON onto these mutable fields by their SerializedName keys. AdLoopController
 * reads models and rollingList to build the banner rotation, and it replaces models when it merges
 * in a unit.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

/**
 * The ad list the ad CMS serves (ApiClient.AdService.fetchAdList) and the app keeps between
 * launches: the order in which banner slots rotate through units ([rollingList]) and the unit
 * models by key name ([models]). Parsed with Gson; every field may be absent.
 */
class AdPreloadHolder {

    @SerializedName("rolling_list")
    var rollingList: List<String>? = null

    @SerializedName("models")
    var models: Map<String, Model>? = null

    /**
     * One ad unit. [adKey] names the network and slot ("admob_n_mid", "aps_mid", ...); [params]
     * holds the network's own keys ("admob_native_key", "vungle_app_id", ...).
     */
    class Model {
        @SerializedName("ad_key")
        var adKey: String = ""

        /**
         * When the JSON has no enable field, the default true stays, so a unit without a switch
         * counts as on.
         */
        @SerializedName("enable")
        var enable: Boolean = true

        /**
         * Null when the CMS sends no refresh time.
         */
        @SerializedName("refresh_time")
        var refreshTime: Long? = null

        @SerializedName("params")
        var params: Map<String, String>? = null

        /** The unit's value for [name], or null when the CMS did not send it. */
        fun param(name: String): String? = params?.get(name)?.takeIf { it.isNotBlank() }

        /**
         * The text leaves params out, so logging a model does not print the network keys.
         */
        override fun toString(): String = "Model(adKey=$adKey, enable=$enable, refreshTime=$refreshTime)"
    }

    companion object {
        /** A holder with no units: nothing rotates until the CMS list arrives. */
        fun empty(): AdPreloadHolder = AdPreloadHolder()
    }
}
