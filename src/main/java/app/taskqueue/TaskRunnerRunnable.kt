/*
 * Worker loop that pulls tasks from the TaskRunner under its monitor and runs each one until
 * nextTask returns null. With FINE logging on, it records start, finish and failure durations from
 * the backend clock. When a task throws, the runnable resubmits itself to the backend before the
 * error propagates out of run.
 */
package app.taskqueue

import app.tasklog.formatDuration
import app.tasklog.logTaskEvent

import java.util.logging.Level

internal class TaskRunnerRunnable(
    val taskRunner: TaskRunner
) : Runnable {
    override fun run() {
        while (true) {
            // Only the dequeue holds the runner's monitor; the task runs after the lock is
            // released.
            val task = synchronized(taskRunner) {
                taskRunner.nextTask()
            } ?: return

            // A task handed out here must have a queue; a null queue throws.
            val queue = task.queue!!
            var startNanos = -1L
            val loggable = TaskRunner.logger.isLoggable(Level.FINE)
            if (loggable) {
                startNanos = queue.taskRunner.backend.nanoTime()
                logTaskEvent(task, queue, "starting")
            }

            try {
                try {
                    TaskRunner.runTask(taskRunner, task)
                } catch (e: Throwable) {
                    // Reschedule this runnable on the backend before rethrowing.
                    taskRunner.backend.execute(this)
                    throw e
                }
            } catch (e: Throwable) {
                if (loggable) {
                    logTaskEvent(
                        task,
                        queue,
                        "failed a run in " + formatDuration(queue.taskRunner.backend.nanoTime() - startNanos))
                }
                throw e
            }
            if (loggable) {
                logTaskEvent(
                    task,
                    queue,
                    "finished run in " + formatDuration(queue.taskRunner.backend.nanoTime() - startNanos))
            }
        }
    }
}
