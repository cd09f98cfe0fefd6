/*
 * Koin factory function that returns Analytics.getInstance(), ignoring both the scope and the
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return Analytics.getInstance()
    }
}
