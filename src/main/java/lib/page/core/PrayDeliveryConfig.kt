/*
 * Holds the seven delivery items that Gson fills from the pray_* JSON keys, and gives the config
 * value semantics over all seven, in one field order for equality, hashing and text.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

class PrayDeliveryConfig {

    /**
     * Gson sets these by reflection, so a key missing from the JSON leaves its field unset, and
     * reading that field then throws.
     */
    @SerializedName("pray_missa")
    private lateinit var prayMissa: PrayDeliveryItem

    @SerializedName("pray_morning")
    private lateinit var prayMorning: PrayDeliveryItem

    @SerializedName("pray_evening")
    private lateinit var prayEvening: PrayDeliveryItem

    @SerializedName("pray_start")
    private lateinit var prayStart: PrayDeliveryItem

    @SerializedName("pray_end")
    private lateinit var prayEnd: PrayDeliveryItem

    @SerializedName("pray_answer")
    private lateinit var prayAnswer: PrayDeliveryItem

    @SerializedName("pray_others")
    private lateinit var prayOthers: PrayDeliveryItem

    /**
     * Compares field by field with PrayDeliveryItem.equals and stops at the first mismatch; an
     * unset field on either side throws instead of comparing unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrayDeliveryConfig) return false

        if (prayMissa != other.prayMissa) return false
        if (prayMorning != other.prayMorning) return false
        if (prayEvening != other.prayEvening) return false
        if (prayStart != other.prayStart) return false
        if (prayEnd != other.prayEnd) return false
        if (prayAnswer != other.prayAnswer) return false
        if (prayOthers != other.prayOthers) return false

        return true
    }

    /**
     * A 31-based fold over the same fields as equals, so equal configs hash equally; for example,
     * first two hashes 1 and 2 give 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = prayMissa.hashCode()
        result = 31 * result + prayMorning.hashCode()
        result = 31 * result + prayEvening.hashCode()
        result = 31 * result + prayStart.hashCode()
        result = 31 * result + prayEnd.hashCode()
        result = 31 * result + prayAnswer.hashCode()
        result = 31 * result + prayOthers.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrayDeliveryConfig(pray_missa=$prayMissa, pray_morning=$prayMorning, pray_evening=$prayEvening, pray_start=$prayStart, pray_end=$prayEnd, pray_answer=$prayAnswer, pray_others=$prayOthers)"
    }
}
