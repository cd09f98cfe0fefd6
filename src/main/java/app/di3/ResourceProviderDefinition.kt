/*
 * Makes a new CoroutineScope per call on Dispatchers.Default with a SupervisorJob, so one failing
 * child does not cancel its siblings or the scope.
 */
package app.di3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourceProviderDefinition : Lambda<CoroutineScope>(2), Function2<Scope, ParametersHolder, CoroutineScope> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
