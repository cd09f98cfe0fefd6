/*
 * Shows the login or register choice, takes each sign-in provider to a token, and passes the token
 * to login helpers that act on the shared LoginSharedViewModel. Google results arrive through
 * signInLauncher and Facebook through a CallbackManager fed by results the activity forwards. The
 * apple and paypal flows open links with openUrl, and LoginActivity posts their redirects back
 * into the view model. When currentUser turns non-null, the fragment opens legal agreements for a
 * registration or calls submit. The isRegister flag picks register or login calls, and onStart
 * uses it to choose the tracked screen name.
 */
package com.ixdabex.honeyandroid.ui.login

import androidx.databinding.DataBindingUtil

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixdabex.honeyandroid.R
import analytics.SdataTracker
import app.databinding.LoginBinding
import app.repository.LoginRepository
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import login.ActionLoginFragmentToEmailLogin
import login.LoginFragmentArgs
import login.LoginSharedViewModel
import login.AppleSignInDelegate
import login.LoginViewModel
import login.loginFacebook
import login.loginGoogle
import login.loginOrRegisterApple
import login.registerFacebook
import login.registerGoogle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.facebook.login.LoginManager as FacebookLoginManager
import com.facebook.FacebookSdk
import intents.IntentUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import java.util.Date
import java.util.UUID
import unnamed.SwitchingObserver as StateObserver
import observers.ObserverDispatcher
import app.livedata.distinctUntilChanged as distinct
import app.observers2.ActionObserver as UpdateObserver

class LoginFragment : Fragment() {
    /**
     * Created anew in each onCreateView; the activityResult observer added later in onViewCreated
     * reads it.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var binding: LoginBinding

    /**
     * Activity-scoped, so values LoginActivity posts from results and redirects are seen here.
     */
    val viewModel: LoginSharedViewModel by sharedViewModel()

    /**
     * Fragment-scoped; supplies the terms binding and paypalLoginUrl.
     */
    val loginConfig: LoginViewModel by viewModel()

    val navArgs: LoginFragmentArgs by navArgs()

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    val signInLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        GoogleSignIn.getSignedInAccountFromIntent(result.data).addOnCompleteListener { task ->
            val account = if (task.isSuccessful) task.result else null
            // A failed task and a successful one without an ID token both report a google error;
            // in the second case task.exception is null, so the message is null.
            if (account?.idToken == null) {
                viewModel.reportAuthError("google", task.exception?.localizedMessage)
                return@addOnCompleteListener
            }
            viewModel.authSource = "google"
            lifecycleScope.launch {
                // Registration passes only the token; login also passes the account email, or an
                // empty string when none is returned.
                if (viewModel.isRegister.value == true) registerGoogle(viewModel, account.idToken!!, "", "")
                else loginGoogle(viewModel, account.idToken!!, account.email ?: "", "", "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LoginBinding>(inflater, R.layout.login_fragment, container, false)
        binding.setTermsViewModel(loginConfig)
        binding.setAccountViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Google sign-in: default options plus email scope and an ID token for the web client id
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .build()
        val client = GoogleSignIn.getClient(requireActivity(), options)
        // Clears any previously signed-in Google account each time the view is created.
        client.signOut()
        binding.googleButton.setOnClickListener { signInLauncher.launch(client.signInIntent) }
        binding.googleFallbackButton.setOnClickListener { signInLauncher.launch(client.signInIntent) }

        // Facebook sign-in: log out, turn on app event logging and limit data use
        // Any earlier Facebook session is ended each time the view is created.
        FacebookLoginManager.getInstance().logOut()
        FacebookSdk.autoLogAppEventsEnabled = true
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
        callbackManager = CallbackManager.Factory.create()
        binding.facebookButton.setPermissions("email")
        binding.facebookButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                viewModel.authSource = "facebook"
                lifecycleScope.launch {
                    // Login also passes the Facebook user id; onCancel below reports nothing.
                    if (viewModel.isRegister.value == true) registerFacebook(viewModel, result.accessToken.token, "", "")
                    else loginFacebook(viewModel, result.accessToken.token, "", result.accessToken.userId, "")
                }
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                viewModel.reportAuthError("facebook", error.localizedMessage)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.isRegister.observe(viewLifecycleOwner, StateObserver(12, this))
        binding.signUpButton.setOnClickListener {
            // Toggles: true becomes false, while false or null becomes true.
            viewModel.isRegisterMutable.value = viewModel.isRegister.value != true
        }
        binding.continueButton.setOnClickListener {
            // The payments account's login page comes from the app settings; no link is a failure.
            loginConfig.paypalLoginUrl.removeObservers(viewLifecycleOwner)
            loginConfig.paypalLoginUrl.observe(viewLifecycleOwner) { url ->
                if (url.isNullOrBlank()) viewModel.reportAuthError("paypal", null) else openUrl(url)
            }
        }

        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            // A new account agrees to the legal terms before it is logged in.
            if (user != null) {
                // isRegister is read when the user arrives, not when sign-in began, so a toggle in
                // between changes the branch.
                if (viewModel.isRegister.value == true) {
                    findNavController().navigate(R.id.action_login_fragment_to_legal_agreements)
                } else {
                    viewModel.submit()
                }
            }
        }
        viewModel.errorMessage.distinct().observe(viewLifecycleOwner, ObserverDispatcher(15, this))
        viewModel.loginEvent.observe(viewLifecycleOwner) { result ->
            // Both the identity token and the auth code must be non-blank.
            if (result.identityToken.isNotBlank() && result.code.isNotBlank()) {
                viewModel.authSource = "apple"
                lifecycleScope.launch {
                    loginOrRegisterApple(
                        viewModel,
                        LoginRepository.AppleLoginModel(result.code, result.firstName, result.lastName, result.identityToken, null, null, null)
                    )
                }
            }
        }
        viewModel.email.observe(viewLifecycleOwner, UpdateObserver(6, this))
        // Destructures the Triple posted by LoginActivity.onActivityResult; every posted result is
        // passed on.
        viewModel.activityResult.observe(viewLifecycleOwner) { (requestCode, resultCode, data) ->
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }

        binding.emailButton.setOnClickListener {
            // Sign-up state is read at click time and drives both the tracked event name and the
            // email screen's arguments.
            val signUp = viewModel.isRegister.value == true
            SdataTracker.fillAndSend(AppMobileInteraction(if (signUp) "join_with_email" else "login_with_email"))
            findNavController().navigate(ActionLoginFragmentToEmailLogin(navArgs.loginSource, signUp, navArgs.loginInstructions))
        }
        binding.appleButton.setOnClickListener {
            // Every click makes a fresh random state. It is stored as pendingEmail and built into
            // the login URL, replacing any value from an earlier click.
            viewModel.pendingEmail = UUID.randomUUID().toString()
            openUrl(viewModel.loginRepository.buildLink(viewModel.pendingEmail))
        }
        // Goes through LoginActivity.onBackPressed, so its legal agreements tracking applies.
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.skipButton.setOnClickListener {
            // Skipping returns RESULT_CANCELED with no data, unlike the completed path in
            // LoginActivity, which returns RESULT_OK.
            requireActivity().setResult(Activity.RESULT_CANCELED, null)
            requireActivity().finish()
        }
    }

    /**
     * A new delegate is built on every read, so nothing is kept between reads.
     */
    val appleSignInDelegate get() = AppleSignInDelegate(this)

    /**
     * Does nothing once detached, because context is then null; an exception thrown while building
     * or showing the dialog is logged at ERROR rather than thrown.
     */
    fun showErrorDialog(title: String?, message: String) {
        try {
            context?.let { context ->
                AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_alert_triangle_fill_16, activity?.theme))
                    .setPositiveButton(context.resources.getString(R.string.email_login_error_dialog_dismiss_button), null)
                    .show()
            }
        } catch (e: Exception) {
            CrashLogger.log(e.toString(), LogLevel.ERROR)
        }
    }

    fun openUrl(url: String) {
        // When resolveIntent returns null, nothing is started and no error is reported.
        IntentUtils.resolveIntent(activity, childFragmentManager, Uri.parse(url))?.also { intent ->
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // The tracker comes from Koin's global context, so its screen fields are shared with every
        // other user of that instance.
        val tracker = GlobalContext.get().get<SdataTracker>()
        val screenName = if (viewModel.isRegister.value == true) "register" else "login"
        // Record the screen view only when the screen changes
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on each creation; isRegister is only ever set to true here, never reset to false.
        viewModel.pendingAction.value = navArgs.loginSource
        if (navArgs.isRegister) {
            viewModel.isRegisterMutable.value = true
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
