package lib.page.core

/**
 * The delivery due now: its [type] ("daily", "weather", or a memo kind "todo", "wish", "note",
 * "pray") and, for "daily", the day's arrived prayers.
 */
data class DeliveryData(val type: String, val prayData: PrayContainer?)
