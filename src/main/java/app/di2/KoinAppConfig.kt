/*
 * Loads ModuleDefinitions.appModules into whatever Koin application invoke receives.
 */
package app.di2

import org.koin.core.KoinApplication

object KoinAppConfig: Function1<KoinApplication, Unit> {
  override fun invoke(app: KoinApplication) {
    app.modules(listOf(ModuleDefinitions.appModules))
  }
}
