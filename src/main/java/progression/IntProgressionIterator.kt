package progression

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val finalElement = last
    /**
     * Empty when start is already past last in the step's direction.
     */
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * On an empty progression, next equals finalElement, so the first nextInt call throws.
     */
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    /**
     * Returns the Int value of an integer progression.
     */
    override fun nextInt(): Int {
        val value = next
        // Stops on equality with last, never stepping past it, so a range ending at Int.MAX_VALUE
        // does not overflow.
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
