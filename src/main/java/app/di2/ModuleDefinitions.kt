/*
 * Declares the one Koin module that wires the app's shared objects. Each single entry is built
 * once per Koin instance and then reused, while each factory entry gives a fresh object on every
 * lookup.
 */
package app.di2

import analytics.Analytics
import com.ixdabex.cyrivik.monitor.CyriVikLifecycleService
import app.cyrivik.CyriVikServices
import miveren.DiskCyriVikCache
import miveren.CyriVikCache
import miveren.CyriVikRepository
import miveren.CyriVikRepositoryImpl
import moshi.MoshiHolder
import org.koin.dsl.module
import app.timing.ExpiringValue
import app.timing.CyriVikManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sdata.SDataRepository

object ModuleDefinitions {
  val appModules = module {
    // SupervisorJob keeps one failed child coroutine from cancelling the others in this shared IO
    // scope.
    single { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    single {
      MoshiHolder.cyriVikMoshi
    }
    single {
      CyriVikServices()
    }
    single<SDataRepository> {
      Analytics.sdataRepository()
    }

    // Declared as the interface type so requests for CyriVikCache<String> resolve here.
    single<CyriVikCache> {
      DiskCyriVikCache()
    }
    single<CyriVikRepository> {
      // Each get() is matched by type against the definitions in this module.
      CyriVikRepositoryImpl(get(), get(), get())
    }
    factory {
      ExpiringValue()
    }
    factory {
      CyriVikLifecycleService()
    }
    single {
      CyriVikManager(get(), get(), get(), get(), get())
    }
  }
}
