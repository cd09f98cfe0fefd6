/*
 * Holds either a success value or a failure's throwable and fallback list; valueOrFirst yields the
 * value or first fallback, else null.
 */
package app.network


sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    data class Failure<R>(val throwable: Throwable?, val value: List<R> = listOf()) : Result<R>()
    val error: Throwable?
        get() = (this as? Failure)?.throwable

    val valueOrFirst: T?
        get() = when (this) {
            is Success -> this.value
            is Failure -> this.value.firstOrNull()
        }
}
