package login

import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

internal class LoginErrorMessageObserver(private val fragment: EmailLoginFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each message replaces the previous email input value.
        fragment.emailLoginViewModel.emailInput.value = message
    }
}
