/*
 * Pairs a lifetime, one hour by default, with the clock reading taken at construction.
 */
package app.timing

import java.util.concurrent.TimeUnit

class ExpiringValue(
    val ttlMillis: Long = TimeUnit.HOURS.toMillis(1),
    val clock: () -> Long = ElapsedRealtimeClock
) {
    var cachedAtMillis: Long = clock()
}
