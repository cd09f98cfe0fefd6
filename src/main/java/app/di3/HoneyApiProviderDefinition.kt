/*
 * Creates a CouponRepository backed by the scope's HoneyApi, a new repository per call, with
 * parameters ignored, so nothing need be passed at the call site.
 */
package app.di3

import app.data.CouponRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HoneyApiProviderDefinition : Lambda<CouponRepository>(2),
    Function2<Scope, ParametersHolder, CouponRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CouponRepository {
        return CouponRepository(
            p1.get<HoneyApi>()
        )
    }
}
