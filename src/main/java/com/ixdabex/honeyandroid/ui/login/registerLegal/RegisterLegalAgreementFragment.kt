package com.ixdabex.honeyandroid.ui.login.registerLegal

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.SdataTracker
import app.databinding.UnderlinedButtonsBinding
import app.ui.legal.LegalAgreementViewModel
import links.IntentUtils
import app.util2.CrashLogger
import app.util2.LogLevel
import login.LoginSharedViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * A [Fragment] subclass that displays a registration page with Legal Agreement Buttons
 */
class RegisterLegalAgreementFragment : Fragment() {

    private lateinit var binding : UnderlinedButtonsBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val legalViewModel : LegalAgreementViewModel by viewModel()
    
    /**
     * sharedViewModel scopes this to the activity, so accepting here reaches the same login state
     * that the other login screens share.
     */
    private val authViewModel by sharedViewModel<LoginSharedViewModel>()

    fun openLink(url: String) {
        // createLinkIntent can return null, and then the click starts nothing.
        IntentUtils.createLinkIntent(requireContext(), childFragmentManager, Uri.parse(url))?.let { startActivity(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        get<SdataTracker>().let {
            // Records the screen view only when the current screen changes
            if("register_legal_agreements" != it.referrer){
                val date = Date()
                // The old referrer must be copied before referrer is overwritten, or
                // previousReferrer would equal the new screen.
                it.previousReferrer = it.referrer
                it.referrer = "register_legal_agreements"
                it.referrerTime = date
                it.screenListener.onScreenView("register_legal_agreements")
                CrashLogger.log("ScreenView: " + "register_legal_agreements", LogLevel.BREADCRUMB)
            }
        }
        binding = DataBindingUtil.inflate<UnderlinedButtonsBinding>(inflater, R.layout.register_legal_agreements, container, false)

        binding.buttonState = legalViewModel
        // Without a lifecycle owner, data binding does not update the buttons from lifecycle-aware
        // values in buttonState.
        binding.lifecycleOwner = this

        binding.openCookiesPolicy.setOnClickListener { openLink(AppSource.Companion.openCookiesPolicy) }
        binding.openPrivacyPolicy.setOnClickListener { openLink(AppSource.Companion.openPrivacyPolicy) }
        binding.openTermsOfUse.setOnClickListener { openLink(AppSource.Companion.openTermsOfUse) }
        binding.openUsePolicy.setOnClickListener { openLink(AppSource.Companion.openUsePolicy) }
        // Acceptance goes only to the shared view model; this fragment does not navigate on its
        // own.
        binding.continueButton.setOnClickListener { authViewModel.acceptLegalAgreements() }
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        return binding.root
    }

}
