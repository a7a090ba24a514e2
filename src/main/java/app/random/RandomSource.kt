/*
 * Defines the random generator contract and builds range draws from nextInt, nextLong and
 * nextBits. Power-of-two ranges take exactly the bits they need, other ranges use rejection so
 * every value is equally likely, and ranges too wide for the type redraw full values until one
 * lands inside. Default forwards every call to one shared ThreadLocalRandomSource.
 */
package app.random

import app.random.threadlocal.ThreadLocalRandomSource
import java.io.Serializable

abstract class RandomSource {

    abstract fun nextInt(): Int

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextLong(): Long

    open fun nextIntRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val range = until - from

        // range == Int.MIN_VALUE is the overflowed span 2^31, still a power of two (fastLog2 gives
        // 31); any other negative range means the span exceeds the Int range.
        if (range > 0 || range == Int.MIN_VALUE) {
            // range is a power of two
            if ((range and -range) == range) {
                // For example, from 5 until 13 gives range 8 and bitCount 3, so the result falls
                // in 5..12.
                val bitCount = fastLog2(range)
                val result = nextBits(bitCount)
                return from + result
            }
            else {
                var v: Int
                do {
                    // This is a non-negative 31-bit draw; the loop test goes negative when bits
                    // falls in the final partial block of range values, and that block is rejected
                    // to avoid bias.
                    val bits = nextInt().ushr(1)
                    v = bits % range
                } while (bits - v + (range - 1) < 0)
                return from + v
            }
        }
        else {
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until)
                    return rnd
            }
        }
    }

    open fun nextLongRange(from: Long, until: Long): Long {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val range = until - from
        if (range > 0) {
            var rnd: Long
            // range is a power of two
            if ((range and -range) == range) {
                val v0 = range.toInt()
                val v1 = range.ushr(32).toInt()
                // A nonzero v0 means range fits in 32 bits. A v1 above 1 means a wider range: 2^40
                // gives v1 256, so 8 high bits join 32 low ones. Otherwise range is exactly 2^32.
                rnd = when {
                    v0 != 0 -> nextBits(fastLog2(v0)).toLong() and (1L shl 32) - 1
                    v1 != 1 -> (nextBits(fastLog2(v1)).toLong() shl 32) + (nextInt().toLong() and (1L shl 32) - 1)
                    else -> nextInt().toLong() and (1L shl 32) - 1
                }
            }
            else {
                var bits: Long
                do {
                    bits = nextLong().ushr(1)
                    rnd = bits % range
                } while (bits - rnd + (range - 1) < 0)
            }
            return from + rnd
        }
        else {
            while (true) {
                val rnd = nextLong()
                if (rnd in from until until)
                    return rnd
            }
        }
    }

    // log2 of a power of two: the index of its single set bit
    private fun fastLog2(value: Int): Int = 31 - value.countLeadingZeroBits()

    class DefaultRandomSource : RandomSource(), Serializable {
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt(): Int = implementation.nextInt()
        override fun nextIntRange(from: Int, until: Int): Int = implementation.nextIntRange(from, until)
        override fun nextLong(): Long = implementation.nextLong()
        override fun nextLongRange(from: Long, until: Long): Long = implementation.nextLongRange(from, until)
    }

    companion object {
        @JvmField
        val Default = DefaultRandomSource()

        @JvmField
        val implementation: RandomSource = ThreadLocalRandomSource()

    }

}
