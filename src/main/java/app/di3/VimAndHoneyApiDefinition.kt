/*
 * Builds a VimRepository for Koin from three scope dependencies, HoneyApi, VimApi and a
 * CoroutineScope; no call-site parameters are read.
 */
package app.di3

import app.data.VimRepository
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineScope

object VimAndHoneyApiDefinition :  Function2<Scope, ParametersHolder, VimRepository>, Lambda<VimRepository>(2) {

    override fun invoke(p1: Scope, p2: ParametersHolder): VimRepository {
        // Resolving a CoroutineScope needs a matching definition in the module, such as the one
        // ResourceProviderDefinition supplies.
        return VimRepository(
            p1.get<HoneyApi>(),
            p1.get<VimApi>(),
            p1.get<CoroutineScope>()
        )
    }
}
