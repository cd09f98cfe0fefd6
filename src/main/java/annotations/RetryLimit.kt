/*
 * Runtime-visible function annotation holding a retry count, which defaults to 3.
 */
package annotations

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RetryLimit(val max: Int = 3)
