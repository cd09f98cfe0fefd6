/*
 * Runs the given block once, immediately, in the calling coroutine.
 */
package app.util2

suspend inline fun runThrottled(crossinline block: () -> Unit) {
    return block.invoke()
}
