/*
 * Signs in or registers with Apple, raising loading around the repository call and passing its
 * result to handleAuthResult.
 */
package login

import app.repository.LoginRepository.AppleLoginModel

internal suspend fun loginOrRegisterApple(
    viewModel: LoginSharedViewModel,
    appleAuth: AppleLoginModel
) {
    viewModel.loadingMutable.value = true
    val currentUser = viewModel.loginRepository.loginApple(appleAuth)
    viewModel.loadingMutable.value = false
    viewModel.handleAuthResult(currentUser)
}
