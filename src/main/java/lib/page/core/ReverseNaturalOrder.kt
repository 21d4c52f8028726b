/*
 * Comparator that sorts descending by swapping its arguments; reversing it gives
 * NaturalOrderComparator.
 */
package lib.page.core

import java.util.Comparator

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
