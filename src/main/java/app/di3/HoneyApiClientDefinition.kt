/*
 * Produces a CreditPresentmentRepository over the HoneyApi resolved from the scope; each invoke
 * makes a new repository, while the HoneyApi instance depends on how it is registered.
 */
package app.di3

import app.data.CreditPresentmentRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HoneyApiClientDefinition : Lambda<CreditPresentmentRepository>(2), Function2<Scope, ParametersHolder, CreditPresentmentRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CreditPresentmentRepository {
        return CreditPresentmentRepository(p1.get<HoneyApi>())
    }
}
