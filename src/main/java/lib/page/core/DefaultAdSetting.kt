/*
 * Gson fills the ad_duration map of string keys to Long values, and it stays null when the JSON
 * has no such field.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class DefaultAdSetting {
    @SerializedName("ad_duration")
    private var adDuration: HashMap<String, Long>? = null

    fun getAdDuration(): HashMap<String, Long>? = adDuration
}
