/*
 * Gson fills these fields from the remote config JSON. Keys that are missing keep the defaults, so
 * the icon and banner stay hidden and the counts stay zero.
 */
package lib.page.core

/**
 * The action bar's promotion icon as remote config describes it (key "<last package segment>_icon",
 * a JSON object read with Gson): whether to show it, its image and link, the text beside it, and
 * how often that text is shown (every [txt_want_day] days, at most [txt_max_count] times).
 * Field names follow the JSON keys.
 */
class AdConfig {
    var is_show_icon: Boolean = false
    var icon_img: String? = null
    var icon_url: String? = null
    var icon_txt: String? = null
    var txt_want_day: Int = 0
    var txt_max_count: Int = 0

    // The settings screen's banner ("<market code>_banner"): whether to show it, its text, link
    // and image.
    var is_show_banner: Boolean = false
    var banner_txt: String? = null
    var banner_url: String? = null
    var banner_img: String? = null

    /**
     * The banner getters turn missing strings into empty ones, so callers need no null checks.
     */
    fun isShowBanner(): Boolean = is_show_banner
    fun bannerText(): String = banner_txt ?: ""
    fun bannerUrl(): String = banner_url ?: ""
    fun bannerImg(): String = banner_img ?: ""
}
