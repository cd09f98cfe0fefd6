/*
 * Forwards the ON_RESUME event of the lifecycle it observes to onResumeCallback, and does nothing
 * while that callback is null.
 */
package com.ixdabex.cyrivik.monitor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class CyriVikLifecycleService : LifecycleObserver {
	var resumed = false
	var onResumeCallback: (() -> Unit)? = null

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume() {
		onResumeCallback?.invoke()
	}
}
