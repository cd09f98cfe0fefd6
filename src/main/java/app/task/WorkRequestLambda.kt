/*
 * Turns each (uuid, flag) call into a TaskRequest carrying the stored params, then submits it to
 * the scheduler's executor.
 */
package app.task

import app.clicks2.TaskRequest
import app.clicks2.TaskScheduler

class WorkRequestLambda(val params: List<Map<String, Any>>) : Function2<String, Int, Unit> {
    override fun invoke(uuid: String, flag: Int) {
        val req = TaskRequest(1, flag, params)
        try {
            TaskScheduler.executor().execute(req)
        } catch (_: Exception) {
        }
    }
}
