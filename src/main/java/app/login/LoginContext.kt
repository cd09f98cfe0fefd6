/*
 * Bundles the login fragment, its shared view model and its LoginBinding for the Facebook
 * callbacks. It also carries a UserPreferences resolver and an optional callback manager.
 */
package app.login

import com.ixdabex.honeyandroid.ui.login.LoginFragment
import login.LoginSharedViewModel
import app.databinding.LoginBinding
import com.facebook.CallbackManager

class LoginContext(
    val loginFragment: LoginFragment,
    val loginViewModel: LoginSharedViewModel,
    val tracker: LoginBinding
) {
    val facebookLazy = FacebookServiceHolder()
    var callbackManager: CallbackManager? = null
}
