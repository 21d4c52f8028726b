/*
 * Gson maps enable and ad_refresh_time; a missing refresh time stays null.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

data class NativeFullAdConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("ad_refresh_time") val adRefreshTime: Int?
)
