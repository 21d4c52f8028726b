/*
 * Immutable except index, which the list code rewrites. The type decides how subType and
 * temperature are read, and imageId only parses temperature as a number: "12" gives 12, "abc"
 * gives null. The companion gives the type strings both as constants and as static getters for
 * Java callers.
 */
package lib.page.core

/**
 * One box of the main screen's delivery box: a prayer delivery ([read] or [emotion]), one of the
 * user's own memos ([memo]) or the weather ([weather]). Built by LastReadPosition.loadDeliveryBoxes
 * and shown through layout_delivery_item.
 *
 * [time] orders the boxes (smallest first). [subType] is the type's sub code: the prayer category
 * code, the memo kind ("pray", "note", "todo", "wish") or the weather icon key. [temperature] is the
 * type's extra value: the content id of a prayer delivery, the memo id, or the weather temperature
 * text. [index] is the box's "position/total" label, rewritten whenever the list changes.
 */
class DeliveryInfo(
    val time: Long,
    val title: String,
    val description: String,
    val deliveryTime: String,
    val type: String,
    val subType: String?,
    val temperature: String?,
    var index: String
) {
    /** The content id of a prayer delivery as a number; null for other types or a non-numeric id. */
    val imageId: Int?
        get() = temperature?.toIntOrNull()

    /**
     * Meant for logs; it leaves out description, deliveryTime and temperature.
     */
    override fun toString(): String =
        "DeliveryInfo(type=$type, subType=$subType, title=$title, index=$index, time=$time)"

    companion object {
        /** A prayer (reading) delivery. */
        const val read = "read"

        /** The emotion prayer delivery (category 500). */
        const val emotion = "emotion"

        /** One of the user's own memos. */
        const val memo = "memo"

        /** The day's weather. */
        const val weather = "weather"

        @JvmStatic
        fun defaultType(): String = read

        @JvmStatic
        fun emotionType(): String = emotion

        @JvmStatic
        fun memoType(): String = memo

        @JvmStatic
        fun weatherType(): String = weather
    }
}
