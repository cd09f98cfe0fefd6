/*
 * Resumes the email login challenge by calling the repository with all three arguments null.
 */
package app.repository

class LoginEmailWithRecaptchaChallengeContinuation(
    private val loginRepository: LoginRepository,
) {
    suspend operator fun invoke(): Any? {
        return loginRepository.loginEmailWithRecaptchaChallenge(null, null, null)
    }
}
