/*
 * Waits 100 ms, then starts the coordinator's VIM runner unless the calling scope was cancelled
 * during the delay.
 */
package com.ixdabex.honeyandroid.honeyJsBridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.loadHoneyVim(coordinator: HoneyJsCoordinator) {
    delay(100L)
    if (isActive) {
        coordinator.vimLoader.initializeVimRunner()
    }
}
