package login

import androidx.fragment.app.Fragment
import app.repository.UserPreferences
import com.ixdabex.honeyandroid.ui.login.LoginFragment

/** What an Apple sign-in result needs from the login screen: its view model and the stored ids. */
class AppleSignInDelegate(val loginFragment: Fragment) {
    val loginViewModel: LoginSharedViewModel get() = (loginFragment as LoginFragment).viewModel
    val userInfo get() = UserInfo(loginViewModel.settingsRepository)

    class UserInfo(private val settings: UserPreferences) {
        fun userAgent(): String? = System.getProperty("http.agent")
        fun referredByFriendToken(): String? = settings.getReferralToken()
        fun deviceId(): String = settings.getMobileInstallId()
    }
}
