/*
 * Logs in with Google: loading is true only while the repository call runs, and handleAuthResult
 * then stores the user or the error.
 */
package login

internal suspend fun loginGoogle(
    viewModel: LoginSharedViewModel,
    email: String,
    authToken: String,
    authExtra: String,
    authNonce: String
) {
    viewModel.loadingMutable.value = true
    val currentUser = viewModel.loginRepository
        .loginGoogle(email, authToken, authExtra, authNonce)
    viewModel.loadingMutable.value = false
    viewModel.handleAuthResult(currentUser)
}
