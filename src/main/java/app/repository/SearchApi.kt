package app.repository

import android.net.Uri
import app.network.Result
import app.store2.AuthenticatedUserFragment
import app.graphql3.UserPayPalLoginLinkQuery
import auth.AppleAuthResult

/**
 * Most calls return Result<AuthenticatedUserFragment>, so callers handle success and failure the
 * same way.
 */
interface SearchApi {

    suspend fun submitReview(request: LoginRepository.SubmitReviewReq): Result<AuthenticatedUserFragment>

    suspend fun reportIssue(issue: String, reason: String, channel: String): Result<AuthenticatedUserFragment>

    suspend fun fetchPage(username: String, password: String, userId: String): Result<AuthenticatedUserFragment>

    /**
     * Not suspending, and a null return means no AppleAuthResult came from this uri.
     */
    fun parseLink(uri: Uri, userId: String): AppleAuthResult?

    suspend fun fetchDetails(token: String, userId: String, mapping: String): Result<AuthenticatedUserFragment>

    suspend fun submitOrder(token: String, userId: String, userName: String, code: String, id: String): Result<AuthenticatedUserFragment>

    suspend fun createSession(request: LoginRepository.AppleLoginModel): Result<AuthenticatedUserFragment>

    suspend fun updateProfile(username: String, password: String, userId: String, info: String): Result<AuthenticatedUserFragment>
    suspend fun updateAddress(username: String, password: String, userId: String, info: String): Result<AuthenticatedUserFragment>
    suspend fun deleteAddress(username: String, password: String, userId: String): Result<AuthenticatedUserFragment>
    suspend fun saveCard(token: String, username:String, userId: String, info: String): Result<AuthenticatedUserFragment>
    /**
     * Returns Result<Any>, unlike the other calls here that yield AuthenticatedUserFragment.
     */
    suspend fun deleteCard(token: String, username:String, userId:String): Result<Any>
    /**
     * Synchronous, and returns the link as a plain String, not a Result.
     */
    fun buildLink(userId: String): String

    suspend fun fetchAppSettings(): Result<UserPayPalLoginLinkQuery.Data>
}
