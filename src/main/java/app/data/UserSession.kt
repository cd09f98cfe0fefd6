/*
 * Keeps the signed-in user in memory: setUser stores the user's id and full record in LiveData and
 * copies the access token to SignInTokenHolder, and isLoggedIn checks only whether an id is set.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.AuthenticatedUser
import app.support.SignInTokenHolder

object UserSession : AuthStateHolder {

    private val userIdData = MutableLiveData<String?>(null)
    val userIdSource = userIdData
    private val authenticatedUserData = MutableLiveData<AuthenticatedUser?>()

    override fun isLoggedIn(): Boolean = userIdSource.value != null

    override fun setUser(user: AuthenticatedUser?) {
        userIdData.value = user?.user?.userId
        authenticatedUserData.value = user
        SignInTokenHolder.token = user?.accessToken
    }
}
