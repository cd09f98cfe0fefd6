/*
 * Registers an account by packing the typed email and password, recaptcha token, solved V2 captcha
 * response, and recaptchaService locale tag and country code into one EmailRecaptchaModel. Success
 * goes to handleRegisterSuccess; every failure is reported first.
 */
package login

import app.network.Result
import app.repository.LoginRepository
import app.ui.common2.RecaptchaCallback
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

suspend fun EmailLoginFragment.authenticateRegistrationEmailWithRecaptchaV2(recaptchaToken: String, captchaResponse: String) {
    when (val result = emailLoginViewModel.registerEmailWithRecaptchaV2(LoginRepository.EmailRecaptchaModel(binding.emailInput.text.toString(), binding.passwordInput.text.toString(), recaptchaToken, captchaResponse, this.recaptchaService.value.localeTag, this.recaptchaService.value.countryCode))) {
        is Result.Success -> {
            handleRegisterSuccess(result.value)
        }
        is Result.Failure -> {
            val errorMessage = getErrorMessage(result.throwable)
            reportLoginError(errorMessage)
            if (RecaptchaCallback.RecaptchaUtils.isRecaptchaError(errorMessage)) {
                // A recaptcha error only shows a REGISTRATION failure toast and starts no new
                // challenge; other errors are mapped by getLoginErrorMessage and shown in a
                // dialog.
                RecaptchaCallback.RecaptchaUtils.showFailureToast(this, RecaptchaCallback.RecaptchaAction.REGISTRATION)
            } else {
                val errorMsg = getLoginErrorMessage(errorMessage)
                showAuthErrorDialog(errorMsg)
            }
        }
    }
}
