package lib.page.core

import com.google.gson.annotations.SerializedName

/**
 * One prayer delivery of the remote [PrayDeliveryConfig] (morning, evening, mass, ...), filled by
 * Gson: whether it is delivered, at what time of day ("HH:mm") and with which category code.
 * Compared by value, as the config's equals needs.
 */
data class PrayDeliveryItem(
    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("time")
    val time: String? = null,

    @SerializedName("category")
    val category: String? = null
)
