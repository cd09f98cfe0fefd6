/*
 * Shows the email form, which logs in or registers depending on a flag in EmailLoginViewModel; the
 * arguments set the flag and the cancel button flips it. Submitting asks reCAPTCHA to verify the
 * chosen action, and its callbacks launch the matching authenticate call in the lifecycle scope.
 * When verification fails with a token, a v2 challenge activity is launched, and its result comes
 * back through recaptchaLauncher to the same callbacks. On success the user goes into the shared
 * LoginSharedViewModel. The fragment then either submits the login or moves on to the legal
 * agreements for a new account.
 */
package com.ixdabex.honeyandroid.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.net.Uri
import app.repository.HoneyUrls
import intents.IntentUtils
import app.databinding.PasswordFormBinding
import app.repository.UserPreferences
import app.store2.AuthenticatedUserFragment
import app.ui.common2.NavTarget
import app.ui.common2.RecaptchaCallback
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.mobileapi.network.HoneyGraphQLApiHelper
import kotlinx.coroutines.launch
import login.ActionEmailLoginToLegalAgreements
import login.EmailEditorActionListener
import login.EmailLoginFragmentArgs
import login.EmailLoginObserver
import login.EmailLoginViewModel
import login.LoginLoadingObserver
import login.LoginSharedViewModel
import login.RegistrationLoadingObserver
import login.authenticateLoginEmailWithRecaptchaEnterprise
import login.authenticateLoginEmailWithRecaptchaV2
import login.authenticateRegistrationEmailWithRecaptchaEnterprise
import login.authenticateRegistrationEmailWithRecaptchaV2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Email login and registration of the login graph; each request is first checked by reCAPTCHA. */
class EmailLoginFragment : Fragment(), RecaptchaCallback {

    /**
     * Set in onCreateView, so using it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PasswordFormBinding
    /**
     * Scoped to this fragment; it holds the registration flag, the typed inputs and the loading
     * state.
     */
    val emailLoginViewModel: EmailLoginViewModel by viewModels()
    /**
     * Shared with the activity's other login screens through Koin; it holds the current user,
     * errors and the auth source.
     */
    val loginViewModel: LoginSharedViewModel by sharedViewModel()
    val argsDelegate = navArgs<EmailLoginFragmentArgs>()
    /**
     * A lazy Koin lookup, resolved on the first read of value.
     */
    val recaptchaService = inject<UserPreferences>()
    /**
     * Null until Recaptcha init succeeds, and null again after onDestroy.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    /** The v2 challenge's result comes back here and goes to the callbacks below. */
    val recaptchaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only an OK result with data is dispatched; OK without data, or any code other than
            // cancel, shows nothing.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                RecaptchaCallback.RecaptchaUtils.dispatchResult(this, data)
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                showAuthErrorDialog(getString(R.string.email_login_recaptcha_verification_V2_canceled_message))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, so the flag is reset to the argument
        // each time.
        emailLoginViewModel.mutableIsRegistration.value = argsDelegate.value.isRegister
        // Init is asynchronous: the handle stays null until the success listener runs, and a
        // failure leaves it null.
        Recaptcha.getClient(requireActivity()).init(RECAPTCHA_SITE_KEY).addOnSuccessListener { setHandle(it) }
    }

    override fun onDestroy() {
        // Detaching needs both the activity and a handle; the field is cleared either way.
        activity?.let { activity -> recaptchaHandle?.let { Recaptcha.getClient(activity).detachHandle(it) } }
        recaptchaHandle = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_email_fragment, container, false)
        binding.setLoginViewModel(loginViewModel)
        binding.setSignUpViewModel(emailLoginViewModel)
        // Lets the layout's LiveData expressions update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same observer class is used with 0 for the registration flag and 1 for the error
        // messages.
        emailLoginViewModel.isRegistration.observe(viewLifecycleOwner, EmailLoginObserver(this, 0))
        loginViewModel.errorMessage.observe(viewLifecycleOwner, EmailLoginObserver(this, 1))
        // The loading observer is chosen by the current mode on each change, so a switch between
        // login and registration applies from the next loading value.
        emailLoginViewModel.isLoading.observe(viewLifecycleOwner) {
            if (emailLoginViewModel.isRegistration.value == true) RegistrationLoadingObserver(this)(it)
            else LoginLoadingObserver(this)(it)
        }
        binding.passwordInput.setOnEditorActionListener(EmailEditorActionListener(this))
        // The form state (submit enabled) follows what is typed.
        binding.emailInput.doAfterTextChanged { emailLoginViewModel.emailInput.value = it.toString() }
        binding.passwordInput.doAfterTextChanged { emailLoginViewModel.passwordInput.value = it.toString() }
        binding.submitButton.setOnClickListener { submit() }
        // Flips the mode; a null flag counts as login, so the first tap then selects registration.
        binding.cancelButton.setOnClickListener {
            emailLoginViewModel.mutableIsRegistration.value = emailLoginViewModel.isRegistration.value != true
        }
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
        binding.forgotPasswordButton.setOnClickListener {
            // If resolveIntent returns null, nothing is started.
            IntentUtils.resolveIntent(context, childFragmentManager, Uri.parse(HoneyUrls.faqUrl))?.let { startActivity(it) }
        }
    }

    /** Asks reCAPTCHA to verify the login or the registration; the callbacks send the request. */
    fun submit() {
        // A null flag counts as login.
        val action = if (emailLoginViewModel.isRegistration.value == true) {
            RecaptchaCallback.RecaptchaAction.REGISTRATION
        } else {
            RecaptchaCallback.RecaptchaAction.LOGIN
        }
        RecaptchaCallback.RecaptchaUtils.verifyActionWithRecaptcha(requireActivity(), action, this)
    }

    /**
     * Records email as the auth source and publishes the user before the shared login is
     * submitted.
     */
    fun handleLoginSuccess(user: AuthenticatedUserFragment) {
        loginViewModel.authSource = "email"
        loginViewModel.currentUser.value = user
        onLoginComplete()
    }

    fun handleRegisterSuccess(user: AuthenticatedUserFragment) {
        loginViewModel.authSource = "email"
        // Set before currentUser, because LiveData setValue notifies active observers at once, and
        // those observers then already see the registration flag.
        loginViewModel.isRegisterMutable.value = true
        loginViewModel.currentUser.value = user
        onRegistrationComplete()
    }

    fun onLoginComplete() {
        loginViewModel.submit()
    }

    /** A new account agrees to the legal terms before it is logged in. */
    fun onRegistrationComplete() {
        // Passes on the login source from the arguments and marks the flow as an email
        // registration.
        findNavController().navigate(ActionEmailLoginToLegalAgreements(argsDelegate.value.loginSource, "register_email"))
    }

    /**
     * Prefers the GraphQL error text; any other throwable gives its localized message, and a null
     * throwable gives null.
     */
    fun getErrorMessage(throwable: Throwable?): String? =
        (throwable as? HoneyGraphQLApiHelper.GraphQLException)?.error ?: throwable?.localizedMessage

    fun reportLoginError(errorMessage: String?) {
        // Reported under the same "email" method that is stored as authSource.
        loginViewModel.reportAuthError("email", errorMessage)
    }

    /** Codes match exactly; null or unlisted codes get the generic message. */
    fun getLoginErrorMessage(errorCode: String?): String = when (errorCode) {
        "AlreadyExists" -> getString(R.string.email_login_error_email_already_taken_message)
        "RequestThrottledError" -> getString(R.string.email_login_error_throttled_error_request_message)
        "RequestThrottled" -> getString(R.string.email_login_error_throttled_request_message)
        "InvalidCredentials" -> getString(R.string.email_login_error_invalid_credentials_message)
        else -> getString(R.string.email_login_error_unexpected_unknown_message)
    }

    fun showAuthErrorDialog(message: String) {
        showErrorDialog(message)
    }

    fun showErrorDialog(message: String) {
        // Does nothing once the fragment is detached, so a result that arrives after detach shows
        // no dialog.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.email_login_error_dialog_dismiss_button, null)
            .show()
    }

    /**
     * Backs RecaptchaCallback's handle with the field that onCreate fills and onDestroy clears.
     */
    override val handle: RecaptchaHandle?
        get() = recaptchaHandle

    override fun setHandle(handle: RecaptchaHandle?) {
        recaptchaHandle = handle
    }

    /** A token from the v2 challenge, with the enterprise token that failed before it. */
    override fun onRecaptchaSuccess(action: RecaptchaCallback.RecaptchaAction, params: Map<String, String>) {
        // A missing key is passed on as an empty string rather than stopping the request.
        val token = params["recaptcha_token"] ?: ""
        val failedToken = params["recaptcha_failed_token"] ?: ""
        // Runs in the fragment's lifecycle scope, which cancels the work when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // Actions other than login and registration fall through to the failure toast.
            when (action) {
                RecaptchaCallback.RecaptchaAction.LOGIN -> authenticateLoginEmailWithRecaptchaV2(token, failedToken)
                RecaptchaCallback.RecaptchaAction.REGISTRATION -> authenticateRegistrationEmailWithRecaptchaV2(token, failedToken)
                else -> onRecaptchaFailedWithoutToken(action)
            }
        }
    }

    /** A token from reCAPTCHA Enterprise. */
    override fun onRecaptchaSuccessLinked(action: RecaptchaCallback.RecaptchaAction, params: LinkedHashMap<String, String>) {
        val token = params["recaptcha_token"] ?: ""
        lifecycleScope.launch {
            when (action) {
                RecaptchaCallback.RecaptchaAction.LOGIN -> authenticateLoginEmailWithRecaptchaEnterprise(token)
                RecaptchaCallback.RecaptchaAction.REGISTRATION -> authenticateRegistrationEmailWithRecaptchaEnterprise(token)
                else -> onRecaptchaFailedWithoutToken(action)
            }
        }
    }

    /** Enterprise could not check the action: the v2 challenge is shown instead. */
    override fun onRecaptchaFailed(action: RecaptchaCallback.RecaptchaAction, params: Map<String, String>?) {
        // The token from params, or an empty one, goes into the v2 intent; if createIntent returns
        // null, nothing is launched.
        RecaptchaCallback.RecaptchaUtils.createIntent(this, action, params?.get("recaptcha_token") ?: "")?.let {
            recaptchaLauncher.launch(it)
        }
    }

    override fun onRecaptchaFailedWithoutToken(action: RecaptchaCallback.RecaptchaAction) {
        RecaptchaCallback.RecaptchaUtils.showFailureToast(this, action)
    }

    companion object {
        @JvmField
        val REQUEST_CODE_NONE = 0
        /**
         * Site key passed to Recaptcha init in onCreate.
         */
        const val RECAPTCHA_SITE_KEY = "standin-site-key"
    }
}
