/*
 * Builds a new ProductRepository around the HoneyApi found in the scope; it takes no call-site
 * parameters, so resolving it needs only a HoneyApi definition.
 */
package app.di3

import app.data.ProductRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HoneyApiRepositoryDefinition : Lambda<ProductRepository>(2), Function2<Scope, ParametersHolder, ProductRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ProductRepository {
        return ProductRepository(
            p1.get<HoneyApi>(),
        )
    }
}
