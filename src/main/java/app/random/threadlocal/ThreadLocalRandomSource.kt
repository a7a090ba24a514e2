/*
 * Backs every draw with the calling thread's ThreadLocalRandom, fetched anew on each call, and
 * hands range draws straight to its bounded nextInt and nextLong.
 */
package app.random.threadlocal

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {
    override val random: Random get() = ThreadLocalRandom.current()

    override fun nextIntRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLongRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
