/*
 * Returns a new GoldRepository that wraps the scope's HoneyApi; the parameter holder is not read,
 * so none need be passed.
 */
package app.di3

import app.data.GoldRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HoneyApiServiceDefinition : Lambda<GoldRepository>(2), Function2<Scope, ParametersHolder, GoldRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GoldRepository {
        return GoldRepository(p1.get<HoneyApi>())
    }
}
