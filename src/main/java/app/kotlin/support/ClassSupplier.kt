package app.kotlin.support

/**
 * Exposes the Java class behind a Kotlin-side class handle.
 */
interface ClassSupplier : z3.c_2 {
    val java: Class<*>
}
