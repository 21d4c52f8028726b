package lib.page.core

/**
 * The explanation of a prayer category (CATEGORY row with an explanation): picture and up to
 * five benefit lines, shown in the delivery settings.
 */
data class CategoryInfo(
    val categoryId: Int,
    val image: String?,
    val explanation: String?,
    val benefit1: String?,
    val benefit2: String?,
    val benefit3: String?,
    val benefit4: String?,
    val benefit5: String?
)
