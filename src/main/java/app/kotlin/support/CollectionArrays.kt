/*
 * Copies a collection's elements into an array by walking its iterator, using size only as a first
 * guess. If the iterator runs short, the array is trimmed or null-terminated; if it runs long, the
 * array grows by half. Both extensions share the same loop, and the second also reuses the
 * caller's array when it is big enough.
 */
package app.kotlin.support

object CollectionArrays {

    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun Collection<*>.toArray(): Array<Any?> {
        val size = this.size
        if (size == 0)
            return EMPTY_ARRAY
        val iterator = iterator()
        if (!iterator.hasNext())
            return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            if (index >= result.size) {
                if (!iterator.hasNext())
                    return result
                // grow array
                var newSize = (index * 3 + 1).ushr(1)
                // Growth is index*3/2 rounded up, so 10 becomes 15; if that overflows to a value
                // not above index, the size is capped at Int.MAX_VALUE - 2, or the copy fails once
                // it is already there.
                if (newSize <= index) {
                    // check on overflow
                    if (index >= Int.MAX_VALUE - 2)
                        throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // clipping the allocated array to fit the result exactly
                return result.copyOf(index)
            }
        }
    }

    @JvmStatic
    fun <T> Collection<*>.toArray(array: Array<T>): Array<T> {
        val size = this.size
        if (size == 0) {
            if (array.isNotEmpty())
                // An empty collection still marks the caller's array with a null in slot 0.
                array[0] = null as T
            return array
        }
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty())
                array[0] = null as T
            return array
        }
        // Reuse the caller's array when it fits all size elements; otherwise allocate one with the
        // same component type so the result keeps its runtime element type.
        var result = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>

        var index = 0
        while (true) {
            result[index++] = iterator.next() as T
            if (index >= result.size) {
                if (!iterator.hasNext())
                    return result
                // grow array
                var newSize = (index * 3 + 1).ushr(1)
                if (newSize <= index) {
                    // check on overflow
                    if (index >= Int.MAX_VALUE - 2)
                        throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize) as Array<T>
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    array[index] = null as T // we null-terminate it if possible
                    return array
                } else {
                    // clipping the allocated array to fit the result exactly
                    return result.copyOf(index) as Array<T>
                }
            }
        }
    }
}
