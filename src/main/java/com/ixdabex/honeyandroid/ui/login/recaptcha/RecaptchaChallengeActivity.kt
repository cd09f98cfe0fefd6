/*
 * Hosts a navigation fragment from its layout and hands the nav controller's n call the result of
 * e plus a bundle: a fixed URL, and the title, recaptcha action and failed token copied from the
 * launching intent.
 */
package com.ixdabex.honeyandroid.ui.login.recaptcha

import android.os.Bundle
import androidx.navigation.findNavController
import com.ixdabex.honeyandroid.R
import app.ui2.AppBarActivity

class RecaptchaChallengeActivity : AppBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recaptcha_challenge_activity)

        val safeController = findNavController(R.id.nav_host_fragment)
        safeController.n(safeController.e(), Bundle().apply {
            putString("url", "https://www.shopping.example/mobile/recaptcha")
            // A missing extra makes getStringExtra return null, and that null is stored under the
            // key as is.
            putString("title", intent.getStringExtra("title"))
            putString("recaptchaAction", intent.getStringExtra("recaptchaAction"))
            putString("failedRecaptchaToken", intent.getStringExtra("failedRecaptchaToken"))
        })
    }
}
