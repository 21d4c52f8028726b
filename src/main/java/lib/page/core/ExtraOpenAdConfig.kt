package lib.page.core

import com.google.gson.annotations.SerializedName
import lib.page.core.util.FirebaseOpenAdConfig

/**
 * Extra full-screen ad units from remote config ("<app>_extra_open_ad" and "_extra2_open_ad");
 * when enabled they are tried after the primary unit of an event.
 */
class ExtraOpenAdConfig {
    @SerializedName("enable")
    private var enable: Boolean = false

    @SerializedName("keysets")
    private var keysets: List<FirebaseOpenAdConfig.KeysetModel>? = null

    fun enabled(): Boolean = enable

    /** The units that are switched on, in config order. */
    fun keysets(): List<FirebaseOpenAdConfig.KeysetModel>? = keysets?.filter { it.isShow }
}
