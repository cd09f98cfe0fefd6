/*
 * Builds a new VimApi on each call, using neither the scope nor the parameters it receives.
 */
package app.di3

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.VimApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VimApiDefinition : Lambda<VimApi>(2), Function2<Scope, ParametersHolder, VimApi> {

    override fun invoke(p1: Scope, p2: ParametersHolder): VimApi {
        return VimApi()
    }
}
