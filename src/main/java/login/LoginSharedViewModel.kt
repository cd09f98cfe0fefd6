/*
 * Holds login and registration UI state as LiveData and finishes each provider flow. The top-level
 * provider functions set loading around a repository call and pass the Result to handleAuthResult.
 * That method puts a successful user in currentUser, or publishes an error message and sends an
 * error event. submit then saves that user through userRepository, sends a Login or Register event
 * chosen by isRegister, and sets completed. authSource names the provider in the tracked events.
 */
package login

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.SdataTracker
import analytics2.SignUpAction
import app.network.Result
import app.repository.LoginRepository
import app.repository.UserPreferences
import app.repository.UserRepository
import app.store2.AuthenticatedUserFragment
import auth.AppleAuthResult
import com.ixdabex.honeyandroid.mobileapi.network.HoneyGraphQLApiHelper
import com.ixdabex.honeyandroid.sdata.events.Login
import com.ixdabex.honeyandroid.sdata.events.LoginError
import com.ixdabex.honeyandroid.sdata.events.Register
import com.ixdabex.honeyandroid.sdata.events.RegisterError

class LoginSharedViewModel(
    val loginRepository: LoginRepository,
    val userRepository: UserRepository,
    val settingsRepository: UserPreferences
) : ViewModel() {
    // UI state
    internal val loadingMutable = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingMutable
    internal val pendingAction = MutableLiveData<String>()
    var pendingEmail = ""
    internal val emailMutable = MutableLiveData<String>()
    internal val email: LiveData<String> get() = emailMutable
    internal val loginEventMutable = MutableLiveData<AppleAuthResult>()
    internal val loginEvent: LiveData<AppleAuthResult> get() = loginEventMutable
    internal val activityResultMutable = MutableLiveData<Triple<Int, Int, Intent?>>()
    internal val activityResult: LiveData<Triple<Int, Int, Intent?>> get() = activityResultMutable

    // Auth state
    internal val currentUser = MutableLiveData<AuthenticatedUserFragment?>(null)
    internal val errorMutable = MutableLiveData<String>()
    internal val errorMessage: LiveData<String> = errorMutable
    val isRegisterMutable = MutableLiveData(false)
    val isRegister: LiveData<Boolean> get() = isRegisterMutable
    /** Set once submit has stored the user: LoginActivity then returns RESULT_OK. */
    internal val completed = MutableLiveData(false)

    /**
     * Stores the user set by `handleAuthResult` and reports the completed login or registration.
     */
    fun submit() {
        // Does nothing when no user is stored, so calling submit before a successful
        // handleAuthResult neither saves a profile, sends an event nor sets completed.
        currentUser.value?.let { user ->
            userRepository.setUserProfile(user, false)
            val isRegister = isRegister.value == true
            // The sub-source prefers pendingAction; with it unset, a registration reports the
            // REGISTER screen value and a login the LOGIN value. reportAuthError applies the same
            // rule, so success and error events use matching sub-sources.
            val specifiedSubSrc = pendingAction.value
                ?: if (isRegister) AuthScreen.REGISTER.value else AuthScreen.LOGIN.value

            if (isRegister) SdataTracker.fillAndSend(
                Register(
                    registration_source = authSource,
                    sub_src = specifiedSubSrc,
                    action = SignUpAction.COMPLETE_SIGN_UP.value
                )
            ) else SdataTracker.fillAndSend(Login(login_source = authSource, subSrc = specifiedSubSrc))
            completed.value = true
        }
    }

    /**
     * Starts as "email" and is the source recorded in Login, Register and the error events sent
     * from handleAuthResult.
     */
    internal var authSource: String = "email"
    /**
     * Delegates through a property reference, so writing loginMethod also changes authSource, and
     * the reverse.
     */
    var loginMethod by ::authSource

    suspend fun loginWithApple(request: LoginRepository.AppleLoginModel) = loginOrRegisterApple(this, request)

    fun trackLoginFailure(method: String, message: String?) = reportAuthError(method, message)

    /**
     * The authSource parameter hides the property of the same name. Only LoginError carries the
     * message; RegisterError is built without it.
     */
    fun reportAuthError(authSource: String, errorMsg: String?) {
        val isRegister = isRegister.value == true
        val specifiedSubSrc = pendingAction.value
            ?: if (isRegister) AuthScreen.REGISTER.value else AuthScreen.LOGIN.value

        if (isRegister) {
            SdataTracker.fillAndSend(
                RegisterError(
                    registration_source = authSource,
                    sub_src = specifiedSubSrc
                )
            )
        } else {
            SdataTracker.fillAndSend(
                LoginError(
                    login_source = authSource,
                    subSrc = specifiedSubSrc,
                    reason = errorMsg
                )
            )
        }
    }

    internal enum class AuthProvider { EMAIL, FACEBOOK, PAYPAL, GOOGLE, APPLE }

    internal fun handleAuthResult(result: Result<AuthenticatedUserFragment>) {
        when (result) {
            is Result.Success -> currentUser.value = result.value
            is Result.Failure -> {
                // A GraphQLException supplies its error field. Any other throwable, or a
                // GraphQLException with a null error, falls back to localizedMessage. A null
                // throwable leaves the message null.
                val errorMsg: String? = (result.throwable as? HoneyGraphQLApiHelper.GraphQLException)
                    ?.error
                    ?: result.throwable?.localizedMessage
                errorMutable.value = errorMsg
                // Reports with the property authSource, the provider recorded for this flow, not
                // with a value taken from the result.
                reportAuthError(authSource, errorMsg)
            }
        }
    }
}
