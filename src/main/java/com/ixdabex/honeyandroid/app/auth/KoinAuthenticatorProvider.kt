package com.ixdabex.honeyandroid.app.auth

import app.repository.UserRepository
import org.koin.core.context.GlobalContext

/** Looks the user repository up in Koin on every read. */
class KoinAuthenticatorProvider : Lazy<UserRepository> {
    override val value: UserRepository
        get() = GlobalContext.get().get()

    override fun isInitialized(): Boolean = true
}
