package loader

import org.koin.core.context.KoinContext

/** Where the in-app browser loads its Koin modules. */
object ModuleLoader {
    var includeExtraModule: Boolean = false
    var registry: KoinContext? = null
}
