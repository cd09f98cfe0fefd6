/*
 * Logs in with the typed email and password, a recaptcha token and the solved V2 captcha response,
 * sending success to handleLoginSuccess and reporting every failure before giving feedback.
 */
package login

import app.network.Result
import app.ui.common2.RecaptchaCallback
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

suspend fun EmailLoginFragment.authenticateLoginEmailWithRecaptchaV2(recaptchaToken: String, captchaResponse: String) {
    when (val result = emailLoginViewModel.loginWithRecaptchaV2(binding.emailInput.text.toString(), binding.passwordInput.text.toString(), recaptchaToken, captchaResponse)) {
        is Result.Success -> {
            handleLoginSuccess(result.value)
        }
        is Result.Failure -> {
            val errorMessage = getErrorMessage(result.throwable)
            reportLoginError(errorMessage)
            // A recaptcha error here only shows a failure toast and starts no new challenge; other
            // errors pass through getLoginErrorMessage into a dialog.
            if (RecaptchaCallback.RecaptchaUtils.isRecaptchaError(errorMessage)) {
                RecaptchaCallback.RecaptchaUtils.showFailureToast(this, RecaptchaCallback.RecaptchaAction.LOGIN)
            } else {
                val errorMsg = getLoginErrorMessage(errorMessage)
                showAuthErrorDialog(errorMsg)
            }
        }
    }
}
