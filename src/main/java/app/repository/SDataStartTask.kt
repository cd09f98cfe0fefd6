/*
 * Timer task that on each run launches repository.sendEvents on the IO dispatcher in GlobalScope,
 * so the timer thread returns at once.
 */
package app.repository

import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SDataStartTask(
    private val repository: SDataRepository,
) : TimerTask() {

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            repository.sendEvents()
        }
    }
}
