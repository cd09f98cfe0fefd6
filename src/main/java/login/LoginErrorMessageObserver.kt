package login

import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

internal class LoginErrorMessageObserver(private val fragment: EmailLoginFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // Each message replaces the email field's previous error; the typed email stays.
        fragment.binding.emailLayout.error = message
    }
}
