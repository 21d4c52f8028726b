package lib.page.core

/**
 * Pairs a matched string with its IntRange.
 */
data class MatchGroup(val value: String, val range: IntRange)
