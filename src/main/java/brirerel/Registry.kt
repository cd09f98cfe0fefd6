package brirerel

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.KoinContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The Koin context the in-app browser loads its modules into. */
object DefaultRegistry {
    val instance: KoinContext get() = GlobalContext
}

/** Modules loaded besides the browser's own when ModuleLoader asks for them. */
object ExtraModules {
    val module: Module = module { }
}

/** Resolves the browser's locale settings from Koin. */
object LocaleComponent : KoinComponent
