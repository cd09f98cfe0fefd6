/*
 * Creates a CheckoutInfoRepository over the scope's VimApi, a new repository per invoke; no
 * parameters need be passed.
 */
package app.di3

import app.data.CheckoutInfoRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VimClientDefinition : Lambda<CheckoutInfoRepository>(2), Function2<Scope, ParametersHolder, CheckoutInfoRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutInfoRepository {
        return CheckoutInfoRepository(p1.get<VimApi>())
    }
}
