/*
 * Returns the result of a lookup keyed on UserPreferences::class in the Koin instance held by
 * KoinHolder, and throws IllegalStateException when that instance is null.
 */
package app.feedback2

import app.repository.UserPreferences
import common.KoinHolder

/**
 * Provides the UserPreferences instance from Koin.
 */
class LazyKoinProvider : sm.d_2 {
    override fun getValue(): Any? {
        val koin = KoinHolder.koin
            ?: throw IllegalStateException("KoinApplication has not been started")
        return koin.a.b.a(null, UserPreferences::class, null)
    }
}
