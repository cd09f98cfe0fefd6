/*
 * A cancelable task that invokes its block on each run and returns -1.
 */
package app.taskqueue

class LambdaTask(
    val block: () -> Unit,
    name: String
): Task(name, true){
    override fun runOnce(): Long{
        block()
        return -1L
    }
}
