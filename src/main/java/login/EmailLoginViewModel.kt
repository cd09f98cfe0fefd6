/*
 * Holds the state of the email sign-in and registration screen. Text, focus and dirty flags are
 * LiveData inputs, and a lazily built MediatorLiveData turns them into a LoginFormState whenever
 * the registration flag, either input or either focus flag changes. The validation rules sit in
 * the private companion and are reached from outside the class through LoginFormStateMediator. The
 * four suspend methods each wrap one LoginRepository call between setting isLoading to true and
 * then to false.
 */
package login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.network.Result
import app.repository.LoginRepository
import app.repository.UserRepository
import app.store2.AuthenticatedUserFragment
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext

class EmailLoginViewModel : ViewModel() {
    private companion object {
        /** Upper bound (exclusive) for the length of an email's local part. */
        const val EMAIL_LOCAL_PART_FULL_LENGTH = 64
        /**
         * Password character classes. \p{Lu} and \p{Ll} are Unicode upper- and lower-case letters,
         * and the symbol class matches any character that is neither a letter nor an ASCII digit,
         * so a space or "!" counts as a symbol.
         */
        val digitPattern = Regex("\\d+")
        val symbolPattern = Regex("[^\\p{L}0-9]")
        val upperCasePattern = Regex("\\p{Lu}")
        val lowerCasePattern = Regex("\\p{Ll}")

        // Checks the email format and the length of its local part.
        fun isValidEmail(name: String): Boolean {
            val isValidEmailPattern = name.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(name).matches()
            val emailLocalPart = name.split("@").firstOrNull()
            val isValidEmailLocalPartFullLength = emailLocalPart == null || emailLocalPart.length < EMAIL_LOCAL_PART_FULL_LENGTH
            return isValidEmailPattern && isValidEmailLocalPartFullLength
        }

        // Recomputes the form state from the current inputs and publishes it.
        fun computeLoginFormState(value: EmailLoginViewModel, foo: MediatorLiveData<LoginFormState>) {
            // Nothing is published while the registration flag is null. Missing inputs fall back
            // to an empty string or false.
            val forRegistration = value.mutableIsRegistration.value ?: return
            val email = value.emailInput.value.orEmpty()
            val password = value.passwordInput.value.orEmpty()
            val isEmailFocused = value.emailFocused.value ?: false
            val isEmailDirty = value.emailDirty.value ?: false
            val isPasswordFocused = value.passwordFocused.value ?: false
            val isPasswordDirty = value.passwordDirty.value ?: false

            // Accepts lengths 8 through 64 inclusive. For example, "Abcdef1!" has 8 characters,
            // the upper-case A, lower-case letters, the digit 1 and the symbol !, so
            // isValidPassword is true.
            val passwordIsLargerThanEight = password.length in 8..<65
            val passwordHasUpperAndLowerCase = upperCasePattern.containsMatchIn(password) && lowerCasePattern.containsMatchIn(password)
            val passwordHasNumberAndSymbol = digitPattern.containsMatchIn(password) && symbolPattern.containsMatchIn(password)
            val isValidPassword = passwordIsLargerThanEight && passwordHasUpperAndLowerCase && passwordHasNumberAndSymbol

            // An error shows only once the field has been edited and has lost focus, so a field
            // never shows its error while it is being typed into. Each error is a string resource
            // id, or null when there is none.
            val showEmailError = !isEmailFocused && isEmailDirty && !isValidEmail(email)
            val showPasswordError = !isPasswordFocused && isPasswordDirty && !isValidPassword
            val emailError = when {
                showEmailError -> R.string.email_login_invalid_email_error_message
                else -> null
            }
            val passwordError = when {
                showPasswordError -> R.string.email_login_invalid_password_error_message
                else -> null
            }

            foo.value = LoginFormState(
                emailError = emailError,
                passwordError = passwordError,
                isDataValid = isValidEmail(email) && when {
                    // Registration needs the full password rules, while sign-in needs only two or
                    // more characters. So "ab" with a valid email enables the form in sign-in mode
                    // but not in registration.
                    forRegistration -> isValidPassword
                    else -> password.length > 1
                },
                passwordIsLargerThanEight = passwordIsLargerThanEight,
                passwordHasUpperAndLowerCase = passwordHasUpperAndLowerCase,
                passwordHasNumberAndSymbol = passwordHasNumberAndSymbol
            )
        }
    }

    /**
     * Stays true while a repository call below is in progress.
     */
    val isLoading = MutableLiveData(false)
    val instructionsText = MutableLiveData<String>()
    val loginResult = MutableLiveData<AuthenticatedUserFragment?>(null)
    /**
     * The delegate resolves the repository through Koin on each use and throws
     * IllegalStateException if Koin has not been started.
     */
    private val authServiceProvider by AuthServiceProvider()
    private val accountServiceProvider by AccountServiceProvider()

    val mutableEmail = MutableLiveData<String>()
    val email: LiveData<String> = mutableEmail

    val mutableIsRegistration = MutableLiveData(false)
    val isRegistration: LiveData<Boolean> = mutableIsRegistration
    /**
     * Both button labels are string resource ids that switch with the registration flag.
     */
    val continueButtonText = isRegistration.map { if (it) R.string.email_login_continue_button else R.string.email_login_with_email_button }
    val joinButtonText = isRegistration.map { if (it) R.string.email_login_already_a_member_button else R.string.email_login_join_honey_button }

    val emailInput = MutableLiveData<String>()
    val emailFocused = MutableLiveData(false)
    /**
     * The dirty flags are read by computeLoginFormState but are not mediator sources. Changing one
     * alone republishes nothing until some source emits.
     */
    val emailDirty = MutableLiveData(false)

    val passwordInput = MutableLiveData<String>()
    val passwordFocused = MutableLiveData(false)
    val passwordDirty = MutableLiveData(false)

    /**
     * Created on first access. MediatorLiveData observes its sources only while it has active
     * observers of its own, so recomputation starts once the UI observes it.
     */
    val loginFormState : Lazy<LiveData<LoginFormState>> = lazy {
        MediatorLiveData<LoginFormState>().apply {
            addSource(mutableIsRegistration) { computeLoginFormState(this@EmailLoginViewModel, this) }
            addSource(emailInput) { computeLoginFormState(this@EmailLoginViewModel, this) }
            addSource(emailFocused) { computeLoginFormState(this@EmailLoginViewModel, this) }
            addSource(passwordInput) { computeLoginFormState(this@EmailLoginViewModel, this) }
            addSource(passwordFocused) { computeLoginFormState(this@EmailLoginViewModel, this) }
        }
    }
    /**
     * Reading loginFormState.value here creates the lazy mediator while the view model is being
     * constructed.
     */
    val isDataValid = loginFormState.value.map { it.isDataValid }

    /**
     * Refers to the same LiveData object as emailInput, so a write through either name reaches
     * both.
     */
    val emailText = emailInput

    /**
     * isLoading.value is assigned directly, and LiveData allows that only on the main thread.
     * Callers must therefore run these methods on the main dispatcher.
     */
    suspend fun loginWithRecaptchaEnterprise(email: String, password: String, recaptchaToken: String): Result<AuthenticatedUserFragment> {
        isLoading.value = true
        val result = authServiceProvider.loginEmailWithRecaptchaScore(
            email = email,
            password = password,
            recaptchaTokenEnterprise = recaptchaToken
        )
        isLoading.value = false
        return result
    }

    suspend fun loginWithRecaptchaV2(
        email: String,
        password: String,
        recaptchaTokenV2: String,
        referrerToken: String
    ): Result<AuthenticatedUserFragment> {
        isLoading.value = true
        val result = authServiceProvider.deleteCard(
            email = email,
            password = password,
            recaptchaTokenV2 = recaptchaTokenV2
        )
        isLoading.value = false
        return result
    }

    /**
     * The referrer token and campaign id are passed to the repository together with the reCAPTCHA
     * token.
     */
    suspend fun registerEmailWithRecaptchaEnterprise(
        email: String,
        password: String,
        recaptchaToken: String,
        referrerToken: String,
        campaignId: String
    ): Result<AuthenticatedUserFragment> {
        isLoading.value = true
        val result = authServiceProvider.registerEmailWithRecaptchaScore(
            email = email,
            password = password,
            recaptchaTokenEnterprise = recaptchaToken,
            referrerToken = referrerToken,
            campaignId = campaignId
        )
        isLoading.value = false
        return result
    }

    /**
     * All request fields travel in the single EmailRecaptchaModel.
     */
    suspend fun registerEmailWithRecaptchaV2(
        emailRecaptchaModel: LoginRepository.EmailRecaptchaModel
    ): Result<AuthenticatedUserFragment> {
        isLoading.value = true
        val result = authServiceProvider.registerEmailWithRecaptchaChallenge(
            emailRecaptchaModel = emailRecaptchaModel
        )
        isLoading.value = false
        return result
    }

    // Resolves the instance from Koin on every access.
    private class AuthServiceProvider : Lazy<LoginRepository> {
        /**
         * Each read of value looks up LoginRepository again. isInitialized returns true, so the
         * property delegate treats the value as ready.
         */
        override val value: LoginRepository
            get() {
                val koinApplication = GlobalContext.getKoinApplicationOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return koinApplication.koin.get<LoginRepository>()
            }

        override fun isInitialized(): Boolean = true
    }
    private class AccountServiceProvider : Lazy<UserRepository> {
        override val value: UserRepository
            get() {
                // Fails the same way as the login provider when Koin has not been started.
                val koinApplication = GlobalContext.getKoinApplicationOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return koinApplication.koin.get<UserRepository>()
            }

        override fun isInitialized(): Boolean = true
    }

    /** Entry the Java observers (ActionObserver, DispatchObserver, ...) call to recompute the form state. */
    object LoginFormStateMediator {
        @JvmStatic
        fun computeLoginFormState(value: EmailLoginViewModel, foo: MediatorLiveData<LoginFormState>) =
            EmailLoginViewModel.computeLoginFormState(value, foo)
    }
}
