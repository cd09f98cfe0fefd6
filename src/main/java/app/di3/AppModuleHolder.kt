/*
 * Holds one Koin module, binding Marker to FactoryNoOpDefinition as a factory.
 */
package app.di3

import app.data.Marker
import org.koin.dsl.module

object AppModuleHolder {

    val appModule = module {
        factory<Marker>(definition = FactoryNoOpDefinition)
    }
}
