/*
 * Relays ON_PAUSE from an observed lifecycle to the optional onPauseAction callback; when no
 * callback is set, pausing does nothing.
 */
package com.ixdabex.networkconfig.sdata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class NetworkLifecycleService : LifecycleObserver {

    var onPauseAction: (() -> Unit)? = null
    var pauseHandled = false

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        onPauseAction?.invoke()
    }
}
