/*
 * Koin factory that builds an AppPreferencesImpl from the Context resolved in the scope, ignoring
 * the parameters.
 */
package app.di

import android.content.Context
import app.repository.AppPreferencesImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferencesFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AppPreferencesImpl(p1.get(Context::class) as Context)
    }
}
