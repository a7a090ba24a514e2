/*
 * Functional interface mapping one argument to a result; lambdas can implement it.
 */
package app.func

fun interface UnaryFunction<P1, R> {
    fun apply(p1: P1): R
}
