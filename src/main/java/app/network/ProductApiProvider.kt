package app.network

import org.koin.core.context.GlobalContext

class ProductApiProvider : Lazy<HoneyApi2> {

    override val value: HoneyApi2
        get() {
            // Throws IllegalStateException if read before Koin has started.
            val koinApplication = GlobalContext.getKoinApplicationOrNull() ?: error("KoinApplication has not been started")
            return koinApplication.koin.get()
        }

    // The value is resolved from Koin on every access
    override fun isInitialized(): Boolean = true
}
