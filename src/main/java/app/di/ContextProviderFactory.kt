/*
 * Koin factory that builds an ApiClient around the Context resolved from the scope, ignoring the
 * parameters.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextProviderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return ApiClient(p1.get(Context::class) as Context)
    }
}
