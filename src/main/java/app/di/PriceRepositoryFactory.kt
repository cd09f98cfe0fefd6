package app.di

import app.repository.SDataRepository
import net.garrobex.ClientHolder as HttpClientProvider
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object PriceRepositoryFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds SDataRepository over the app's HTTP client holder.
        return SDataRepository(HttpClientProvider)
    }
}
