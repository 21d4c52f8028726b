/*
 * A map from int index to value backed by a growable array, where a null slot means no entry; size
 * counts filled slots, and iteration skips nulls in index order.
 */
package lib.page.core

class ArrayMap<T>(
    private var values: Array<Any?>,
    override var size: Int
): ArrayMapBase<T>() {
    constructor(): this(arrayOfNulls(20), 0)

    override fun get(i: Int): T {
        // An index past the backing array yields null instead of throwing.
        return values.getOrNull(i) as T
    }

    override fun set(i: Int, value: T) {
        ensureCapacity(i)
        // Overwriting an existing entry leaves size unchanged.
        if (this.values[i] == null) {
            this.size++
        }
        this.values[i] = value
    }

    override operator fun iterator(): Iterator<T> {
        return object: AbstractIterator<T>() {
            private var index = -1
            override fun computeNext() {
                // Advances the index past null slots; reaching the array end finishes iteration.
                while (++index < this@ArrayMap.values.size && this@ArrayMap.values[index] == null) {}
                if (index >= this@ArrayMap.values.size) {
                    done()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    setNext(this@ArrayMap.values[index] as T)
                }
            }
        }
    }

    /**
     * Grows to at least double the current length, or far enough to hold i.
     */
    private fun ensureCapacity(i: Int) {
        if (values.size <= i) {
            values = values.copyOf(maxOf(values.size * 2, i + 1))
        }
    }
}
