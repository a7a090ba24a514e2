package progression

import app.kotlin.internal.ProgressionMath

/**
 * A progression of values of type `Long`.
 */
public open class LongProgression
public constructor(start: Long, endInclusive: Long, step: Long) : Iterable<Long> {
    /**
     * The first element in the progression.
     */
    val first: Long

    /**
     * The last element in the progression.
     */
    public val last: Long

    /**
     * The step of the progression.
     */
    public val step: Long

    // Same checks and end snapping as IntProgression, on Long values.
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Rejected because negating Long.MIN_VALUE overflows back to itself.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")

        this.step = step
        this.first = start
        // Pulls the end back onto the last value that is actually reached from start with this step.
        var lastElement = endInclusive
        if (step > 0L) {
            if (start < endInclusive) {
                // With longMod as a non-negative remainder, 0..10 step 4 gives 10 - ((2 - 0) mod
                // 4) = 8.
                lastElement -= ProgressionMath.longMod(ProgressionMath.longMod(endInclusive, step) - ProgressionMath.longMod(start, step), step)
            }
        } else {
            if (step >= 0L) throw IllegalArgumentException("Step is zero.")
            if (start > endInclusive) {
                val negatedStep = -step
                lastElement += ProgressionMath.longMod(ProgressionMath.longMod(start, negatedStep) - ProgressionMath.longMod(endInclusive, negatedStep), negatedStep)
            }
        }
        this.last = lastElement
    }

    override fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)
}
