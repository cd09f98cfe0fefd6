/*
 * Builds a new AnalyticsSetup on each call, reading neither scope nor parameters; AppModuleHolder
 * registers it as the Marker factory.
 */
package app.di3

import app.store.header.AnalyticsSetup
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryNoOpDefinition : Lambda<AnalyticsSetup>(2), Function2<Scope, ParametersHolder, AnalyticsSetup> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsSetup {
        return AnalyticsSetup()
    }
}
