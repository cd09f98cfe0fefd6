package explore

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util2.ThrottleState

/** Runs [action] while [owner] is started, unless an action ran less than the interval ago. */
internal fun ThrottleState.throttle(owner: LifecycleOwner, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (now - lastRunMillis < intervalMillis || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
    lastRunMillis = now
    action()
}
