/*
 * Supplies the Java Class object behind an implementing reference.
 */
package app.kotlin.support

interface ClassSupplier {
    val java: Class<*>
}
