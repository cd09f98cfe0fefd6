/*
 * Declares login and registration calls for Apple, Facebook, Google, PayPal and email, each
 * suspending and returning the authenticated user fragment inside a Result. The email calls carry
 * a reCAPTCHA token or a challenge model, and the social calls take a provider token plus an
 * optional referrer token and a campaign id. buildLink and parseLink are the only synchronous
 * members and both take a state string.
 */
package app.repository

import android.net.Uri
import app.network.Result
import app.store2.AuthenticatedUserFragment
import app.graphql3.UserPayPalLoginLinkQuery
import auth.AppleAuthResult

interface SearchApi {

    suspend fun loginApple(appleLoginModel: LoginRepository.AppleLoginModel): Result<AuthenticatedUserFragment>

    suspend fun registerEmailWithRecaptchaChallenge(emailRecaptchaModel: LoginRepository.EmailRecaptchaModel): Result<AuthenticatedUserFragment>

    suspend fun loginFacebook(facebookToken: String, referrerToken: String?, userId: String, campaignId: String): Result<AuthenticatedUserFragment>

    /**
     * The parameter order differs from loginFacebook: userId comes before referrerToken here, so
     * positional calls must follow each signature.
     */
    suspend fun loginGoogle(googleToken: String, userId: String, referrerToken: String?, campaignId: String): Result<AuthenticatedUserFragment>

    suspend fun loginPayPal(payPalCode: String, userId: String, referrerToken: String?, campaignId: String): Result<AuthenticatedUserFragment>

    suspend fun registerEmailWithRecaptchaScore(email: String, password: String, recaptchaTokenEnterprise: String, referrerToken: String?, campaignId: String): Result<AuthenticatedUserFragment>

    suspend fun getUserPaypalLoginLink(): Result<UserPayPalLoginLinkQuery.Data>

    suspend fun registerFacebook(facebookToken: String, referrerToken: String?, campaignId: String): Result<AuthenticatedUserFragment>

    suspend fun registerPayPal(paypalAuthCode: String, referrerToken: String?, campaignId: String): Result<AuthenticatedUserFragment>

    /**
     * Takes email, password and a reCAPTCHA v2 token and returns the user fragment, the same shape
     * as the email login calls.
     */
    suspend fun deleteCard(email: String, password: String, recaptchaTokenV2: String): Result<AuthenticatedUserFragment>

    suspend fun registerGoogle(googleToken: String, referrerToken: String?, campaignId: String): Result<AuthenticatedUserFragment>

    suspend fun loginEmailWithRecaptchaScore(email: String, password: String, recaptchaTokenEnterprise: String): Result<AuthenticatedUserFragment>

    fun buildLink(state: String): String

    /**
     * The result is nullable, so callers must handle a uri that yields no AppleAuthResult.
     */
    fun parseLink(uri: Uri, state: String): AppleAuthResult?
}
