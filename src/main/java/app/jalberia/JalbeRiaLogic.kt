/*
 * Starts a coroutine in the given scope that collects the activity view model's
 * storeSnapshotState. Each value is ignored, and collection lasts until the scope is cancelled.
 */
package app.jalberia

import app.checkout.observers.JalbeRiaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JalbeRiaLogic(private val activity: InAppBrowserActivityBase) {
    
    fun start(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            launch {
                activity.viewModel.storeSnapshotState.collect { jalbeRiaData: JalbeRiaData ->
                    // Nothing is done with the received gold terms data
                }
            }
        }
    }
}
