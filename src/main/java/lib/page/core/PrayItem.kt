package lib.page.core

import java.util.Hashtable

/**
 * One delivered prayer: the delivery group it belongs to, the day (yyyy-MM-dd) the content is for,
 * and the content row of the content database (column name -> value, plus the keys the DAO adds:
 * categoryName, readTime, default_time, user_setting).
 */
data class PrayItem(
    val groupCode: Int,
    val dateStr: String,
    val data: Hashtable<String, String>
)
