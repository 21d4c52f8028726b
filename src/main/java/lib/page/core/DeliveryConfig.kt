/*
 * Gson keeps the property defaults for keys missing from the JSON: an empty queue, the queue off
 * and an empty configuration.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

/**
 * Remote config "delivery_configure", filled by Gson: the order of the delivery queue, whether the
 * queue is used, and the raw configuration of the new deliveries.
 */
class DeliveryConfig {
    @SerializedName("delivery_queue")
    var deliveryQueue: String = ""

    @SerializedName("delivery_queue_enable")
    var deliveryQueueEnable: Boolean = false

    @SerializedName("new_delivery_configure")
    var newDeliveryConfigure: String = ""
}
