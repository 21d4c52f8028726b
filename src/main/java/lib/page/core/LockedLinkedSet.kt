/*
 * A MutableSet that keeps insertion order in a LinkedHashSet and guards each access with a
 * read-write lock: queries take the read lock, so readers can run together, and mutations take the
 * write lock. Iteration works on a copy taken under the read lock, so callers can loop without
 * holding the lock while other threads change the set. Removing through that iterator goes back
 * through the locked remove. forEachLocked instead runs the action while the read lock is held.
 */
package lib.page.core

import android.os.Build
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

internal class LockedLinkedSet<E> : MutableSet<E> {

    private val items: MutableSet<E> = LinkedHashSet()

    override val size: Int
        get() = lock.readLock().withLock { items.size }

    private val lock = ReentrantReadWriteLock()

    /**
     * The action must not add or remove here, because a thread holding this read lock blocks
     * forever when it asks for the write lock.
     */
    fun forEachLocked(action: (E) -> Unit) {
        lock.readLock().withLock {
            if (Build.VERSION.SDK_INT >= 24) items.forEach(action)
            else forEach(action)
        }
    }

    override fun add(element: E): Boolean = lock.writeLock().withLock { items.add(element) }

    override fun addAll(elements: Collection<E>): Boolean =
        lock.writeLock().withLock { items.addAll(elements) }

    override fun clear(): Unit = lock.writeLock().withLock { items.clear() }
    override fun contains(element: E): Boolean = lock.readLock().withLock { items.contains(element) }

    override fun containsAll(elements: Collection<E>): Boolean =
        lock.readLock().withLock { items.containsAll(elements) }

    override fun isEmpty(): Boolean = lock.readLock().withLock { items.isEmpty() }

    override operator fun iterator(): MutableIterator<E> {
        // The copy means changes made after this point are not seen by this iterator.
        val snapshot = lock.readLock().withLock { items.toList() }.iterator()
        return object : MutableIterator<E> {
            private var current: E? = null
            private var hasCurrent = false

            override fun hasNext(): Boolean = snapshot.hasNext()

            override fun next(): E {
                val element = snapshot.next()
                current = element
                hasCurrent = true
                return element
            }

            override fun remove() {
                // Throws IllegalStateException when remove comes before next or is called twice
                // for one element.
                check(hasCurrent)
                hasCurrent = false
                @Suppress("UNCHECKED_CAST")
                this@LockedLinkedSet.remove(current as E)
            }
        }
    }

    override fun remove(element: E): Boolean = lock.writeLock().withLock { items.remove(element) }

    override fun removeAll(elements: Collection<E>): Boolean =
        lock.writeLock().withLock { items.removeAll(elements) }

    override fun retainAll(elements: Collection<E>): Boolean =
        lock.writeLock().withLock { items.retainAll(elements) }
}
