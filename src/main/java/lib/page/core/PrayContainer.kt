package lib.page.core

/**
 * The day's arrived prayers handed to PrayActivity as JSON (extra "daily_praies"): the delivery
 * group code -> that group's prayers, in delivery order.
 */
data class PrayContainer(
    val prayMap: LinkedHashMap<Int, ArrayList<PrayItem>>
)
