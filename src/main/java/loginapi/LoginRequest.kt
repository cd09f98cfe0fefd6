package loginapi

import app.repository.LoginRepository

/** Login requests built in the order the sign-in callbacks hand over their values. */
object LoginRequest {
    /** The Apple login mutation takes no user agent or device id, so those are not sent. */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun AppleLoginModel(
        identityToken: String,
        firstName: String?,
        lastName: String?,
        authCode: String,
        userAgent: String?,
        referrerToken: String?,
        deviceId: String?,
    ) = LoginRepository.AppleLoginModel(authCode, firstName, lastName, identityToken, null, referrerToken, null)
}
