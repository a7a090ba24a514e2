package progression

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
class LongProgressionIterator(first: Long, last: Long, val step: Long) : LongIterator() {
    val finalElement = last
    /**
     * Empty when start is already past last in the step's direction.
     */
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * On an empty progression, next equals finalElement, so the first nextLong call throws.
     */
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Equality with last ends iteration without stepping past it, avoiding overflow at
        // Long.MAX_VALUE.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
