/*
 * Builds a CheckoutViewModel for Koin from an optional String and a required StoreService passed
 * at the call site, plus three sources resolved from the scope.
 */
package app.di3

import app.norbera.CheckoutViewModel
import app.norbera.StoreService
import app.data.CouponSource
import app.data.CreditPresentmentSource
import app.data.ProductSource
import app.messages.ErrorMessages
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParamsStringAndHandlerDefinition : Lambda<CheckoutViewModel>(2),
    Function2<Scope, ParametersHolder, CheckoutViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CheckoutViewModel {
        // Optional parameter: first String among the values, or null
        val handler = p2.values.firstNotNullOfOrNull { it as? String }
        // Only the StoreService is required; its absence throws before any scope lookup.
        val storeService = p2.getOrNull<StoreService>(StoreService::class)
            ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(StoreService::class.java, StringBuilder("No value found for type '"), '\''))
        return CheckoutViewModel(
            handler,
            storeService,
            p1.get<ProductSource>(),
            p1.get<CouponSource>(),
            p1.get<CreditPresentmentSource>()
        )
    }
}
