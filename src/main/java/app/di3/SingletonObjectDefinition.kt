/*
 * Hands out the UserSession object itself, so every resolution yields that one shared instance.
 */
package app.di3

import app.data.UserSession
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonObjectDefinition : Lambda<UserSession>(2), Function2<Scope, ParametersHolder, UserSession> {

    override fun invoke(p1: Scope, p2: ParametersHolder): UserSession {
        return UserSession
    }
}
