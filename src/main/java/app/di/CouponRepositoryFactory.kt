package app.di

import app.network.RemoteApi
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object CouponRepositoryFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds RemoteApi over the ApiClient returned by p1.a.
        return RemoteApi(p1.get(ApiClient::class) as ApiClient)
    }
}
