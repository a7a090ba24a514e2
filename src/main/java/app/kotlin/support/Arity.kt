/*
 * Exposes how many parameters a value takes through a read-only property.
 */
package app.kotlin.support

interface Arity<out V> {
    val arity: Int
}
