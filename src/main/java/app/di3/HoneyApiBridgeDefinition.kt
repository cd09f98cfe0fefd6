/*
 * Wraps the scope's HoneyApi in a new HoneyApiBridge on each call; the parameters are unused, so
 * callers pass none.
 */
package app.di3

import app.data.HoneyApiBridge
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.HoneyApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HoneyApiBridgeDefinition : Lambda<HoneyApiBridge>(2), Function2<Scope, ParametersHolder, HoneyApiBridge> {

    override fun invoke(p1: Scope, p2: ParametersHolder): HoneyApiBridge {
        return HoneyApiBridge(
            p1.get<HoneyApi>()
        )
    }
}
