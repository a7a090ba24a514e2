/*
 * A one-argument function that can also present itself as vararg-callable.
 */
package vararg

import app.kotlin.support.Arity

interface VarargProvider<T, V> : Arity<V>, (T) -> V {
    fun asVararg(): Invocable<T, V>

    interface Invocable<T, out V> : VarargFunction<V>, (T) -> V
}
