/*
 * Ignores its scope and parameters and returns a new StoreRateCache on each call to invoke.
 */
package app.di3

import app.data.StoreRateCache
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultServiceDefinition : Lambda<StoreRateCache>(2), Function2<Scope, ParametersHolder, StoreRateCache> {

    override fun invoke(p1: Scope, p2: ParametersHolder): StoreRateCache {
        return StoreRateCache()
    }
}
