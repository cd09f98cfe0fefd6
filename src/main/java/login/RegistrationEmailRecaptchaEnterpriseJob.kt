/*
 * Registers an account from the typed email and password, an Enterprise recaptcha token, and the
 * locale tag and country code from recaptchaService, sending success to handleRegisterSuccess and
 * reporting every failure first.
 */
package login

import app.network.Result
import app.ui.common2.RecaptchaCallback
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

suspend fun EmailLoginFragment.authenticateRegistrationEmailWithRecaptchaEnterprise(recaptchaToken: String) {
    when (val result = emailLoginViewModel.registerEmailWithRecaptchaEnterprise(binding.emailInput.text.toString(), binding.passwordInput.text.toString(), recaptchaToken, recaptchaService.value.localeTag, recaptchaService.value.countryCode)) {
        is Result.Success -> {
            handleRegisterSuccess(result.value)
        }
        is Result.Failure -> {
            val errorMessage = getErrorMessage(result.throwable)
            reportLoginError(errorMessage)
            if (RecaptchaCallback.RecaptchaUtils.isRecaptchaError(errorMessage)) {
                // A REGISTRATION challenge intent is built from the same token and launched
                // through recaptchaLauncher; a null intent launches nothing, and errors that are
                // not recaptcha errors become a dialog message instead.
                RecaptchaCallback.RecaptchaUtils.createIntent(this, RecaptchaCallback.RecaptchaAction.REGISTRATION, recaptchaToken)?.apply {
                    this@authenticateRegistrationEmailWithRecaptchaEnterprise.recaptchaLauncher.launch(this)
                }
            } else {
                val errorMsg = getLoginErrorMessage(errorMessage)
                showAuthErrorDialog(errorMsg)
            }
        }
    }
}
