package app.kotlin.support

import java.io.Serializable

/**
 * arity is fixed at construction; toString is delegated.
 */
abstract class AbstractLambda<out R> (override val arity : Int) : Arity<R>, Serializable {

    override fun toString(): String = v3.k_2.a.a(this)
}
