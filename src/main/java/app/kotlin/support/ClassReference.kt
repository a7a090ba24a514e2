/*
 * Wraps a Java Class so that equality and hashing both follow the wrapped class alone, and
 * printing names that class.
 */
package app.kotlin.support

class ClassReference(private val jClass: Class<*>, moduleName: String) : ClassSupplier {

    override val java: Class<*> get() = jClass

    override fun equals(other: Any?) = other is ClassReference && jClass == other.java

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
