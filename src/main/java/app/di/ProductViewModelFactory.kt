/*
 * Koin factory that builds a ShopByCategoryViewModel from the StoreApi and UserRepository resolved
 * in the scope, ignoring the parameters.
 */
package app.di

import app.repository.StoreApi
import app.repository.UserRepository
import app.shopbycategory.ShopByCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return ShopByCategoryViewModel(
            p1.get(StoreApi::class) as StoreApi,
            p1.get(UserRepository::class) as UserRepository
        )
    }
}
