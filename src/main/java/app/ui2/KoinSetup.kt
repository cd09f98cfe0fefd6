package app.ui2

import app.di.AppModules
import com.ixdabex.honeyandroid.HoneyApplication
import org.koin.core.KoinApplication
import org.koin.android.ext.koin.androidContext

class KoinSetup(private val application: HoneyApplication) :
    Function1<KoinApplication, Unit> {
    override fun invoke(koinApplication: KoinApplication) {
        // Declares the application as the Android context before the app modules are loaded, so
        // their definitions can resolve it.
        koinApplication.androidContext(application)
        koinApplication.modules(listOf(AppModules.singletonsModule, AppModules.factoriesModule))
    }
}
