/*
 * Logs in with PayPal: loading is true only while the repository call runs, and handleAuthResult
 * then stores the user or the error.
 */
package login

internal suspend fun loginPayPal(
    viewModel: LoginSharedViewModel,
    authSource: String,
    authToken: String,
    authExtra: String,
    authNonce: String
) {
    viewModel.loadingMutable.value = true
    val currentUser = viewModel.loginRepository.loginPayPal(
        authSource, authToken, authExtra, authNonce
    )
    viewModel.loadingMutable.value = false
    viewModel.handleAuthResult(currentUser)
}
