package app.random

import java.util.Random

/**
 * Adapts java.util.Random to RandomSource; range methods keep the inherited rejection logic.
 */
abstract class RandomBase : RandomSource() {

    abstract val random: Random

    // upper bitCount bits of a random int, 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))

    override fun nextInt(): Int = random.nextInt()

    override fun nextLong(): Long = random.nextLong()
}
