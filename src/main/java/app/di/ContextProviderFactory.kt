package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object ContextProviderFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds an ApiClient from the Context returned by p1.a.
        return ApiClient(p1.get(Context::class) as Context)
    }
}
