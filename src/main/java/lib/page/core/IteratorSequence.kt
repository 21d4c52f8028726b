/*
 * Each iterator() call builds a fresh iterator from the factory, so repeated passes restart.
 */
package lib.page.core

internal class IndexingSequence<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
