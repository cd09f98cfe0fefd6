/*
 * Whenever the registration loading flag turns false, marks the password field dirty and clears
 * its focus.
 */
package login

import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment

internal class RegistrationLoadingObserver(private val fragment: EmailLoginFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (!loading) {
            with(fragment) {
                if (!loading) {
                    emailLoginViewModel.apply {
                        // passwordDirty moves only from false to true; a null value stays null.
                        if (passwordDirty.value == false) passwordDirty.value = true
                        passwordFocused.value = false
                    }
                }
            }
        }
    }
}
