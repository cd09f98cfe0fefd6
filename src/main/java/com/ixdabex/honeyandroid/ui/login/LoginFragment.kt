package com.ixdabex.honeyandroid.ui.login

import androidx.databinding.DataBindingUtil

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import applesignin.AppleSignInDelegate
import callbacks.StateObserver
import com.bumptech.glide.util.Preconditions as Checks
import clicks.ButtonClickListener
import com.facebook.FacebookException
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixdabex.honeyandroid.R
import analytics.SdataTracker
import app.databinding.LoginBinding
import com.ixdabex.honeyandroid.app.livedata.distinct
import login.LoginFragmentArgs
import login.LoginObserver
import com.ixdabex.honeyandroid.login.LoginSharedViewModel
import login.LoginViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import dialogs.DialogBuilder
import com.facebook.internal.CallbackManagerImpl as CallbackRegistry
import fbinternal.ViewClickListener
import com.facebook.login.LoginManager as FacebookLoginManager
import fblogin.LoginResultCallback
import com.facebook.FacebookSdk as SdkSettings
import fbsdk.UserSettings
import com.google.android.gms.auth.api.signin.GoogleSignInClient as SignInClient
import googlesignin.GoogleSignInDelegate
import inject.ComponentInjection
import intents.IntentUtils
import interactions.ClickHandler
import koincontext.GlobalKoin
import launchers.LauncherCallback
import logging.AppLogger
import logging.LogKind
import logs.ErrorLogger
import observing.EventObserver
import observing.ValueObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rescompat.ResourceLoader
import results.ResultObserver
import signinclicks.SignInClickListener
import app.login.FacebookLoginCallback
import sociallogin.FacebookSignInDelegate
import sociallogin.SignInDelegate
import taps.TapListener
import touches.TouchClickListener
import updates.UpdateObserver
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt as FragmentViewModels
import java.util.Date

class LoginFragment : Fragment() {
    lateinit var googleSignInDelegate: GoogleSignInDelegate
    lateinit var facebookSignInDelegate: FacebookSignInDelegate
    lateinit var appleSignInDelegate: AppleSignInDelegate
    lateinit var signInDelegate: SignInDelegate
    lateinit var binding: LoginBinding

    val viewModel: LoginSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModels.getSharedViewModel(this, null, LoginSharedViewModel::class, null)
    }

    val loginConfig: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ComponentInjection.get(this, null, LoginViewModel::class, null)
    }

    val navArgs: LoginFragmentArgs by navArgs()

    /**
     * This must be registered while the fragment is being constructed, because AndroidX rejects
     * registration once the fragment has reached CREATED.
     */
    val signInLauncher = registerForActivityResult(StartForResultContract(), LauncherCallback(4, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LoginBinding>(inflater, R.layout.login_fragment, container, false)
        binding.termsViewModel = loginConfig
        binding.accountViewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout bindings would not update the
        // views.
        binding.lifecycleOwner = this

        googleSignInDelegate = GoogleSignInDelegate(this, viewModel, binding)
        facebookSignInDelegate = FacebookSignInDelegate(this, viewModel, binding)
        appleSignInDelegate = AppleSignInDelegate(this, viewModel)
        signInDelegate = SignInDelegate(this, viewModel)

        // Google sign-in: default options plus email scope and an ID token for the web client id
        val googleDelegate = googleSignInDelegate
        val googleBinding = googleDelegate.binding as LoginBinding
        googleBinding.googleContainer.setOnClickListener(TapListener(12, googleDelegate))
        val defaultOptions = GoogleSignInOptions.l
        Checks.notNull(defaultOptions)
        // The scopes are copied so that adding or removing entries leaves the shared default
        // options unchanged.
        val scopes = HashSet(defaultOptions.b)
        val codeRequested = defaultOptions.e
        val forceCode = defaultOptions.f
        val account = defaultOptions.c
        val domain = defaultOptions.h
        val extensions = GoogleSignInOptions.L0(defaultOptions.i)
        val sessionId = defaultOptions.j
        scopes.add(GoogleSignInOptions.m)
        val delegateFragment: Fragment = googleDelegate.fragment as LoginFragment
        val clientId = delegateFragment.getString(R.string.default_web_client_id)
        // An empty client id fails here instead of building options that cannot issue an ID token.
        Checks.notEmpty(clientId)
        val existingClientId = defaultOptions.g
        // A default that already has a different server client id is rejected; the same id or none
        // is accepted.
        Checks.argument(
            "two different server client ids provided",
            existingClientId == null || existingClientId == clientId
        )
        if (scopes.contains(GoogleSignInOptions.p)) {
            val scope = GoogleSignInOptions.o
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.n)
        }
        // Every other field is carried over from the defaults, so only the scopes, the ID token
        // flag and the client id differ.
        val options = GoogleSignInOptions(
            3, ArrayList(scopes), account, true, codeRequested, forceCode, clientId, domain, extensions, sessionId
        )
        val client = SignInClient(delegateFragment.activity as Activity, options)
        // Any earlier Google session is ended each time the view is created.
        client.signOut()
        googleBinding.googleSignInButton.setOnClickListener(SignInClickListener(3, googleDelegate, client))

        // Facebook sign-in: log out, update the SDK user settings and store the data processing options
        val facebookDelegate = facebookSignInDelegate
        // Any earlier Facebook session is ended each time the view is created.
        FacebookLoginManager.getInstance().logOut()
        val setting = UserSettings.eventLoggingSetting
        setting.value = true
        setting.lastUpdated = System.currentTimeMillis()
        if (UserSettings.isInitialized.get()) {
            UserSettings.writeSettingToCache(setting)
        } else {
            UserSettings.initializeIfNeeded()
        }
        SdkSettings.userSettingsChanged = true
        val processingOptions = arrayOf("LDU")
        // A JSONException is ignored, which leaves the previously stored processing options in
        // place.
        try {
            val json = JSONObject()
            json.put("data_processing_options", JSONArray(processingOptions.toList()))
            json.put("data_processing_options_country", 0)
            json.put("data_processing_options_state", 0)
            SdkSettings.applicationContext
                .getSharedPreferences("com.facebook.sdk.DataProcessingOptions", 0).edit()
                .putString("data_processing_options", json.toString()).apply()
        } catch (e: JSONException) {
        }
        val facebookBinding = facebookDelegate.binding
        facebookBinding.facebookSignInButton.setOnClickListener(ClickHandler(14, facebookDelegate))
        facebookDelegate.callbackManager = CallbackRegistry()
        val loginButton = facebookBinding.facebookLoginButton
        loginButton.setPermissions("email")
        val callbackManager = facebookDelegate.callbackManager
        val loginCallback = FacebookLoginCallback(facebookDelegate)
        val loginManager = loginButton.s.value
        // Only CallbackRegistry can hold the login callback keyed by request code. It was assigned
        // just above, so this check passes here.
        if (callbackManager !is CallbackRegistry) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = CallbackRegistry.RequestCodeKind.Login.toRequestCode()
        callbackManager.callbacks.put(requestCode, LoginResultCallback(loginManager, loginCallback))
        val currentCallbackManager = loginButton.w
        // The first callback manager set on the button is kept. A different one later only logs a
        // warning and is not used.
        if (currentCallbackManager == null) {
            loginButton.w = callbackManager
        } else if (currentCallbackManager !== callbackManager) {
            Log.w(
                "com.facebook.login.widget.LoginButton",
                "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx."
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.isRegister.observe(viewLifecycleOwner, StateObserver(12, this))
        binding.continueButton.setOnClickListener(ViewClickListener(13, this))
        binding.signUpButton.setOnClickListener(ButtonClickListener(11, this))

        viewModel.currentUser.distinct().observe(viewLifecycleOwner, ValueObserver(6, this))
        viewModel.errorMessage.distinct().observe(viewLifecycleOwner, EventObserver(15, this))
        viewModel.loginEvent.observe(viewLifecycleOwner, ResultObserver(8, this))
        viewModel.email.observe(viewLifecycleOwner, UpdateObserver(6, this))
        // Activity results reach this fragment through the shared view model, which LoginActivity
        // fills in onActivityResult.
        viewModel.activityResult.observe(viewLifecycleOwner, LoginObserver(this, 0))

        binding.emailButton.setOnClickListener(ClickHandler(13, this))
        binding.backButton.setOnClickListener(TapListener(11, this))
        binding.skipButton.setOnClickListener(TouchClickListener(14, this))
    }

    fun showErrorDialog(title: String?, message: String) {
        try {
            // When the fragment is detached there is no context and no dialog is shown. Errors
            // while building or showing the dialog are logged, not thrown.
            context?.let { context ->
                DialogBuilder(context, 0).apply {
                    params.mTitle = title
                    params.mMessage = message
                    params.mIcon = ResourceLoader.DrawableLoader.getDrawable(
                        resources,
                        R.drawable.ic_alert_triangle_fill_16,
                        activity?.theme
                    )
                    setPositiveButton(context.resources.getString(R.string.email_login_error_dialog_dismiss_button))
                }.show()
            }
        } catch (e: Exception) {
            ErrorLogger.shared.log(e)
        }
    }

    fun openUrl(url: String) {
        // Nothing is started when no intent is resolved for the URL.
        IntentUtils.resolveIntent(activity, childFragmentManager, Uri.parse(url))?.also { intent ->
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // This throws if Koin has not been started before the fragment becomes visible.
        val koinApplication = GlobalKoin.application
            ?: throw IllegalStateException("KoinApplication has not been started")
        val tracker = koinApplication.koin.rootScope.get(null, SdataTracker::class, null) as SdataTracker
        val screenName = "onboarding_carousel"
        // Record the screen view only when the screen changes
        if (screenName != tracker.currentScreen) {
            val date = Date()
            // The previous screen is saved first, so the tracker keeps the last two distinct
            // screens. Coming back to this screen without leaving it records nothing.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenDate = date
            tracker.screenTracker.trackScreen(screenName)
            AppLogger.log("ScreenView: $screenName", LogKind.BREADCRUMB)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The register flag is only ever set to true here, so a true value set earlier by
        // LoginActivity is never cleared.
        viewModel.pendingActionMutable.value = navArgs.loginSource
        if (navArgs.isRegister) {
            viewModel.isRegisterMutable.value = true
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
