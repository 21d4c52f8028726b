/*
 * Fields missing from the JSON keep their initial values, false and 0, because the class has a
 * no-argument constructor that Gson can use.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

/**
 * Remote config "overlay_configure", filled by Gson: whether ads stay off on the OS versions that
 * mis-handle overlay windows, and how often the overlay popup repeats.
 */
class OverlayConfig {
    @SerializedName("not_show_ad_on_specific_os")
    var notShowAdOnSpecificOs: Boolean = false

    @SerializedName("popup_repeat")
    var popupRepeat: Int = 0
}
