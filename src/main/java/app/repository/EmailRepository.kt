/*
 * Sends email change and password reset mutations through the API client and reduces each answer
 * to a Result<Boolean>. Each public method rejects a null or empty email before any request is
 * made. Both password reset methods funnel into one private helper and differ only in the header
 * that carries the reCAPTCHA token. Failures pass the API throwable on in a new Failure.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import app.graphql.SendEmailChangeEmailMutation
import app.graphql.SendPasswordResetEmailMutation
import app.network.HoneyApi2 as ApiClient
import app.network.Result

class EmailRepository(
    private val honeyApi: ApiClient
): PreferenceStore {

    override suspend fun sendEmailChangeEmail(email: String?): Result<Boolean> {
        if (email.isNullOrEmpty()) {
            return Result.Failure(Exception("Email cannot be empty"))
        }

        val apiResult = honeyApi.mutate(
            dispatcher = Dispatchers.IO,
            mutation = SendEmailChangeEmailMutation(
                email = email
            )
        )

        return when (apiResult) {
            is Result.Failure -> {
                Result.Failure(apiResult.throwable)
            }

            is Result.Success -> {
                // The Boolean comes from the mutation's sendEmailChangeEmail field.
                return Result.Success(apiResult.value.sendEmailChangeEmail)
            }
        }
    }

    override suspend fun sendPasswordResetRecaptchaEnterprise(
        email: String?,
        recaptchaTokenEnterprise: String
    ): Result<Boolean> {
        return trySendPasswordResetEmail(
            email = email,
            headers = mapOf(
                "honey-session-validation-e" to recaptchaTokenEnterprise
            )
        )
    }

    /**
     * Same flow as the enterprise variant; only the header name differs, gaining a -challenge
     * suffix.
     */
    override suspend fun sendPasswordResetRecaptchaV2(
        email: String?,
        recaptchaTokenV2: String
    ): Result<Boolean> {
        return trySendPasswordResetEmail(
            email = email,
            headers = mapOf(
                "honey-session-validation-e-challenge" to recaptchaTokenV2
            )
        )
    }

    /**
     * Headers go through executeWithHeaders, unlike the plain mutate used for the email change.
     */
    private suspend fun trySendPasswordResetEmail(
        email: String?,
        headers: Map<String, String>
    ): Result<Boolean> {
        if (email.isNullOrEmpty()) {
            return Result.Failure(Exception("Email cannot be empty"))
        }

        val apiResult = honeyApi.executeWithHeaders(
            dispatcher = Dispatchers.IO,
            mutation = SendPasswordResetEmailMutation(
                email = email
            ),
            headers = headers
        )
        return when (apiResult) {
            is Result.Failure -> {
                Result.Failure(apiResult.throwable)
            }

            is Result.Success -> {
                // The Boolean comes from the sendPasswordResetEmail field of the response.
                return Result.Success(apiResult.value.sendPasswordResetEmail)
            }
        }
    }
}
