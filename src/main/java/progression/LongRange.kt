package progression

public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1) {
    fun isEmpty(): Boolean = first > last

    /**
     * Any two empty ranges are equal whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int {
        if (isEmpty()) return -1
        // Folds the high 32 bits into the low ones; toInt then keeps the low 32 bits.
        return (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** Builds an empty range when the class is initialized; the instance is not kept. */
        init {
            LongRange(1, 0)
        }
    }
}
