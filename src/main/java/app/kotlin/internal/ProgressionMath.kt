package app.kotlin.internal

object ProgressionMath {
    // Remainder of a / b in 0 until b, for b > 0.
    fun intMod(a: Int, b: Int): Int {
        val mod = a % b
        // Kotlin's % keeps a's sign, so intMod(-7, 3) turns -1 into 2.
        return if (mod >= 0) mod else mod + b
    }

    fun longMod(a: Long, b: Long): Long {
        val mod = a % b
        return if (mod >= 0) mod else mod + b
    }
}
