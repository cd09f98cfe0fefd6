package login

import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

internal class RegistrationErrorMessageObserver(private val fragment: EmailLoginFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each message replaces the password field's previous error; the typed password stays.
        fragment.binding.passwordLayout.error = message
    }
}
