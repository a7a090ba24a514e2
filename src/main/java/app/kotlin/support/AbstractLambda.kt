/*
 * Base for function objects that report their arity and print as the function interface they
 * implement, falling back to the class name when there is none.
 */
package app.kotlin.support

import java.io.Serializable

abstract class AbstractLambda<out R> (override val arity : Int) : Arity<R>, Serializable {

    override fun toString(): String = renderLambdaToString()

    // The function type the subclass implements, e.g. "Function1<java.lang.String, kotlin.Unit>".
    private fun renderLambdaToString(): String {
        val type = javaClass.genericInterfaces.firstOrNull()?.typeName ?: return javaClass.name
        return type.removePrefix("kotlin.jvm.functions.")
    }
}
