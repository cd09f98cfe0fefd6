package app.di3

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

object DefaultProvider : KoinComponent {
    /**
     * Delegates to GlobalContext.get() on every call; nothing is cached here.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
