package progression

import app.kotlin.internal.ProgressionMath

/**
 * Last is snapped onto the step grid from start; an empty progression (start past endInclusive in
 * the step's direction) keeps last as endInclusive.
 */
public open class IntProgression
public constructor(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
    /**
     * The first element in the progression.
     */
    val first: Int

    /**
     * The last element in the progression.
     */
    public val last: Int

    /**
     * The step of the progression.
     */
    public val step: Int = step

    /**
     * Creates an [IntProgression] within the specified bounds of start to endInclusive inclusive and an explicitly specified step value.
     */
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Rejected because the negative branch negates step, and -Int.MIN_VALUE overflows back to
        // Int.MIN_VALUE.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")

        this.first = start
        // Pulls the end back onto the last value that is actually reached from start with this step.
        var lastElement = endInclusive
        if (step > 0) {
            if (start < endInclusive) {
                // With intMod as a non-negative remainder, 0..10 step 3 gives 10 - ((1 - 0) mod 3)
                // = 9.
                lastElement -= ProgressionMath.intMod(ProgressionMath.intMod(endInclusive, step) - ProgressionMath.intMod(start, step), step)
            }
        } else {
            if (step >= 0) throw IllegalArgumentException("Step is zero.")
            if (start > endInclusive) {
                val negatedStep = -step
                lastElement += ProgressionMath.intMod(ProgressionMath.intMod(start, negatedStep) - ProgressionMath.intMod(endInclusive, negatedStep), negatedStep)
            }
        }
        this.last = lastElement
    }

    override fun iterator(): Iterator<Int> = IntProgressionIterator(first, last, step)
}
