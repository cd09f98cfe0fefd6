package app.di

import app.inAppBrowser.StoreViewModel
import app.repository.StoreDirectoryApi
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object WishlistViewModelFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds StoreViewModel from the StoreDirectoryApi returned by p1.a.
        return StoreViewModel(p1.get(StoreDirectoryApi::class) as StoreDirectoryApi)
    }
}
