package lib.page.core.util

import com.google.gson.annotations.SerializedName

/**
 * The ad configuration the app keeps in Firebase Remote Config under "<app>_open_ad" as JSON;
 * BaseActivity2 reads that string and parses it into this class with Gson.
 *
 * Every field may be absent from the JSON (Gson then leaves the declared default).
 */
class FirebaseOpenAdConfig {
    /** Whether ads may run on Android Go devices. */
    @SerializedName("compatible_android_go")
    var compatibleAndroidGo: Boolean? = null

    /** Show only rectangle (MREC) ads where a banner slot offers both. */
    @SerializedName("only_rectangle")
    var onlyRectangle: Boolean? = null

    /** Whether the weather delivery is offered. */
    @SerializedName("show_weather")
    var showWeather: Boolean? = null

    /** App-open ad units, tried in list order. */
    @SerializedName("multi_unit")
    var multiUnit: MultiUnit? = null

    /** Native full-screen ads shown on app events. */
    @SerializedName("interstition_native_ad")
    var interstitionNativeAd: InterstitionNativeAd? = null

    class MultiUnit {
        /** Show the app-open ad on every return to the app, not only on a cold start. */
        @SerializedName("always_open")
        var alwaysOpen: Boolean = false

        @SerializedName("list")
        var list: List<KeysetModel>? = null
    }

    class InterstitionNativeAd {
        /** Comma-separated event names (no spaces) on which an ad may be shown. */
        @SerializedName("event_list")
        var event_list: String? = null

        /** The ad unit for each event name. */
        @SerializedName("keyset")
        var keyset: Map<String, KeysetModel>? = null
    }

    /**
     * One ad unit: its network ([type], e.g. "admob", "pubmatic", "taboola", "pubnative"), a
     * display [name], whether it is switched on ([isShow]), its size and the network's own keys
     * ([keySet], e.g. "ad_unit_id", "publisher_key", "app_token", "zone_id").
     */
    class KeysetModel {
        @SerializedName("name")
        var name: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("is_show")
        var isShow: Boolean = false

        @SerializedName("ad_size")
        var adSize: String? = null

        @SerializedName("key_set")
        var keySet: Map<String, Any?> = emptyMap()

        override fun toString(): String = "KeysetModel(name=$name, type=$type, isShow=$isShow, adSize=$adSize)"
    }
}
