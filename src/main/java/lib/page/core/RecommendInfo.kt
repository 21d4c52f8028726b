package lib.page.core

/**
 * The explanation of a recommended-reading category, as VerseInfoDialog2 shows it: the category's
 * code (which names its background picture), the explanation text and up to five benefit lines;
 * a null benefit is a line the category does not have.
 */
data class RecommendInfo(
    val categoryCode: String,
    val explain: String?,
    val benefit1: String? = null,
    val benefit2: String? = null,
    val benefit3: String? = null,
    val benefit4: String? = null,
    val benefit5: String? = null
)
