/*
 * Callbacks that receive a sent batch's JSON strings after success or failure.
 */
package sdata

interface SDataListener {
    fun onSuccess(events: List<String>)
    fun onError(error: Throwable, events: List<String>)
}
