/*
 * Holds an authorization code, identity token and optional first and last names.
 */
package auth

data class AppleAuthResult(
    val code: String,
    val identityToken: String,
    val firstName: String?,
    val lastName: String?
)
