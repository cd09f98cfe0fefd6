/*
 * Runtime-visible function annotation holding a method name and version number.
 */
package annotations

@MustBeDocumented
@java.lang.annotation.Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class VersionedMethod(val methodName: String, val version: Int)
