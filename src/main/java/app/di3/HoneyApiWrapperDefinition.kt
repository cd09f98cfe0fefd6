/*
 * Constructs a StoreRepository on the HoneyApi resolved from the scope, a new one on each invoke,
 * with no call-site parameters read.
 */
package app.di3

import app.data.StoreRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HoneyApiWrapperDefinition : Lambda<StoreRepository>(2), Function2<Scope, ParametersHolder, StoreRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): StoreRepository {
        return StoreRepository(p1.get<HoneyApi>())
    }

}
