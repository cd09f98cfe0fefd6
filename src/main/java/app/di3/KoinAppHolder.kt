/*
 * Holds a standalone Koin application, loaded with AppModule.appModule on first access.
 */
package app.di3

import org.koin.core.KoinApplication

object KoinAppHolder {

    val koinApp = KoinApplication.init()

    init {
        koinApp.modules(listOf(AppModule.appModule))
    }
}
