package lib.page.core

/**
 * The category part of a delivery settings row.
 *
 * @param category the user's pray_category row (on/off, delivery time)
 * @param prayerWord sample text of the next content of the category, shown under the title
 * @param imageUrl image name (content1_image) of that content, or a random pray image
 * @param prayerId the content id of a chapter summary row (category "152"), opened on tap
 * @param summaryTag 0 for ordinary rows; for the two chapter summary rows the tag of the row
 *   (PraySummaryFragment.currentTag() = start of chapter, nextTag() = end of chapter)
 */
data class SettingData(
    val category: PrayCategory,
    val prayerWord: String?,
    val imageUrl: String?,
    val prayerId: Int?,
    val summaryTag: Int = 0
)
