package app.repository

import app.network.Result

/**
 * Each call returns a Result, so failures are values.
 */
interface PreferenceStore {

    suspend fun sendEmailChangeEmail(email: String?): Result<Boolean>

    suspend fun sendPasswordResetRecaptchaEnterprise(email: String?, recaptchaTokenEnterprise: String): Result<Boolean>

    suspend fun sendPasswordResetRecaptchaV2(email: String?, recaptchaTokenV2: String): Result<Boolean>
}
