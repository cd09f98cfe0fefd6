/*
 * Runs the screen where a user logs in or registers with an email address. onCreate wires the
 * data-bound layout to an EmailLoginViewModel, its observers and the input handlers, and registers
 * this activity for reCAPTCHA callbacks, which onDestroy unregisters. The success callbacks start
 * login or register tasks in lifecycleScope with the returned token, and the error callbacks fall
 * back to a V2 challenge through recaptchaLauncher. A login goes straight to UserSession and
 * finishWithResult. A registration first stores the user in the view model and opens
 * RegisterLegalAgreementActivity, and only an OK result from that screen logs the stored user in.
 */
package com.ixdabex.honeyandroid.ui.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixdabex.honeyandroid.BuildConfig
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.analytics.Analytics
import com.ixdabex.honeyandroid.analytics.signup.RegistrationStep
import com.ixdabex.honeyandroid.api.GraphQLException
import com.ixdabex.honeyandroid.api.honey.model.AuthenticatedUser
import com.ixdabex.honeyandroid.data.AppPreferences
import com.ixdabex.honeyandroid.data.RecaptchaTestTokens
import com.ixdabex.honeyandroid.data.UserSession
import com.ixdabex.honeyandroid.databinding.EmailLoginBinding
import com.ixdabex.honeyandroid.extensions.CardUtils
import com.ixdabex.honeyandroid.feature.AuthType
import com.ixdabex.honeyandroid.feature.RecaptchaCallbacks
import com.ixdabex.honeyandroid.feature.TargetDirections
import com.ixdabex.honeyandroid.feature.emaillogin.EmailLoginViewModel
import com.ixdabex.honeyandroid.feature.emaillogin.LoginEventObserver
import com.ixdabex.honeyandroid.feature.emaillogin.LoginOrRegister
import com.ixdabex.honeyandroid.feature.emaillogin.LoginOrRegisterObserver
import com.ixdabex.honeyandroid.feature.emaillogin.RecaptchaLoginTask
import com.ixdabex.honeyandroid.feature.emaillogin.RecaptchaRegisterTask
import com.ixdabex.honeyandroid.feature.emaillogin.RecaptchaV2LoginTask
import com.ixdabex.honeyandroid.feature.emaillogin.RecaptchaV2RegisterTask
import com.ixdabex.honeyandroid.feature.emaillogin.ShowErrorRunnable
import com.ixdabex.honeyandroid.feature.loading.ViewEvent
import com.ixdabex.honeyandroid.sdata.events.Login
import com.ixdabex.honeyandroid.sdata.events.LoginError
import com.ixdabex.honeyandroid.sdata.events.Register
import com.ixdabex.honeyandroid.sdata.events.RegisterError
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementActivity
import com.ixdabex.honeyandroid.util.view.text.FieldTextWatcher
import com.ixdabex.honeyandroid.util.view.text.FocusChangeListener
import kotlinx.coroutines.launch
import unnamed.ClickHandler
import unnamed.FieldFocusHandler
import unnamed.FieldTextHandler

/**
 * Presents a view for the user to login or register with their email address.
 */
class EmailLoginActivity : AppCompatActivity(), RecaptchaCallbacks {

    /**
     * Assigned in onCreate. finishWithResult, reportLoginError and both launcher callbacks read
     * it, so none of them may run before onCreate.
     */
    lateinit var emailLoginViewModel: EmailLoginViewModel
    var errorMessage: String? = null
    lateinit var binding: EmailLoginBinding
    /**
     * Comes from the "login_source" extra. If it is absent, finishWithResult or reportLoginError
     * fills it in from the current mode on first use, and the filled value then stays for later
     * calls.
     */
    var loginSource: String? = null
    /**
     * Only stored and returned here through the getHandle and setHandle overrides of
     * RecaptchaCallbacks.
     */
    var recaptchaHandle: f.l.a.d.m.d? = null

    /**
     * Both site keys are read once, when the activity instance is constructed, and are not
     * refreshed afterwards.
     */
    val tracker = AppPreferences.getInstance(this)
    val recaptchaSiteKey: String = tracker.getRecaptchaSiteKey()
    val recaptchaV2SiteKey: String = tracker.getRecaptchaV2SiteKey()

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. If the result is OK with data, the data goes to
     * CardUtils.handleRecaptchaV2Result. If it is cancelled, an error dialog is shown. An OK
     * result with null data, or any other code, does nothing.
     */
    val recaptchaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        @Suppress("UNUSED_VARIABLE") val requestCode = DEFAULT_REQUEST_CODE
        val data = it.data
        when {
            it.resultCode == Activity.RESULT_OK && data != null -> CardUtils.handleRecaptchaV2Result(this, data)
            it.resultCode == Activity.RESULT_CANCELED -> {
                f2.a.a.a("onActivityResult: canceled")
                val cancelTitle = getString(R.string.email_login_recaptcha_verification_V2_canceled_title)
                val cancelMessage = getString(R.string.email_login_recaptcha_verification_V2_canceled_message)
                runOnUiThread(ShowErrorRunnable(this, cancelTitle, cancelMessage))
            }
        }
    }

    /**
     * Receives the result from RegisterLegalAgreementActivity, which onRegisterSuccess launches.
     * Any result other than OK, or an OK result when the view model holds no user, leaves the
     * session unchanged and the activity open.
     */
    val legalAgreementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        @Suppress("UNUSED_VARIABLE") val requestCode = DEFAULT_REQUEST_CODE
        when (it.resultCode) {
            Activity.RESULT_OK -> {
                // The user has agreed to sign in, continue with login
                emailLoginViewModel.authenticatedUser.value?.also { user ->
                    UserSession.login(user)
                    // Finishing here records a REGISTER result, because the mode is still REGISTER
                    // when this launcher fires.
                    finishWithResult()
                } ?: run {
                    f2.a.a.b("No user to login in")
                }
            }
            else -> {
                // User aborted flow, or other problem while checking user agreements
                f2.a.a.b("User Agreements not checked")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.trackScreen("login_email")

        // Only screens where isLargeScreen is false are locked to portrait; large screens keep the
        // default orientation.
        if (!resources.getBoolean(R.bool.isLargeScreen)) {
            // just incase, force portrait layout on phones only
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Registered before the view model and layout exist, and balanced by unregisterRecaptcha
        // in onDestroy.
        CardUtils.registerRecaptcha(this, this)
        emailLoginViewModel = ViewModelProvider(this)[EmailLoginViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.email_login_activity)
        binding.viewModel = emailLoginViewModel
        binding.lifecycleOwner = this

        binding.textForgotLoginDetails.also {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        loginSource = intent.extras?.getString("login_source", null)

        // Only an explicit true "is_register" extra switches to REGISTER; otherwise the mode is
        // left as the view model sets it.
        if (intent.extras?.getBoolean("is_register", false) == true) {
            emailLoginViewModel._isLoginOrRegister.value = LoginOrRegister.REGISTER
        }

        // Both observers are attached after the mode may have been changed, so when this activity
        // becomes active they receive the current value.
        emailLoginViewModel.isLoginOrRegister.observe(this, LoginOrRegisterObserver(this))
        emailLoginViewModel.loginEvent.observe(this, LoginEventObserver(this))

        // Each field gets its own index, 0 for the username and 1 for the password, and the four
        // click targets below get 0 to 3.
        binding.username.setOnFocusChangeListener(FocusChangeListener(FieldFocusHandler(0, this)))
        binding.username.addTextChangedListener(FieldTextWatcher(FieldTextHandler(0, this)))
        binding.password.setOnFocusChangeListener(FocusChangeListener(FieldFocusHandler(1, this)))
        binding.password.addTextChangedListener(FieldTextWatcher(FieldTextHandler(1, this)))

        binding.buttonSubmit.setOnClickListener(ClickHandler(0, this))
        binding.textForgotLoginDetails.setOnClickListener(ClickHandler(1, this))
        binding.textToggleMode.setOnClickListener(ClickHandler(2, this))
        binding.buttonBack.setOnClickListener(ClickHandler(3, this))
        // The loading overlay shares the view model's isLoading through a ViewEvent and observes
        // it with this activity's lifecycle.
        binding.loadingView.bind(ViewEvent(emailLoginViewModel.isLoading), this)

        if (BuildConfig.BUILD_TYPE == "devRelease") {
            // A token that is null counts as not expired, because null == true is false, so the
            // message appears only when at least one existing token reports that it has expired.
            val tokensExpired = RecaptchaTestTokens.loginToken?.isExpired() == true
                    || RecaptchaTestTokens.registrationToken?.isExpired() == true
                    || RecaptchaTestTokens.loginV2Token?.isExpired() == true
                    || RecaptchaTestTokens.registrationV2Token?.isExpired() == true
            if (tokensExpired && BuildConfig.BUILD_TYPE == "devRelease") {
                val errorMessage = resources.getString(R.string.email_login_recaptcha_tokens_expired_message)
                CardUtils.showMessage(this, errorMessage)
            }
        }
    }

    override fun onDestroy() {
        CardUtils.unregisterRecaptcha(this, this)
        super.onDestroy()
    }

    /**
     * Finish logging in and return to our callers
     */
    fun finishWithResult() {
        // A null mode is treated as LOGIN.
        val type = emailLoginViewModel.isLoginOrRegister.value ?: LoginOrRegister.LOGIN

        // If no login source specified, set from type
        loginSource = loginSource ?: when (type) {
            LoginOrRegister.LOGIN -> AuthType.LOGIN.value
            LoginOrRegister.REGISTER -> AuthType.REGISTER.value
        }

        // log login/register
        when (type) {
            LoginOrRegister.LOGIN -> Analytics.track(Login("email", loginSource))
            LoginOrRegister.REGISTER -> Analytics.track(Register("email", loginSource, RegistrationStep.COMPLETE_SIGN_UP.value))
        }
        val extras = intent.extras
        // A missing extra defaults to NONE, and the value is written back, so the result always
        // carries "target_directions".
        val target = extras?.getParcelable<TargetDirections>("target_directions") ?: TargetDirections.NONE

        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("target_directions", target as Parcelable)
        if (type == LoginOrRegister.REGISTER) {
            // A null email is sent as an empty string.
            intent.putExtra("registration_email", emailLoginViewModel.email.value ?: "")
        }

        // The result is the activity's own launching intent, so the caller gets back every
        // original extra as well as the ones added above.
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * V2 path: a missing token becomes an empty string, while the failed token may stay null.
     * Tasks launched in lifecycleScope are cancelled if the activity is destroyed.
     */
    override fun handleRecaptchaV2Success(action: RecaptchaCallbacks.Action, responseMap: Map<String, String>) {
        when (action) {
            RecaptchaCallbacks.Action.LOGIN -> {
                f2.a.a.a("handleRecaptchaV2Success :: RECAPTCHA_ACTION_LOGIN")
                val token = responseMap["recaptcha_token"] ?: ""
                val failedToken = responseMap["recaptcha_failed_token"]
                lifecycleScope.launch(block = RecaptchaV2LoginTask(this, token, failedToken))
            }
            RecaptchaCallbacks.Action.REGISTRATION -> {
                f2.a.a.a("handleRecaptchaV2Success :: RECAPTCHA_ACTION_REGISTRATION")
                val token = responseMap["recaptcha_token"] ?: ""
                val failedToken = responseMap["recaptcha_failed_token"]
                lifecycleScope.launch(block = RecaptchaV2RegisterTask(this, token, failedToken))
            }
            else -> f2.a.a.a("handleRecaptchaV2Success :: It is neither Login Or Register action")
        }
    }

    /**
     * For login and registration, the error path opens the V2 challenge with an empty message. Its
     * result comes back through recaptchaLauncher.
     */
    override fun handleRecaptchaError(action: RecaptchaCallbacks.Action, responseMap: Map<String, String>?) {
        when (action) {
            RecaptchaCallbacks.Action.LOGIN -> {
                f2.a.a.a("handleRecaptchaError :: RECAPTCHA_ACTION_LOGIN")
                val intent = buildRecaptchaIntent(this, action, "")
                recaptchaLauncher.launch(intent)
            }
            RecaptchaCallbacks.Action.REGISTRATION -> {
                f2.a.a.a("handleRecaptchaError :: RECAPTCHA_ACTION_REGISTRATION")
                val intent = buildRecaptchaIntent(this, action, "")
                recaptchaLauncher.launch(intent)
            }
            else -> {
                f2.a.a.a("handleRecaptchaError :: It is neither Login Or Register action")
                val errorTitle = getString(R.string.email_login_error_unexpected_unknown_recaptcha_title)
                val errorMessage = getString(R.string.email_login_error_unexpected_unknown_recaptcha_message)
                // Any other action shows an error dialog.
                runOnUiThread(ShowErrorRunnable(this, errorTitle, errorMessage))
            }
        }
    }

    /**
     * A missing token becomes an empty string and is still passed to the task.
     */
    override fun handleRecaptchaSuccess(action: RecaptchaCallbacks.Action, responseMap: Map<String, String>) {
        when (action) {
            RecaptchaCallbacks.Action.LOGIN -> {
                f2.a.a.a("handleRecaptchaSuccess :: RECAPTCHA_ACTION_LOGIN")
                val token = responseMap["recaptcha_token"] ?: ""
                lifecycleScope.launch(block = RecaptchaLoginTask(this, token))
            }
            RecaptchaCallbacks.Action.REGISTRATION -> {
                f2.a.a.a("handleRecaptchaSuccess :: RECAPTCHA_ACTION_REGISTRATION")
                val token = responseMap["recaptcha_token"] ?: ""
                lifecycleScope.launch(block = RecaptchaRegisterTask(this, token))
            }
            else -> f2.a.a.a("handleRecaptchaSuccess :: It is neither Login Or Register action")
        }
    }

    fun buildRecaptchaIntent(activity: Activity, action: RecaptchaCallbacks.Action, message: String?): Intent {
        // Passes this activity as well as the given one, so callers outside this class can supply
        // a different Activity.
        return CardUtils.createRecaptchaIntent(this, activity, action, message)
    }

    override fun requestRecaptcha(action: RecaptchaCallbacks.Action) {
        // Starts the challenge from this activity. Its outcome returns through the handleRecaptcha
        // callbacks above.
        launchRecaptcha(this, action)
    }

    fun launchRecaptcha(activity: Activity, action: RecaptchaCallbacks.Action) {
        CardUtils.startRecaptcha(activity, action)
    }

    override fun getHandle(): f.l.a.d.m.d? = recaptchaHandle

    override fun setHandle(handle: f.l.a.d.m.d?) {
        recaptchaHandle = handle
    }

    companion object {
        @JvmField
        val DEFAULT_REQUEST_CODE = 0
    }
}

/**
 * For a GraphQLException the errorCode is preferred, with the message as a fallback. For other
 * throwables the message is used, and a null error gives null.
 */
fun EmailLoginActivity.errorMessageOf(error: Throwable?) = when (error) {
    is GraphQLException -> error.errorCode ?: error.message
    else -> error?.message
}

/**
 * Maps known codes to localized text. Null or any unlisted code gets the generic message, so
 * "InvalidCredentials" yields the invalid-credentials text and "Timeout" yields the generic one.
 */
fun EmailLoginActivity.getErrorMessage(errorCode: String?) = when (errorCode) {
    "AlreadyExists" -> getString(R.string.email_login_error_email_already_taken_message)
    "RequestThrottledError" -> getString(R.string.email_login_error_throttled_error_request_message)
    "RequestThrottled" -> getString(R.string.email_login_error_throttled_request_message)
    "InvalidCredentials" -> getString(R.string.email_login_error_invalid_credentials_message)
    else -> getString(R.string.email_login_error_unexpected_unknown_message)
}

/**
 * Uses the same defaulting of the mode and loginSource as finishWithResult. Only login errors
 * carry the error code to analytics.
 */
fun EmailLoginActivity.reportLoginError(errorCode: String?) {
    val type = emailLoginViewModel.isLoginOrRegister.value ?: LoginOrRegister.LOGIN

    // If no login source specified, set from type
    loginSource = loginSource ?: when (type) {
        LoginOrRegister.LOGIN -> AuthType.LOGIN.value
        LoginOrRegister.REGISTER -> AuthType.REGISTER.value
    }

    // log login/register
    when (type) {
        LoginOrRegister.LOGIN -> Analytics.track(LoginError("email", loginSource, errorCode))
        LoginOrRegister.REGISTER -> Analytics.track(RegisterError("email", loginSource))
    }
}

fun EmailLoginActivity.onLoginSuccess(user: AuthenticatedUser) {
    // A login needs no legal agreement step, so the session starts at once and the activity
    // finishes.
    UserSession.login(user)
    finishWithResult()
}

fun EmailLoginActivity.onRegisterSuccess(user: AuthenticatedUser) {
    // The user is stored here so that legalAgreementLauncher can read it back after an OK result.
    // This step records CONTINUE, and finishWithResult later records COMPLETE_SIGN_UP.
    emailLoginViewModel._authenticatedUser.value = user
    // log analytics
    Analytics.track(Register("email", loginSource, RegistrationStep.CONTINUE.value))

    // Get the user to agree to the terms of service
    val intent = Intent(this@onRegisterSuccess, RegisterLegalAgreementActivity::class.java)
    legalAgreementLauncher.launch(intent)
}

fun EmailLoginActivity.showErrorOnUiThread(title: String?, errorMessage: String?) {
    // runOnUiThread runs the runnable at once if already on the UI thread, and posts it otherwise,
    // so this can be called from any thread.
    runOnUiThread(ShowErrorRunnable(this, title, errorMessage))
}
