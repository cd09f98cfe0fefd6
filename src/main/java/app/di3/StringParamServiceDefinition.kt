/*
 * Builds a StoreService for Koin from a store id passed at the call site and the StoreSource
 * registered in the scope.
 */
package app.di3

import app.norbera.StoreService
import app.data.StoreSource
import app.messages.ErrorMessages
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StringParamServiceDefinition : Lambda<StoreService>(2), Function2<Scope, ParametersHolder, StoreService> {

    override fun invoke(p1: Scope, p2: ParametersHolder): StoreService {
        // The id is a String among the parameters; without one a DefinitionParameterException is
        // thrown and StoreSource is never resolved.
        val storeId = p2.getOrNull<String>(String::class) ?: throw DefinitionParameterException(ErrorMessages.buildTypeMessage(String::class.java, StringBuilder("No value found for type '"), '\''))
        val storeSource = p1.get<StoreSource>()
        return StoreService(storeId, storeSource)
    }
}
