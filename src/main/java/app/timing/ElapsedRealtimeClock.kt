package app.timing

import android.os.SystemClock

/**
 * Milliseconds since boot, from [SystemClock.elapsedRealtime].
 */
val ElapsedRealtimeClock: () -> Long = { SystemClock.elapsedRealtime() }
