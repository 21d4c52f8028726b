/*
 * Pairs a value with its integer index in an immutable data class.
 */
package lib.page.core

public data class IndexedValue<out T>(public val index: Int, public val value: T)
