/*
 * Yields the wrapped sequence's elements only while the predicate holds and ends at the first
 * element that fails it, so it acts as a take-while, not a filter.
 */
package lib.page.core

class FilteredSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val source = sequence.iterator()
        var nextItem: T? = null
        // Values: -1 means the next element has not been fetched, 1 means nextItem holds it, and 0
        // means iteration is over.
        var state = -1

        // Takes one element; stops for good once the predicate fails
        fun calcNext() {
            if (source.hasNext()) {
                val o = source.next()
                if (predicate(o)) {
                    nextItem = o
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                calcNext()
            if (state == 0) throw NoSuchElementException()
            val item = nextItem
            // Resetting to -1 makes the next hasNext or next call pull a fresh element.
            nextItem = null
            state = -1
            @Suppress("UNCHECKED_CAST")
            return item as T
        }
    }
}
