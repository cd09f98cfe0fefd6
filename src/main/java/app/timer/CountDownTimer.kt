/*
 * Emits the current time in milliseconds every second on a shared flow. The loop starts on the
 * default dispatcher when the object is first used.
 */
package app.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object CountDownTimer {
    @JvmField
    val ticks = MutableSharedFlow<Long>()

    @JvmField
    val tickFlow: SharedFlow<Long> = ticks.asSharedFlow()

    init {
        CoroutineScope(Dispatchers.Default).launch {
            delay(1000)
            while (true) {
                // With no replay or buffer, a tick is dropped when nobody collects.
                ticks.emit(System.currentTimeMillis())
                delay(1000)
            }
        }
    }
}
