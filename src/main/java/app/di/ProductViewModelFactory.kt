package app.di

import app.repository.StoreApi
import app.repository.UserRepository
import app.shopbycategory.ShopByCategoryViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object ProductViewModelFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds ShopByCategoryViewModel; each cast throws ClassCastException if p1.a returns
        // another type.
        return ShopByCategoryViewModel(
            p1.get(StoreApi::class) as StoreApi,
            p1.get(UserRepository::class) as UserRepository
        )
    }
}
