/*
 * Calls the support code directly, with no activity started. It covers progression bounds and
 * overflow, range equality, random ranges, per-thread generators, copying collections into arrays,
 * and the text of class references and lambdas.
 */
import app.kotlin.support.AbstractLambda
import app.kotlin.support.ClassReference
import app.kotlin.support.CollectionArrays
import app.random.RandomSource
import app.random.StoredRandom
import app.random.threadlocal.ThreadLocalRandomSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import progression.IntProgression
import progression.IntRange
import progression.LongProgression
import progression.LongRange
import kotlin.concurrent.thread

// The support code, called directly.
class SupportTest {
    @Test
    fun progressionsSnapTheirLastOntoTheStep() {
        // Gives 3 then 7; 11 would pass 9, so the last element snaps to 7.
        assertEquals(listOf(3, 7), IntProgression(3, 9, 4).toList())
        // Descending, this gives 9 and 5; the next value, 1, would fall below 3.
        assertEquals(listOf(9, 5), IntProgression(9, 3, -4).toList())
        assertEquals(listOf(3L, 7L), LongProgression(3, 9, 4).toList())
        assertEquals(listOf(9L, 5L), LongProgression(9, 3, -4).toList())
        // The range ends at Int.MAX_VALUE, so iteration has to stop there instead of stepping past
        // it and wrapping around.
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRange(Int.MAX_VALUE - 1, Int.MAX_VALUE).toList())
        assertEquals(listOf(Long.MIN_VALUE + 1, Long.MIN_VALUE), LongProgression(Long.MIN_VALUE + 1, Long.MIN_VALUE, -1).toList())
        // A start above the end with a positive step yields nothing.
        assertTrue(IntProgression(1, 0, 1).toList().isEmpty())
        // Zero and the minimum value are both rejected; negating the minimum overflows back to
        // itself.
        for (step in listOf(0, Int.MIN_VALUE)) assertThrows(IllegalArgumentException::class.java) { IntProgression(0, 1, step) }
        for (step in listOf(0, Long.MIN_VALUE)) assertThrows(IllegalArgumentException::class.java) { LongProgression(0, 1, step) }
    }

    @Test
    fun emptyRangesAreEqual() {
        assertEquals(IntRange(5, 1), IntRange(1, 0))
        // Empty ranges compare equal whatever their bounds, and they share the hash code -1.
        assertEquals(-1, IntRange(5, 1).hashCode())
        assertEquals(LongRange(5, 1), LongRange(1, 0))
        assertEquals(-1, LongRange(5, 1).hashCode())
        assertTrue(IntRange(1, 3) != IntRange(1, 4) && LongRange(1, 3) != LongRange(0, 3))
        assertEquals("1..3", IntRange(1, 3).toString())
        assertEquals("1..3", LongRange(1, 3).toString())
    }

    @Test
    fun randomRangesStayWithinBounds() {
        val random = StoredRandom()
        // The last pair spans more values than an Int can hold; the upper bound is exclusive,
        // which is why the check uses until.
        val intRanges = listOf(0 to 8, -3 to 7, Int.MIN_VALUE to 0, Int.MIN_VALUE to Int.MAX_VALUE)
        // The Long spans include some wider than 2^32 and the full Long span.
        val longRanges = listOf(0L to (1L shl 33), 5L to 5L + (1L shl 32), -10L to 90L, 0L to 16L, Long.MIN_VALUE to Long.MAX_VALUE)
        repeat(500) {
            for ((from, until) in intRanges) assertTrue(random.nextIntRange(from, until) in from until until)
            for ((from, until) in longRanges) assertTrue(random.nextLongRange(from, until) in from until until)
        }
        val empty = assertThrows(IllegalArgumentException::class.java) { random.nextLongRange(5, 5) }
        // An empty interval throws instead of returning a value, and the message gives both
        // bounds.
        assertEquals("Random range is empty: [5, 5).", empty.message)
        assertTrue(RandomSource.implementation is ThreadLocalRandomSource)
        assertTrue(RandomSource.Default.nextIntRange(2, 4) in 2..3)
    }

    @Test
    fun storedRandomKeepsOneGeneratorPerThread() {
        val random = StoredRandom()
        // Within one thread the same generator is returned each time; another thread gets a
        // different one.
        assertSame(random.random, random.random)
        var other: java.util.Random? = null
        thread { other = random.random }.join()
        assertNotSame(random.random, other)
    }

    @Test
    fun toArrayCopiesWhatTheIteratorYields() = with(CollectionArrays) {
        // An empty collection returns the shared empty array, not a new one.
        assertSame(CollectionArrays.EMPTY_ARRAY, emptyList<String>().toArray())
        // The result follows the iterator, not size: reporting 2 with 4 items gives all 4, and
        // reporting 3 with 1 item gives 1.
        assertArrayEquals(arrayOf<Any?>("a", "b", "c", "d"), sized(2, "a", "b", "c", "d").toArray())
        assertArrayEquals(arrayOf<Any?>("a"), sized(3, "a").toArray())

        val roomy = arrayOf("x", "x", "x", "x")
        assertSame(roomy, listOf("a", "b").toArray(roomy))
        // An array that is large enough is filled in place; the slot after the last item is set to
        // null, and later slots keep their content.
        assertArrayEquals(arrayOf("a", "b", null, "x"), roomy)
        val small = arrayOfNulls<String>(1)
        val grown = listOf("a", "b").toArray(small)
        assertArrayEquals(arrayOf("a", "b"), grown)
        // An array that is too small is replaced by a new one with the same component type.
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf("a", "b", "c"), sized(1, "a", "b", "c").toArray(arrayOfNulls<String>(0)))
        assertNull(emptyList<String>().toArray(arrayOf<String?>("x"))[0])
    }

    // A collection whose size disagrees with what its iterator yields.
    private fun sized(size: Int, vararg items: String) = object : AbstractCollection<String>() {
        // Reported independently of how many items the iterator yields.
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun classReferenceAndLambdaText() {
        assertEquals(ClassReference(String::class.java, "a"), ClassReference(String::class.java, "b"))
        assertTrue(ClassReference(String::class.java, "a") != ClassReference(Int::class.java, "a"))
        // Equality and the hash code depend on the class only, not on the second argument.
        assertEquals(String::class.java.hashCode(), ClassReference(String::class.java, "a").hashCode())
        assertEquals("class java.lang.String (Kotlin reflection is not available)", ClassReference(String::class.java, "").toString())
        val lambda = object : AbstractLambda<String>(1), (Int) -> String {
            override fun invoke(value: Int) = value.toString()
        }
        // A lambda's text shows its function arity and its boxed parameter and result types.
        assertEquals("Function1<java.lang.Integer, java.lang.String>", lambda.toString())
    }
}
