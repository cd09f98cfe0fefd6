/*
 * Wraps a Java class as a KClassProvider. Equality and hash depend only on that class, and the
 * module name is ignored.
 */
package app.support

internal class JvmClassReference(private val jClass: Class<*>, moduleName: String?) : KClassProvider {

    override val javaClass: Class<*>
        get() = jClass

    override fun equals(other: Any?): Boolean =
        other is JvmClassReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
