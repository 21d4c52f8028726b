/*
 * Yields ints from first by step and stops after returning last. For example, first 1, last 5 and
 * step 2 give 1, 3, 5. It yields nothing when first is already past last for the step's sign.
 */
package lib.page.core

class IntStepRange(first: Int, private val last: Int, private val step: Int): IntIterator() {
    private var hasNextElement = if (step > 0) first <= last else first >= last
    private var nextValue = if (hasNextElement) first else last

    override fun hasNext(): Boolean = hasNextElement

    override fun nextInt(): Int {
        val value = nextValue
        if (value == last) {
            if (!hasNextElement) throw NoSuchElementException()
            hasNextElement = false
        } else {
            nextValue += step
        }
        return value
    }
}
