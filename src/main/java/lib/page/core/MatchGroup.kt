package lib.page.core

/**
 * Pairs a matched string with its IndexRange.
 */
data class MatchGroup(val value: String, val range: IndexRange)
