/*
 * Koin factory that builds a StoreViewModel from the StoreDirectoryApi resolved in the scope,
 * ignoring the parameters.
 */
package app.di

import app.inAppBrowser.StoreViewModel
import app.repository.StoreDirectoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WishlistViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return StoreViewModel(p1.get(StoreDirectoryApi::class) as StoreDirectoryApi)
    }
}
