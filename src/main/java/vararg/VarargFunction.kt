/*
 * Single-method interface with a vararg call; lambdas convert to it.
 */
package vararg

fun interface VarargFunction<out R> {
    fun call(vararg args: Any): R
}
