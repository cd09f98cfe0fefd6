package app.di3

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourceProviderDefinition : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {

    /**
     * The definition is typed Any?, so callers get no AnalyticsTracker type from it.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return AnalyticsTracker.withDefaults(AnalyticsTracker.createDefault())
    }
}
