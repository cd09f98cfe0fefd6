/*
 * Starts a find-savings run at most once until onFindSavingsResult clears isDebug.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

internal suspend fun HoneyJsCoordinator.startFindSavings() {
    if (this.findSavingsBridge.isDebug) {
        return
    }
    this.findSavingsBridge.isDebug = true
    // If a run is already active, only isDebug is set. onReportInitialized then skips its resume
    // script.
    if (!this.findSavingsBridge.isActive) {
        this.findSavingsBridge.isActive = true
        this.findSavingsBridge.runFindSavingsSetupScriptsForStore(
            url = this.findSavingsBridge.storeUrl,
            "startFindSavings.js"
        )
    }
}

/** The coroutine body that FindSavingsObserver launches on the coordinator's scope. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun StartFindSavingsCoroutine(coordinator: HoneyJsCoordinator, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { coordinator.startFindSavings() }
