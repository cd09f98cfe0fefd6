package app.di2

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import tracking.AnalyticsTracker

object KoinHolder: KoinComponent {
  override fun getKoin(): Koin {
    var app = AnalyticsTracker.eventTracker
    // Built on first use, then cached on AnalyticsTracker so later calls reuse it.
    if (app == null) {
      app = KoinApplication.init()
      KoinAppConfig(app)
      AnalyticsTracker.eventTracker = app
    }
    return app.koin
  }
}
