/*
 * Returns a fresh CdnRepository on each invoke; neither the scope nor the parameters are read.
 */
package app.di3

import app.data.CdnRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyServiceDefinition : Lambda<CdnRepository>(2), Function2<Scope, ParametersHolder, CdnRepository> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CdnRepository {
        return CdnRepository()
    }
}
