/*
 * Registers through Google. Loading is raised only during the repository call, and the result then
 * goes to handleAuthResult.
 */
package login

internal suspend fun registerGoogle(
    viewModel: LoginSharedViewModel,
    email: String,
    authToken: String,
    authExtra: String
) {
    viewModel.loadingMutable.value = true
    val currentUser = viewModel.loginRepository
        .registerGoogle(email, authToken, authExtra)
    viewModel.loadingMutable.value = false
    viewModel.handleAuthResult(currentUser)
}
