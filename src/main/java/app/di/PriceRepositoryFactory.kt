/*
 * Koin factory that resolves nothing from the scope: it passes the imported client holder object
 * straight to the repository, so neither argument is used.
 */
package app.di

import app.repository.SDataRepository
import net.garrobex.ClientHolder as HttpClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PriceRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Builds SDataRepository over the app's HTTP client holder.
        return SDataRepository(HttpClientProvider)
    }
}
