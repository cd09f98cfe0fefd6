/*
 * Shows the legal-agreement screen during registration. onCreate records a screen view, locks the
 * orientation to portrait unless the resources mark the screen as large, binds the layout to the
 * view model, and gives each of six links its own click listener. openLink turns a link string
 * into an Intent through LinkRouter and starts it only when one resolves. Pressing back records a
 * Register analytics event.
 */
package com.ixdabex.honeyandroid.ui.login.registerLegal

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.shared.core.analytics.Analytics
import app.shared.core.analytics.types.UserAction
import app.databinding.UnderlinedButtonsBinding as RegisterLegalAgreementsBinding
import app.shared.core.links.LinkRouter
import app.shared.core.ui.login.registerLegal.RegisterLegalAgreementViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.Register
import unnamed.RegisterLegalClickListener

class RegisterLegalAgreementActivity : AppCompatActivity() {

    lateinit var viewModel: RegisterLegalAgreementViewModel
    lateinit var binding: RegisterLegalAgreementsBinding

    override fun onBackPressed() {
        super.onBackPressed()
        // Both values fall back to "register" when the Intent has no extras or lacks the key, so
        // the event never gets null values.
        val loginSource = intent.extras?.getString("login_source") ?: "register"
        val subSrc = intent.extras?.getString("sub_src") ?: "register"

        Analytics.trackEvent(
            Register(
                loginSource,
                subSrc,
                UserAction.BACK.value
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.trackScreen("register_legal_agreements")

        // Devices whose resources set isLargeScreen keep their normal rotation, and all others are
        // locked to portrait.
        if (!resources.getBoolean(R.bool.isLargeScreen)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        viewModel = ViewModelProvider(this).get(RegisterLegalAgreementViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.register_legal_agreements)
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets layout expressions that read LiveData from the view model
        // update while the activity is active.
        binding.lifecycleOwner = this

        // Each listener gets this activity and a distinct index, 0 through 5 in the order below,
        // which is the only value telling the links apart.
        binding.termsLink.setOnClickListener(RegisterLegalClickListener(0, this))

        binding.privacyPolicyLink.setOnClickListener(RegisterLegalClickListener(1, this))

        binding.userAgreementLink.setOnClickListener(RegisterLegalClickListener(2, this))

        binding.ccpaLink.setOnClickListener(RegisterLegalClickListener(3, this))
        binding.smsAgreementLink.setOnClickListener(RegisterLegalClickListener(4, this))

        binding.moreInfoLink.setOnClickListener(RegisterLegalClickListener(5, this))
    }

    companion object {
        @JvmStatic
        fun openLink(activity: RegisterLegalAgreementActivity, link: String) {
            // When resolveIntent returns null nothing is started, and the click has no visible
            // effect.
            LinkRouter.resolveIntent(activity, activity.supportFragmentManager, Uri.parse(link))?.let { intent ->
                activity.startActivity(intent)
            }
        }
    }
}
