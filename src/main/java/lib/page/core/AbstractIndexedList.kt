/*
 * Base for mutable lists built on java.util.AbstractList; subclasses must supply size and
 * removeAt.
 */
package lib.page.core

internal abstract class AbstractIndexedList<E> : java.util.AbstractList<E>(), MutableList<E> {
    abstract override val size: Int

    abstract override fun removeAt(index: Int): E
}
