package app.timing

import java.util.concurrent.TimeUnit

class ExpiringValue(
    private val ttlMillis: Long = TimeUnit.HOURS.toMillis(1),
    private val clock: () -> Long = ElapsedRealtimeClock
) {
    /**
     * Age counts from construction, read through the injected clock rather than wall time.
     */
    private var cachedAtMillis: Long = clock()
}
