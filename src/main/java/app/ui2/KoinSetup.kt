package app.ui2

import app.di.AppModules
import com.ixdabex.honeyandroid.HoneyApplication
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

class KoinSetup(private val application: HoneyApplication) :
    Function1<KoinApplication, Unit> {
    override fun invoke(koinApplication: KoinApplication) {
        // Declares the application as the Android context before the app modules are loaded
        val logger = koinApplication.koin.logger
        val message = { "[init] declare Android Context" }
        if (logger.isAt(Level.INFO))
            logger.display(Level.INFO, message())
        // The application single must load before the app modules so their definitions can resolve
        // it; true allows it to override an existing definition.
        koinApplication.koin.loadModules(listOf(module { single { application } }), true)
        koinApplication.modules(listOf(AppModules.singletonsModule, AppModules.factoriesModule))
    }
}
