/*
 * Draws every value from whichever Random storage.get() returns at that moment.
 */
package app.random

import java.util.Random

class StoredRandom : RandomBase() {
    val storage = RandomStorage()
    override val random: Random get() = storage.get()
}
