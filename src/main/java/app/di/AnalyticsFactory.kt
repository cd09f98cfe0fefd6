package app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object AnalyticsFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Returns the Analytics.getInstance() result instead of constructing one here.
        return Analytics.getInstance()
    }
}
