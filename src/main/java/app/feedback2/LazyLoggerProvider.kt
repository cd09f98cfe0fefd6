/*
 * Returns the result of a lookup keyed on RemoteConfigManager2::class in the Koin instance held by
 * KoinHolder, and throws IllegalStateException when that instance is null.
 */
package app.feedback2

import app.util2.RemoteConfigManager2
import common.KoinHolder

/**
 * Provides the RemoteConfigManager2 instance from Koin.
 */
class LazyLoggerProvider : sm.d_2 {
    override fun getValue(): Any? {
        val koin = KoinHolder.koin
            ?: throw IllegalStateException("KoinApplication has not been started")
        return koin.a.b.a(null, RemoteConfigManager2::class, null)
    }
}
