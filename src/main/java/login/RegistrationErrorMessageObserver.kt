package login

import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

internal class RegistrationErrorMessageObserver(private val fragment: EmailLoginFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each message replaces the previous password input value.
        fragment.emailLoginViewModel.passwordInput.value = message
    }
}
