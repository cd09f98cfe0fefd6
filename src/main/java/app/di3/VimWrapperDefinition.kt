/*
 * Creates an OffersRepository on the VimApi resolved from the scope, a new one each invoke; the
 * parameter holder is ignored.
 */
package app.di3

import app.data.OffersRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VimWrapperDefinition : Lambda<OffersRepository>(2), Function2<Scope, ParametersHolder, OffersRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): OffersRepository {
        return OffersRepository(p1.get<VimApi>())
    }
}
