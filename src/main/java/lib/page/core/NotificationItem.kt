/*
 * Gson-mapped notification setting with an enabled flag and a duration, defaulting to off and 240.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

data class NotificationItem(
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("duration")
    var duration: Long = 240
)
