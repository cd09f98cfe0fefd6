/*
 * Registers with PayPal through loginRepository, holding the loading flag true during the call,
 * sending a null cid as an empty string, and passing the result to handleAuthResult.
 */
package login

suspend fun LoginSharedViewModel.registerPayPal(
    email: String,
    accessToken: String,
    cid: String?
) {

    loadingMutable.value = true
    val result = loginRepository.registerPayPal(email, accessToken, cid ?: "")
    loadingMutable.value = false
    handleAuthResult(result)
}
