/*
 * Holds one memo's stored fields as mutable properties and derives display strings from them:
 * yyyy.MM.dd dates from time or updatedAt, and a D+N day count. Equality compares every stored
 * field, while hashing uses a subset of them, so equal memos hash alike. It is Serializable with a
 * fixed serialVersionUID.
 */
package lib.page.core

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * One of the user's own memos ("my delivery"): a prayer subject, note, to-do or wish, with an
 * optional picture. Stored by [Repository]; travels between screens as a Serializable extra
 * ("user_content") and as JSON.
 */
class UserInfo : Serializable {
    var id: Int = 0
    /** "pray", "note", "todo" or "wish". */
    var type: String = "pray"
    var text: String = ""
    /** Picture URI (content:// or file path); empty when the memo has none. */
    var image: String = ""
    /** Creation (event) time in ms. */
    var time: Long = System.currentTimeMillis()
    /** Last change in ms (set when the memo is marked done or edited). */
    var updatedAt: Long = 0L
    /** Kept out of deliveries and shown in the hidden section of the list. */
    var hidden: Boolean = false
    /**
     * Drives isPending. The date helpers use updatedAt only when it is above 0 and fall back to
     * time otherwise.
     */
    var done: Boolean = false
    /** How many times the memo has been prayed for / reacted to. */
    var count: Int = 0

    /** The memo text as the list shows it. */
    val content: String get() = text

    /** Creation date, e.g. "2024.03.05". */
    val date: String get() = format(time)

    /** Date shown for a hidden memo: when it was last changed (or created). */
    val hiddenDate: String get() = format(if (updatedAt > 0) updatedAt else time)

    /** A memo that is not done yet is still pending. */
    val isPending: Boolean get() = !done

    /** Date a pending memo was written. */
    val pendingDateText: String get() = format(time)

    /** Date a done memo was completed. */
    val dateText: String get() = format(if (updatedAt > 0) updatedAt else time)

    /** Days since the memo was written, "D+N" (empty for a memo from the future). */
    val ddayText: String
        get() {
            // Days are whole and rounded toward zero: 47 hours after creation gives D+1, and the
            // same day gives D+0.
            val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time)
            // Only a time a full day or more ahead of the clock gives a negative count; less than
            // that still shows D+0.
            return if (days < 0) "" else "D+$days"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        return id == other.id && type == other.type && text == other.text && image == other.image &&
                time == other.time && updatedAt == other.updatedAt && hidden == other.hidden &&
                done == other.done && count == other.count
    }

    /**
     * Uses id, type, text and time only. Equal memos agree on all of these, so the hashCode
     * contract holds.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    /**
     * Leaves out image, the two times and count.
     */
    override fun toString(): String = "UserInfo(id=$id, type=$type, text=$text, done=$done, hidden=$hidden)"

    /**
     * A new formatter on each call, in the default locale and the device's time zone; a moment at
     * noon formats as that day.
     */
    private fun format(ms: Long): String =
        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date(ms))

    companion object {
        // Fixed so that serialized memos still deserialize after compatible class changes.
        private const val serialVersionUID = 1L
    }
}
