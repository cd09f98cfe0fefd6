/*
 * Builds a NorbeRaService for Koin by pairing a StoreService passed at the call site with a
 * CouponSource from the scope.
 */
package app.di3

import app.norbera.NorbeRaService
import app.norbera.StoreService
import app.data.CouponSource
import app.messages.ErrorMessages
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HandlerFactoryDefinition : Lambda<NorbeRaService>(2), Function2<Scope, ParametersHolder, NorbeRaService> {

    override fun invoke(p1: Scope, p2: ParametersHolder): NorbeRaService {
        // The StoreService must be passed as a parameter; without it a
        // DefinitionParameterException is thrown before the CouponSource is resolved.
        val storeService = p2.getOrNull<StoreService>(StoreService::class)
            ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(StoreService::class.java, StringBuilder("No value found for type '"), '\''))
        val offersSource = p1.get<CouponSource>()
        return NorbeRaService(offersSource, storeService)
    }
}
