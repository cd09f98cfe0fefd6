/*
 * Base for named tasks; runOnce does the work, while nextExecuteNanos starts at -1 and queue
 * starts at null.
 */
package app.taskqueue

abstract class Task(
    val name: String,
    val cancelable: Boolean
) {
    var nextExecuteNanos = -1L
    var queue: TaskQueue? = null

    abstract fun runOnce(): Long
    override fun toString(): String = this.name
}
