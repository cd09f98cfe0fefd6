/*
 * Builds a new HoneyApi per call, reading neither scope nor parameters; it has no dependencies of
 * its own.
 */
package app.di3

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewHoneyApiDefinition : Lambda<HoneyApi>(2), Function2<Scope, ParametersHolder, HoneyApi> {

    override fun invoke(p1: Scope, p2: ParametersHolder): HoneyApi {
        return HoneyApi()
    }
}
