package analytics

import org.koin.core.context.GlobalContext
import sdata.SDataRepository

/** Reaches the analytics services that Koin holds. */
object Analytics {
    fun sdataRepository(): SDataRepository = GlobalContext.get().get()
}
