package lib.page.core

/**
 * A delivery box as the box pager shows it: the box's [info] and [id], the image its background
 * loads (a content image path, or a random prayer image).
 */
data class DeliveryItemData(val info: DeliveryInfo, val id: String)
