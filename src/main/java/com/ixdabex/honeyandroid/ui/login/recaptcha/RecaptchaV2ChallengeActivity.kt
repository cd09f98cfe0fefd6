/*
 * Hosts a navigation graph whose start destination receives a fixed page address plus the title,
 * action and failed token passed in the launching Intent. onCreate inflates the layout, finds the
 * nav host view, builds the argument bundle and only then sets the graph, so the arguments are
 * already there when the start destination is first created.
 */
package com.ixdabex.honeyandroid.ui.login.recaptcha

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.ixdabex.honeyandroid.BaseActivity
import com.ixdabex.honeyandroid.R

/**
 * Activity hosting the reCAPTCHA V2 challenge.
 */
class RecaptchaV2ChallengeActivity : app.ui2.AppBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recaptcha_challenge_activity)

        // From API 28, requireViewById throws when the id is missing. Older releases use
        // findViewById and throw the same kind of exception by hand, so both paths give a non-null
        // View.
        val hostView: View = if (Build.VERSION.SDK_INT >= 28) {
            requireViewById(R.id.nav_host_fragment)
        } else {
            findViewById(R.id.nav_host_fragment)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
        val navController: NavController = Navigation.findNavController(hostView)
        val bundle = Bundle().apply {
            putString("url", "https://www.app.example/mobile/recaptcha")
            // getStringExtra yields null for a missing extra, so absent values are stored as null
            // arguments under the same key rather than left out.
            putString("title", intent.getStringExtra(INTENT_KEY_TITLE))
            putString("recaptchaAction", intent.getStringExtra(INTENT_KEY_RECAPTCHA_ACTION))
            putString("failedRecaptchaToken", intent.getStringExtra(
                INTENT_KEY_FAILED_RECAPTCHA_TOKEN)
            )
        }
        // Setting the graph here is what delivers the bundle to its start destination.
        navController.setGraph(R.navigation.recaptcha, bundle)
    }

    /**
     * Launching code must put its extras under these keys, and they are the same strings as the
     * argument names passed on to the graph.
     */
    companion object {
        internal const val INTENT_KEY_TITLE = "title"
        internal const val INTENT_KEY_RECAPTCHA_ACTION = "recaptchaAction"
        internal const val INTENT_KEY_FAILED_RECAPTCHA_TOKEN = "failedRecaptchaToken"
    }
}
