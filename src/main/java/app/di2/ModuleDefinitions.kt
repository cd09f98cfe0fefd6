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
import tracking.AnalyticsTracker

object ModuleDefinitions {
  val appModules = module {
    single { AnalyticsTracker.createScope(AnalyticsTracker.createContext()) }

    single {
      MoshiHolder.cyriVikMoshi
    }
    single {
      CyriVikServices()
    }
    single {
      Analytics.create()
    }

    // Declared as the interface type so requests for CyriVikCache<String> resolve here.
    single<CyriVikCache<String>> {
      DiskCyriVikCache()
    }
    single<CyriVikRepository> {
      CyriVikRepositoryImpl(get(), get(), get())
    }
    // factory: every request builds a fresh ExpiringValue starting from null.
    factory {
      ExpiringValue(null)
    }
    factory {
      CyriVikLifecycleService()
    }
    // One shared manager; each get() resolves by its constructor parameter's type.
    single {
      CyriVikManager(get(), get(), get(), get(), get())
    }
  }
}
