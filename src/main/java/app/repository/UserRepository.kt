package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.k0_2
import app.store2.AuthenticatedUserFragment
import app.store2.UserFragment
import app.search.UserInfoInput
import app.network.Result
import kotlinx.coroutines.flow.s0_2

interface UserRepository {
    /**
     * Holds null when no user is known.
     */
    fun observeUserState(): LiveData<UserFragment?>
    val isLoggedIn: Boolean
    val userFlow: s0_2<UserFragment?>
    val userProfile: AuthenticatedUserFragment?
    fun setSignedIn(isSigned: Boolean)
    suspend fun submitRequest(accountRequest: UserInfoInput): Result<String>

    /**
     * The profile may be null; signedInOnMobile is passed separately rather than read from it.
     */
    fun setUserProfile(
        profile: AuthenticatedUserFragment?,
        signedInOnMobile: Boolean
    )

    fun clearSession()

    fun logout()

    fun registerListener(listener: Country)

    fun observeEmail(): k0_2<String>

    fun clearUserSession()

    /**
     * Calling with no arguments passes a null email and false.
     */
    fun setEmail(email: String? = null, isSubscribed: Boolean = false)

    fun setRegion(region: String)

    fun setTrackingEnabled(trackingAccepted: Boolean)
}
