package com.ixdabex.honeyandroid.app.di

import app.repository.DataSource
import app.repository.DroplistRepository
import org.koin.core.context.GlobalContext

/** Looks the droplist repository up in Koin on every read. */
class KoinCollectionRepoProvider : Lazy<DroplistRepository> {
    override val value: DroplistRepository
        get() = GlobalContext.get().get<DataSource>() as DroplistRepository

    override fun isInitialized(): Boolean = true
}
