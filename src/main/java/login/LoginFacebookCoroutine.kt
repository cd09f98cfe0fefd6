/*
 * Logs in with Facebook: sets loading, awaits the repository with the four auth strings in order,
 * clears loading, then hands the result to handleAuthResult.
 */
package login

internal suspend fun loginFacebook(
    viewModel: LoginSharedViewModel,
    authSource: String,
    authToken: String,
    authExtra: String,
    authNonce: String
) {
    viewModel.loadingMutable.value = true
    val currentUser = viewModel.loginRepository.loginFacebook(
        authSource, authToken, authExtra, authNonce
    )
    viewModel.loadingMutable.value = false
    viewModel.handleAuthResult(currentUser)
}
