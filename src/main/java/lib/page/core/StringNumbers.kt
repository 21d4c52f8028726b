package lib.page.core

fun String.parseIntOrNull(): Int? = parseIntRadixOrNull(10)

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 *
 * @param radix The radix to be used to interpret the string value.
 */
public fun String.parseIntRadixOrNull(radix: Int): Int? {
    checkRadix(radix)
    val length = this.length
    if (length == 0) return null

    var index = 0
    var start: Int
    var isNegative = false

    val firstChar = this[0]
    // Sign characters sort below digits, so this test catches a leading sign or another invalid
    // character.
    if (firstChar < '0') { // Possible leading "+" or "-"
        // A lone sign with no digits is not a number.
        if (length == 1) return null
        index++
        when (firstChar) {
            '-' -> {
                // Negative results may reach Int.MIN_VALUE, one past the magnitude of
                // Int.MAX_VALUE.
                start = Int.MIN_VALUE
                isNegative = true
            }
            '+' -> start = -Int.MAX_VALUE
            else -> return null
        }
    } else {
        // Unsigned input is bounded by -Int.MAX_VALUE because it is negated at the end.
        start = -Int.MAX_VALUE
    }

    val limitForMaxRadix = -59652323 // Int.MIN_VALUE / MAX_RADIX

    // Narrowed to the exact limit for this radix only once the value comes close to it
    var limitBeforeMul = limitForMaxRadix

    // The value is accumulated as a negative number so that Int.MIN_VALUE fits
    var result = 0
    while (index < length) {
        val digit = this[index].digitOf(radix)
        if (digit < 0) {
            return null
        }
        // The cheap limit holds for every radix; the exact limit start / radix is computed once
        // the value passes it. For radix 10 and start -Int.MAX_VALUE that is -214748364.
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = start / radix
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }
        result *= radix
        // Rejects the digit when subtracting it would go past the bound; start + digit never
        // overflows because digit is not negative.
        if (result < start + digit) {
            return null
        }
        result -= digit
        index++
    }
    // Negation is safe: a positive result never goes past -Int.MAX_VALUE.
    return if (isNegative) result else -result
}


/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
fun String.parseLongOrNull(): Long? = parseLongRadixOrNull(10)

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 * @param radix The radix to be used to interpret the string value.
 */
public fun String.parseLongRadixOrNull(radix: Int): Long? {
    checkRadix(radix)
    val length = this.length
    if (length == 0) return null

    var index = 0
    val start: Long
    var isNegative = false

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null
        index++
        when (firstChar) {
            '-' -> {
                start = Long.MIN_VALUE
                isNegative = true
            }
            '+' -> start = -Long.MAX_VALUE
            else -> return null
        }
    } else {
        start = -Long.MAX_VALUE
    }

    val limitForMaxRadix = -256204778801521550L // LONG_MIN / MAX_RADIX

    // Narrowed to the exact limit for this radix only once the value comes close to it
    var limitBeforeMul = limitForMaxRadix

    // The value is accumulated as a negative number so that Long.MIN_VALUE fits
    var result = 0L
    // Same scheme as the Int parser, with Long bounds; for radix 10 the exact limit is
    // -922337203685477580.
    while (index < length) {
        val digit = this[index].digitOf(radix)
        if (digit < 0) {
            return null
        }
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = start / radix
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }
        result *= radix
        // Checked before subtracting, so the accumulator never wraps past Long.MIN_VALUE.
        if (result < start + digit) {
            return null
        }
        result -= digit
        index++
    }
    return if (isNegative) result else -result
}
