package app.di2

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent

object KoinHolder: KoinComponent {
  private var koinApp: KoinApplication? = null

  @Synchronized
  override fun getKoin(): Koin {
    var app = koinApp
    // Built on first use, then cached so later calls reuse it.
    if (app == null) {
      app = KoinApplication.init()
      KoinAppConfig(app)
      koinApp = app
    }
    return app.koin
  }
}
