/*
 * Registers through Facebook. Loading is raised only during the repository call, and the result
 * then goes to handleAuthResult.
 */
package login

internal suspend fun registerFacebook(
    viewModel: LoginSharedViewModel,
    authToken: String,
    email: String,
    authSource: String
) {
    viewModel.loadingMutable.value = true
    val currentUser = viewModel.loginRepository
        .registerFacebook(authToken, email, authSource)
    viewModel.loadingMutable.value = false
    viewModel.handleAuthResult(currentUser)
}
