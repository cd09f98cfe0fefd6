/*
 * Hosts the login flow: onCreate reads the launching intent's extras, hands them to the login
 * navigation graph, and sets up observers so that a lost connection opens NoConnectionActivity and
 * a completed flag returns RESULT_OK and finishes. Results and new intents that reach the activity
 * are not acted on here but passed into the activity-scoped LoginSharedViewModel, where
 * LoginFragment observes them. onActivityResult posts a Triple, and onNewIntent turns auth/paypal
 * and auth/apple redirect links into email or login-event values. navController is set in onCreate
 * and must exist before onBackPressed reads it.
 */
package com.ixdabex.honeyandroid.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity
import com.ixdabex.honeyandroid.R
import analytics.SdataTracker
import app.ui.common2.NavTarget
import listeners.ConnectivityListener
import login.LoginSharedViewModel
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixdabex.honeyandroid.ui.alerts.NoConnectionActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginActivity : AppCompatActivity() {
    /**
     * Resolved through Koin on first access; NONE skips locking, and every use shown is in a
     * main-thread lifecycle callback.
     */
    val viewModel: LoginSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }
    /**
     * Assigned in onCreate; onBackPressed reads it and would throw if it ran first.
     */
    lateinit var navController: NavHostController
    var loginSource: String? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait
        if (!resources.getBoolean(R.bool.isLargeScreen)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.login_activity)
        loginSource = intent.extras?.getString("login_source", null)
        if (intent.extras?.getParcelable<NavTarget>("target_directions") == null) {
            NavTarget.CREATOR
        }
        // Only an explicit true extra switches to registration; a missing extra or false leaves
        // the view model's value as it was.
        if (intent.extras?.getBoolean("is_register", false) == true) {
            viewModel.isRegisterMutable.value = true
        }

        val host: String? = intent.data?.host
        val path: String? = intent.data?.encodedPath
        // With a login source nothing happens. Without one, a logged-out user gets a non-fatal
        // Crashlytics report with the link's host and path, and a logged-in user gets finish(),
        // which doesn't return, so the rest of onCreate still runs.
        loginSource?.let {
            return@let
        } ?: run {
            if (!viewModel.userRepository.isLoggedIn()) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("No login source. isLoggedIn: ${viewModel.userRepository.isLoggedIn()} dataHost: $host dataPath: $path"))
            } else {
                finish()
            }
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment
        // The same extras fill both the host fragment's arguments and the graph's
        // start-destination arguments.
        navHostFragment.arguments = intent.extras
        navController = (navHostFragment.navController as NavHostController)
        navController.setGraph(R.navigation.login, intent.extras)

        ConnectivityListener.connectionStateObserved.observe(this) {
            if (it == false) startActivity(Intent(this, NoConnectionActivity::class.java))
        }
        viewModel.completed.observe(this) {
            if (it) {
                // putExtras copies every launching extra, so the caller gets back what it passed
                // in.
                setResult(RESULT_OK, Intent().putExtras(intent))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Only a back press on the legal agreements screen is tracked; the back action itself
        // proceeds on every screen.
        if (navController.currentDestination?.id == R.id.legal_agreements) {
            SdataTracker.fillAndSend(
                AppMobileInteraction(
                    "back",
                    "register_modal"
                )
            )
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is posted, whatever its request code; LoginFragment passes it on to
        // Facebook's CallbackManager.
        viewModel.activityResultMutable.value = Triple(requestCode, resultCode, data)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                val code = uri.getQueryParameter("code")
                // The match is a case-sensitive substring test on the whole URI; the code query
                // value, possibly null, goes to emailMutable.
                if (uri.toString().contains("auth/paypal", false)) {
                    viewModel.emailMutable.value = code
                } else {
                    if (uri.toString().contains("auth/apple", false)) {
                        // Parsed against pendingEmail, the random value LoginFragment set before
                        // opening the apple link; a null result leaves loginEvent unchanged.
                        viewModel.loginRepository.parseLink(
                            uri,
                            viewModel.pendingEmail
                        )?.let {
                            viewModel.loginEventMutable.value = it
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
