/*
 * Koin factory that wraps the ApiClient resolved from the scope in a new RemoteApi, ignoring the
 * parameters.
 */
package app.di

import app.network.RemoteApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return RemoteApi(p1.get(ApiClient::class) as ApiClient)
    }
}
