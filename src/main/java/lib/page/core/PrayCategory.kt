package lib.page.core

/**
 * One row of the pray_category table of user.db: a delivery category the user can receive
 * (today's prayer, picture card, chapter summary, emotion prayer ...), its delivery time and
 * position. Built by PrayCategoryDao.
 *
 * @param category category_code of the content database
 * @param index category_index (display order)
 * @param enable 1 when the user receives this category, else 0
 * @param defaultTime delivery time "HH:mm"
 * @param fixDate 1 when the content is fixed by date (CONTENT.date) rather than by sequence
 * @param current id of the last delivered content
 * @param type category type (1..8, 12, 50..53: which screen shows it)
 * @param userSetting delivery time chosen by the user, or null for [defaultTime]
 */
data class PrayCategory(
    val category: String,
    val name: String?,
    val index: Int,
    var enable: Int,
    val defaultTime: String?,
    val fixDate: Int,
    val current: String?,
    val subjectCode: Int,
    val groupCode: Int,
    val type: Int,
    var userSetting: String?
) {
    /** The category code (same as [category]). */
    val categoryCode: String get() = category

    /** 1 while the category is received (the stored enable flag). */
    val count: Int get() = enable

    /** The time the category arrives: the user's choice, else the default. */
    val deliveryTime: String? get() = userSetting ?: defaultTime
}
