/*
 * Contract for storing an authenticated user, or null, and checking login.
 */
package app.data

import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.AuthenticatedUser

interface AuthStateHolder {
    fun setUser(authenticatedUser: AuthenticatedUser?)
    fun isLoggedIn(): Boolean
}
