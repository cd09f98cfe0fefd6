package com.ixdabex.honeyandroid.app.perf.log

import app.repository.LocalUserPreferencesRepository
import app.util.toKey
import org.koin.core.context.GlobalContext

/** Looks the country preferences up in Koin on every read; parseId gives a product's droplist key. */
class KoinIdParserProvider : Lazy<LocalUserPreferencesRepository> {
    override val value: LocalUserPreferencesRepository
        get() = GlobalContext.get().get()

    override fun isInitialized(): Boolean = true

    companion object {
        fun parseId(productId: String): String? = toKey(productId)
    }
}
