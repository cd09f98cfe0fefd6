/*
 * Handles the outcomes of a Facebook login for the screen held in LoginContext. a logs the
 * exception, shows an error dialog and reports the failure to the view model. b takes the current
 * access token and launches either a registration or a login coroutine on the view model's scope,
 * passing the locale and country code from UserPreferences. onCancel only logs.
 */
package app.login

import a0.launch
import com.facebook.FacebookException
import com.ixdabex.honeyandroid.R
import app.repository.UserPreferences
import l8.viewModelScope
import login.LoginFacebookCoroutine
import login.RegisterFacebookCoroutine
import logging.Logger2 as Logger
import com.facebook.login.LoginResult as FacebookLoginResult
import com.facebook.AccessToken
import app.clicks2.q_2

class FacebookLoginCallback(private val parent: LoginContext): q_2<FacebookLoginResult> {

    override fun a(e: FacebookException) {
        val s = "Facebook encountered error: $e"
        Logger.error(s)

        parent.loginFragment.showErrorDialog(
            parent.loginFragment.getString(R.string.login_facebook_login_error_message),
            parent.loginFragment.getString(R.string.login_unable_to_authenticate_with_facebook_error_message)
        )

        parent.loginViewModel.reportAuthError(
            authProvider = "facebook",
            failureMessage = parent.loginFragment.getString(R.string.login_unable_to_authenticate_with_facebook_error_message)
        )
    }

    override fun b(result: FacebookLoginResult) {
        Logger.info("Got back facebook info: $result")

        // The token is read from the SDK's current token, not from result. If it is null, nothing
        // further happens and no error is shown.
        val tokenString = AccessToken.current()?.token

        if (tokenString != null) {

            // Only an explicit true picks registration; false or a null value falls through to the
            // login branch.
            if (parent.loginViewModel.isRegistrationFlow.value == true) {
                // Each getValue call does its own Koin lookup of UserPreferences, so locale and
                // country code come from separate lookups.
                val locale = (parent.facebookLazy.getValue() as UserPreferences).localeTag
                val countryCode = (parent.facebookLazy.getValue() as UserPreferences).countryCode
                parent.loginViewModel.authSource = "facebook"
                parent.loginViewModel.viewModelScope.launch(
                    block = RegisterFacebookCoroutine(
                        viewModel = parent.loginViewModel,
                        accessToken = tokenString,
                        locale = locale,
                        countryCode = countryCode
                    )
                )
            } else {
                val locale = (parent.facebookLazy.getValue() as UserPreferences).localeTag
                val countryCode = (parent.facebookLazy.getValue() as UserPreferences).countryCode
                parent.loginViewModel.authSource = "facebook"
                // Same as the registration branch, except it runs LoginFacebookCoroutine, which
                // also takes a phoneID that is passed as null.
                parent.loginViewModel.viewModelScope.launch(
                    block = LoginFacebookCoroutine(
                        viewModel = parent.loginViewModel,
                        accessToken = tokenString,
                        locale = locale,
                        phoneID = null,
                        countryCode = countryCode
                    )
                )
            }
        }
    }

    override fun onCancel() {
        Logger.info("facebook canceled")
    }

}
