/*
 * Whenever the login loading flag turns false, marks the email field dirty and clears its focus in
 * the view model.
 */
package login

import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

internal class LoginLoadingObserver(private val fragment: EmailLoginFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (!loading) {
            with(fragment) {
                if (!loading) {
                    emailLoginViewModel.apply {
                        // Only false becomes true; a null value stays null.
                        if (emailDirty.value == false) emailDirty.value = true
                        emailFocused.value = false
                    }
                }
            }
        }
    }
}
