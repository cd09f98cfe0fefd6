/*
 * Holds the periodic flush job, its 10-second interval and the callback it runs.
 */
package sdata

import kotlinx.coroutines.Job

class SDataBatcher {
    val flushIntervalMillis: Long = 10000L
    var flushJob: Job? = null
    var flushAction: (() -> Unit)? = null
}
