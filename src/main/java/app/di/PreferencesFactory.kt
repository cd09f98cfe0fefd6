package app.di

import android.content.Context
import app.repository.AppPreferencesImpl
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as f_2

object PreferencesFactory : Function2<f_2, a_2, Any> {
    override fun invoke(p1: f_2, p2: a_2): Any {
        // Builds AppPreferencesImpl from the Context returned by p1.a.
        return AppPreferencesImpl(p1.get(Context::class) as Context)
    }
}
