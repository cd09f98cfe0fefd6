/*
 * Logs in with the typed email and password plus an Enterprise recaptcha token, then routes the
 * result: success goes to handleLoginSuccess, and a failure is reported before either a new
 * recaptcha challenge or an error dialog.
 */
package login

import app.network.Result
import app.ui.common2.RecaptchaCallback
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

suspend fun EmailLoginFragment.authenticateLoginEmailWithRecaptchaEnterprise(recaptchaToken: String) {
    when (val result = emailLoginViewModel.loginWithRecaptchaEnterprise(binding.emailInput.text.toString(), binding.passwordInput.text.toString(), recaptchaToken)) {
        is Result.Success -> {
            handleLoginSuccess(result.value)
        }
        is Result.Failure -> {
            val errorMessage = getErrorMessage(result.throwable)
            reportLoginError(errorMessage)
            if (RecaptchaCallback.RecaptchaUtils.isRecaptchaError(errorMessage)) {
                // A LOGIN challenge intent is built from the same token and launched through
                // recaptchaLauncher; a null intent launches nothing.
                RecaptchaCallback.RecaptchaUtils.createIntent(this, RecaptchaCallback.RecaptchaAction.LOGIN, recaptchaToken)?.apply {
                    this@authenticateLoginEmailWithRecaptchaEnterprise.recaptchaLauncher.launch(this)
                }
            } else {
                val errorMsg = getLoginErrorMessage(errorMessage)
                showAuthErrorDialog(errorMsg)
            }
        }
    }
}
