package lib.page.core

import java.util.Hashtable
import lib.bible.pray.PraySettingViewmodel

/**
 * One row of the pray delivery settings list: a SUBJECT header (viewType HEADER, [subject] is the
 * SUBJECT row) or a category row (NORMALIMAGE / NORMALTEXT, [settingData] holds the category and
 * its sample). [categoryInfo] is the category's explanation, present only when the content
 * database has one; the row shows its info button then.
 */
data class PraySettingItem(
    val viewType: PraySettingViewmodel.Companion.ViewType,
    val subject: Hashtable<String, String>?,
    val settingData: SettingData?,
    val categoryInfo: CategoryInfo? = null
)
